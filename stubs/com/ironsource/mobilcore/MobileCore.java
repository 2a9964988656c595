// Stand-in for the MobileCore SDK (not the real SDK); see README.
// Nothing is shown: the interstitial is logged and its confirmation posted on the main looper.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileCore {

	public enum AD_UNIT_SHOW_TRIGGER {
		APP_START
	}

	public static void showInterstitial(Activity activity, AD_UNIT_SHOW_TRIGGER trigger, final CallbackResponse callback) {
		Log.i("MobileCore", "interstitial shown at " + trigger);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
			}
		});
	}
}
