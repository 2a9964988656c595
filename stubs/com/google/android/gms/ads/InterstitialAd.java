// Stand-in for the Google Mobile Ads (AdMob) SDK (not the real SDK); see README.
// No network is used: a load answers later on the main looper, loaded when the device has a
// connected active network, else onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "AdMob";
	private static final int ERROR_CODE_NETWORK_ERROR = 2;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Context mContext;
	private String mAdUnitId;
	private AdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo network = manager.getActiveNetworkInfo();
				mLoaded = network != null && network.isConnected();
				Log.i(TAG, "interstitial " + mAdUnitId + (mLoaded ? " loaded" : " failed to load"));
				if (mLoaded) {
					mListener.onAdLoaded();
				} else {
					mListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (!mLoaded) {
			return;
		}
		mLoaded = false;
		Log.i(TAG, "interstitial shown");
		mListener.onAdOpened();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "interstitial closed");
				mListener.onAdClosed();
			}
		});
	}
}
