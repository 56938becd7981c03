// Stand-in for the ad service's banner view: ads are not rebuilt here, the view stays a plain
// empty banner.
package com.google.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

	/**
	 * Ignores the size and unit id.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Does nothing; the library fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
