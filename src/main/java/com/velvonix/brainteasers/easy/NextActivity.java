/*
 * Runs levels 5 through 9 of a memory game on a grid of the numbers 1 to 16. onCreateView picks
 * random target numbers for the current level, shows them, and plays a chain of intro animations
 * whose last step starts a one-second countdown. Each countdown tick rebuilds the grid adapter: on
 * levels 5 to 7 it hides or reshows the numbers, and on levels 8 and 9 it reshuffles them, until
 * the counter reaches zero and the targets are highlighted. Grid taps are scored against the
 * targets until the level's tap budget is spent, with hits and misses recorded in the static
 * hashMap that the adapter reads to redraw each cell's mark. The level number, targets and score
 * are static, and the score is also stored in preferences, so the fragment created by the
 * next-game button continues from them.
 */
package com.velvonix.brainteasers.easy;

import android.content.Context;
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
import com.velvonix.brainteasers.R;
import com.velvonix.brainteasers.StartActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Main Game Activity with GridView TO be managed.
 * */
public class NextActivity extends BaseFragment {

		/**
		 * Number of grid taps that counted on this level, hits and misses alike. The click handler
		 * stops accepting taps once it reaches 3 (levels 5, 8, 9) or 4 (levels 6, 7), and
		 * makecorrect sets it to 10 to lock the board.
		 */
		public int count = 0;
		Button play_again;
		private RelativeLayout first_layout;
		//animation items
		Animation animation_zoom_in;
		Animation animation_zoom_in1;
		Animation animation_zoom_out;
		Animation animation_still;
		ArrayList<HashMap<Integer, Boolean>> target_list = new ArrayList<HashMap<Integer, Boolean>>();
		public boolean[] flag2 = new boolean[2];
		public static final int MAX_LEVEL=9;
		/**
		 * Maps a grid number to whether it has been marked. Target entries start false when a
		 * level is set up and turn true when found, and wrongly tapped numbers are put as true.
		 * The static adapter reads it to redraw marks, and its values are unboxed directly, so
		 * looking up a number with no entry would fail.
		 */
		static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();
		public static ArrayList<HashMap<String, Boolean>> arrayList = new ArrayList<HashMap<String, Boolean>>();
		/**
		 * While true, a countdown tick neither decrements the counter nor schedules the next tick,
		 * so the countdown stops where it is.
		 */
		protected boolean pause=false;

		// GridView view
		private GridView mainGridView;
		// Grid ArrayAdaptor
		private ArrayAdapter<Number> gridAdapter;
		// Grid Count Variable created as Array with given size of list
		private Number[] Numbers;
	
		/**
		 * counter is the number of countdown ticks left for the level. level_no is static, so it
		 * survives fragment replacement, which is how the next-game button hands the new level to
		 * the fresh instance. total_score is loaded from preferences in onCreateView and added to
		 * by update_score.
		 */
		public static int counter = 0,level_no = 5,total_score = 0;
		SharedPreferences prefs;
		/**
		 * Target numbers (key1 to key4) and wrongly tapped numbers (keyX1 to keyX4) are static so
		 * the static NumberArrayAdapter can compare cell text against them. A keyX value of 0
		 * never matches a cell on the default board of 1 to 16, and key4 and keyX4 are only used
		 * on levels 6 and 7.
		 */
		static int key1 = 1, key2 = 2, key3 = 3,key4=4, keyX1 = 0, keyX2 = 0, keyX3 = 0,keyX4=0;
		private TextView game_level, timer, score1, score2, target;
		Button next_game;
	
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.activity_main, container, false);
	
			// Default preferences hold the "checkBox" flag, which is read with a default of true
			// before every sound this class plays.
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			// The timer view is looked up in the hosting activity's layout rather than in the
			// inflated fragment view, so that layout must contain it.
			timer = (TextView) getActivity().findViewById(R.id.timer);

			viewAnimator = (ViewAnimator) view.findViewById(R.id.viewFlipper);

	
			mCounter = new MyCounter(1000 * 60 * 60 * 24, 3000);
			mCounter.start();
			
			// The running score is read from the same private preference file and key that
			// update_score writes, so it carries over between levels and fragment instances.
			SharedPreferences pref = getActivity().getSharedPreferences(CURRENT_SCORE_EASY, Context.MODE_PRIVATE);
			total_score = pref.getInt(SCORE_CURRENT_KEY, 0);

			// Wrong-tap slots are cleared for the new level; 0 matches no cell, so the adapter
			// draws no leftover miss marks even if hashMap still holds true entries from an
			// earlier level.
			keyX1 = 0;
			keyX2 = 0;
			keyX3 = 0;
			keyX4=0;

			// get the list view id so it can be populated
			mainGridView = (GridView) view.findViewById(R.id.mainListView);
			first_layout = (RelativeLayout) view.findViewById(R.id.first_layout);

			game_level = (TextView) view.findViewById(R.id.level_no);
			target = (TextView) view.findViewById(R.id.target);
			
			score1 = (TextView) view.findViewById(R.id.score1);
			score2 = (TextView) view.findViewById(R.id.score2);

			next_game = (Button) view.findViewById(R.id.next_game);

			play_again = (Button) view.findViewById(R.id.play_again);

			// The next-level button stays hidden until the countdown reaches zero.
			next_game.setVisibility(View.INVISIBLE);

			animation_zoom_out = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
			animation_zoom_in = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
			animation_zoom_in1 = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_one);
			animation_still = AnimationUtils.loadAnimation(getActivity(), R.anim.no_animation);

			score1.setText(R.string.score);
			
			play_again.setOnClickListener(new View.OnClickListener() {
		
				@Override
				public void onClick(View v) {
					// Pending countdown ticks are removed before leaving, so no scheduled tick
					// runs against this fragment after it is replaced by the start screen.
					countdownHandler.removeCallbacksAndMessages(null);
					getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new StartActivity()).commit();	
					
				}
			});
	
			String level_title = getResources().getString(R.string.level);
			game_level.setText(level_title + " : " + level_no);
			score2.setText(total_score + "");
	
			// Level 5 has three distinct targets in 1 to 15 and five countdown ticks. nextInt(15)
			// + 1 yields 1..15, so 16 is never a target. The loops redraw b1 until it differs from
			// a1, and c1 until it differs from both. Each target is put into hashMap as false,
			// which also resets an entry left true from an earlier level.
			if (level_no == 5) {
				counter = 5;
				// Given the level's target count: 3 here and on levels 8 and 9, 4 on levels 6 and
				// 7.
				setVisibilityOfNotification(3);
				int a1 = new Random().nextInt(15) + 1;
				int b1 = new Random().nextInt(15) + 1;
				int c1 = new Random().nextInt(15) + 1;
				while (a1 == b1) {
					b1 = new Random().nextInt(15) + 1;
				}
				while (a1 == c1 || b1 == c1) {
					c1 = new Random().nextInt(15) + 1;
				}
				target.setText(a1 + " , " + b1 + " , " + c1);
				key1 = a1;
				key2 = b1;
				key3 = c1;
				hashMap.put(key1, false);
				hashMap.put(key2, false);
				hashMap.put(key3, false);
			}
			// Level 6 has four targets, one drawn from each band 1–3, 5–7, 9–11 and 13–15, so they
			// are distinct without a retry loop. For example, draws of 2, 0, 1, 2 give 3, 5, 10,
			// 15. The countdown runs seven ticks.
			if (level_no == 6) {
				setVisibilityOfNotification(4);
				counter = 7;
				int a1 = new Random().nextInt(3) + 1;
				int b1 = new Random().nextInt(3) + 5;
				int c1 = new Random().nextInt(3) + 9;
				int d1 = new Random().nextInt(3) + 13;
				target.setText(a1 + " , " + b1 + " , " + c1 + " , " + d1);
				key1 = a1;
				key2 = b1;
				key3 = c1;
				key4=d1;
				hashMap.put(key1, false);
				hashMap.put(key2, false);
				hashMap.put(key3, false);
				hashMap.put(key4, false);
			}
			// Level 7 builds the same four banded targets with six ticks, but lists them out of
			// band order (third, first, second, fourth) in the target text.
			if (level_no == 7) {
				counter = 6;
				setVisibilityOfNotification(4);
				int a1 = new Random().nextInt(3) + 1;
				int b1 = new Random().nextInt(3) + 5;
				int c1 = new Random().nextInt(3) + 9;
				int d1 = new Random().nextInt(3) + 13;
				target.setText(c1 + " , " + a1 + " , " + b1 + " , " + d1);
				key1 = a1;
				key2 = b1;
				key3 = c1;
				key4=d1;
				hashMap.put(key1, false);
				hashMap.put(key2, false);
				hashMap.put(key3, false);
				hashMap.put(key4, false);
			}
			// Level 8 reuses level 5's three distinct targets with only four ticks. It differs
			// through the shuffle of the initial board, the reshuffling in countDown and 4 points
			// per hit.
			if (level_no == 8) {
				counter = 4;
				setVisibilityOfNotification(3);
				int a1 = new Random().nextInt(15) + 1;
				int b1 = new Random().nextInt(15) + 1;
				int c1 = new Random().nextInt(15) + 1;
				while (a1 == b1) {
					b1 = new Random().nextInt(15) + 1;
				}
				while (a1 == c1 || b1 == c1) {
					c1 = new Random().nextInt(15) + 1;
				}
				target.setText(a1 + " , " + b1 + " , " + c1);
				key1 = a1;
				key2 = b1;
				key3 = c1;
				hashMap.put(key1, false);
				hashMap.put(key2, false);
				hashMap.put(key3, false);
			}
			// Level 9 has the same setup as level 8; only the points per hit differ (5).
			if (level_no == 9) {
				counter = 4;
				setVisibilityOfNotification(3);
				int a1 = new Random().nextInt(15) + 1;
				int b1 = new Random().nextInt(15) + 1;
				int c1 = new Random().nextInt(15) + 1;
				while (a1 == b1) {
					b1 = new Random().nextInt(15) + 1;
				}
				while (a1 == c1 || b1 == c1) {
					c1 = new Random().nextInt(15) + 1;
				}
				target.setText(a1 + " , " + b1 + " , " + c1);
				key1 = a1;
				key2 = b1;
				key3 = c1;
				hashMap.put(key1, false);
				hashMap.put(key2, false);
				hashMap.put(key3, false);
			}
			// Shows the starting tick count. startAnimation then runs the intro chain, and the
			// countdown itself begins only when the grid's zoom-in ends.
			timer.setText("" + counter);
			startAnimation();
	
			next_game.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// level_no is static, so incrementing it before replacing the fragment is what
					// makes the new NextActivity build the next level. From level 9,
					// Level_10_Activity's static level is set to 10 before that fragment is shown.
					if (level_no < 9)
					{
						level_no++;
						getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NextActivity()).commit();	
					}
					else
					{
						// After the last level here, move on to level 10
						Level_10_Activity.level_no = 10;
						getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Level_10_Activity()).commit();	
					}
				}
			});
	
			mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
				@Override
				public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
	
					// Each level allows as many counted taps as it has targets (3 or 4); a tap
					// beyond that does nothing.
					switch (level_no) {
					case 5:
						if (count < 3) // handles items on screen from clicks
							level_5(position, item);
	
						break;
					case 6:
						if (count < 4) // handles items on screen from clicks for level 6
							level_6(position, item);
	
						break;
					case 7:
						if (count < 4) // handles items on screen from clicks for level 7
							level_7(position, item);
	
						break;
					case 8:
						if (count < 3) // handles items on screen from clicks for level 8
							level_8(position, item);
	
						break;
					case 9:
						if (count < 3) // handles items on screen from clicks for level 9
							level_9(position, item);
	
						break;
					default:
						break;
					}
				}
	
				// Classifies the tapped cell by its text, which is still set while the number is
				// hidden. A target not yet found gets the clean mark, is flagged in hashMap, plays
				// a sound, earns 3 points and counts as a tap. A target already found is ignored
				// and does not use up a tap. Any other number counts as a tap, gets the delete
				// mark and is stored in the keyX slot matching the new count. For example, a hit
				// followed by a miss leaves count at 2, so the miss goes to keyX2.
				protected void level_5(int position, View item) {  // This item depicts clicks on gameboard in terms of game logic
	
					NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
					// Since the targets are distinct, at most one of these text comparisons can
					// match.
					if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key1 + "")) {	
						if (!hashMap.get(key1)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key1, true);
						// Sound plays only when the "checkBox" preference is on (default on). Any
						// exception from starting the player is swallowed, so a sound failure does
						// not interrupt scoring.
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key2 + "")) {
						if (!hashMap.get(key2)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key2, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right1.start();
							} catch (Exception e) {
							}
	
						}
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key3 + "")) {
						if (!hashMap.get(key3)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key3, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
	
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else {
						// The count is raised before the slot is chosen, so the slot number is the
						// tap's position among all counted taps, not among misses only. Tapping
						// the same wrong number again counts again.
						count++;
						setNotify_color(count, false);
	
						if (count == 1) {
							// Cell text comes from the Number names, 1 to 16 on the default board,
							// so parseInt gets a plain integer. Flagging the miss true lets
							// getView redraw the delete mark after the adapter is rebuilt.
							keyX1 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 2) {
							keyX2 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
	
							}
						}
						if (count == 3) {
							keyX3 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
					}
				}
	
				// Same handling as level 5 with a fourth target and a fourth miss slot, at 3
				// points per hit, so a perfect round adds 12.
				protected void level_6(int position, View item) {  // This item depicts clicks on gameboard in terms of game logic
	
					NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
					if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key1 + "")) {
						if (!hashMap.get(key1)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key1, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
	
							update_score(3);
							count++;
							setNotify_color(count, true);
	
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key2 + "")) {
						if (!hashMap.get(key2)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key2, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right1.start();
							} catch (Exception e) {
							}
		
						}
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key3 + "")) {
						if (!hashMap.get(key3)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key3, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
	
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key4 + "")) {
						if (!hashMap.get(key4)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key4, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right1.start();
							} catch (Exception e) {
							}
	
						}
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else {
						count++;
						setNotify_color(count, false);
	
						if (count == 1) {
							keyX1 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 2) {
							keyX2 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
	
							}
						}
						if (count == 3) {
							keyX3 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
						// Reached only on levels 6 and 7, whose four-tap budget allows a fourth
						// counted tap.
						if(count==4){
							keyX4 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX4, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
					}
				}
	
				// Same scoring (3 points per hit) and tap budget as level 6; only the order in
				// which the targets were listed differs.
				protected void level_7(int position, View item) {  // This item depicts clicks on gameboard in terms of game logic
	
					NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
					if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key1 + "")) {
						if (!hashMap.get(key1)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key1, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
	
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key2 + "")) {
						if (!hashMap.get(key2)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key2, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right1.start();
							} catch (Exception e) {
							}
						}
							update_score(3);
							count++;
							setNotify_color(count, true);
	
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key3 + "")) {
						if (!hashMap.get(key3)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key3, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key4 + "")) {
						if (!hashMap.get(key4)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key4, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right1.start();
							} catch (Exception e) {
							}	
						}
							update_score(3);
							count++;
							setNotify_color(count, true);
						}
					} else {
						count++;
						setNotify_color(count, false);
	
						if (count == 1) {
							keyX1 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 2) {
							keyX2 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 3) {
							keyX3 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 4) {
							keyX4 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX4, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
					}
	
				}
	
				// Three-target handling as in level 5, but each hit earns 4 points, so three hits
				// add 12.
				private void level_8(int position, View item) {  // This item depicts clicks on gameboard in terms of game logic
	
					NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
					if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key1 + "")) {
						if (!hashMap.get(key1)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key1, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
							update_score(4);
							count++;
							setNotify_color(count, true);
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key2 + "")) {
						if (!hashMap.get(key2)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key2, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right1.start();
							} catch (Exception e) {
							}
						}
							update_score(4);
							count++;
							setNotify_color(count, true);
	
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key3 + "")) {
						if (!hashMap.get(key3)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key3, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
							update_score(4);
							count++;
							setNotify_color(count, true);
						}
					} else {
						count++;
						setNotify_color(count, false);
	
						if (count == 1) {
							keyX1 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 2) {
							keyX2 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 3) {
							keyX3 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
					}
	
				}
	
				// Three-target handling as in level 5 with 5 points per hit, so a perfect round
				// adds 15.
				private void level_9(int position, View item) {  // This item depicts clicks on gameboard in terms of game logic
	
					NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
					if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key1 + "")) {
						if (!hashMap.get(key1)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key1, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
	
							update_score(5);
							count++;
							setNotify_color(count, true);
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key2 + "")) {
						if (!hashMap.get(key2)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key2, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right1.start();
							} catch (Exception e) {
							}
						}
							update_score(5);
							count++;
							setNotify_color(count, true);
	
						}
					} else if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key3 + "")) {
						if (!hashMap.get(key3)) {
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
	
						hashMap.put(key3, true);
						if (prefs.getBoolean("checkBox", true) == true) {
							try {
								mediaPlayer_right.start();
							} catch (Exception e) {
							}
						}
							update_score(5);
							count++;
							setNotify_color(count, true);
						}
					} else {
						count++;
						setNotify_color(count, false);
	
						if (count == 1) {
							keyX1 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX1, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 2) {
							keyX2 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX2, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong1.start();
								} catch (Exception e) {
								}
							}
						}
						if (count == 3) {
							keyX3 = Integer.parseInt(viewHolder.getTextView().getText().toString());
							hashMap.put(keyX3, true);
							if (prefs.getBoolean("checkBox", true) == true) {
								try {
									mediaPlayer_wrong.start();
								} catch (Exception e) {
								}
							}
						}
	
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
					}
	
				}
			});
	
			// check if data has been saved from before
			Numbers = (Number[]) getActivity().getLastCustomNonConfigurationInstance();
			// Falls back to the fixed board of the sixteen numbers 1 to 16 when the activity
			// returns no retained object. The cast assumes any retained object is a Number[].
			if (Numbers == null) {
				Numbers = new Number[] { new Number("12"), new Number("10"), new Number("3"), new Number("11"), 
										new Number("14"), new Number("15"), new Number("9"), new Number("5"), 
										new Number("7"), new Number("2"), new Number("4"), new Number("1"), 
										new Number("13"), new Number("16"), new Number("6"), new Number("8") };
			}
	
			// now create a new list adapter
			ArrayList<Number> NumberList = new ArrayList<Number>();
			// The array is copied into a new list so that shuffling for level 8 reorders only the
			// adapter's list and leaves Numbers unchanged. countDown rebuilds its lists from
			// Numbers on every tick.
			NumberList.addAll(Arrays.asList(Numbers));
	
			if (level_no == 8)
				Collections.shuffle(NumberList);
			gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
			// automatically invokes the getView method
			mainGridView.setAdapter(gridAdapter);
	
			return view;
	}

	/**
	 * Schedules one tick a second later. Each tick reschedules itself by calling countDown again,
	 * so ticks run one at a time rather than piling up. Each tick rebuilds the adapter from the
	 * unshuffled Numbers, because an adapter's hidden flag is fixed when it is constructed.
	 */
	private void countDown() {  // This handles the hiding and showing of the grid board by using handler and runnable
		countdownHandler.postDelayed(new Runnable() {
	
			@Override
			public void run() {
	
				ArrayList<Number> NumberList = new ArrayList<Number>();
				NumberList.addAll(Arrays.asList(Numbers));
	
				// Trace for level 5 (counter 5): the ticks at 5, 3 and 1 show the numbers, and the
				// ticks at 4 and 2 hide them. The tick at 0 highlights the targets and stops,
				// since that path schedules no further tick.
				if (counter >= 0) {
					if (counter == 0) {
						// show the correct answer
						makecorrect(level_no);
	
						next_game.setVisibility(View.VISIBLE);
	
					} else {
						// Levels 8 and 9 are never hidden. With counter 4, their even ticks (4 and
						// 2) leave the grid as it is, and their odd ticks (3 and 1) deal a fresh
						// shuffle.
						if (counter % 2 == 0 && level_no != 8 && level_no != 9) {
							// hide the numbers
							gridAdapter = new NumberArrayAdapter(getActivity(), NumberList, true /* HIDETEXT */);
							// automatically invokes the getView method
							mainGridView.setAdapter(gridAdapter);
							// Setting a new adapter already rebinds the grid; the refresh calls
							// force visible cells to redraw. getView reapplies the hit and miss
							// marks from hashMap by cell text, so marks follow their numbers after
							// a shuffle.
							gridAdapter.notifyDataSetChanged();
							mainGridView.invalidateViews();
	
						}
						if (counter % 2 == 1)
	
						{
							// show the numbers
							if (level_no == 8 || level_no == 9)
								Collections.shuffle(NumberList);
	
							gridAdapter = new NumberArrayAdapter(getActivity(), NumberList, false);
							// automatically invokes the getView method
							mainGridView.setAdapter(gridAdapter);
							gridAdapter.notifyDataSetChanged();
							mainGridView.invalidateViews();
	
						}
						
						// The counter drops and the next tick is queued before the timer text is
						// set, so the timer shows the value the coming tick will handle, for
						// example 4 right after the tick at 5.
						if (pause == false) {
							counter--;
							countDown();
							if (prefs.getBoolean("checkBox", true) == true) {
								{
									try {
										mediaPlayer_time.start();
									} catch (Exception e) {
									}
								}
							}
							timer.setText(counter + "");
						}
	
					}
				}
	
			}
		}, 1000);
	}
		public Object onRetainNonConfigurationInstance() {
			return Numbers;
		}
	
		/**
		 * Chains the intro. The first layout zooms in, playing the intro sound when sound is on,
		 * then holds, zooms out and is removed. The grid is then shown and zooms in, and only the
		 * end of that last animation starts countDown. Each step is launched from the previous
		 * step's end callback, so the order depends on these listeners staying attached.
		 */
		private void startAnimation() {  
	
			first_layout.startAnimation(animation_zoom_in1);
	
			animation_zoom_in1.setAnimationListener(new Animation.AnimationListener() {
	
				@Override
				public void onAnimationStart(Animation animation) { // on animation start plays a music
	
					if (prefs.getBoolean("checkBox",true) == true) {
						try {
							mediaPlayer.start();
						} catch (Exception e) {
						}
					}
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) {
					// DO nothing repeat of animation
	
				}
	
				@Override
				public void onAnimationEnd(Animation animation) {
					first_layout.startAnimation(animation_still);
					// The play-again button becomes visible as soon as the intro's first zoom
					// ends.
					play_again.setVisibility(View.VISIBLE);
				}
			});
	
			animation_still.setAnimationListener(new Animation.AnimationListener() {
	
				@Override
				public void onAnimationStart(Animation animation) {
					// DO nothing
	
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) {
					// DO nothing
	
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
					// DO nothing
	
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) {
					// DO nothing
	
				}
	
				@Override
				public void onAnimationEnd(Animation animation) {
					// GONE removes the intro layout from the layout pass so the grid takes its
					// place.
					first_layout.setVisibility(View.GONE);
					mainGridView.setVisibility(View.VISIBLE);
					mainGridView.startAnimation(animation_zoom_in);
	
				}
			});
	
			animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {
	
				@Override
				public void onAnimationStart(Animation animation) {
					// DO nothing
	
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) {
					// DO nothing
	
				}
	
				@Override
				public void onAnimationEnd(Animation animation) {
					// Starting the countdown here means no tick runs while the intro plays.
					countDown();
				}
			});
	
		}
	
		/**
		 * Model object for a NumberDataType. Can contain whatever information is desired.
		 */
		private static class Number {
	
			private String name = "";
	
			public Number(String name) {
				this.name = name;
			}
	
			public String getName() {
				return name;
			}
			
			public String toString(){
				return name;
			}
		}
	
		/**
		 * Adds the points to the static running score, refreshes both score labels and writes the
		 * total to the private score preference. commit writes before returning, so the next
		 * level's onCreateView reads the new total.
		 */
		public void update_score(int incremental) {
			total_score = total_score + incremental;
	
			score1.setText(R.string.score);
	
			score2.setText(total_score + "");
	
			SharedPreferences pref = getActivity().getSharedPreferences(CURRENT_SCORE_EASY, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt(SCORE_CURRENT_KEY, total_score);
			editor.commit();
	
		}
	
		/**
		 * ArrayAdapter that manages a ArrayList of NumberDateTypes.
		 */
		private static class NumberArrayAdapter extends ArrayAdapter<Number> {
	
			/**
			 * Fixed for each adapter instance; countDown builds a new adapter to switch it.
			 */
			Boolean hideText = false;
	
			private LayoutInflater inflater;
	
			public NumberArrayAdapter(Context context, ArrayList<Number> NumberList, boolean hideText) {
				// The item layout and text view ids are passed to the base class, but getView
				// below does all binding itself.
				super(context, R.layout.grid_item_layout, R.id.rowTextView, NumberList);
				// Cache the LayoutInflate to avoid asking for a new one each time.
				inflater = LayoutInflater.from(context);
				this.hideText = hideText;
			}
	
			/**
			 * The two-argument form leaves hideText false and is used for the initial board.
			 */
			public NumberArrayAdapter(Context context, List<Number> NumberList) {
				super(context, R.layout.grid_item_layout, R.id.rowTextView, NumberList);
				inflater = LayoutInflater.from(context);
			}
	
			/**
			 * Populate new items in the list.
			 */
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
	
				View view;
	
				RelativeLayout checkBox;
				TextView textView;
				RelativeLayout main_Background;
	
				Number number = getItem(position);
	
				// Recycled cells reuse the holder stored as the view tag, and new cells get one.
				// The click handler and makecorrect read that same tag, so every cell must come
				// from this adapter.
				if (convertView == null) {
					view = inflater.inflate(R.layout.grid_item_layout, null);
	
					main_Background = (RelativeLayout) view.findViewById(R.id.mainBackground);
					textView = (TextView) view.findViewById(R.id.rowTextView);
					checkBox = (RelativeLayout) view.findViewById(R.id.CheckBox01);
					view.setTag(new NumberViewHolder(textView, checkBox, main_Background));
	
				} else {
					view = convertView;
					NumberViewHolder viewHolder = (NumberViewHolder) view.getTag();
					checkBox = viewHolder.getCheckBox();
					textView = viewHolder.getTextView();
					main_Background = viewHolder.getMainBackground();
				}
	
				// Each level has its own cell background; levels outside 5 to 9 keep whatever the
				// layout or a recycled view already had.
				if (level_no == 5)
					main_Background.setBackgroundResource(R.drawable.button_parrotgreen);
				else if (level_no == 6)
					main_Background.setBackgroundResource(R.drawable.button_violet);
				else if (level_no == 7)
					main_Background.setBackgroundResource(R.drawable.button_gray);
				else if (level_no == 8)
					main_Background.setBackgroundResource(R.drawable.button_semired);
				else if (level_no == 9)
					main_Background.setBackgroundResource(R.drawable.button_brown);
	
				checkBox.setTag(number);
				textView.setText(number.getName());
	
				// INVISIBLE keeps the text's space, so cells keep their size while numbers are
				// hidden.
				if (hideText == true)
					textView.setVisibility(View.INVISIBLE);
				else
					textView.setVisibility(View.VISIBLE);
	
				// Marks are derived from hashMap by comparing the cell's text, so they survive
				// adapter rebuilds and shuffles: a found target gets the clean mark, and a
				// recorded miss gets the delete mark. The text test runs first, so hashMap is read
				// only for numbers that are current targets or misses.
				if (textView.getText().toString().equalsIgnoreCase(key1 + "")) {
					if (hashMap.get(key1)) {
						checkBox.setBackgroundResource(R.drawable.clean);
					}
				}
				if (textView.getText().toString().equalsIgnoreCase(key2 + "")) {
					if (hashMap.get(key2)) {
						checkBox.setBackgroundResource(R.drawable.clean);
					}
				}
				if (textView.getText().toString().equalsIgnoreCase(key3 + "")) {
					if (hashMap.get(key3)) {
						checkBox.setBackgroundResource(R.drawable.clean);
					}
				}
				// key4 is put into hashMap only on levels 6 and 7. On other levels key4 may name a
				// number with no entry, and unboxing a null lookup would throw, so this check
				// stays limited to those levels.
				if (level_no == 6 || level_no == 7) {
					if (textView.getText().toString().equalsIgnoreCase(key4 + "")) {
						if (hashMap.get(key4)) {
							checkBox.setBackgroundResource(R.drawable.clean);
						}
					}
				}
	
				if (textView.getText().toString().equalsIgnoreCase(keyX1 + "")) {
					if (hashMap.get(keyX1)) {
						checkBox.setBackgroundResource(R.drawable.delete);
					}
				}
				if (textView.getText().toString().equalsIgnoreCase(keyX2 + "")) {
					if (hashMap.get(keyX2)) {
						checkBox.setBackgroundResource(R.drawable.delete);
					}
				}
				if (textView.getText().toString().equalsIgnoreCase(keyX3 + "")) {
					if (hashMap.get(keyX3)) {
						checkBox.setBackgroundResource(R.drawable.delete);
					}
				}
				if (level_no == 6 || level_no == 7) {
					if (textView.getText().toString().equalsIgnoreCase(keyX4 + "")) {
						if (hashMap.get(keyX4)) {
							checkBox.setBackgroundResource(R.drawable.delete);
						}
					}
				}
	
				return view;
	
			}
	
		}
	
		/**
		 * Wrapper for row data.
		 *
		 */
		private static class NumberViewHolder {
			/**
			 * checkBox is the layout whose background shows the clean or delete mark, and
			 * main_Background carries the level colour and the highlight animation.
			 */
			private RelativeLayout checkBox;
			private TextView textView;
			private RelativeLayout main_Background;
	
			public NumberViewHolder(TextView textView, RelativeLayout checkBox, RelativeLayout main_Background) {
				this.checkBox = checkBox;
				this.textView = textView;
				this.main_Background = main_Background;
			}
	
			public RelativeLayout getCheckBox() {
				return checkBox;
			}
	
			public RelativeLayout getMainBackground() {
				return main_Background;
			}	
			
			public TextView getTextView() {
				return textView;
			}
		}
		
		
		/**
		 * Ends the level. It sets count to 10 so every level's tap check fails, shows the
		 * next-level button and starts the highlight frame animation on each target cell. Only
		 * child views currently attached to the grid are visited, and the highlight background
		 * must load as an AnimationDrawable or the cast fails.
		 */
		public void makecorrect(int level) {
			
			count = 10;
			int background_id = R.drawable.highlight_animation;
			
			next_game.setVisibility(View.VISIBLE);
			int size = mainGridView.getChildCount();
			for (int i = 0; i < size; i++) {

				View item = mainGridView.getChildAt(i);
				
				NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
				if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key1 + "")) {
					viewHolder.getMainBackground().setBackgroundResource(background_id);
					AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
					frameAnimation.start();
				}

				if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key2 + "")) {
					viewHolder.getMainBackground().setBackgroundResource(background_id);
					AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
					frameAnimation.start();

				}

				if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key3 + "")) {
					viewHolder.getMainBackground().setBackgroundResource(background_id);
					AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
					frameAnimation.start();

				}
				// The fourth target exists only on levels 6 and 7.
				if (level_no == 6 || level_no == 7) {
					if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key4 + "")) {
						viewHolder.getMainBackground().setBackgroundResource(background_id);
						AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
						frameAnimation.start();

					}
				}


			}

		}
		
		 @Override
		 public void onStart() {
			 super.onStart();
			 // Analytics session start and stop follow the fragment's onStart and onStop, reported
			 // against the hosting activity.
			 EasyTracker.getInstance(getActivity()).activityStart(getActivity());  
		 }
		  
		 @Override
		 public void onStop() {
		  super.onStop();
		 EasyTracker.getInstance(getActivity()).activityStop(getActivity());
		 }
	}
