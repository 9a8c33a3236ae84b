package melretix.videoplayer;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

	/**
	 * 0 shows list rows, any other value grid rows.
	 */
	public static int sLayout = 0;
}
