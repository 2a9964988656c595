package com.sytadex.go.launcherex.gowidget.weather.product;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Purchase state, read from the app's private preferences; with no purchase recorded the app is
 * unpaid. Nothing in the app records one.
 */
public class ProductManager {

	private static final String PREFS_PRODUCT = "product";
	private static final String KEY_THEME_VIP = "theme_vip_purchased";
	private static final String KEY_VIP = "vip_purchased";

	private static ProductManager sInstance;
	private SharedPreferences mPreferences;

	private ProductManager(Context context) {
		mPreferences = context.getSharedPreferences(PREFS_PRODUCT, Context.MODE_PRIVATE);
	}

	public static synchronized ProductManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new ProductManager(context.getApplicationContext());
		}
		return sInstance;
	}

	public boolean isThemeVipVersion() {
		return mPreferences.getBoolean(KEY_THEME_VIP, false);
	}

	public boolean isVipVersion() {
		return mPreferences.getBoolean(KEY_VIP, false);
	}
}
