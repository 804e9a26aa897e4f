/*
 * Checks EndActivity and HighScore. result stores a score under "score_prefkey" in the chosen
 * preference file and launches the result screen with the given type. The tests read the smiley's
 * drawable id and the final text, and check that the looping music plays. Both pages lead back
 * home. Timers of both screens must stop when they are destroyed. The high score page shows saved
 * and current scores from StoreHighScore and the score files.
 */
package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvonix.brainteasers.utils.StoreHighScore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

public class ResultScreensTest extends AppTest {

	/**
	 * The score is committed before launch because the result screen reads it while it is being
	 * created.
	 */
	private EndActivity result(int type, String scores, int score) {
		RuntimeEnvironment.getApplication().getSharedPreferences(scores, 0).edit().putInt("score_prefkey", score).commit();
		return launch(EndActivity.class, new Intent(RuntimeEnvironment.getApplication(), EndActivity.class).putExtra("type", type));
	}

	private int smiley(EndActivity end) {
		return shadowOf(((ImageView) end.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void resultShowsTheScoreOfItsDifficultyWithMusic() {
		String[] scores = { "easy_prefid", "medium_prefid", "hard_prefid" };
		for (int type = 1; type <= 3; type++) {
			// Type 1, 2 and 3 read easy, medium and hard; for type 2 the stored score is 62 in
			// "medium_prefid".
			EndActivity end = result(type, scores[type - 1], 60 + type);
			// The expected text ends with a space after 100.
			assertEquals((60 + type) + " / 100 ", ((TextView) end.findViewById(R.id.tvFinalResult)).getText().toString());
			assertEquals(R.drawable.smiley, smiley(end));
			assertTrue(EndActivity.mediaPlayer.isLooping());
			assertTrue(EndActivity.mediaPlayer.isPlaying());
			// Easy leaves through its button, the others through Back; both must start the home
			// screen.
			if (type == 1) {
				end.findViewById(R.id.button1).performClick();
			} else {
				end.onBackPressed();
			}
			assertOpensHome(end);
		}
	}

	@Test
	public void smileyTurnsSadAtThirtyFive() {
		// 35 shows the sad smiley and 36 the happy one.
		assertEquals(R.drawable.smiley_sad, smiley(result(1, "easy_prefid", 35)));
		assertEquals(R.drawable.smiley, smiley(result(1, "easy_prefid", 36)));
	}

	@Test
	public void closedResultAndHighScoresStopTheirStars() throws Exception {
		Set<Thread> running = timers();
		ActivityController<EndActivity> end = Robolectric.buildActivity(EndActivity.class).setup();
		ActivityController<HighScore> scores = Robolectric.buildActivity(HighScore.class).setup();
		// Both screens are taken through the full lifecycle so their timers get the chance to
		// cancel.
		end.pause().stop().destroy();
		scores.pause().stop().destroy();
		Thread.sleep(350);
		assertTrue(running.containsAll(timers()));
	}

	@Test
	public void highScoresShowsSavedAndCurrentScores() {
		start();
		new StoreHighScore(activity, "easy").createHighScore("80");
		new StoreHighScore(activity, "medium").createHighScore("65");
		// Current scores and levels are stored in each difficulty's own file.
		activity.getSharedPreferences("easy_prefid", 0).edit().putInt("score_prefkey", 30).putInt("Level", 5).commit();
		activity.getSharedPreferences("medium_prefid", 0).edit().putInt("score_prefkey", 20).putInt("Level", 3).commit();
		click(R.id.bHigh);
		Intent intent = nextStarted();
		assertEquals(HighScore.class.getName(), intent.getComponent().getClassName());

		ActivityController<HighScore> page = Robolectric.buildActivity(HighScore.class, intent).setup();
		HighScore scores = page.get();
		int[] ids = { R.id.high_score_easy, R.id.high_score_medium, R.id.high_score_hard,
				R.id.current_score_easy, R.id.current_score_medium, R.id.current_score_hard };
		// Saved high scores 80 and 65 appear with 0 for hard; of the current scores, only easy's
		// 30 is expected, and the other two read 0.
		String[] shown = { "80", "65", "0", "30", "0", "0" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(shown[i], ((TextView) scores.findViewById(ids[i])).getText().toString());
		assertEquals("High scores", ((TextView) scores.findViewById(R.id.txt_high)).getText().toString());
		// Pausing and resuming must leave the page's music playing.
		page.pause().resume();
		assertTrue(HighScore.mediaPlayer1.isPlaying());

		scores.onBackPressed();
		assertOpensHome(scores);
	}
}
