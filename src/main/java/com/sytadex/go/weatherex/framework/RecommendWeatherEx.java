/*
 * Builds the screen with its progress bar, then hands itself to a new AdCoreController and
 * finishes only when the IShowAdFinished callback fires. showProgress and dismissProgress are
 * public so outside code can toggle the bar; both need onCreate to have set it.
 */
package com.sytadex.go.weatherex.framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.sytadex.go.weatherex.ad.AdCoreController;
import com.sytadex.go.weatherex.ad.LogUtil;
import com.sytadex.go.weatherex.systemwidgetskin.floret.semele.R;

/**
 * Shows an interstitial through AdCoreController when it opens, and finishes once that is done.
 */
public class RecommendWeatherEx extends Activity {

	private ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend);
		// The bar must be found before the controller starts, because showProgress and
		// dismissProgress dereference it.
		mProgressBar = findViewById(R.id.progress);
		new AdCoreController(this).showAd(new AdCoreController.IShowAdFinished() {

			@Override
			public void showAdFinished() {
				finish();
			}
		});
	}

	public void showProgress() {
		mProgressBar.setVisibility(View.VISIBLE);
		LogUtil.i("lky", "progress shown");
	}

	public void dismissProgress() {
		mProgressBar.setVisibility(View.GONE);
		LogUtil.i("lky", "progress dismissed");
	}
}
