/*
 * Plays easy mode end to end. The tests cover level 1 with a right tap and its countdown, a
 * recreated host, wrong taps, the header marks on level 4, all ten levels through to the result
 * screen, and the rate prompt. Scores are read straight from the "easy_prefid" preference file,
 * and the marks are compared by resource id. Each test starts fresh with start and reaches a level
 * through choose and, where needed, repeated playLevel and next_game clicks.
 */
package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.velvonix.brainteasers.easy.Level_10_Activity;
import com.velvonix.brainteasers.easy.MainActivity;
import com.velvonix.brainteasers.easy.NextActivity;
import com.velvonix.brainteasers.utils.AppRater;
import com.velvonix.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class EasyGameTest extends AppTest {

	/**
	 * Returns -1 when no score has been stored, which keeps "not saved" apart from a real 0.
	 */
	private int score() {
		return activity.getSharedPreferences("easy_prefid", 0).getInt("score_prefkey", -1);
	}

	@Test
	public void levelOnePlayedRight() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Records every MediaPlayer shadow the app creates, so players can be counted after the
		// level opens.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		start();
		choose(R.id.txt_easy);
		// Six players must be created and not yet released by the time level 1 opens.
		assertEquals(6, players.stream().filter(p -> p.getState() != ShadowMediaPlayer.State.END).count());
		assertTrue(view(R.id.header).isShown());
		assertTrue(view(R.id.first_layout).isShown());
		assertEquals(View.GONE, view(R.id.mainListView).getVisibility());
		String target = text(R.id.target);
		// Level 1 has one target, between 1 and 15 inclusive.
		assertTrue(Integer.parseInt(target) >= 1 && Integer.parseInt(target) <= 15);
		assertEquals("3", text(R.id.timer));

		waitForGrid();
		assertEquals(View.GONE, view(R.id.first_layout).getVisibility());

		tap(target);
		assertEquals(R.drawable.clean, mark(target));
		assertEquals(R.drawable.green, answerMark(R.id.radio0));
		// One right answer on level 1 is worth 4, stored and shown in score2.
		assertEquals(4, score());
		assertEquals("4", text(R.id.score2));

		final List<String> shown = new ArrayList<String>();
		shown.add(text(R.id.timer));
		((TextView) view(R.id.timer)).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				shown.add(s.toString());
			}
		});
		runCountdown();
		assertEquals("[3, 2, 1, 0]", shown.toString());
		// After the countdown, the right cell's background becomes an AnimationDrawable.
		assertTrue(cell(target).findViewById(R.id.mainBackground).getBackground() instanceof AnimationDrawable);
		ViewFlipper flipper = view(R.id.viewFlipper);
		int side = flipper.getDisplayedChild();
		// The flipper swaps sides every three seconds: one side after 3000 ms, back to the first
		// after another 3000.
		tick(3000);
		assertEquals(1 - side, flipper.getDisplayedChild());
		tick(3000);
		assertEquals(side, flipper.getDisplayedChild());

		click(R.id.play_again);
		assertTrue(view(R.id.bStart).isShown());
	}

	@Test
	public void recreatedHostKeepsTheLevelAndItsCountdown() {
		start();
		choose(R.id.txt_easy);
		waitForGrid();
		tick(1500);
		Bundle state = new Bundle();
		// Saves state through the normal lifecycle and then builds a new host from it, the same
		// path a configuration change takes.
		controller.pause().stop().saveInstanceState(state).destroy();
		controller = Robolectric.buildActivity(BaseFragmentActivity.class).setup(state);
		activity = controller.get();
		assertEquals(MainActivity.class, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
		assertTrue(view(R.id.header).isShown());
		assertEquals("Level : 1", text(R.id.level_no));
		waitForGrid();
		tick(1500);
		// The restored level runs its own countdown again instead of ending at once.
		assertFalse(view(R.id.next_game).isShown());
		runCountdown();
		assertEquals("0", text(R.id.timer));
	}

	@Test
	public void wrongTapIsMarkedAndUsesTheLevelsOnlyTry() {
		start();
		choose(R.id.txt_easy);
		waitForGrid();
		String wrong = wrongNumber();
		// A wrong tap marks its cell with delete and turns the first header mark red.
		tap(wrong);
		assertEquals(R.drawable.delete, mark(wrong));
		assertEquals(R.drawable.red, answerMark(R.id.radio0));

		// Level 1 allows one try: the right target tapped after a miss scores nothing and leaves
		// the mark red.
		tap(text(R.id.target));
		assertEquals(0, score());
		assertEquals(R.drawable.red, answerMark(R.id.radio0));
	}

	@Test
	public void levelFourMarksFollowTheTaps() {
		start();
		choose(R.id.txt_easy);
		// Plays levels 1 to 3 right to reach level 4.
		for (int level = 1; level < 4; level++) {
			playLevel();
			click(R.id.next_game);
		}
		assertEquals("Level : 4", text(R.id.level_no));
		waitForGrid();
		List<String> targets = targets();
		// Taps fill radio0 to radio3 in order: two misses give red, red; two targets give green,
		// green.
		tap(wrongNumber());
		tap(wrongNumber());
		tap(targets.get(1));
		tap(targets.get(2));
		assertEquals(R.drawable.red, answerMark(R.id.radio0));
		assertEquals(R.drawable.red, answerMark(R.id.radio1));
		assertEquals(R.drawable.green, answerMark(R.id.radio2));
		assertEquals(R.drawable.green, answerMark(R.id.radio3));
	}

	@Test
	public void theTenLevelsLeadToTheResultAndSaveTheHighScore() {
		start();
		new StoreHighScore(activity, "easy").createHighScore("40");
		choose(R.id.txt_easy);
		for (int level = 1; level <= 10; level++) {
			assertEquals("Level : " + level, text(R.id.level_no));
			// Levels 1 to 4 use MainActivity, 5 to 9 NextActivity and 10 Level_10_Activity.
			Class<?> screen = level <= 4 ? MainActivity.class : level <= 9 ? NextActivity.class : Level_10_Activity.class;
			assertEquals(screen, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
			playLevel();
			if (level < 10)
				click(R.id.next_game);
		}
		// After level 10 the next button reads "View score", and ten right levels total 100.
		assertEquals("View score", text(R.id.next_game));
		assertEquals(100, score());

		// The stored high score of 40 is replaced by 100; the value is read back under the key
		// "email". The result screen is then started with type 1 for easy, and no rate dialog
		// appears.
		click(R.id.next_game);
		assertEquals("100", new StoreHighScore(activity, "easy").getHighScoreDetails().get("email"));
		Intent result = nextStarted();
		assertEquals(EndActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getIntExtra("type", 0));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratePromptAppearsOnceAtItsCount() {
		start();
		// Two calls leave the count at 2, below the prompt count.
		AppRater.app_launched(activity);
		AppRater.app_launched(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AppRater.app_launched(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tick(50);
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.velvonix.brainteasers", intent.getDataString());

		// reset clears the recorded dialog, so the null check shows that the fourth call does not
		// build a new one.
		ShadowAlertDialog.reset();
		AppRater.app_launched(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(dialog.isShowing());
	}
}
