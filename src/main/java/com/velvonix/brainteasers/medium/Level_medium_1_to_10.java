/*
 * Runs one level of a ten-level number-tapping game inside a fragment. It fills a grid with 16
 * distinct numbers from 11 to 99, shows up to four of them as targets and plays an intro animation
 * chain. It then counts down one tick per second while the player taps cells. The intro chain ends
 * in countDown, and countDown ends in makecorrect, which highlights the targets and reveals the
 * next button. onClick then either replaces this fragment with a new one for the next level or
 * opens EndActivity after level 10. Level, score, targets and tap flags live in static fields, so
 * the static NumberArrayAdapter and the next fragment instance can read them.
 */
package com.velvonix.brainteasers.medium;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.analytics.tracking.android.EasyTracker;
import com.velvonix.brainteasers.BaseFragment;
import com.velvonix.brainteasers.EndActivity;
import com.velvonix.brainteasers.R;
import com.velvonix.brainteasers.StartActivity;
import com.velvonix.brainteasers.utils.StoreHighScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for both play_again and next_game; onClick tells them apart by view
 * id.
 */
public class Level_medium_1_to_10 extends BaseFragment implements View.OnClickListener {

	public static final String LEVEL_ID = "my_level";
	/**
	 * Taps used in the current round, right and wrong alike. makecorrect sets it to 10 so that
	 * every tap handler's "count < N" check fails and the grid stops accepting taps.
	 */
	public int count = 0;
	private GridView mainGridView;
	public ArrayAdapter<Number> gridAdapter;
	// tapped state per target or wrong number
	static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();

	public static ArrayList<HashMap<String, Boolean>> arrayList = new ArrayList<HashMap<String, Boolean>>();
	public static final int MAX_LEVEL = 10;
	/**
	 * Ticks left in the round. getTargetValues sets it per level and countDown decrements it until
	 * it reaches 0.
	 */
	public static int counter = 0;
	/**
	 * Static so it survives fragment replacement: onClick increments it before building the next
	 * Level_medium_1_to_10, whose onCreateView reads it.
	 */
	public static int level_no = 1;
	public static int total_score = 0;
	/**
	 * key1 to key4 are the target numbers drawn by getTargetValues. keyX1 to keyX4 hold wrong
	 * numbers, indexed by the total tap count at the moment of the wrong tap.
	 */
	static int key1 = 1, key2 = 2, key3 = 3, key4 = 4, keyX1 = 0, keyX2 = 0,
			keyX3 = 0, keyX4 = 0;
	private RelativeLayout first_layout;
	private TextView game_level;
	Button next_game, play_again;
	private TextView score1;
	private TextView score2;
	private TextView target;
	TextView txt_layout_heading;
	ArrayList<HashMap<Integer, Boolean>> target_list = new ArrayList<HashMap<Integer, Boolean>>();
	public boolean[] flag2 = new boolean[2];
	/**
	 * countDown reads it on each tick; while it is true, no further tick is posted.
	 */
	protected boolean pause = false;
	Animation animation_zoom_out, animation_zoom_in, animation_zoom_in1,
			animation_still, animation_seq, animation_zoomout, animation_zoomin,
			animation_blink, animation_rotate, animation_bounce, animation_scale,
			animation_slideleft;
	SharedPreferences prefs;
	StoreHighScore mHighscore;


	private TextView timer;

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_main, container,
				false);

		mHighscore = new StoreHighScore(getActivity(), HIGH_SCORE_MEDIUM);
		// The "checkBox" boolean in these preferences gates every sound in this class and counts
		// as on when it is unset.
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		viewAnimator = (ViewAnimator) view.findViewById(R.id.viewFlipper);

		// timer

		mCounter = new MyCounter(24 * 3600000, 3000);
		mCounter.start();

		// The timer view is looked up in the activity's layout, not in the inflated fragment view,
		// so it exists outside this fragment.
		timer = (TextView) getActivity().findViewById(R.id.timer);

		animation_zoom_out = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_out);
		animation_zoom_in = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_in);

		animation_zoom_in1 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_in_one);
		animation_still = AnimationUtils.loadAnimation(getActivity(),
				R.anim.no_animation);

		animation_seq = AnimationUtils.loadAnimation(getActivity(),
				R.anim.sequentai_animation);
		animation_zoomout = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoomout);
		animation_zoomin = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoomin);

		animation_blink = AnimationUtils
				.loadAnimation(getActivity(), R.anim.blink);
		animation_rotate = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rotate_clockwise);
		animation_bounce = AnimationUtils
				.loadAnimation(getActivity(), R.anim.bounce);
		animation_scale = AnimationUtils.loadAnimation(getActivity(),
				R.anim.scale);
		animation_slideleft = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_left);


		// The keyX values are static and would still hold the previous level's wrong numbers.
		// Resetting them to 0 means no grid text (always 11 to 99) matches them until a wrong tap
		// records one.
		keyX1 = 0;
		keyX2 = 0;
		keyX3 = 0;
		keyX4 = 0;

		mainGridView = (GridView) view.findViewById(R.id.mainListView);

		first_layout = (RelativeLayout) view.findViewById(R.id.first_layout);
		game_level = (TextView) view.findViewById(R.id.level_no);

		target = (TextView) view.findViewById(R.id.target);
		score1 = (TextView) view.findViewById(R.id.score1);
		score2 = (TextView) view.findViewById(R.id.score2);
		next_game = (Button) view.findViewById(R.id.next_game);
		play_again = (Button) view.findViewById(R.id.play_again); // play_again
																	// button
																	// is
																	// displayed
																	// after
																	// the intro
																	// animation
																	// completes.

		if (level_no > 1) {

			// Each level is a new fragment instance, so the running total is read back from the
			// value that update_score last committed.
			total_score = getActivity().getSharedPreferences(CURRENT_SCORE_MEDIUM,
					Context.MODE_PRIVATE).getInt(SCORE_CURRENT_KEY, 0);
			
		} else {
			// Level 1 starts a new game: zeroing the total and calling update_score(0) also writes
			// 0 to preferences, so the next level does not resume an older game's score.
			total_score = 0; 
			update_score(0);
		}
		next_game.setVisibility(View.INVISIBLE);
		score1.setText(R.string.score);
		play_again.setOnClickListener(this);
		next_game.setOnClickListener(this);

		String level = getResources().getString(R.string.level);
		game_level.setText(level + " : " + level_no);
		score2.setText("" + total_score);
		// Must run after the views are bound, because it writes to target and timer. It must also
		// run before startAnimation, because the intro's final animation calls makeAnimation on
		// grid children and then countDown, which reads counter.
		getTargetValues(level_no);
		// The countdown does not start here. The intro chain calls countDown when it finishes.
		startAnimation(); // in intro animation is starting,
		mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View item,
					int position, long id) {

				// The handler chosen fixes how many taps and targets a level allows, and the last
				// argument is the points per correct tap. For example, level 9 uses tap_counter3
				// with 5 points, so finding all three targets adds 15.
				switch (level_no) {
				case 1:
					tap_counter1(position, item, level_no, 4);
					break;
				case 2:
					tap_counter2(position, item, level_no, 3);
					break;
				case 3:
					tap_counter3(position, item, level_no, 2);
					break;
				case 4:
					tap_counter4(position, item, level_no, 2);
					break;
				case 5:
					tap_counter3(position, item, level_no, 3); // Level 5
					break;
				case 6:
					tap_counter4(position, item, level_no, 3); // Level 6
					break;
				case 7:
					tap_counter4(position, item, level_no, 3); // Level 7
					break;
				case 8:
					tap_counter3(position, item, level_no, 4); // Level 8
					break;
				case 9:
					tap_counter3(position, item, level_no, 5); // Level 9
					break;
				case 10:
					tap_counter4(position, item, level_no, 4); // Level 10
					break;
				}
			}

			// Level 1 allows a single tap, and key1 is the only target.
			private void tap_counter1(int position, View item, int level,
					int score) {
				NumberViewHolder holder = (NumberViewHolder) item.getTag();

				if (count < 1) {
					if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key1)
							&& count < 2) {
						// A target already marked true is ignored without raising count, so repeat
						// taps on a found target do not use up taps.
						if (hashMap.get(key1).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right1.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else {
						// Any non-target tap uses up a tap, even if the same wrong cell is tapped
						// again.
						count++;
						setNotify_color(count, false);
						if (count == 1) {	
						
							keyX1 = Integer.parseInt(holder.getTextView()
									.getText().toString());
						
							// Storing true lets NumberArrayAdapter.getView redraw the delete mark
							// whenever this cell is rebuilt.
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
						holder.getCheckBox().setBackgroundResource(
								R.drawable.delete);
					}
				}

			}

			// Allows two taps in total, with key1 and key2 as targets; each target can score only
			// once.
			private void tap_counter2(int position, View item, int level,
					int score) {
				NumberViewHolder holder = (NumberViewHolder) item.getTag();
				if (count < 2) {
					if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key1)
							&& count < 2) {
						if (hashMap.get(key1).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key2)) {
						if (hashMap.get(key2).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right1.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else {
						count++;
						setNotify_color(count, false);
						// The keyX slot follows the total tap count, not the number of wrong taps.
						// After one correct tap, a wrong tap makes count 2 and is stored in keyX2,
						// while keyX1 stays 0.
						if (count == 1) {

							keyX1 = Integer.parseInt(holder.getTextView()
									.getText().toString());
					
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}

						}

						if (count == 2) {
						
							keyX2 = Integer.parseInt(holder.getTextView()
									.getText().toString());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}

						holder.getCheckBox().setBackgroundResource(
								R.drawable.delete);

					}
				}
			}

			// Allows three taps in total, with key1 to key3 as targets. Levels 3, 5, 8 and 9 use
			// it, with different points per target.
			private void tap_counter3(int position, View item, int level,
					int score) {
				NumberViewHolder holder = (NumberViewHolder) item.getTag();
				if (count < 3) {
					if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key1)) {
						if (hashMap.get(key1).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key2)) {
						if (hashMap.get(key2).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right1.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key3)) {
						if (hashMap.get(key3).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key3, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else {
						count++;
						setNotify_color(count, false);
						if (count == 1) {

							keyX1 = Integer.parseInt(holder.getTextView()
									.getText().toString());
					
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}

						}

						if (count == 2) {
				
							keyX2 = Integer.parseInt(holder.getTextView()
									.getText().toString());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}

						if (count == 3) {
						
							keyX3 = Integer.parseInt(holder.getTextView()
									.getText().toString());
							hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}

						holder.getCheckBox().setBackgroundResource(
								R.drawable.delete);

					}
				}
			}

			// Allows four taps in total, with key1 to key4 as targets. Levels 4, 6, 7 and 10 use
			// it.
			private void tap_counter4(int position, View item, int level,
					int score) {
				NumberViewHolder holder = (NumberViewHolder) item.getTag();
				if (count < 4) {
					if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key1)) {
						if (hashMap.get(key1).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key2)) {
						if (hashMap.get(key2).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right1.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key3)) {
						if (hashMap.get(key3).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key3, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					} else if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key4)) {
						if (hashMap.get(key4).booleanValue() != true) {
							holder.getCheckBox().setBackgroundResource(
									R.drawable.clean);
							hashMap.put(key4, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_right1.start();
								} catch (Exception e) {
								}
							}
							update_score(score);
							count++;
							setNotify_color(count, true);

						}
					}

					else {
						count++;
						setNotify_color(count, false);
						if (count == 1) {
			
							keyX1 = Integer.parseInt(holder.getTextView()
									.getText().toString());

							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}

						}

						if (count == 2) {
						
							keyX2 = Integer.parseInt(holder.getTextView()
									.getText().toString());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}

						if (count == 3) {
						
							keyX3 = Integer.parseInt(holder.getTextView()
									.getText().toString());
									hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}

						if (count == 4) {
						
							keyX4 = Integer.parseInt(holder.getTextView()
									.getText().toString());
									hashMap.put(keyX4, true);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}

						holder.getCheckBox().setBackgroundResource(
								R.drawable.delete);

					}
				}
			}
		});
		return view;
	}

	// Counts the timer down once per second; levels 5 to 10 also reshuffle the grid

	private void countDown() {

		// Each run posts at most one follow-up run after 1000 ms, so only one tick chain is
		// active. For level 1 (counter 3), the runs see 3, 2, 1 and then 0, and the fourth run
		// calls makecorrect about four seconds after the first call.
		countdownHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (level_no == 1 || level_no == 2 || level_no == 3
						|| level_no == 4) {
					if (counter >= 0) {
						// At 0 nothing is reposted, so the chain ends here and the round is over.
						if (counter == 0) {
							makecorrect(level_no);
							next_game.setVisibility(View.VISIBLE);
						} else if (!pause) {
							counter--;
							countDown();
							timer.setText("" + counter);
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_time.start();
								} catch (Exception e) {
								}
							}

						}
					}
				}

				if (level_no == 5 || level_no == 6 || level_no == 7
						|| level_no == 8 || level_no == 9 || level_no == 10) {
					// Levels 5 to 10 restart the cell animation on every run, including the final
					// and paused runs.
					makeAnimation();
					if (counter >= 0) {
						if (counter == 0) {
							makecorrect(level_no);
							next_game.setVisibility(View.VISIBLE);
						} else {
							int m = counter % 2;
							// The grid is reshuffled only when counter is odd before the
							// decrement. For level 5 (counter 4), the runs see 4, 3, 2, 1 and 0,
							// so reshuffles happen at 3 and at 1.
							if (counter % 2 == 1) {
								ArrayList<Number> NumberList = new ArrayList<Number>();
								NumberList.addAll(Arrays.asList(Numbers));
								Collections.shuffle(NumberList); // shuffle
								// A new adapter built from the same 16 Numbers recreates every
								// cell, and getView restores the clean and delete marks from
								// hashMap and the keyX values.
								gridAdapter = new NumberArrayAdapter(getActivity(),
										NumberList);
								mainGridView.setAdapter(gridAdapter);
								gridAdapter.notifyDataSetChanged();
								mainGridView.invalidateViews();
							}
							// A paused run still reshuffles but does not repost, so the countdown
							// stops until something calls countDown again.
							if (!pause) {
								counter--;
								countDown();

								if (prefs.getBoolean("checkBox", true)) {
									try {
										mediaPlayer_time.start();
									} catch (Exception e) {
									}
								}
								timer.setText("" + counter);
							}
						}
					}

				}
			}
		}, 1000);
	}

	/**
	 * Numbers holds the level's 16 entries in draw order; NumberList holds the initially shown
	 * shuffled order.
	 */
	private Number[] Numbers;
	ArrayList<Number> NumberList;


	public Object onRetainNonConfigurationInstance() {
		return Numbers;
	}

	/**
	 * The four listeners form one chain: the intro layout zooms in, holds, then zooms out. After
	 * that, the grid is shown and zooms in, and the end of that last animation starts countDown.
	 */
	private void startAnimation() {
		first_layout.startAnimation(animation_zoom_in1);
		// The listener is attached after startAnimation, but a view animation starts on the view's
		// next draw, so onAnimationStart still reaches it.
		animation_zoom_in1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				if (prefs.getBoolean("checkBox", true)) {
					try {
						mediaPlayer.start();
					} catch (Exception e) {
					}
				}

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				first_layout.startAnimation(animation_still);
				play_again.setVisibility(View.VISIBLE);

			}
		});

		animation_still.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				first_layout.startAnimation(animation_zoom_out);
				play_again.setVisibility(View.VISIBLE);

			}
		});

		animation_zoom_out.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// first_layout is removed from layout only after its zoom-out ends, so the grid
				// replaces it rather than overlapping it.
				first_layout.setVisibility(View.GONE);
				mainGridView.setVisibility(View.VISIBLE);
				mainGridView.startAnimation(animation_zoom_in);

			}
		});

		animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The grid children exist once the grid is visible and animating, so makeAnimation
				// has cells to animate.
				makeAnimation();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The countdown begins only after the grid has fully zoomed in, so the intro time
				// does not count against the round.
				countDown();
			}
		});

	}

	/**
	 * Adds the points to the static total, shows it and commits it at once to the
	 * CURRENT_SCORE_MEDIUM preferences. A score of 0 is used only to persist the current total.
	 */
	public void update_score(int score) {
		total_score = total_score + score;

		score1.setText(R.string.score);
		score2.setText("" + total_score);

		SharedPreferences preferences = getActivity().getSharedPreferences(
				CURRENT_SCORE_MEDIUM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(SCORE_CURRENT_KEY, total_score);
		editor.putInt("Level", 5);
		editor.commit();

	}

	/**
	 * Reveals the answer by starting a frame animation on each target cell that is attached to the
	 * grid. Cells scrolled out of view are not highlighted.
	 */
	public void makecorrect(int level) {

		// 10 exceeds every tap handler's limit, which is at most 4, so no more taps are counted
		// once the answer is shown.
		count = 10;

		next_game.setVisibility(View.VISIBLE);

		int background_id = R.drawable.highlight_animation;

		int size = mainGridView.getChildCount();
		for (int i = 0; i < size; i++) {

			NumberViewHolder holder = (NumberViewHolder) mainGridView
					.getChildAt(i).getTag();
			if (holder.getTextView().getText().toString()
					.equalsIgnoreCase("" + key1)) {

				holder.getMainBackground().setBackgroundResource(background_id);
				// The cast requires highlight_animation to be a frame-animation drawable.
				AnimationDrawable frameAnimation = (AnimationDrawable) holder
						.getMainBackground().getBackground();
				frameAnimation.start();

			}
			// Which keys get highlighted follows the target count set in getTargetValues: key2
			// from level 2, key3 from level 3, and key4 only on the four-target levels 4, 6, 7 and
			// 10.
			if (level_no == 2 || level_no == 3 || level_no == 4 || level_no == 5
					|| level_no == 6 || level_no == 7 || level_no == 8
					|| level_no == 9 || level_no == 10) {
				if (holder.getTextView().getText().toString()
						.equalsIgnoreCase("" + key2)) {

					holder.getMainBackground().setBackgroundResource(
							background_id);
					AnimationDrawable frameAnimation = (AnimationDrawable) holder
							.getMainBackground().getBackground();
					frameAnimation.start();

				}

				if (level_no == 3 || level_no == 4 || level_no == 5
						|| level_no == 6 || level_no == 7 || level_no == 8
						|| level_no == 9 || level_no == 10) {

					if (holder.getTextView().getText().toString()
							.equalsIgnoreCase("" + key3)) {
						holder.getMainBackground().setBackgroundResource(
								background_id);
						AnimationDrawable frameAnimation = (AnimationDrawable) holder
								.getMainBackground().getBackground();
						frameAnimation.start();

					}

					if (level_no == 4 || level_no == 6 || level_no == 7
							|| level_no == 10) {
						if (holder.getTextView().getText().toString()
								.equalsIgnoreCase("" + key4)) {

							holder.getMainBackground().setBackgroundResource(
									background_id);
							AnimationDrawable frameAnimation = (AnimationDrawable) holder
									.getMainBackground().getBackground();
							frameAnimation.start();

						}
					}
				}
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_again:
			// Without clearing the queue, a pending countdown tick would still run after this
			// fragment is replaced.
			countdownHandler.removeCallbacksAndMessages(null); // remove all Handler
														// messages present in
														// handler queue
			getActivity().getSupportFragmentManager().beginTransaction()
			.replace(R.id.content_frame, new StartActivity()).commit();

		
		
			break;

		case R.id.next_game:

			// the stored high score is kept under the "email" key
			
			String highScore = mHighscore.getHighScoreDetails().get(StoreHighScore.KEY_HIGH_SCORE);
			try
			{
			    // If the stored value is not a number, the NumberFormatException is swallowed and
			    // the high score stays as it is.
			    int savedHighScore = Integer.parseInt(highScore);
			    // Example: with a stored 0 and a total of 20, both checks pass and 20 is written.
			    // With a stored 30 and a total of 20, nothing is written.
			    if(savedHighScore == 0){
			    	String totalScore = String.valueOf(total_score);
			    	mHighscore.createHighScore(totalScore);
			    }
			    if(savedHighScore < total_score){
			    	String totalScore = String.valueOf(total_score);
			    	mHighscore.createHighScore(totalScore);
			    	
			    }
		    
			}
			catch(NumberFormatException nfe)
			{
			   
			}

			// Only one of the two branches below runs, because level_no stays at or below
			// MAX_LEVEL here.
			if (level_no == MAX_LEVEL) {
				next_game.setText(R.string.view_score);	
				countdownHandler.removeCallbacksAndMessages(null); // remove all Handler
															// messages present
															// in handler queue
				
				Intent i = new Intent(getActivity(), EndActivity.class);
				i.putExtra(GAME_TYPE, 2);
				startActivity(i);
			}
			if (level_no < MAX_LEVEL) {
				// The increment must come before the new fragment is built, because its
				// onCreateView reads level_no to choose targets, timing and colours.
				level_no++;
				getActivity().getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame, new Level_medium_1_to_10()).commit();
			}

			break;
		default:
			break;
		}

	}

	/**
	 * Builds the level's grid and targets, then sets counter, the target text and the initial
	 * timer value. Its argument shadows the static level_no, with the same value when called from
	 * onCreateView.
	 */
	public void getTargetValues(int level_no) {

		// Reuses an array handed back by getLastCustomNonConfigurationInstance when there is one,
		// and otherwise draws new numbers.
		Numbers = (Number[]) getActivity().getLastCustomNonConfigurationInstance();
		if (Numbers == null) {
			ArrayList<Integer> IntList = new ArrayList<Integer>();
			// Shuffling the 89 values from 11 to 99 and taking the first 16 gives 16 distinct
			// two-digit numbers.
			for (int i = 11; i <= 99; i++) {
				IntList.add(i);
			}
			Collections.shuffle(IntList);
			Numbers = new Number[16];
			for (int i = 0; i <= 15; i++) {

				Numbers[i] = new Number("" + String.valueOf(IntList.get(i)));

			}
		}
		NumberList = new ArrayList<Number>();
		NumberList.addAll(Arrays.asList(Numbers));
		Collections.shuffle(NumberList);
		gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
		mainGridView.setAdapter(gridAdapter);

		// This local list shadows the static arrayList field. Taking the first four of a shuffled
		// copy gives four distinct targets, all present in the grid.
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 0; i < NumberList.size(); i++) {
			arrayList.add(Integer.parseInt(NumberList.get(i).toString()));
		}
		Collections.shuffle(arrayList);

		key1 = arrayList.get(0);

		key2 = arrayList.get(1);

		key3 = arrayList.get(2);
		key4 = arrayList.get(3);

		// All four keys are entered even on levels that use fewer. getView and the tap handlers
		// unbox hashMap.get for each key, and a missing entry would throw NullPointerException.
		hashMap.put(key1, false);
		hashMap.put(key2, false);
		hashMap.put(key3, false);
		hashMap.put(key4, false);

		// counter is the round length in ticks of countDown. The number of targets shown here must
		// match the handler picked in onItemClick and the key checks in makecorrect.
		switch (level_no) {
		case 1:
			counter = 3;

			target.setText(key1 + " ");
			this.setVisibilityOfNotification(1);
			break;
		case 2:
			counter = 4;
			target.setText(key1 + " , " + key2 + " ");

			this.setVisibilityOfNotification(2);
			break;
		case 3:
			counter = 5;
			target.setText(key1 + " , " + key2 + " , " + key3);

			this.setVisibilityOfNotification(3);
			break;

		case 4:
			counter = 5;
			target.setText(key1 + " , " + key2 + " , " + key3 + " , " + key4);

			this.setVisibilityOfNotification(4);
			break;

		case 5:
			counter = 4;
			target.setText(key1 + " , " + key2 + " , " + key3);

			this.setVisibilityOfNotification(3);
			break;
		case 6:
			counter = 5;
			target.setText(key1 + " , " + key2 + " , " + key3 + " , " + key4);

			this.setVisibilityOfNotification(4);
			break;
		case 7:
			counter = 5;
			target.setText(key1 + " , " + key2 + " , " + key3 + " , " + key4);

			this.setVisibilityOfNotification(4);
			break;

		case 8:
			counter = 6;
			target.setText(key1 + " , " + key2 + " , " + key3);

			this.setVisibilityOfNotification(3);
			break;
		case 9:
			counter = 6;
			target.setText(key1 + " , " + key2 + " , " + key3);

			this.setVisibilityOfNotification(3);
			break;

		case 10:
			counter = 6;
			target.setText(key1 + " , " + key2 + " , " + key3 + " , " + key4);

			this.setVisibilityOfNotification(4);
			break;
		}

		// The timer shows the full count before the first tick, which decrements it.
		timer.setText("" + counter);

	}

	/**
	 * Animates only the text of cells currently attached to the grid. On levels 5 to 10 it runs
	 * again on every tick of countDown.
	 */
	public void makeAnimation() {

		int size = mainGridView.getChildCount();
		for (int i = 0; i < size; i++) {

			NumberViewHolder holder = (NumberViewHolder) mainGridView
					.getChildAt(i).getTag();
			// The level ranges do not overlap, so each cell gets exactly one animation for levels
			// 1 to 10.
			if (level_no == 1 || level_no == 2 || level_no == 3 || level_no == 4) {
				holder.getTextView().startAnimation(animation_slideleft);

			}
			if (level_no == 5 || level_no == 6 || level_no == 7) {

				holder.getTextView().startAnimation(animation_blink);

			}
			if (level_no == 8 || level_no == 9 || level_no == 10) {

				holder.getTextView().startAnimation(animation_rotate);

			}
		}
	}

	/**
	 * Holds child views for one grid cell.
	 */
	static class NumberViewHolder {

		/**
		 * The number's text; the tap handlers and makecorrect compare it against the keys.
		 */
		private TextView textView;
		/**
		 * Its background shows the clean or delete mark for a tapped cell.
		 */
		private RelativeLayout checkBox;
		/**
		 * Carries the level colour and, after makecorrect, the highlight animation.
		 */
		private RelativeLayout mainBackground;

		public NumberViewHolder(
				TextView textView,
				RelativeLayout checkBox,
				RelativeLayout main_Background) {
			this.checkBox = checkBox;
			this.textView = textView;
			this.mainBackground = main_Background;
		}

		public RelativeLayout getCheckBox() {
			return this.checkBox;
		}

		public RelativeLayout getMainBackground() {
			return this.mainBackground;

		}

		public TextView getTextView() {
			return this.textView;
		}
	}

	/**
	 * As a static nested class it can read only the outer class's static fields, which is how it
	 * sees level_no, the keys and hashMap.
	 */
	private static class NumberArrayAdapter extends ArrayAdapter<Number> {
		/**
		 * It only takes effect on levels 5 to 9, where the text is hidden or shown according to
		 * it.
		 */
		Boolean hideText = false;
		

		private LayoutInflater inflater;

		public NumberArrayAdapter(Context context,
				ArrayList<Number> NumberList, boolean hide) {

			super(context, R.layout.grid_item_layout, R.id.rowTextView,
					NumberList);
			// Cache the LayoutInflate to avoid asking for a new one each
			// time.
			inflater = LayoutInflater.from(context);
			hideText = hide;
		}

		public NumberArrayAdapter(Context context,
				List<Number> NumberList) {

			super(context, R.layout.grid_item_layout, R.id.rowTextView,
					NumberList);
			// Cache the LayoutInflate to avoid asking for a new one each
			// time.
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			// Number to display
			Number number = (Number) this.getItem(position);

			// The child views in each cell.
			RelativeLayout checkBox;
			TextView textView;
		
			RelativeLayout main_Background;

			// Create a new cell view
			if (convertView == null) {
				// Each new cell gets a NumberViewHolder tag, which the outer class reads back
				// through getTag on item clicks and in makecorrect and makeAnimation.
				convertView = inflater.inflate(R.layout.grid_item_layout,
						null);

				// Find the child views.
				main_Background = (RelativeLayout) convertView
						.findViewById(R.id.mainBackground);
				textView = (TextView) convertView
						.findViewById(R.id.rowTextView);
				checkBox = (RelativeLayout) convertView
						.findViewById(R.id.CheckBox01);
				// Optimization: Tag the row with it's child views, so we don't
				// have to
				// call findViewById() later when we reuse the row.
				
				convertView.setTag(new NumberViewHolder(textView,
						checkBox,main_Background));
			
			} else {
				// Reuse existing cell view
				// Because we use a ViewHolder, we avoid having to call
				// findViewById().
				NumberViewHolder viewHolder = (NumberViewHolder) convertView
						.getTag();
				checkBox = viewHolder.getCheckBox();
			
				textView = viewHolder.getTextView();
				main_Background = viewHolder.getMainBackground();

			}

			// Both chains test level_no, so for levels 1 to 10 exactly one background resource is
			// set.
			if (level_no == 1) {
				main_Background.setBackgroundResource(R.drawable.button_blue);

			} else if (level_no == 2) {
				main_Background
						.setBackgroundResource(R.drawable.button_skyblue);

			} else if (level_no == 3) {
				main_Background.setBackgroundResource(R.drawable.button_pink);

			} else if (level_no == 4) {
				main_Background.setBackgroundResource(R.drawable.button_red);

			}
			if (level_no == 5) {
				main_Background
						.setBackgroundResource(R.drawable.button_parrotgreen);

			} else if (level_no == 6) {
				main_Background.setBackgroundResource(R.drawable.button_violet);

			} else if (level_no == 7) {
				main_Background.setBackgroundResource(R.drawable.button_gray);

			} else if (level_no == 8) {
				main_Background
						.setBackgroundResource(R.drawable.button_semired);

			} else if (level_no == 9) {
				main_Background.setBackgroundResource(R.drawable.button_brown);

			} else if (level_no == 10) {
				main_Background.setBackgroundResource(R.drawable.button_darkred);

			}

			// Tag the check box with the number it is displaying.
		
			checkBox.setTag(number);

			textView.setText(number.getName());

			if (level_no == 5 || level_no == 6 || level_no == 7
					|| level_no == 8 || level_no == 9) {

				if (hideText) {
					textView.setVisibility(View.INVISIBLE);
				} else {
					textView.setVisibility(View.VISIBLE);
				}
			}

			// Cells are rebuilt when the grid reshuffles or recycles views, so the marks are
			// reapplied from the shared state: clean for targets tapped true, delete for recorded
			// wrong numbers.
			if (textView.getText().toString()
					.equalsIgnoreCase("" + key1)) {
				if (hashMap.get(key1).booleanValue() == true) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}

			if (textView.getText().toString()
					.equalsIgnoreCase("" + key2)) {
				if (hashMap.get(key2)
						.booleanValue() == true) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}

			if (textView.getText().toString()
					.equalsIgnoreCase("" + key3)) {
				if (hashMap.get(key3)
						.booleanValue() == true) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}

			if (textView.getText().toString()
					.equalsIgnoreCase("" + key4)) {
				if (hashMap.get(key4)
						.booleanValue() == true) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}

			if (textView.getText().toString()
					.equalsIgnoreCase("" + keyX1)) {
				if (hashMap.get(keyX1).booleanValue() == true) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}

			if (textView.getText().toString()
					.equalsIgnoreCase("" + keyX2)) {
				if (hashMap.get(keyX2).booleanValue() == true) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}

			if (textView.getText().toString()
					.equalsIgnoreCase("" + keyX3)) {
				if (hashMap.get(keyX3).booleanValue() == true) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}

			// The fourth wrong slot is checked only on levels 6, 7 and 10.
			if (level_no == 6 || level_no == 7 || level_no == 10) {
				if (textView.getText().toString()
						.equalsIgnoreCase("" + keyX4)) {
					if (hashMap.get(keyX4)
							.booleanValue() == true) {
						checkBox.setBackgroundResource(R.drawable.delete);
					}
				}
			}

			return convertView;
		}

	}

	/**
	 * Wraps a number's display string; toString returns it, and getTargetValues relies on that to
	 * parse each entry with Integer.parseInt.
	 */
	private static class Number {

		private String name = "";

		public Number(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}


		@Override
		public String toString() {
			return name;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reports the host activity as started to Google Analytics' EasyTracker, paired with
		// activityStop in onStop.
		EasyTracker.getInstance(getActivity()).activityStart(getActivity());

	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(getActivity()).activityStop(getActivity());

	}


}
