package com.sytadex.go.weatherex.ad;

import android.app.Activity;
import android.content.Context;

/**
 * Base of a Facebook interstitial. configAd runs in the constructor, before anything else uses
 * the ad; the listener gets every callback with the ad itself.
 */
public abstract class FacebookInterstitialAdBase {

	protected Activity mActivity;
	protected IAdListener mListener;

	public FacebookInterstitialAdBase(Activity act) {
		mActivity = act;
		configAd(act);
	}

	protected abstract void configAd(Context context);

	protected abstract String getAdId();

	public abstract void loadAd();

	public abstract boolean isAdLoaded();

	public abstract boolean isValid();

	public abstract void showAd();

	public abstract void destroy();

	protected String getString(int resId) {
		return mActivity.getString(resId);
	}

	public void setAdListener(IAdListener listener) {
		mListener = listener;
	}

	public interface IAdListener {
		public void onAdFailed(FacebookInterstitialAdBase ad);
		public void onAdLoaded(FacebookInterstitialAdBase ad);
		public void onAdShow(FacebookInterstitialAdBase ad);
		public void onAdClosed(FacebookInterstitialAdBase ad);
	}
}
