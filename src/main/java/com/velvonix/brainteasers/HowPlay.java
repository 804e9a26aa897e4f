/*
 * Shows the how_to_play layout full screen with no title bar, and on Back closes itself and starts
 * BaseFragmentActivity again.
 */
package com.velvonix.brainteasers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen page with the rules of the game.
 */
public class HowPlay extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView adds content, or the platform
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.how_to_play);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The home screen was finished when this page opened, so it is started again.
		Intent i = new Intent(getApplicationContext(), BaseFragmentActivity.class);
		startActivity(i);
	}
}
