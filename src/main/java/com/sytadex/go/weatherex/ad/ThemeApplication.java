/*
 * Keeps the application context in a static field and starts the ad preload as the process starts.
 */
package com.sytadex.go.weatherex.ad;

import android.app.Application;
import android.content.Context;

public class ThemeApplication extends Application {

	private static Context sContext;

	@Override
	public void onCreate() {
		super.onCreate();
		sContext = getApplicationContext();
		ADPreloader.preloadAD(this);
	}

	public static Context getThemeApplicationContext() {
		return sContext;
	}
}
