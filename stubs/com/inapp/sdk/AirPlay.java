// Stand-in for the in-app ad SDK's full-screen ad client: it shows no ad.
package com.inapp.sdk;

import android.app.Activity;

public class AirPlay {

	/**
	 * Ignores the listener, so no callback ever fires.
	 */
	public AirPlay(Activity activity, AdCallbackListener listener, boolean caching) {
	}

	public void startSmartWallAd() {
	}

	public void showCachedAd(Activity activity, AdCallbackListener.AdType adType) {
	}
}
