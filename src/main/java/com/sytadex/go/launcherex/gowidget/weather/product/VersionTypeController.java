/*
 * Resolves a lower-case two-letter country code for the device and caches it in a static field, so
 * the lookup repeats only while the cached value is still empty. It prefers the SIM's country,
 * then falls back to the configuration locale, then the default locale, and finally to "ZZ".
 */
package com.sytadex.go.launcherex.gowidget.weather.product;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class VersionTypeController {
	
	/**
	 * SIM卡的地区 <br>
	 * Country USA  US
	 */
	private static String sSimOperator = "";
	
	/**
	 * 获取SIM卡的地区
	 * @param context
	 * @return
	 */
	public static String getSimOperator(Context context) {
		// An empty string means not yet resolved. A null context skips the lookup and returns the
		// cache, which is "" if nothing has been resolved yet.
		if ("".equals(sSimOperator) && context != null) {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);				
			// The SIM country is used only when the SIM reports the ready state.
			if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY 
					&& telephonyManager.getSimCountryIso() != null) {
				sSimOperator = telephonyManager.getSimCountryIso().toLowerCase();
			}
			
			// Still empty when the SIM was absent or not ready, or when it reported an empty code.
			if ("".equals(sSimOperator)) {
				Resources resources = context.getResources();
				Configuration configuration = resources.getConfiguration();
				Locale locale = configuration.locale;
				if (locale != null && locale.getCountry() != null) {
					sSimOperator = locale.getCountry().toLowerCase();
				} else {
					Locale defaultLocale = Locale.getDefault();
					if (defaultLocale.getCountry() != null) {
						sSimOperator = defaultLocale.getCountry().toLowerCase();
					} else {
						// 无法判断SIM运营商时，赋值为unknown("ZZ")
						sSimOperator = "ZZ";
					}				
				}
			}
		}
		
		return sSimOperator;
	}

}
