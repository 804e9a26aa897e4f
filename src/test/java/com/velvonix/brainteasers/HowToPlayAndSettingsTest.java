/*
 * Opens the rules and Settings pages the way the home screen does: the clicked button finishes the
 * home screen, and the recorded intent is launched. Both pages are checked to start the home
 * screen again on Back. The sound tests read the "checkBox" default preference, where a missing
 * value means sound on. The last test turns sound off through the Settings list, and then checks
 * that the game's static players and the result screen's player stay silent.
 */
package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class HowToPlayAndSettingsTest extends AppTest {

	/** From the home screen, which the button finishes, to the screen that it starts. */
	private <T extends Activity> T open(int button, Class<T> screen) {
		start();
		click(button);
		assertTrue(activity.isFinishing());
		Intent intent = nextStarted();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The intent is not run automatically under Robolectric, so it is launched by hand from
		// the recorded intent.
		T opened = launch(screen, intent);
		tick(50);
		return opened;
	}

	private boolean soundOn() {
		// A missing value reads as true, matching a fresh install where sound is on.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("checkBox", true);
	}

	@Test
	public void howToPlayShowsTheRules() {
		HowPlay howPlay = open(R.id.bHow, HowPlay.class);
		ViewGroup content = howPlay.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof ScrollView);
		// Each phrase must appear in exactly one view of the scrolling rules.
		for (String words : new String[] { "How to play", "before the countdown ends", "at least 70 in easy" }) {
			ArrayList<View> found = new ArrayList<View>();
			content.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
			assertEquals(words, 1, found.size());
		}

		howPlay.onBackPressed();
		assertOpensHome(howPlay);
	}

	@Test
	public void untickingSoundStoresItOff() {
		Settings settings = open(R.id.bSettings, Settings.class);
		ListView list = settings.getListView();
		assertTrue(soundOn());
		// Position 0 is the only preference; clicking it toggles the checkbox and stores the new
		// value.
		shadowOf(list).performItemClick(0);
		assertFalse(soundOn());

		settings.onBackPressed();
		assertOpensHome(settings);
	}

	@Test
	public void soundOffSilencesTheGameAndTheResult() {
		start();
		choose(R.id.txt_easy);
		// With sound on, the background player is already running once the easy level opens.
		assertTrue(BaseFragment.mediaPlayer.isPlaying());

		// Turns sound off; start then gives a fresh host that reads the stored value.
		shadowOf(open(R.id.bSettings, Settings.class).getListView()).performItemClick(0);
		start();
		choose(R.id.txt_easy);
		waitForGrid();
		tap(text(R.id.target));
		tick(1500);
		assertFalse(BaseFragment.mediaPlayer.isPlaying());
		assertFalse(BaseFragment.mediaPlayer_right.isPlaying());
		assertFalse(BaseFragment.mediaPlayer_time.isPlaying());

		// The result screen's music must neither loop nor play when sound is off.
		launch(EndActivity.class, new Intent(activity, EndActivity.class).putExtra("type", 1));
		assertFalse(EndActivity.mediaPlayer.isLooping());
		assertFalse(EndActivity.mediaPlayer.isPlaying());
	}
}
