/*
 * Keeps the running Application in a static field from onCreate on, so other code can reach its
 * one MyImageUtil; getInstance() returns null before that.
 */
package melretix.videoplayer.app;

import android.app.Application;

import melretix.videoplayer.utils.MyImageUtil;

public class MyApp extends Application {

	private static MyApp sInstance;

	private final MyImageUtil mMyImageUtil = new MyImageUtil();

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	public static MyApp getInstance() {
		return sInstance;
	}

	public MyImageUtil getMyImageUtil() {
		return mMyImageUtil;
	}
}
