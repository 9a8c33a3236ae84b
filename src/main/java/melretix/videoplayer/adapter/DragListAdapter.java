package melretix.videoplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.videoplayer.R;
import melretix.videoplayer.app.MyApp;
import com.mobeta.android.dslv.SimpleDragSortCursorAdapter;
import melretix.videoplayer.utils.MyImageUtil;

import java.util.LinkedList;

/**
 * A drag-and-drop list adapter over a cursor that keeps a separate list of row `_id` values in
 * display order. The constructor copies every `_id` from the cursor once. Each drop moves the base
 * adapter's item and the matching id together, so getDragModel reports the order the user sees.
 * getView binds each row's track name and a thumbnail loaded from its stream path.
 */
public class DragListAdapter extends SimpleDragSortCursorAdapter {

	private static final String TAG = "DragListAdapter";
	
	private int mLayoutId; 

	final LinkedList<String> dragModels = new LinkedList<String>();
	private MyImageUtil mMyImageUtil;

	protected LayoutInflater mInflater;

	private Context ctx;
	
	public DragListAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
		ctx = context;
		mInflater = LayoutInflater.from(ctx);
		mLayoutId = layout;
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
		
		// This walks the whole cursor, which must have an `_id` column, and leaves it past the
		// last row; an empty cursor gives an empty list.
		if (c.moveToFirst()) {
			do {
				
				dragModels.add(c.getString(c.getColumnIndex("_id")));
			} while (c.moveToNext());
		}
	}

	public LinkedList<String> getDragModel(){
		return dragModels;
	}
	
	@Override
	public void drop(int from, int to) {
		super.drop(from, to);
		Log.i("drop old", dragModels.toString());
		// For example, with [a,b,c], drop(0,2) removes a to give [b,c] and then inserts it at
		// index 2 to give [b,c,a].
		dragModels.add(to, dragModels.remove(from));
		Log.i("drop new", dragModels.toString());
	}

	
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(mLayoutId , parent, false);
			holder = new ViewHolder();
			holder.title = view.findViewById(R.id.title);
			holder.image = view.findViewById(R.id.image);

			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		Cursor cursor = (Cursor) getItem(position);
		// Concatenating with "" turns a null column value into the text "null" rather than passing
		// null.
		String title = "" + cursor.getString(cursor.getColumnIndex("track_name")) ;
		String path = cursor.getString(cursor.getColumnIndex("stream"));
	
		
		holder.title.setText(title);
		
		mMyImageUtil.loadImageLocalVideo("" + path, holder.image);

		return view;
	}

	private static class ViewHolder {
		private ImageView image;
		private TextView title;
	}
}
