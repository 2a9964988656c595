// Stand-in for the Facebook Audience Network SDK (not the real SDK); see README.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends StubAd {

	public InterstitialAd(Context context, String placementId) {
		super(context, "interstitial " + placementId);
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		load();
	}

	public boolean isAdLoaded() {
		return mLoaded;
	}

	public void show() {
		if (!mLoaded) {
			return;
		}
		mLoaded = false;
		final InterstitialAdListener listener = (InterstitialAdListener) mListener;
		Log.i(TAG, "interstitial shown");
		listener.onInterstitialDisplayed(this);
		// This stub posts the dismissal right away, whereas the real SDK dismisses only when the
		// user closes the ad.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "interstitial dismissed");
				listener.onInterstitialDismissed(InterstitialAd.this);
			}
		});
	}
}
