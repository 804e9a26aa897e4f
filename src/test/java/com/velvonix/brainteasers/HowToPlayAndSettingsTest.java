package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

	private Settings openSettings() {
		start();
		click(R.id.bSettings);
		assertTrue(activity.isFinishing());
		Intent intent = nextStarted();
		assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
		Settings settings = launch(Settings.class, intent);
		tick(50);
		return settings;
	}

	private boolean soundOn() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("checkBox", true);
	}

	@Test
	public void howToPlayShowsTheRules() {
		start();
		click(R.id.bHow);
		assertTrue(activity.isFinishing());
		Intent intent = nextStarted();
		assertEquals(HowPlay.class.getName(), intent.getComponent().getClassName());

		HowPlay howPlay = launch(HowPlay.class, intent);
		ViewGroup content = howPlay.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof ScrollView);
		for (String words : new String[] { "How to play", "before the countdown ends", "at least 70 in easy" }) {
			ArrayList<View> found = new ArrayList<View>();
			content.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
			assertEquals(words, 1, found.size());
		}

		howPlay.onBackPressed();
		assertEquals(BaseFragmentActivity.class.getName(),
				shadowOf(howPlay).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void untickingSoundStoresItOff() {
		Settings settings = openSettings();
		ListView list = settings.getListView();
		assertTrue(soundOn());
		shadowOf(list).performItemClick(0);
		assertFalse(soundOn());

		settings.onBackPressed();
		assertEquals(BaseFragmentActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void soundOffSilencesTheGameAndTheResult() {
		start();
		choose(R.id.txt_easy);
		assertTrue(BaseFragment.mediaPlayer.isPlaying());

		shadowOf(openSettings().getListView()).performItemClick(0);
		start();
		choose(R.id.txt_easy);
		waitForGrid();
		tap(text(R.id.target));
		tick(1500);
		assertFalse(BaseFragment.mediaPlayer.isPlaying());
		assertFalse(BaseFragment.mediaPlayer_right.isPlaying());
		assertFalse(BaseFragment.mediaPlayer_time.isPlaying());

		launch(EndActivity.class, new Intent(activity, EndActivity.class).putExtra("type", 1));
		assertFalse(EndActivity.mediaPlayer.isLooping());
		assertFalse(EndActivity.mediaPlayer.isPlaying());
	}
}
