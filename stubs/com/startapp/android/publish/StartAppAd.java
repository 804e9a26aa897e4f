// Stand-in for the StartApp interstitial ad client: it shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public static void init(Context context, String developerId, String appId) {
	}

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
