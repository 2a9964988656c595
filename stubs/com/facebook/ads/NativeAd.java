// Stand-in for the Facebook Audience Network SDK (not the real SDK); see README.
// Nothing is downloaded or drawn.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

public class NativeAd extends StubAd {

	public enum MediaCacheFlag {
		ALL
	}

	public static class Image {
	}

	public NativeAd(Context context, String placementId) {
		super(context, "native ad " + placementId);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(MediaCacheFlag flag) {
		load();
	}

	public Image getAdIcon() {
		return mLoaded ? new Image() : null;
	}

	public static void downloadAndDisplayImage(Image image, ImageView view) {
		Log.i(TAG, "icon download asked");
	}
}
