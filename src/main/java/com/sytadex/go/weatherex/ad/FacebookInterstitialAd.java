/*
 * Adapts a Facebook interstitial to the FacebookInterstitialAdBase contract. configAd builds the
 * SDK ad with an id from resources and turns its callbacks into the base listener's failed,
 * loaded, shown and closed events. Loading, showing, checking and destroying all go to that SDK
 * ad, so they rely on configAd having created it.
 */
package com.sytadex.go.weatherex.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sytadex.go.weatherex.systemwidgetskin.floret.semele.R;

public class FacebookInterstitialAd extends FacebookInterstitialAdBase {
	
	private InterstitialAd mAd;
	
	FacebookInterstitialAd(Activity act) {
		super(act);
	}

	@Override
	protected void configAd(Context context) {
		mAd = new InterstitialAd(context, getAdId());
		mAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
					// Each event is dropped when no listener is set, and the listener receives
					// this wrapper rather than the SDK ad.
					if (mListener != null) {
						mListener.onAdFailed(FacebookInterstitialAd.this);
					}
			}
			@Override
			public void onAdLoaded(Ad ad) {
					if (mListener != null) {
						mListener.onAdLoaded(FacebookInterstitialAd.this);
					}
			}
			@Override
			public void onAdClicked(Ad ad) {

			}
			
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				if (mListener != null) {
					mListener.onAdShow(FacebookInterstitialAd.this);
				}
			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				if (mListener != null) {
					mListener.onAdClosed(FacebookInterstitialAd.this);
				}
			}
		});
	}

	@Override
	protected String getAdId() {
		// The placement id comes from a string resource.
		return getString(R.string.facebook_id);
	}

	@Override
	public void loadAd() {
		mAd.loadAd();
	}

	@Override
	public boolean isAdLoaded() {
		return mAd.isAdLoaded();
	}

	@Override
	public boolean isValid() {
		// Valid only on Gingerbread (API 9) or later.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	@Override
	public void showAd() {
		mAd.show();
	}

	@Override
	public void destroy() {
		mAd.destroy();
	}

}
