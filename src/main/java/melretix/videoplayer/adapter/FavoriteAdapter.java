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
import melretix.videoplayer.database.MySql;
import melretix.videoplayer.model.Track;
import melretix.videoplayer.utils.MyImageUtil;

/**
 * 
 * Adapter for favorite tracks
 *
 */
public class FavoriteAdapter extends SimpleCursorAdapter implements
		View.OnClickListener {

	private int row;
	private Context ctx;
	private LayoutInflater mInflater;
	private String mPlaylistName;
	
	private MyImageUtil mMyImageUtil = MyApp.getInstance().getMyImageUtil();
	private boolean isGrid;

	public FavoriteAdapter(FragmentActivity context, int layout, Cursor c,
			String[] from, int[] to, String playlistName) {
		
		super(context, layout, c, from, to, 0);
		this.row = layout;
		mPlaylistName = playlistName;

		ctx = context;
		mInflater = LayoutInflater.from(ctx);

		// Any non-zero sLayout selects grid mode, and in that mode the layout passed in is
		// replaced with row_video_grid.
		isGrid = BaseActivity.sLayout != 0;
		
		if (isGrid){
			this.row = R.layout.row_video_grid;
		}

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflating with a null parent means the root's layout_* attributes from the XML are not
		// applied.
		return mInflater.inflate(row, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		
		// The base class binds the from/to column mappings first, and the extra views are filled
		// in afterwards.
		super.bindView(view, context, cursor);

		ImageView  menuButton = view.findViewById(R.id.menuButton);
		TextView time = view.findViewById(R.id.time);
		TextView titlePublishedAt = view.findViewById(R.id.titlePublishedAt);

		String url = cursor.getString(cursor.getColumnIndex("stream"));
		String type = cursor.getString(cursor.getColumnIndex("type"));
		String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
		String length = cursor.getString(cursor.getColumnIndex("track_duration"));
		String result = cursor.getString(cursor.getColumnIndex("publishedAt"));

		// The row's cursor position is kept on the button because onClick has only the view and
		// must find the row again.
		menuButton.setTag(cursor.getPosition());
		menuButton.setOnClickListener(this);

		time.setVisibility(View.VISIBLE);
		time.setText(length);
		
		ImageView thumbnailView = view.findViewById(R.id.thumbnail);
		// Clearing the image stops a recycled view from showing the previous row's thumbnail while
		// the new one loads.
		thumbnailView.setImageBitmap(null);
		
		mMyImageUtil.loadImageLocalVideo(url, thumbnailView);
		
		
		
		// The published-at view may be absent from the inflated layout, so it is set only when
		// found.
		if (titlePublishedAt != null) {
			titlePublishedAt.setText(result);
		}
	}
	

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.menuButton) {

			int position = (Integer) v.getTag();

			Cursor cursor = getCursor();
			// This repositions the adapter's own cursor, so any later reader of getCursor sees it
			// at this row.
			cursor.moveToPosition(position);

			Track track = MySql.initTrack(cursor);

			
			ctx.startActivity(new Intent(ctx, MenuActivitymain.class)
					.putExtra("EXTRA_TRACK", track)
					.putExtra("EXTRA_IS_FAVORITE", true)
					.putExtra("EXTRA_PLAYLIST_NAME", mPlaylistName));
		}

	}

}
