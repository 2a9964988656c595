/*
 * Preloads a single Facebook native ad into static fields and tracks its progress as a state code
 * (init, error or loaded) that other code in this package can read. clearAD expects preloadAD to
 * have run first, because it destroys the stored ad before resetting the state to init.
 */
package com.sytadex.go.weatherex.ad;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.sytadex.go.weatherex.systemwidgetskin.floret.semele.R;

public class ADPreloader {
	static NativeAd sFBNativeAd;
	static int sFBNativeAdState;
	static final int FB_NATIVE_AD_STATE_INIT = 0;
	static final int FB_NATIVE_AD_STATE_ERROR = 1;
	static final int FB_NATIVE_AD_STATE_LOADED = 2;
	
	
	public static void clearAD() {
		sFBNativeAd.destroy();
		sFBNativeAd = null;
		sFBNativeAdState = FB_NATIVE_AD_STATE_INIT;
	}
	
	public static void preloadAD(Context context) {
		preloadFacebookNativeAD(context);
	}
	
	private static void preloadFacebookNativeAD(Context context) {
		// The ad placement id comes from a string resource.
		String facebookID = context.getResources().getString(R.string.facebook_native_id);
		sFBNativeAd = new NativeAd(context, facebookID);
		sFBNativeAd.setAdListener(new AdListener() {
			
			@Override
			public void onError(Ad ad, AdError adError) {
				sFBNativeAdState = FB_NATIVE_AD_STATE_ERROR;
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				// Ignores callbacks from an ad that was cleared or replaced by a later preload, so
				// only the current ad can set the loaded state.
				if (sFBNativeAd == null || ad == null || sFBNativeAd != ad) {
					return;
				}
				// Starts fetching the ad icon with no target view before the ad is marked loaded.
				NativeAd.downloadAndDisplayImage(sFBNativeAd.getAdIcon(), null);
				sFBNativeAdState = FB_NATIVE_AD_STATE_LOADED;
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				
			}
		});
		// Loads the ad with all of its media cached.
		sFBNativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
		
	}

}
