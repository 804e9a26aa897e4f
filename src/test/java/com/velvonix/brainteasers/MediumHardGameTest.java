/*
 * Runs the same level play for medium and hard. Each parameter row gives the preference prefix,
 * the button, the difficulty and high score that unlock it, the expected fragment class and the
 * result type. startUnlocked stores the unlocking high score before choosing, so the lock dialog
 * never appears. The tests cover level 1 played right and all ten levels with one miss on the
 * last.
 */
package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import com.velvonix.brainteasers.hard.Level_hard_1_to_10;
import com.velvonix.brainteasers.medium.Level_medium_1_to_10;
import com.velvonix.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class MediumHardGameTest extends AppTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> difficulties() {
		// Medium is unlocked by 70 in easy and reports type 2; hard by 60 in medium and reports
		// type 3.
		return Arrays.asList(new Object[][] {
				{ "medium", R.id.txt_med, "easy", "70", Level_medium_1_to_10.class, 2 },
				{ "hard", R.id.txt_hard, "medium", "60", Level_hard_1_to_10.class, 3 } });
	}

	private final String difficulty;
	private final int choice;
	private final String unlockedBy;
	private final String unlockScore;
	private final Class<?> screen;
	private final int type;

	public MediumHardGameTest(String difficulty, int choice, String unlockedBy, String unlockScore,
			Class<?> screen, int type) {
		this.difficulty = difficulty;
		this.choice = choice;
		this.unlockedBy = unlockedBy;
		this.unlockScore = unlockScore;
		this.screen = screen;
		this.type = type;
	}

	private void startUnlocked() {
		start();
		new StoreHighScore(activity, unlockedBy).createHighScore(unlockScore);
		choose(choice);
		assertEquals(screen, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
	}

	private int score() {
		// Reads "medium_prefid" or "hard_prefid"; -1 means no score stored yet.
		return activity.getSharedPreferences(difficulty + "_prefid", 0).getInt("score_prefkey", -1);
	}

	@Test
	public void levelOnePlayedRight() {
		startUnlocked();
		assertEquals("Level : 1", text(R.id.level_no));
		waitForGrid();
		List<String> targets = targets();
		// Every target of the level is tapped, and each must show the clean mark at once.
		for (String target : targets) {
			tap(target);
			assertEquals(R.drawable.clean, mark(target));
		}
		// Level 1 played right is worth 4, as in easy.
		assertEquals(4, score());
		assertEquals(R.drawable.green, answerMark(R.id.radio0));

		runCountdown();
		assertEquals("0", text(R.id.timer));
		for (String target : targets)
			assertTrue(cell(target).findViewById(R.id.mainBackground).getBackground() instanceof AnimationDrawable);

		click(R.id.play_again);
		assertTrue(view(R.id.bStart).isShown());
	}

	@Test
	public void theTenLevelsLeadToTheResultAndSaveTheHighScore() {
		startUnlocked();
		// Levels 1 to 9 are played right before level 10 is checked by hand.
		for (int level = 1; level < 10; level++) {
			assertEquals("Level : " + level, text(R.id.level_no));
			playLevel();
			click(R.id.next_game);
		}
		assertEquals("Level : 10", text(R.id.level_no));
		waitForGrid();
		List<String> targets = targets();
		String wrong = wrongNumber();
		// The miss fills radio0 with red before any target is tapped.
		tap(wrong);
		assertEquals(R.drawable.delete, mark(wrong));
		assertEquals(R.drawable.red, answerMark(R.id.radio0));
		// Targets 1 to 3 fill radio1 and radio2, and target 0 tapped last fills radio3 green.
		for (String target : targets.subList(1, 4))
			tap(target);
		tap(targets.get(0));
		assertEquals(R.drawable.green, answerMark(R.id.radio3));
		// With one miss on level 10 the total ends at 96, not 100.
		assertEquals(96, score());
		runCountdown();
		// The target tapped last still gets the animated background after the countdown.
		assertTrue(cell(targets.get(0)).findViewById(R.id.mainBackground).getBackground() instanceof AnimationDrawable);

		click(R.id.next_game);
		// The final score becomes the difficulty's high score, read back under the key "email".
		assertEquals("96", new StoreHighScore(activity, difficulty).getHighScoreDetails().get("email"));
		Intent result = nextStarted();
		assertEquals(EndActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(type, result.getIntExtra("type", 0));
	}
}
