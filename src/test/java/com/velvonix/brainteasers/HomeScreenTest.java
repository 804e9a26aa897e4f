/*
 * Checks the home screen: its six buttons and their labels, the star layout filling over time, the
 * Rate and More apps intents, and Back. The Back test resets the static flag_on_back_press before
 * starting. The first Back restarts the app, and the second closes it without starting anything.
 */
package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;

public class HomeScreenTest extends AppTest {

	@Test
	public void startShowsTheHomeScreenWithStars() throws Exception {
		start();
		// The buttons and their expected labels pair up by index.
		int[] buttons = { R.id.bStart, R.id.bHow, R.id.bHigh, R.id.bSettings, R.id.bRate, R.id.bMoreapps };
		String[] words = { "Play", "How to play", "High scores", "Settings", "Rate app", "More apps" };
		for (int i = 0; i < buttons.length; i++) {
			Button button = view(buttons[i]);
			assertTrue(button.isShown());
			assertEquals(words[i], button.getText().toString());
		}
		assertEquals(View.GONE, view(R.id.header).getVisibility());

		RelativeLayout sky = view(R.id.main_back_layout);
		int stars = sky.getChildCount();
		// The stars are added by a timer on its own thread, so real time must pass before the
		// looper runs the posted views.
		Thread.sleep(350);
		tick(100);
		assertTrue(sky.getChildCount() > stars);
	}

	@Test
	public void rateAppOpensTheStorePage() {
		start();
		click(R.id.bRate);
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.velvonix.brainteasers", intent.getDataString());
	}

	@Test
	public void moreAppsOpensThePublisherSearch() {
		start();
		click(R.id.bMoreapps);
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Example+Publisher", intent.getDataString());
	}

	@Test
	public void backRestartsTheAppOnceThenCloses() {
		// The flag is static and outlives activities, so it is cleared to make the first Back take
		// the restart path.
		BaseFragmentActivity.flag_on_back_press = false;
		start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(BaseFragmentActivity.class.getName(), nextStarted().getComponent().getClassName());

		// A new activity after the flag was set by the first Back; this time nothing is started.
		start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertNull(nextStarted());
	}
}
