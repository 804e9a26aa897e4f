/*
 * Keeps a counter in the "apprater" preference file and raises it on every app_launched call. The
 * rate dialog shows only when the counter equals LAUNCHES_UNTIL_PROMPT exactly. Later calls push
 * the counter past that value, so the dialog does not come back. The dialog's positive button
 * leads to openStorePage, which first tries the store app's scheme and falls back to a web page
 * when no activity handles it.
 */
package com.velvonix.brainteasers.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.velvonix.brainteasers.R;

/**
 * Counts finished games in preferences of its own and asks once, at the LAUNCHES_UNTIL_PROMPT-th,
 * whether the player wants to rate the app.
 *
 * @package com.velvonix.brainteasers.utils
 */
public class AppRater
{
	private static final String PREF_NAME = "apprater";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final int LAUNCHES_UNTIL_PROMPT = 3;

	public static void app_launched(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// A missing key reads as 0, so the first call stores 1 and the third stores 3 and prompts.
		int launch_count = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1;
		// commit writes synchronously, so the new count is on disk before any dialog shows.
		prefs.edit().putInt(KEY_LAUNCH_COUNT, launch_count).commit();

		if (launch_count == LAUNCHES_UNTIL_PROMPT)
		{
			showRateDialog(context);
		}
	}

	/**
	 * The negative button has no listener, so it only dismisses the dialog.
	 */
	private static void showRateDialog(final Context context)
	{
		new AlertDialog.Builder(context)
				.setTitle(R.string.rate_us)
				.setPositiveButton(R.string.rate_us, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						openStorePage(context);
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/**
	 * Opens this app's own store page, with the same web fallback as More Apps; the home screen's
	 * Rate button and the rate dialog both lead here.
	 */
	public static void openStorePage(Context context)
	{
		String appPackageName = context.getPackageName();
		try
		{
			// ActivityNotFoundException from this call means no installed app handles the store
			// scheme, and the catch then tries the web form of the same page.
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + appPackageName)));
		}
		catch (ActivityNotFoundException anfe)
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
}
