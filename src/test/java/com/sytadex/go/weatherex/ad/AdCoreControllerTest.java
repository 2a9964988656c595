/*
 * Robolectric tests of the interstitial rule AdCoreController applies when RecommendWeatherEx or
 * RecommendedForYouActivity opens. A recorded purchase skips ads, and an installed Facebook app
 * gets a Facebook interstitial. Otherwise AdMob is used three times before one MobileCore turn,
 * and MobileCore also takes AdMob's failures. Shown ads are counted from log lines per tag, and
 * the looper is idled so the posted ad answers run.
 */
package com.sytadex.go.weatherex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.sytadex.go.launcherex.gowidget.weather.product.ProductManager;
import com.sytadex.go.weatherex.framework.RecommendWeatherEx;
import com.sytadex.go.weatherex.systemwidgetskin.floret.semele.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The interstitial rule, driven from the screens as they open. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreControllerTest {

	private final Context mApp = RuntimeEnvironment.getApplication();

	@Before
	public void resetStatics() throws Exception {
		AdCoreController.sFacebookFailed = false;
		java.lang.reflect.Field instance = ProductManager.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Opens the screen up to onCreate; the ad SDKs have not answered yet. */
	private ActivityController<? extends RecommendWeatherEx> create(Class<? extends RecommendWeatherEx> cls) {
		return Robolectric.buildActivity(cls, new Intent(mApp, cls)).create();
	}

	private static boolean progressShown(Activity activity) {
		return activity.findViewById(R.id.progress).getVisibility() == View.VISIBLE;
	}

	/**
	 * Runs everything posted to the main looper, so the ad answers and the finish happen, then
	 * returns the activity.
	 */
	private static Activity run(ActivityController<? extends RecommendWeatherEx> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		return screen.get();
	}

	/**
	 * Counts the log lines under the tag that start with "interstitial shown".
	 */
	private static int shown(String tag) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			count += item.msg.startsWith("interstitial shown") ? 1 : 0;
		}
		return count;
	}

	@Test
	public void launcherShowsAnAdThenFinishes() throws Exception {
		// Opens the manifest's launcher activity, which is expected to show exactly one AdMob
		// interstitial and finish.
		Activity activity = StartApp.launch();
		assertEquals(1, shown("AdMob"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recordedPurchaseSkipsTheAd() {
		for (String purchase : new String[] {"theme_vip_purchased", "vip_purchased"}) {
			// clear() drops the other key, so each pass tests one purchase flag on its own.
			mApp.getSharedPreferences("product", Context.MODE_PRIVATE).edit().clear().putBoolean(purchase, true).commit();
			Activity activity = create(RecommendWeatherEx.class).get();
			// With a purchase the screen is already finishing after onCreate, and the progress bar
			// never appears.
			assertTrue(purchase, activity.isFinishing());
			assertFalse(progressShown(activity));
		}
		// Idling afterwards confirms that nothing was queued to show later either.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shown("AdMob") + shown("MobileCore"));
	}

	/**
	 * Registers a package named Constants.FACEBOOK with the package manager shadow, so
	 * installed-app checks find it.
	 */
	private void installFacebook() {
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = Constants.FACEBOOK;
		shadowOf(mApp.getPackageManager()).installPackage(facebook);
	}

	private void goOffline() {
		shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void facebookInterstitialWhenItsAppIsInstalled() {
		installFacebook();
		Activity activity = run(create(RecommendedForYouActivity.class));
		assertEquals(1, shown("FacebookAds"));
		assertEquals(0, shown("AdMob") + shown("MobileCore"));
		assertFalse(progressShown(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void facebookFailureGoesOnToTheAdmobRule() {
		installFacebook();
		ActivityController<? extends RecommendWeatherEx> screen = create(RecommendWeatherEx.class);
		// Going offline only after onCreate means the Facebook request is already posted; it then
		// answers as a failure when the looper runs.
		goOffline();
		Activity activity = run(screen);
		assertEquals(0, shown("FacebookAds"));
		// The failed Facebook path went on to the AdMob rule, whose count under ADMOB_COUNT is now
		// 1; AdMob itself fails offline, so MobileCore shows.
		assertEquals(1, mApp.getSharedPreferences(Constants.ADMOB_COUNT, 0).getInt(Constants.ADMOB_COUNT_NUM, 0));
		assertEquals(1, shown("MobileCore"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void admobThreeTimesThenMobileCoreThenAdmobAgain() {
		StringBuilder order = new StringBuilder();
		// Opens the screen five times, recording A when the AdMob count grew and M otherwise; the
		// rotation count carries over between opens through preferences.
		for (int i = 0; i < 5; i++) {
			int admob = shown("AdMob");
			Activity activity = run(create(RecommendWeatherEx.class));
			order.append(shown("AdMob") > admob ? 'A' : 'M');
			assertTrue(activity.isFinishing());
		}
		assertEquals("AAAMA", order.toString());
		assertEquals(1, shown("MobileCore"));
	}

	@Test
	public void admobFailureFallsBackToMobileCore() {
		goOffline();
		Activity activity = run(create(RecommendWeatherEx.class));
		assertEquals(0, shown("AdMob"));
		assertEquals(1, shown("MobileCore"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void progressShownWhileTheAdLoadsOnBothScreens() {
		// List.of needs Java 9 or later.
		for (Class<? extends RecommendWeatherEx> cls : java.util.List.of(RecommendWeatherEx.class, RecommendedForYouActivity.class)) {
			ActivityController<? extends RecommendWeatherEx> screen = create(cls);
			// The bar is up after onCreate while the ad loads, and down once the looper has run.
			assertTrue(cls.getSimpleName(), progressShown(screen.get()));
			assertFalse(cls.getSimpleName(), progressShown(run(screen)));
		}
	}
}
