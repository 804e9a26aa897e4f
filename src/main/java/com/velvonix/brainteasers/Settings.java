/*
 * Inflates the preference screen from R.xml.settings and, like the rules page, starts
 * BaseFragmentActivity again when Back closes it.
 */
package com.velvonix.brainteasers;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings page. Its one preference, "checkBox", turns the game's sound on and off; every screen
 * reads it from the default preferences.
 */
public class Settings extends PreferenceActivity {

	/**
	 * addPreferencesFromResource on PreferenceActivity is deprecated, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The home screen was finished when this page opened, so it is started again.
		Intent i = new Intent(getApplicationContext(), BaseFragmentActivity.class);
		startActivity(i);
	}
}
