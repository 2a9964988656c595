/*
 * Shared keys and values for the ad code: the preference file and key for the Admob rotation
 * counter, and the Facebook app package checked before Facebook ads are tried. Also holds other
 * package, store and launcher identifiers.
 */
package com.sytadex.go.weatherex.ad;

public class Constants {
	public static final String GO_LAUNCHER_CID = "5";
	public static final String GO_LAUNCHER_DATACHANNEL = "1";
	public static final String KEY_IS_FIRST_OPEN = "is_first_open";
	public static final int GO_LAUNCHER_MODULE_ID = 268;
	public static final String ZT_ART = "https://play.google.com/store/apps/developer?id=GO+Launcher+EX";
	public static final String GOWEATHER_PKG = "com.sytadex.go.launcherex.gowidget.weatherwidget";
	public static final String ADMOB_COUNT =  "admob_count";
	public static final String ADMOB_COUNT_NUM =  "admob_count_num";
	public static final String FACEBOOK = "com.facebook.katana";
	public static final String OPEN_THEME_NAME = "open_theme";
	
}
