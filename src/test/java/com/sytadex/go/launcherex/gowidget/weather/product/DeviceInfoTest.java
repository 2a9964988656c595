/*
 * Robolectric tests of SystemUtil's root command and device id and of VersionTypeController's SIM
 * country lookup, with the telephony service driven through its shadow. The lookup keeps a static
 * cache, so the cache is reset before every test.
 */
package com.sytadex.go.launcherex.gowidget.weather.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.nio.file.Files;

/** The root command, the device id and the SIM country. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	private final Context mApp = RuntimeEnvironment.getApplication();
	private final ShadowTelephonyManager mTelephony =
			shadowOf((TelephonyManager) mApp.getSystemService(Context.TELEPHONY_SERVICE));

	/**
	 * Reflection sets the private static sSimOperator back to an empty string, so the caching test
	 * sees the first country get stored.
	 */
	@Before
	public void clearSimCache() throws Exception {
		java.lang.reflect.Field cache = VersionTypeController.class.getDeclaredField("sSimOperator");
		cache.setAccessible(true);
		cache.set(null, "");
	}

	@Test
	public void rootCommandRunsInASuShell() throws Exception {
		// The command writes its uid to a temp file, and reading 0 shows it ran as root.
		File out = File.createTempFile("root", ".txt");
		assertTrue(SystemUtil.runRootCommand("id -u > " + out.getAbsolutePath()));
		assertEquals("0", new String(Files.readAllBytes(out.toPath())).trim());
		out.delete();
	}

	@Test
	public void deviceIdIsTheSameVirtualImeiOnEveryCall() throws Exception {
		String id = SystemUtil.getDeviceId(mApp);
		assertFalse(id.isEmpty());
		assertEquals(id, SystemUtil.getDeviceId(mApp));
	}

	@Test
	public void simCountryInLowerCaseAndCached() {
		// A null context is expected to yield an empty string rather than throw.
		assertEquals("", VersionTypeController.getSimOperator(null));
		mTelephony.setSimState(TelephonyManager.SIM_STATE_READY);
		mTelephony.setSimCountryIso("DE");
		assertEquals("de", VersionTypeController.getSimOperator(mApp));
		mTelephony.setSimCountryIso("IT");
		// Changing the SIM country afterwards still gives de, because the first answer was cached.
		assertEquals("de", VersionTypeController.getSimOperator(mApp));
	}

	@Test
	@Config(qualifiers = "fr-rFR")
	public void localeCountryWhenTheSimIsNotReady() {
		// With the SIM absent, the SIM country DE is ignored and the locale from the fr-rFR
		// qualifier gives fr.
		mTelephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		mTelephony.setSimCountryIso("DE");
		assertEquals("fr", VersionTypeController.getSimOperator(mApp));
	}
}
