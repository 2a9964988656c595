/*
 * Static helpers that check whether a package is installed and keep a stable pseudo device id for
 * the install.
 */
package com.sytadex.go.weatherex.framework.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.security.SecureRandom;

public class Util {

	private static final String PREFS_VIRTUAL_IMEI = "virtual_imei";
	private static final String KEY_VIRTUAL_IMEI = "imei";

	public static boolean isAppExist(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which becomes false; flags 0 asks for no extra details.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * A 15-digit id made at random on the first call and kept in the app's preferences.
	 */
	public static String getVirtualIMEI(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFS_VIRTUAL_IMEI, Context.MODE_PRIVATE);
		String imei = preferences.getString(KEY_VIRTUAL_IMEI, null);
		if (imei == null) {
			// nextDouble lies in [0,1); it is scaled by 1e15, truncated and zero-padded, e.g.
			// 0.000123 gives 123000000000 and "000123000000000".
			imei = String.format("%015d", (long) (new SecureRandom().nextDouble() * 1e15));
			// commit writes synchronously, so a later call finds the stored id.
			preferences.edit().putString(KEY_VIRTUAL_IMEI, imei).commit();
		}
		return imei;
	}
}
