/*
 * Checks the level selection screen and its locks. Play shows the three choices, and easy resets
 * the static level number and opens level 1. The star timers of the selection screen must be gone
 * after moving on. Medium and hard show a "Score at least" dialog until the easy or medium high
 * score reaches 70 or 60, one point less is not enough, and reaching the score opens level 1
 * whatever the static level number held.
 */
package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvonix.brainteasers.easy.MainActivity;
import com.velvonix.brainteasers.hard.Level_hard_1_to_10;
import com.velvonix.brainteasers.medium.Level_medium_1_to_10;
import com.velvonix.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

public class LevelSelectionTest extends AppTest {

	private Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Test
	public void playShowsTheThreeChoicesAndEasyStartsLevelOne() throws Exception {
		// Threads already running before the test; any timer not in this set was left by the
		// screens under test.
		Set<Thread> running = timers();
		start();
		click(R.id.bStart);
		assertTrue(shown() instanceof Select_Game_Level);
		assertEquals("Easy", text(R.id.txt_easy));
		assertEquals("Medium", text(R.id.txt_med));
		assertEquals("Hard", text(R.id.txt_hard));
		Thread.sleep(350);
		tick(100);
		assertTrue(((RelativeLayout) view(R.id.main_back_layout)).getChildCount() > 0);

		// A leftover value shows that choosing easy resets the static level number to 1.
		MainActivity.level_no = 7;
		click(R.id.txt_easy);
		assertTrue(shown() instanceof MainActivity);
		assertEquals(1, MainActivity.level_no);
		assertEquals("Level : 1", text(R.id.level_no));
		Thread.sleep(350);
		// After leaving the selection screen its star timer must be cancelled, so no new Timer
		// thread remains.
		assertTrue(running.containsAll(timers()));
	}

	@Test
	public void mediumAndHardStayLockedUntilTheirScoreIsReached() {
		// Rows pair by index: medium needs 70 in easy, hard needs 60 in medium.
		int[] choices = { R.id.txt_med, R.id.txt_hard };
		String[] needed = { "70", "60" };
		String[] unlockedBy = { "easy", "medium" };
		for (int i = 0; i < 2; i++) {
			start();
			click(R.id.bStart);
			click(choices[i]);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Score at least", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
			assertEquals(needed[i], ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
			assertTrue(shown() instanceof Select_Game_Level);
			// Tapping the dialog's main layout dismisses it.
			dialog.findViewById(R.id.dialog_main_layout).performClick();
			assertFalse(dialog.isShowing());

			// One below the needed score, for example 69 for medium, must still leave the choice
			// locked.
			new StoreHighScore(activity, unlockedBy[i]).createHighScore(String.valueOf(Integer.parseInt(needed[i]) - 1));
			click(choices[i]);
			assertTrue(shown() instanceof Select_Game_Level);

			new StoreHighScore(activity, unlockedBy[i]).createHighScore(needed[i]);
			// Both static level numbers are set to 5 so the "Level : 1" check proves the choice
			// resets them.
			Level_medium_1_to_10.level_no = 5;
			Level_hard_1_to_10.level_no = 5;
			click(choices[i]);
			// Each equality holds only when the shown class matches the row: medium for i = 0,
			// hard for i = 1.
			assertTrue(shown() instanceof Level_medium_1_to_10 == (i == 0));
			assertTrue(shown() instanceof Level_hard_1_to_10 == (i == 1));
			assertEquals("Level : 1", text(R.id.level_no));
		}
	}
}
