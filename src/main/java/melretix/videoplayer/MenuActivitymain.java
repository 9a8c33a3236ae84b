/*
 * Shows the Track from the starting Intent as title, duration and published text on separate
 * lines, and adds the playlist name as a fourth line only when the favorite flag is true.
 */
package melretix.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import melretix.videoplayer.model.Track;

/**
 * Shows the track that a row's menu button opened.
 */
public class MenuActivitymain extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		Intent intent = getIntent();
		Track track = intent.getParcelableExtra("EXTRA_TRACK");
		TextView text = findViewById(R.id.text);
		text.setText(track.getTitle() + "\n" + track.getDuration() + "\n" + track.getPublishedAt());
		// A missing flag counts as false.
		if (intent.getBooleanExtra("EXTRA_IS_FAVORITE", false)) {
			text.append("\n" + intent.getStringExtra("EXTRA_PLAYLIST_NAME"));
		}
	}
}
