/*
 * Wraps one Admob interstitial and acts as its listener, forwarding load, failure and close events
 * to a single IOnAdCallback. The constructor creates the ad with the unit id from resources and
 * requests it at once. The caller therefore sets the callback right after construction to receive
 * the result. A flag records whether a loaded ad is ready or showing.
 */
package com.sytadex.go.weatherex.ad;

import android.content.Context;
import android.view.View;

import com.sytadex.go.weatherex.systemwidgetskin.floret.semele.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAdControl extends AdListener{
	
	public static final String US = "us";
	
	private static AdmobAdControl sAdmobAdControl;

	private boolean mIsShowinitInterstitialAd;
	private View mView;
	private InterstitialAd mInterstitialAd;
	private Context mApplicationContext;
	private IOnAdCallback mAdCallback;
	
	public AdmobAdControl(Context context) {
		// Only the application context is kept, not the one passed in.
		mApplicationContext = context.getApplicationContext();
		initInterstitialAd();
	}
	
	private void initInterstitialAd() {
		// Reuses an existing ad object, but every call still sends a new request.
		if (mInterstitialAd == null) {
			mInterstitialAd = new InterstitialAd(mApplicationContext);
			mInterstitialAd.setAdUnitId(mApplicationContext.getString(R.string.admob_id));
		}
		requestNewInterstitial();
	}
	
	private void loadInterstitialAd() {
		mInterstitialAd.setAdListener(this);
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		
	}
	
	private void requestNewInterstitial() {
		mInterstitialAd.setAdListener(this);
        // The emulator is registered as a test device, so emulator runs receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest);
    }
	
	/**
	 * 广告已加载时展示插屏广告
	 * @return
	 */
	public boolean showInterstitialAd() {
		// Shows the ad only once it has loaded, and returns false when nothing was shown.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			mIsShowinitInterstitialAd = true;
			LogUtil.i("lky", "AdmobAdControl showInterstitialAd is not null");
			return true;
		}
		LogUtil.i("lky", "AdmobAdControl showInterstitialAd is null");
		return false;
	}
	

	/**
	 * 刷新Admob完毕，或关闭Admob
	 */
	@Override
	public void onAdClosed() {
		mIsShowinitInterstitialAd = false;
		if (mAdCallback != null) {
			mAdCallback.onAdClosed();
		}
	    
	}

	/**
	 * 准备好Admob广告
	 */
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Passes the InterstitialAd itself, so the receiver can show it.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mIsShowinitInterstitialAd = true;
			if (mAdCallback != null) {
				mAdCallback.onAdLoaded(mInterstitialAd);
			}
        }
	}

	/**
	 * 加载Admob失败
	 */
	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		// A failure clears the flag and leaves the fallback choice to the callback.
		mIsShowinitInterstitialAd = false;
		if (mAdCallback != null) {
			mAdCallback.onAdFailed();
		}
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}
	
	public boolean hasAd() {
		// True only when an ad object exists and has finished loading.
		if (mInterstitialAd == null || !mInterstitialAd.isLoaded()) {
			return false;
		} else if (mInterstitialAd != null) {
			return true;
		}
		return false;
	}
	
	public void setAdCallbackListener(IOnAdCallback adCallback) {
		mAdCallback = adCallback;
	}
	
	/**
	 * Callback shared by the Admob and Facebook controllers, and onAdLoaded carries the ad object.
	 */
	public interface IOnAdCallback {
		public void onAdFailed();
		public void onAdLoaded(Object adObject);
		public void onAdClosed();
	}
}
