/*
 * Base of every UI test: Robolectric runs the app on a paused Choreographer, and the tests move
 * the main looper's clock forward one 16 ms frame at a time. start builds BaseFragmentActivity and
 * keeps its controller and activity in fields for the helpers to use. The helpers click views, tap
 * grid cells through the GridView's item-click path, and read texts and the resource ids behind
 * drawables. The wait helpers poll a view's visibility and push the clock forward until it
 * appears, failing an assertion when their bound runs out. Subclasses call start (or launch)
 * before any helper that reads activity.
 */
package com.velvonix.brainteasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drives the app as a player would: Robolectric launches BaseFragmentActivity, the tests click,
 * tap grid cells and move the main looper's clock on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<BaseFragmentActivity> controller;
	protected BaseFragmentActivity activity;
	/**
	 * One frame at about 60 per second; tick rounds up to whole frames, so tick(50) runs four
	 * frames (0, 16, 32, 48).
	 */
	private static final long FRAME = 16;

	@Before
	public void setUpHost() {
		// The host's part: without media info, MediaPlayer.create returns null under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Frames come only as the clock moves on, so animations take their time as on a device.
		ShadowChoreographer.setPaused(true);
	}

	/** Launches the app as a launcher would and shows the home screen. */
	protected BaseFragmentActivity start() {
		// setup runs create, start, postCreate, resume and visible, so the home screen is laid out
		// before the first tick.
		controller = Robolectric.buildActivity(BaseFragmentActivity.class).setup();
		activity = controller.get();
		tick(50);
		return activity;
	}

	protected <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Moves the clock on one frame at a time. */
	protected void tick(long millis) {
		for (long t = 0; t < millis; t += FRAME)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T view(int id) {
		// Unchecked cast to whatever the caller assigns to; a wrong type fails at the assignment
		// with ClassCastException.
		return (T) activity.findViewById(id);
	}

	protected void click(int id) {
		View v = view(id);
		assertNotNull(v);
		v.performClick();
		// A click asks for a new layout, which holds other messages until the next frames.
		tick(50);
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** Play, then the difficulty's choice on the level selection screen. */
	protected void choose(int difficulty) {
		click(R.id.bStart);
		click(difficulty);
	}

	/** The targets the level shows at its start. */
	protected List<String> targets() {
		List<String> list = new ArrayList<String>();
		// The target text may hold one number or several separated by commas; trimming drops the
		// spaces after the commas.
		for (String s : text(R.id.target).split(","))
			list.add(s.trim());
		return list;
	}

	/** A number of the grid that is not one of the targets. */
	protected String wrongNumber() {
		GridView grid = view(R.id.mainListView);
		List<String> targets = targets();
		// Only the GridView's current children are scanned, so a wrong number is found only among
		// cells that are laid out.
		for (int i = 0; i < grid.getChildCount(); i++) {
			String label = label(grid.getChildAt(i));
			if (!targets.contains(label))
				return label;
		}
		throw new AssertionError("no wrong number on the grid");
	}

	protected String label(View cell) {
		return ((TextView) cell.findViewById(R.id.rowTextView)).getText().toString();
	}

	protected View cell(String label) {
		GridView grid = view(R.id.mainListView);
		for (int i = 0; i < grid.getChildCount(); i++)
			if (label(grid.getChildAt(i)).equals(label))
				return grid.getChildAt(i);
		throw new AssertionError("no cell " + label);
	}

	/** The resource of the mark (right or wrong) that a grid cell shows. */
	protected int mark(String label) {
		// The ShadowDrawable reports the resource the background was built from, which lets tests
		// compare against R.drawable ids.
		return shadowOf(cell(label).findViewById(R.id.CheckBox01).getBackground()).getCreatedFromResId();
	}

	/** The resource of an answer mark of the header, radio0 to radio3. */
	protected int answerMark(int id) {
		return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
	}

	protected void tap(String label) {
		GridView grid = view(R.id.mainListView);
		View cell = cell(label);
		// indexOfChild is relative to the first visible row, so the first visible position is
		// added to get the adapter position the click listener receives.
		int position = grid.getFirstVisiblePosition() + grid.indexOfChild(cell);
		grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
	}

	/** Moves the clock on until the intro has hidden the targets and shown the grid. */
	protected void waitForGrid() {
		// Polls for at most 100 × 100 ms, ten seconds of clock, before the assertion fails.
		for (int i = 0; i < 100 && view(R.id.mainListView).getVisibility() != View.VISIBLE; i++)
			tick(100);
		assertTrue(view(R.id.mainListView).isShown());
		// One more tick lets the grid lay out its cells before tests look them up.
		tick(100);
	}

	/** Moves the clock on until the countdown has ended and the next level is offered. */
	protected void runCountdown() {
		// At most 30 × 500 ms, fifteen seconds of clock, for the end of the countdown.
		for (int i = 0; i < 30 && view(R.id.next_game).getVisibility() != View.VISIBLE; i++)
			tick(500);
		assertTrue(view(R.id.next_game).isShown());
	}

	/** Plays the current level with every target found, then waits for its end. */
	protected void playLevel() {
		waitForGrid();
		// The targets are read before the taps; tapping all of them is what a fully right level
		// means here.
		for (String target : targets())
			tap(target);
		runCountdown();
	}

	/** The screen has closed and started the home screen anew. */
	protected void assertOpensHome(Activity from) {
		assertTrue(from.isFinishing());
		// getNextStartedActivity consumes the recorded intent, so a second call on the same
		// activity returns the following one or null.
		assertEquals(BaseFragmentActivity.class.getName(),
				shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	/** The threads of the star screens' timers that run now. */
	protected Set<Thread> timers() {
		Set<Thread> timers = new HashSet<Thread>();
		// java.util.Timer names its thread "Timer-" followed by a number, which is how star timers
		// are picked out from other threads.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().startsWith("Timer-"))
				timers.add(thread);
		return timers;
	}

	protected Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}
}
