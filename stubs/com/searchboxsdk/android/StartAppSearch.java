// Stand-in for the StartApp search box SDK: it shows no search box.
package com.searchboxsdk.android;

import android.app.Activity;

public class StartAppSearch {

	public static void init(Activity activity, String developerId, String appId) {
	}

	public static void showSearchBox(Activity activity) {
	}
}
