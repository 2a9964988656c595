/*
 * Wraps one SharedPreferences file with a single editor created up front, so puts accumulate until
 * commit writes them.
 */
package com.sytadex.go.weatherex.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file; values put here are written by commit().
 */
public class PreferencesManager {

	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditor;

	private PreferencesManager(SharedPreferences preferences) {
		mPreferences = preferences;
		// There is one editor per wrapper, and each getSharedPreference call builds a new wrapper,
		// so puts made through another wrapper are not committed by this one.
		mEditor = preferences.edit();
	}

	public static PreferencesManager getSharedPreference(Context context, String name, int mode) {
		return new PreferencesManager(context.getSharedPreferences(name, mode));
	}

	public int getInt(String key, int defValue) {
		return mPreferences.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		mEditor.putInt(key, value);
	}

	public void commit() {
		mEditor.commit();
	}
}
