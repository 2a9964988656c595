// Stand-in for the Facebook Audience Network SDK (not the real SDK); see README.
// No network is used: a load answers later on the main looper, loaded when the device has a
// connected active network, else onError.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

abstract class StubAd implements Ad {
	static final String TAG = "FacebookAds";
	final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Context mContext;
	private final String mName;
	AdListener mListener;
	boolean mLoaded;

	StubAd(Context context, String name) {
		mContext = context;
		mName = name;
	}

	void load() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo();
				mLoaded = info != null && info.isConnected();
				Log.i(TAG, mName + (mLoaded ? " loaded" : " failed: no network"));
				if (mListener != null && mLoaded) {
					mListener.onAdLoaded(StubAd.this);
				} else if (mListener != null) {
					mListener.onError(StubAd.this, new AdError());
				}
			}
		});
	}

	public void destroy() {
		mLoaded = false;
		mListener = null;
	}
}
