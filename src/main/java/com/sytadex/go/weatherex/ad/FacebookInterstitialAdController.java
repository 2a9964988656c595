/*
 * Loads a Facebook interstitial when the device has an active connection and shows it as soon as
 * it loads. Events are relayed to an optional IOnAdCallback. The network check runs once, in the
 * constructor, and its result is what isFacebookAdVaild reports. Closing the ad destroys it.
 */
package com.sytadex.go.weatherex.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class FacebookInterstitialAdController implements FacebookInterstitialAdBase.IAdListener{
	
	private FacebookInterstitialAdBase mAd;
	
	private boolean mIsNeedAd;

	private ConnectivityManager mConnMgr;
	
	private Activity mActivity;
	private int mCount;
	private boolean mFacebookVaild;
	private SharedPreferences mSharedPreferences;
	private AdmobAdControl.IOnAdCallback mIOnAdCallback;
	
	public FacebookInterstitialAdController(Activity act) {
		mActivity = act;
		mConnMgr = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Connectivity is sampled only here, so later changes in the network are not seen.
		checkAdNeeded();
		loadAd();
	}
	
	private void checkAdNeeded() {
		mIsNeedAd = checkNetwork();
	}
	
	private boolean checkNetwork() {
		final NetworkInfo info = mConnMgr.getActiveNetworkInfo();
		if (info != null)
			return info.isConnected();
		return false;
	}
	
	public void loadAd() {
		if (mIsNeedAd) {
			// Without a network nothing is created, and mAd stays null.
			nextAd(null);
		}
	}
	
	private void nextAd(FacebookInterstitialAdBase lastAd) {
		if (lastAd == null) {
			// Any previous ad is destroyed before it is replaced.
			destroyAd();
			mAd = new FacebookInterstitialAd(mActivity);
			mAd.setAdListener(this);
			mAd.loadAd();	
		}
	}
	
	
	public void showAd() {
		// mIsNeedAd is checked first, so when no network was found the null mAd is never touched.
		if (mIsNeedAd && mAd.isAdLoaded()) {
			mAd.showAd();
		}
	}
	
	public void destroyAd() {
		if (mAd != null) {
			mAd.destroy();
		}
	}
	
	public boolean isFacebookAdVaild() {
		return mIsNeedAd;
	}

	@Override
	public void onAdFailed(FacebookInterstitialAdBase ad) {
		if (mIOnAdCallback != null) {
			mIOnAdCallback.onAdFailed();
		}
		LogUtil.v("lky", "FacebookInterstitialAdController onAdFailed");
	}

	@Override
	public void onAdLoaded(FacebookInterstitialAdBase ad) {
		if (mIOnAdCallback != null) {
			// The callback is told first, and then the ad is shown automatically.
			mIOnAdCallback.onAdLoaded(ad);
		}
		showAd();
	}

	@Override
	public void onAdShow(FacebookInterstitialAdBase ad) {
	}

	@Override
	public void onAdClosed(FacebookInterstitialAdBase ad) {
		if (mIOnAdCallback != null) {
			mIOnAdCallback.onAdClosed();
		}
		// The ad is destroyed on close, but mAd still refers to it afterwards.
		destroyAd();
	}
	
	public void setAdCallback(AdmobAdControl.IOnAdCallback adCallback) {
		mIOnAdCallback = adCallback;
	}
}
