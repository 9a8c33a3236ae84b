package melretix.videoplayer.utils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

	/**
	 * 125 gives "02:05"; from an hour on the hours lead, so 3725 gives "1:02:05".
	 */
	public static String secondsToString(long seconds) {
		long hours = seconds / 3600;
		if (hours > 0) {
			return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
		}
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * The media store's date_added counts seconds since the epoch.
	 */
	public static String convertDateToString(long seconds) {
		return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(new Date(seconds * 1000));
	}
}
