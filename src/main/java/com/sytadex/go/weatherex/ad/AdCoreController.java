/*
 * Shows one interstitial ad and then calls the caller's IShowAdFinished. VIP users skip ads
 * entirely. Otherwise a Facebook interstitial is tried when the Facebook app is installed and its
 * controller found a network. When Facebook fails or is unavailable, a persisted counter rotates
 * between Admob and MobileCore. A progress indicator is shown on the host activity while an ad
 * loads.
 */
package com.sytadex.go.weatherex.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sytadex.go.launcherex.gowidget.weather.product.ProductManager;
import com.sytadex.go.weatherex.framework.RecommendWeatherEx;
import com.sytadex.go.weatherex.framework.billing.Util;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

public class AdCoreController {
		
	private boolean mIsOpenAd = true;
	private FacebookInterstitialAdController mFaceBookAdController;

	private AdmobAdControl mAdmobAdControl;
	private Activity mActivity;
	private PreferencesManager mPreferencesManager;
	private Object mAdObject;
	/**
	 * Static, so once Facebook is judged unavailable, later instances in the same process skip it.
	 */
	static boolean sFacebookFailed;
	public AdCoreController(Activity activity) {
		mActivity = activity;
		// The controller starts loading its ad in its own constructor, and it is only created when
		// the Facebook app package is installed.
		if (Util.isAppExist(mActivity, Constants.FACEBOOK)) {
			mFaceBookAdController = new FacebookInterstitialAdController(mActivity);
		}
		mPreferencesManager = PreferencesManager.getSharedPreference(activity, Constants.ADMOB_COUNT, Context.MODE_PRIVATE);
	}

	/**
	 * 开始展示广告
	 */
	public void showAd(final IShowAdFinished showAdFinished) {
		// When ads are off or the user is VIP, the flow finishes at once without showing progress.
		if (!mIsOpenAd 
				|| ProductManager.getInstance(ThemeApplication.getThemeApplicationContext()).isThemeVipVersion() 
				||ProductManager.getInstance(ThemeApplication.getThemeApplicationContext()).isVipVersion()){
			showAdFinished.showAdFinished();
		} else {
			showProgress();
			if (!sFacebookFailed && Util.isAppExist(mActivity, Constants.FACEBOOK) 
					&& mFaceBookAdController != null && mFaceBookAdController.isFacebookAdVaild()) {
				// The controller shows the Facebook ad itself when it loads, so onAdLoaded here
				// only hides the progress indicator.
				mFaceBookAdController.setAdCallback(new AdmobAdControl.IOnAdCallback() {
					
					@Override
					public void onAdLoaded(Object adObject) {
						dismissProgress();
						
					}
					
					@Override
					public void onAdFailed() {
						loadAdmobAndMobileCore(showAdFinished);
					}
					
					@Override
					public void onAdClosed() {
						dismissProgress();
						mFaceBookAdController.destroyAd();
						showAdFinished.showAdFinished();
					}
				});
			} else {
				// Setting this flag sends later calls straight to the Admob/MobileCore path.
				sFacebookFailed = true;
				loadAdmobAndMobileCore(showAdFinished);
			}
		}
	}
	
	private void loadAdmobAndMobileCore(final IShowAdFinished showAdFinished) {
		// The counter is committed before any request, so a failed load still counts. Starting
		// from 0, the first three calls use Admob, and the fourth falls to the else branch, which
		// stores 0 and shows MobileCore.
		int count = mPreferencesManager.getInt(Constants.ADMOB_COUNT_NUM, 0);
		count = count + 1;
		mPreferencesManager.putInt(Constants.ADMOB_COUNT_NUM, count);
		mPreferencesManager.commit();
		if (count <= 3 && count > 0) {
			// The Admob request begins inside the constructor.
			mAdmobAdControl = new AdmobAdControl(mActivity);
			mAdmobAdControl.setAdCallbackListener(new AdmobAdControl.IOnAdCallback() {
				@Override
				public void onAdLoaded(Object adObject) {
					dismissProgress();
					// The Admob ad is shown here, and completion is signalled later from
					// onAdClosed.
					if (adObject != null && adObject instanceof InterstitialAd) {
						((InterstitialAd) adObject).show();
					}
				}
				
				@Override
				public void onAdFailed() {
					// An Admob load failure falls back to MobileCore, which then completes the
					// flow.
					MobileCore.showInterstitial(mActivity, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_START, new CallbackResponse() {

						@Override
						public void onConfirmation(CallbackResponse.TYPE type) {
							dismissProgress();
							showAdFinished.showAdFinished();
							LogUtil.i("lky", "MobileCore finish");
						}
					});
				}
				@Override
				public void onAdClosed() {
					dismissProgress();
					showAdFinished.showAdFinished();
					LogUtil.i("lky", "Admob finish");
				}
			});
		
		} else {
			mPreferencesManager.putInt(Constants.ADMOB_COUNT_NUM, 0);
			mPreferencesManager.commit();
			// Progress is hidden before MobileCore shows, because no load is awaited on this path.
			dismissProgress();
			MobileCore.showInterstitial(mActivity, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_START, new CallbackResponse() {

				@Override
				public void onConfirmation(CallbackResponse.TYPE type) {
					showAdFinished.showAdFinished();
					Log.i("lky", "MobileCore finish");
				}
			});
		}
	}

	public interface IShowAdFinished {
		public void showAdFinished();
	}
	
	/**
	 * Only these two activity types have a progress indicator, and other hosts get none.
	 */
	private void showProgress() {
		if (mActivity instanceof RecommendedForYouActivity) {
			((RecommendedForYouActivity) mActivity).showProgress();
		} else if (mActivity instanceof RecommendWeatherEx) {
			((RecommendWeatherEx) mActivity).showProgress();
		}
	}
	
	private void dismissProgress() {
		if (mActivity instanceof RecommendedForYouActivity) {
			((RecommendedForYouActivity) mActivity).dismissProgress();
		} else if (mActivity instanceof RecommendWeatherEx) {
			((RecommendWeatherEx) mActivity).dismissProgress();
		}
	}
}
