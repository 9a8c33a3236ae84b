package melretix.videoplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import melretix.videoplayer.R;
import melretix.videoplayer.app.MyApp;
import melretix.videoplayer.utils.MyImageUtil;

/**
 * Adapter for search 
 *
 */
public class SearchCursorAdapter extends SimpleCursorAdapter  {
	
	private static int sLayout = R.layout.row_search_video;
	protected LayoutInflater mInflater;
	protected Context ctx;

	private final MyImageUtil mMyImageUtil = MyApp.getInstance().getMyImageUtil();


	
	public SearchCursorAdapter(Context context, Cursor c,
			String[] from, int[] to) {
		super(context, sLayout , c, from, to, 0);

		
		ctx = context;
		mInflater = LayoutInflater.from(ctx);
		
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
			
		return mInflater.inflate(sLayout, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The base class binds its column mappings first, and the helper then sets the title and
		// thumbnail itself.
		super.bindView(view, context, cursor);
		getView(view, cursor);
	}
	
	
	private View getView(View view, Cursor cursor) {

		TextView title = view.findViewById(R.id.title);
		ImageView thumbnailView = view.findViewById(R.id.thumbnail);
	
		String itemTitle = cursor.getString(cursor.getColumnIndex("title")) ;
		String video_path = cursor.getString(cursor.getColumnIndex("_data")) ;
			
		title.setText(itemTitle);
		
		// Clearing the image first keeps a recycled row from showing an old thumbnail until the
		// load finishes.
		thumbnailView.setImageBitmap(null);
		mMyImageUtil.loadImageLocalVideo(video_path, thumbnailView);
		
		return view;
	}

	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The dropdown always inflates a new row instead of reusing convertView, and getItem
		// returns the cursor already moved to that position.
		return getView(mInflater.inflate(sLayout, parent, false), (Cursor) getItem(position));
	}

}
