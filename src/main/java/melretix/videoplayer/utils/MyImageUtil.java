package melretix.videoplayer.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MyImageUtil {

	/**
	 * Glide reads a path as a local file and decodes a frame of the video in it.
	 */
	public void loadImageLocalVideo(String path, ImageView view) {
		Glide.with(view.getContext()).load(path).into(view);
	}
}
