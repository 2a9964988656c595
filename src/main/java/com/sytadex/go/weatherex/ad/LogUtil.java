/*
 * Forwards each tag and message unchanged to the matching android.util.Log level.
 */
package com.sytadex.go.weatherex.ad;

import android.util.Log;

public class LogUtil {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
