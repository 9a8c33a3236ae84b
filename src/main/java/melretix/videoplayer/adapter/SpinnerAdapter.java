package melretix.videoplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import melretix.videoplayer.R;

/**
 * 
 * Adapter for Spinner
 *
 */
public class SpinnerAdapter extends ArrayAdapter<String>{

	public enum PageType{ FAVORITE, FOLDERS, VIDEOS}
	
	private LayoutInflater inflater;
	private Context activity;
	private PageType mPageType;

	private static int sLayoutDropdown = R.layout.simple_spinner_dropdown_item;
	private static int sLayout = R.layout.simple_spinner_item;

	public SpinnerAdapter(Context context, String[] objects, PageType type) {
		super(context, sLayout, objects);

		activity = context;
		mPageType = type;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Dropdown rows and the closed spinner view use different layouts, and both must contain
		// R.id.text.
		return getCustomView(sLayoutDropdown, position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return getCustomView(sLayout, position, convertView, parent);
	}

	public View getCustomView(int resource, int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call because convertView is ignored.
		View row = inflater.inflate(resource, parent, false);
		String text = getItem(position);
		TextView label = row.findViewById(R.id.text);
		label.setText(text);
		return row;
	}

	

}
