/*
 * Robolectric tests of AdmobAdControl, FacebookInterstitialAdController and ADPreloader. The ad
 * classes on the classpath answer loads and closes by posting to the main looper, so each test
 * idles the looper to let callbacks run, and clears the active network to force failures.
 * Callbacks are recorded as words in one string so their order can be asserted.
 */
package com.sytadex.go.weatherex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The AdMob control, the Facebook controller and the native ad preload. */
@RunWith(RobolectricTestRunner.class)
public class AdControlsTest {

	private final Context mApp = RuntimeEnvironment.getApplication();
	private final StringBuilder mEvents = new StringBuilder();
	/**
	 * Each callback appends a word and a space, so a load followed by a close reads "loaded closed
	 * ".
	 */
	private final AdmobAdControl.IOnAdCallback mRecorder = new AdmobAdControl.IOnAdCallback() {
		public void onAdFailed() {
			mEvents.append("failed ");
		}
		public void onAdLoaded(Object adObject) {
			mEvents.append("loaded ");
		}
		public void onAdClosed() {
			mEvents.append("closed ");
		}
	};

	/**
	 * A null active network makes the loads answered on the looper fail.
	 */
	private void goOffline() {
		shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * True if any FacebookAds log line starts with the given prefix.
	 */
	private static boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookAds")) {
			if (item.msg.startsWith(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void admobLoadsOnConstructionAndShowsOnlyOnceLoaded() {
		AdmobAdControl control = new AdmobAdControl(mApp);
		control.setAdCallbackListener(mRecorder);
		// Before the looper runs nothing has loaded, so showing is refused and returns false.
		assertFalse(control.hasAd());
		assertFalse(control.showInterstitialAd());
		idle();
		assertTrue(control.hasAd());
		// Showing reports at once, but the close is posted, so another idle is needed before
		// "closed" is recorded.
		assertTrue(control.showInterstitialAd());
		idle();
		assertEquals("loaded closed ", mEvents.toString());
	}

	@Test
	public void admobFailureReachesTheCallback() {
		goOffline();
		AdmobAdControl control = new AdmobAdControl(mApp);
		control.setAdCallbackListener(mRecorder);
		idle();
		assertFalse(control.hasAd());
		assertEquals("failed ", mEvents.toString());
	}

	@Test
	public void facebookControllerShowsItsAdOnceLoaded() {
		FacebookInterstitialAdController controller =
				new FacebookInterstitialAdController(Robolectric.buildActivity(Activity.class).get());
		controller.setAdCallback(mRecorder);
		// The controller counts as valid right after construction, before its load answers; idling
		// then both shows and closes the ad with no further call.
		assertTrue(controller.isFacebookAdVaild());
		idle();
		assertTrue(logged("interstitial shown"));
		assertEquals("loaded closed ", mEvents.toString());
	}

	@Test
	public void facebookControllerAsksForNothingOffline() {
		goOffline();
		FacebookInterstitialAdController controller =
				new FacebookInterstitialAdController(Robolectric.buildActivity(Activity.class).get());
		controller.setAdCallback(mRecorder);
		idle();
		assertFalse(controller.isFacebookAdVaild());
		// No interstitial line appears at all, not even a failed load, so offline the controller
		// requests nothing.
		assertFalse(logged("interstitial"));
		assertEquals("", mEvents.toString());
	}

	@Test
	public void nativeAdPreloadedByTheApplicationThenCleared() {
		// The test application's onCreate already started the preload, and idling lets it finish.
		idle();
		assertEquals(ADPreloader.FB_NATIVE_AD_STATE_LOADED, ADPreloader.sFBNativeAdState);
		// This line is logged by downloadAndDisplayImage, so the loaded ad's icon was handed on
		// for display.
		assertTrue(logged("icon download asked"));
		ADPreloader.clearAD();
		assertNull(ADPreloader.sFBNativeAd);
		assertEquals(ADPreloader.FB_NATIVE_AD_STATE_INIT, ADPreloader.sFBNativeAdState);
	}

	@Test
	public void nativeAdPreloadEndsInErrorOffline() {
		goOffline();
		// Preloads again after going offline, so the state seen after idling is the error state.
		ADPreloader.preloadAD(mApp);
		idle();
		assertEquals(ADPreloader.FB_NATIVE_AD_STATE_ERROR, ADPreloader.sFBNativeAdState);
	}
}
