// Stand-in for the in-app ad SDK's callback interface.
package com.inapp.sdk;

public interface AdCallbackListener {

	enum AdType {
		smartwall
	}

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onAdCached(AdType adType);

	void onAdError(String error);

	void onSDKIntegrationError(String error);

	void onVideoAdShowing();

	void onVideoAdFinished();
}
