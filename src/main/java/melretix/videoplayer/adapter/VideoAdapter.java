package melretix.videoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import melretix.videoplayer.BaseActivity;
import melretix.videoplayer.MenuActivitymain;
import melretix.videoplayer.R;
import melretix.videoplayer.app.MyApp;
import melretix.videoplayer.model.Track;
import melretix.videoplayer.utils.MyImageUtil;
import melretix.videoplayer.utils.MyUtils;

/**
 * 
 *
 * Adapter for videos
 *
 */
public class VideoAdapter extends SimpleCursorAdapter  implements View.OnClickListener{

	private int row;
	private FragmentActivity ctx;
	private boolean isGrid;

	protected LayoutInflater mInflater;
	private MyImageUtil mMyImageUtil;
 			
	public VideoAdapter(FragmentActivity context, int layout, Cursor c, String[] from, int[] to) {
		
		super(context, layout, c, from, to, 0);
		this.row = layout;

		// Any non-zero sLayout switches the row to the grid layout and ignores the layout
		// argument.
		isGrid = BaseActivity.sLayout != 0;
		
		if (isGrid){
			this.row = R.layout.row_video_grid;
		}

		
		ctx = context;
		mInflater = LayoutInflater.from(ctx);
		
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
			
		// The root is inflated without a parent, so its XML layout parameters are not applied.
		return mInflater.inflate(row, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
	

		super.bindView(view, context, cursor);
	
		ImageView 	menuButton = view.findViewById(R.id.menuButton);
		TextView title = view.findViewById(R.id.title);
		TextView publishedAt = view.findViewById(R.id.titlePublishedAt);
		TextView time = view.findViewById(R.id.time);
		
		// The cursor must provide the title, `_data`, duration and date_added columns, or
		// getColumnIndex returns -1 and the read fails.
		String itemTitle = cursor.getString(cursor.getColumnIndex("title")) ;
		String video_path = cursor.getString(cursor.getColumnIndex("_data")) ;
		long itemDuration = cursor.getLong(cursor.getColumnIndex("duration")) ;
		long date_added = cursor.getLong(cursor.getColumnIndex("date_added")) ;
		
		
		title.setText(itemTitle);
		menuButton.setTag(cursor.getPosition());
		menuButton.setOnClickListener(this);
		// The duration is read as milliseconds and divided by 1000 before formatting, so 125000
		// becomes 125 seconds; integer division drops any remaining milliseconds.
		time.setText("Duratation: " + MyUtils.secondsToString(itemDuration / 1000));
	
		
		// The grid and list layouts may not both contain this view, so the date is set only when
		// it is found.
		if (publishedAt != null) {
			
			publishedAt.setText("Date: " + MyUtils.convertDateToString(date_added));
		}
		
		ImageView thumbnailView = view.findViewById(R.id.thumbnail);

		mMyImageUtil.loadImageLocalVideo(video_path, thumbnailView);
	}


	@Override
	public void onClick(View v) {
		
		int id = v.getId( );
		if(id == R.id.menuButton) {
			
			// The tag is the cursor position stored in bindView, and moving the shared cursor
			// there lets this method read that row's columns.
			int position = (Integer) v.getTag();
			
			Cursor cursor = getCursor();
			cursor.moveToPosition(position);

			String itemId = cursor.getString(cursor.getColumnIndex("_id")) ;
			String itemTitle = cursor.getString(cursor.getColumnIndex("title")) ;
			String video_path = cursor.getString(cursor.getColumnIndex("_data")) ;
			long itemDuration = cursor.getLong(cursor.getColumnIndex("duration")) ;
			long itemDateAdded = cursor.getLong(cursor.getColumnIndex("date_added")) ;
			String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id")) ;
			String bucketDisplayName = cursor.getString(cursor.getColumnIndex("bucket_display_name")) ;
			
			// The duration and date are stored already formatted with the same MyUtils calls that
			// bindView uses.
			Track track = new Track();
			track.setId(itemId);
			track.setChannelTitle(bucketDisplayName);
			track.setChannelId(bucketId);
			track.setDuration(MyUtils.secondsToString(itemDuration / 1000));
			track.setPath(video_path);
			track.setType("media");
			track.setPublishedAt(MyUtils.convertDateToString(itemDateAdded));
			track.setTitle(itemTitle);
			
			
			
			// No playlist name is passed here, unlike the favorites path.
			ctx.startActivity(new Intent(ctx, MenuActivitymain.class)
					.putExtra("EXTRA_TRACK", track)
					.putExtra("EXTRA_IS_FAVORITE", false)
					);
		}
	}

}
