/*
 * Starts MainActivity over a ContentProvider registered for the "media" authority and filled with
 * three videos, then checks the list order, the switch to grid rows and the title search. Rows are
 * read by calling the CursorAdapter directly with the ListView as parent, so no layout pass is
 * needed.
 */
package melretix.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher over the media store stand-in; the first test is also the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		// The provider must exist before the activity is built, because the spinner's first
		// selection already queries the videos.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		// The dates 100, 300 and 200 are inserted out of order, so the newest-first sort must give
		// Party, Beach party, Beach.
		insert("Beach", 100);
		insert("Party", 300);
		insert("Beach party", 200);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = activity.findViewById(R.id.list);
	}

	private static void insert(String title, long dateAdded) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("_data", "/sdcard/" + title + ".mp4");
		// 60000 milliseconds is one minute, shown as "01:00".
		values.put("duration", 60000);
		values.put("date_added", dateAdded);
		RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	private List<View> rows(Object listAdapter, boolean dropDown) {
		CursorAdapter adapter = (CursorAdapter) listAdapter;
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(dropDown ? adapter.getDropDownView(i, null, list) : adapter.getView(i, null, list));
		}
		return rows;
	}

	private static List<String> titles(List<View> rows) {
		List<String> titles = new ArrayList<>();
		for (View row : rows) {
			titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
		}
		return titles;
	}

	@Test
	public void listsTheVideosNewestFirst() {
		List<View> rows = rows(list.getAdapter(), false);
		assertEquals(Arrays.asList("Party", "Beach party", "Beach"), titles(rows));
		assertEquals("Duratation: 01:00", ((TextView) rows.get(0).findViewById(R.id.time)).getText().toString());
	}

	@Test
	public void choosingGridShowsGridRows() {
		// Still 0, because the first selection picked position 0.
		assertEquals(0, BaseActivity.sLayout);
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
		// The new selection reaches the listener through a posted message, so the main looper is
		// run before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, BaseActivity.sLayout);
		View row = rows(list.getAdapter(), false).get(0);
		assertNull(row.findViewById(R.id.titlePublishedAt));
		assertEquals("Party", ((TextView) row.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void typingShowsOnlyMatchingTitles() throws InterruptedException {
		AutoCompleteTextView search = activity.findViewById(R.id.search);
		search.setText("party");
		// The filter runs on its own thread and hands its cursor to the main looper.
		for (int i = 0; i < 100 && search.getAdapter().getCount() == 0; i++) {
			// Polls up to 100 times at 20 ms, about two seconds in all, and stops as soon as the
			// filtered cursor has rows.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// LIKE matches "party" regardless of case and leaves plain "Beach" out, and the rows keep
		// the newest-first order.
		assertEquals(Arrays.asList("Party", "Beach party"), titles(rows(search.getAdapter(), true)));
	}
}
