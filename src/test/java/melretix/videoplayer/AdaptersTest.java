/*
 * Robolectric tests of the adapters that turn cursors and lists into rows, and of the menu screen
 * their buttons open. Rows are built with getView on a plain BaseActivity host and read through
 * text(). For menu buttons the test takes the Intent the host recorded as started, sometimes
 * round-trips it through a Parcel, and starts MenuActivitymain with it via openedMenu() to check
 * the shown text. setUp resets the layout flag and the time zone, because both are global state.
 */
package melretix.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import melretix.videoplayer.adapter.AppList_Adapter_splash1;
import melretix.videoplayer.adapter.DragListAdapter;
import melretix.videoplayer.adapter.FavoriteAdapter;
import melretix.videoplayer.adapter.SearchCursorAdapter;
import melretix.videoplayer.adapter.SpinnerAdapter;
import melretix.videoplayer.adapter.VideoAdapter;
import melretix.videoplayer.model.Track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	private static final String[] NONE = {};
	private static final int[] NO_IDS = {};
	private BaseActivity activity;

	@Before
	public void setUp() {
		// Dates are formatted in the default time zone, so fixing it to UTC keeps the expected
		// date strings the same on every machine.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// sLayout is static and one test sets it to grid, so it is reset here before every test.
		BaseActivity.sLayout = 0;
		// The host activity is the adapters' context, so any activity they start shows up in
		// shadowOf(activity).
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * Columns as in the media store's video table. Duration is in milliseconds, so 125000 becomes
	 * 125 seconds and "02:05", and 3725000 becomes 3725 seconds and "1:02:05". bucket_display_name
	 * ends up as the Track's channel title.
	 */
	private static MatrixCursor videos() {
		MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "title", "_data", "duration",
				"date_added", "bucket_id", "bucket_display_name"});
		cursor.addRow(new Object[] {1, "Beach", "/sdcard/beach.mp4", 125000, 1785585600L, 7, "Camera"});
		cursor.addRow(new Object[] {2, "Party", "/sdcard/party.mp4", 3725000, 1785585600L, 7, "Camera"});
		return cursor;
	}

	/**
	 * Favorite rows carry duration and date as ready strings that are shown as given; "Road trip"
	 * is the playlist name the adapter later puts into the menu Intent.
	 */
	private View favoriteRow() {
		MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "track_name", "stream", "type",
				"artwork", "track_duration", "publishedAt"});
		cursor.addRow(new Object[] {5, "Song", "/sdcard/song.mp4", "media", null, "03:00", "Aug 2, 2026"});
		return new FavoriteAdapter(activity, R.layout.row_video, cursor, new String[] {"track_name"},
				new int[] {R.id.title}, "Road trip").getView(0, null, null);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private String openedMenu(Intent intent) {
		MenuActivitymain menu = Robolectric.buildActivity(MenuActivitymain.class, intent).setup().get();
		return text(menu.getWindow().getDecorView(), R.id.text);
	}

	@Test
	public void videoRowsShowTitleDurationAndDateAsListOrGrid() {
		View row = new VideoAdapter(activity, R.layout.row_video, videos(), NONE, NO_IDS).getView(0, null, null);
		assertEquals("Beach", text(row, R.id.title));
		assertEquals("Duratation: 02:05", text(row, R.id.time));
		assertEquals("Date: Aug 1, 2026", text(row, R.id.titlePublishedAt));

		// Grid rows have no date view, so findViewById returns null; the second row runs over an
		// hour and shows hours first.
		BaseActivity.sLayout = 1;
		row = new VideoAdapter(activity, R.layout.row_video, videos(), NONE, NO_IDS).getView(1, null, null);
		assertNull(row.findViewById(R.id.titlePublishedAt));
		assertEquals("Duratation: 1:02:05", text(row, R.id.time));
	}

	@Test
	public void videoMenuButtonOpensMenuWithThatRowsTrack() {
		VideoAdapter adapter = new VideoAdapter(activity, R.layout.row_video, videos(), NONE, NO_IDS);
		View first = adapter.getView(0, null, null);
		// Binding a second row afterwards checks that the first row's button still carries its own
		// track rather than the last one bound.
		adapter.getView(1, null, null);
		first.findViewById(R.id.menuButton).performClick();

		// Writing the Intent to a Parcel and reading it back sends the Track through writeToParcel
		// and CREATOR, the way extras cross process boundaries.
		Parcel parcel = Parcel.obtain();
		shadowOf(activity).getNextStartedActivity().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent intent = Intent.CREATOR.createFromParcel(parcel);
		assertEquals(MenuActivitymain.class.getName(), intent.getComponent().getClassName());
		// With a default of true, the assertion passes only if the adapter put the flag as false.
		assertFalse(intent.getBooleanExtra("EXTRA_IS_FAVORITE", true));
		Track track = intent.getParcelableExtra("EXTRA_TRACK");
		assertEquals("1", track.getId());
		assertEquals("/sdcard/beach.mp4", track.getPath());
		assertEquals("Camera", track.getChannelTitle());
		assertEquals("media", track.getType());
		assertEquals("Beach\n02:05\nAug 1, 2026", openedMenu(intent));
	}

	@Test
	public void favoriteRowsShowTrackAndMenuOpensItAsFavorite() {
		View row = favoriteRow();
		assertEquals("Song", text(row, R.id.title));
		assertEquals("03:00", text(row, R.id.time));
		assertEquals("Aug 2, 2026", text(row, R.id.titlePublishedAt));

		row.findViewById(R.id.menuButton).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MenuActivitymain.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("EXTRA_IS_FAVORITE", false));
		assertEquals("Road trip", intent.getStringExtra("EXTRA_PLAYLIST_NAME"));
		Track track = intent.getParcelableExtra("EXTRA_TRACK");
		assertEquals("5", track.getId());
		assertEquals("/sdcard/song.mp4", track.getPath());
		assertEquals("media", track.getType());
	}

	@Test
	public void menuShowsFavoriteTrackWithItsPlaylist() {
		favoriteRow().findViewById(R.id.menuButton).performClick();
		// The favorite flag adds the playlist name as a fourth line.
		assertEquals("Song\n03:00\nAug 2, 2026\nRoad trip", openedMenu(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void searchRowsAndDropDownRowsShowTitles() {
		SearchCursorAdapter adapter = new SearchCursorAdapter(activity, videos(), NONE, NO_IDS);
		assertEquals("Beach", text(adapter.getView(0, null, null), R.id.title));
		assertEquals("Party", text(adapter.getDropDownView(1, null, null), R.id.title));
	}

	@Test
	public void spinnerRowsShowTheStrings() {
		SpinnerAdapter adapter = new SpinnerAdapter(activity, new String[] {"List", "Grid"},
				SpinnerAdapter.PageType.VIDEOS);
		assertEquals("List", text(adapter.getView(0, null, null), R.id.text));
		assertEquals("Grid", text(adapter.getDropDownView(1, null, null), R.id.text));
	}

	@Test
	public void dropReordersModelAndRowsAlike() {
		MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "track_name", "stream"});
		cursor.addRow(new Object[] {1, "a", "/sdcard/a.mp4"});
		cursor.addRow(new Object[] {2, "b", "/sdcard/b.mp4"});
		cursor.addRow(new Object[] {3, "c", "/sdcard/c.mp4"});
		DragListAdapter adapter = new DragListAdapter(activity, R.layout.row_playlist, cursor,
				new String[] {"track_name"}, new int[] {R.id.title}, 0);
		// Moving position 0 to 2 turns ids 1, 2, 3 into 2, 3, 1, and getView follows the new
		// order, so row 0 shows "b" and row 2 shows "a".
		adapter.drop(0, 2);
		assertEquals(Arrays.asList("2", "3", "1"), adapter.getDragModel());
		assertEquals("b", text(adapter.getView(0, null, null), R.id.title));
		assertEquals("a", text(adapter.getView(2, null, null), R.id.title));
	}

	@Test
	public void appRowsOpenTheirLinkOrToastWhenNothingCan() {
		ArrayList<String> links = new ArrayList<>(Arrays.asList("market://details?id=a", "market://details?id=b"));
		// A RecyclerView creates its children only during layout, so the list is attached,
		// measured and laid out at a fixed 480 by 800 before getChildAt can return rows.
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		// Links, a list of empty strings and names are matched by index, so row 1 is "App B" with
		// the second link.
		list.setAdapter(new AppList_Adapter_splash1(activity, links, new ArrayList<>(Arrays.asList("", "")),
				new ArrayList<>(Arrays.asList("App A", "App B"))));
		activity.setContentView(list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);

		View second = list.getChildAt(1);
		assertEquals("App B", text(second, R.id.txtname));
		second.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(links.get(1)), intent.getData());

		// With activity checking on, startActivity throws when nothing resolves the Intent, which
		// drives the adapter into its toast branch.
		shadowOf(activity.getApplication()).checkActivities(true);
		second.performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}
}
