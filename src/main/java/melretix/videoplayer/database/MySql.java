package melretix.videoplayer.database;

import android.database.Cursor;

import melretix.videoplayer.model.Track;

public class MySql {

	/**
	 * Builds the Track of the favorites or playlist row that the cursor stands on.
	 */
	public static Track initTrack(Cursor cursor) {
		Track track = new Track();
		track.setId(cursor.getString(cursor.getColumnIndex("_id")));
		track.setTitle(cursor.getString(cursor.getColumnIndex("track_name")));
		track.setPath(cursor.getString(cursor.getColumnIndex("stream")));
		track.setType(cursor.getString(cursor.getColumnIndex("type")));
		track.setDuration(cursor.getString(cursor.getColumnIndex("track_duration")));
		track.setPublishedAt(cursor.getString(cursor.getColumnIndex("publishedAt")));
		return track;
	}
}
