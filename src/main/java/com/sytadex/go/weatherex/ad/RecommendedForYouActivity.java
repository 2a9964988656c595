package com.sytadex.go.weatherex.ad;

import com.sytadex.go.weatherex.framework.RecommendWeatherEx;

/**
 * Same screen as RecommendWeatherEx: an interstitial first, then it finishes.
 */
public class RecommendedForYouActivity extends RecommendWeatherEx {
}
