/*
 * Lists the media store's videos, newest first, in a ListView and offers a title search. Each
 * spinner choice copies its position into the shared static BaseActivity.sLayout and only then
 * builds a new VideoAdapter, so the rebuilt rows use the chosen layout. The search adapter starts
 * empty and gets every cursor from its filter query provider, which runs videos() with the typed
 * text.
 */
package melretix.videoplayer;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import melretix.videoplayer.adapter.SearchCursorAdapter;
import melretix.videoplayer.adapter.SpinnerAdapter;
import melretix.videoplayer.adapter.VideoAdapter;

/**
 * Launcher: the device's videos, newest first, as list or grid rows, and a search by title.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

	private static final String[] NONE = {};
	private static final int[] NO_IDS = {};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Spinner spinner = findViewById(R.id.spinner);
		spinner.setAdapter(new SpinnerAdapter(this, new String[] {"List", "Grid"}, SpinnerAdapter.PageType.VIDEOS));
		spinner.setOnItemSelectedListener(this);

		// The null cursor leaves the search without rows until the first filter query supplies
		// one.
		SearchCursorAdapter search = new SearchCursorAdapter(this, null, NONE, NO_IDS);
		// The text goes in as a bound argument wrapped in %, so it matches anywhere in the title:
		// "party" finds both "Party" and "Beach party".
		search.setFilterQueryProvider(text -> videos("title LIKE ?", new String[] {"%" + text + "%"}));
		((AutoCompleteTextView) findViewById(R.id.search)).setAdapter(search);
	}

	/**
	 * A null projection returns every column, and a null selection returns every video.
	 */
	private Cursor videos(String selection, String[] selectionArgs) {
		return getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection,
				selectionArgs, "date_added DESC");
	}

	/**
	 * The spinner's first layout selects "List"; each choice rebuilds the rows in its layout.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		sLayout = position;
		((ListView) findViewById(R.id.list)).setAdapter(
				new VideoAdapter(this, R.layout.row_video, videos(null, null), NONE, NO_IDS));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
