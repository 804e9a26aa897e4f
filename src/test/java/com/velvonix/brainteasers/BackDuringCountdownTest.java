/*
 * Checks that pressing Back while a level's countdown is still running leaves the app without
 * trouble. Each parameter row names the fragment class expected on screen, the difficulty button
 * and the level to reach. Earlier levels are played through with playLevel. After Back and a full
 * teardown, the clock runs ten more seconds, and the only started activity expected is
 * BaseFragmentActivity.
 */
package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvonix.brainteasers.easy.Level_10_Activity;
import com.velvonix.brainteasers.easy.NextActivity;
import com.velvonix.brainteasers.hard.Level_hard_1_to_10;
import com.velvonix.brainteasers.medium.Level_medium_1_to_10;
import com.velvonix.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class BackDuringCountdownTest extends AppTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> levels() {
		// Easy level 5 runs in NextActivity and easy level 10 in Level_10_Activity; medium level 5
		// and hard level 1 cover the other two classes.
		return Arrays.asList(new Object[][] {
				{ NextActivity.class, R.id.txt_easy, 5 },
				{ Level_10_Activity.class, R.id.txt_easy, 10 },
				{ Level_medium_1_to_10.class, R.id.txt_med, 5 },
				{ Level_hard_1_to_10.class, R.id.txt_hard, 1 } });
	}

	private final Class<?> screen;
	private final int choice;
	private final int level;

	public BackDuringCountdownTest(Class<?> screen, int choice, int level) {
		this.screen = screen;
		this.choice = choice;
		this.level = level;
	}

	@Test
	public void backDuringTheCountdownLeavesQuietly() {
		start();
		// Scores of 70 in easy and 60 in medium unlock medium and hard, so every row can be
		// chosen.
		new StoreHighScore(activity, "easy").createHighScore("70");
		new StoreHighScore(activity, "medium").createHighScore("60");
		choose(choice);
		// Plays level - 1 levels; for level 1 the loop does not run.
		for (int i = 1; i < level; i++) {
			playLevel();
			click(R.id.next_game);
		}
		assertEquals(screen, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
		waitForGrid();
		// After 1.5 s the countdown must still show a positive number, so Back lands in the middle
		// of it.
		tick(1500);
		assertTrue(Integer.parseInt(text(R.id.timer)) > 0);

		activity.onBackPressed();
		controller.pause().stop().destroy();
		// Ten seconds is longer than any countdown; a callback still pending from the destroyed
		// level would run here.
		tick(10000);
		assertEquals(BaseFragmentActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
