/*
 * Runs ten levels of a number-spotting round in one fragment class. Each level deals 16 distinct
 * two-digit numbers into a grid, picks some of them as targets shown above it, and lets the player
 * tap cells while a one-second countdown reshuffles the grid. onCreateView wires the views,
 * restores or resets the running score, and calls getTargetValues to deal the grid and choose
 * targets; startAnimation then plays an intro whose last step starts countDown. Taps go through
 * the grid's item listener into tap_counter2, 3 or 4, which record hits and misses in the static
 * hashMap and keyX fields; NumberArrayAdapter.getView reads those back to redraw marks after each
 * reshuffle. When the countdown reaches zero, makecorrect highlights the targets and reveals the
 * next button, which either starts a new instance for the next level through the static level_no
 * or, after level 10, saves the high score and opens EndActivity.
 */
package com.velvonix.brainteasers.hard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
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

public class Level_hard_1_to_10 extends BaseFragment implements View.OnClickListener {
	/**
	 * Wraps one grid label. toString returns the same text, so Integer.parseInt on a Number's
	 * toString in getTargetValues yields its numeric value.
	 */
	private static class Number {
		private String name = "";

		public Number(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String toString() {
			return name;
		}
	}

	/**
	 * This is a static nested adapter, so getView can only see the outer class's static state.
	 * That is why level_no, the key fields and hashMap are declared static.
	 */
	private static class NumberArrayAdapter extends ArrayAdapter<Number> {
		private LayoutInflater inflater;

		public NumberArrayAdapter(Context context, List<Number> NumberList) {
			super(context, R.layout.grid_item_layout, R.id.rowTextView,
					NumberList);
			// Cache the LayoutInflate to avoid asking for a new one each time.
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Provide a view to be used as a row in ListView or GridView
		 * 
		 * @param position
		 *            Position of the item whose data we want within the adapter's
		 *            data set.
		 * @param convertView
		 *            The old view to reuse, if possible. Note: You should check
		 *            that this view is non-null and of an appropriate type before
		 *            using. If it is not possible to convert this view to display
		 *            the correct data, this method can create a new view.
		 * @param parent
		 *            The parent that this view will eventually be attached to
		 * @return A View corresponding to the data at the specified position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Number number = getItem(position);
			RelativeLayout MainBackground;
			TextView textView;
			RelativeLayout checkBox;

			// Only a freshly inflated cell looks up its children. The holder stored in its tag is
			// what the else branch, the tap handlers, makecorrect and makeAnimation all read back,
			// so every grid child must carry a NumberViewHolder.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.grid_item_layout, null);

				MainBackground = (RelativeLayout) convertView
						.findViewById(R.id.mainBackground);
				textView = (TextView) convertView.findViewById(R.id.rowTextView);
				checkBox = (RelativeLayout) convertView
						.findViewById(R.id.CheckBox01);
				convertView.setTag(new NumberViewHolder(textView, checkBox,
						MainBackground));
			} else {
				// A recycled cell already carries its holder, so its child views are reused
				// without another lookup.
				NumberViewHolder viewHolder = (NumberViewHolder) convertView
						.getTag();
				checkBox = viewHolder.getCheckBox();
				textView = viewHolder.getTextView();
				MainBackground = viewHolder.getMainBackground();
			}
			// Cell colour depends only on the level, from blue on level 1 to dark red on level 10.
			// Any other level value keeps whatever background the layout or a recycled cell
			// already had.
			if (level_no == 1) {
				MainBackground.setBackgroundResource(R.drawable.button_blue);
			} else if (level_no == 2) {
				MainBackground.setBackgroundResource(R.drawable.button_skyblue);
			} else if (level_no == 3) {
				MainBackground.setBackgroundResource(R.drawable.button_pink);
			} else if (level_no == 4) {
				MainBackground.setBackgroundResource(R.drawable.button_red);
			}
			if (level_no == 5) {
				MainBackground
						.setBackgroundResource(R.drawable.button_parrotgreen);
			} else if (level_no == 6) {
				MainBackground.setBackgroundResource(R.drawable.button_violet);
			} else if (level_no == 7) {
				MainBackground.setBackgroundResource(R.drawable.button_gray);
			} else if (level_no == 8) {
				MainBackground
						.setBackgroundResource(R.drawable.button_semired);
			} else if (level_no == 9) {
				MainBackground.setBackgroundResource(R.drawable.button_brown);
			} else if (level_no == 10) {
				MainBackground
						.setBackgroundResource(R.drawable.button_darkred);
			}
			// The checkbox view's tag holds the Number currently bound to this cell.
			checkBox.setTag(number);
			// Display number name in the TextView widget.
			textView.setText(number.getName());
			// Marks are re-derived from hashMap on every bind, because countDown replaces the
			// adapter with a reshuffled list. Without this, a tapped cell would lose its tick or
			// cross after a shuffle. A target gets the clean drawable only once hashMap records it
			// as found.
			if (textView.getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(key1).toString())) {
				if (hashMap.get(key1) == true) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}

			}
			if (textView.getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(key2).toString())) {
				if (hashMap.get(key2) == true) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}

			if (textView.getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(key3).toString())) {
				if (hashMap.get(key3) == true) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}
			if (textView.getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(key4).toString())) {
				if (hashMap.get(key4) == true) {
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}
			// A keyX left at 0 never matches here, since every label lies in 11..99, so hashMap is
			// not consulted for it. A recorded wrong pick shows the delete drawable instead of
			// clean.
			if (textView.getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(keyX1).toString())) {
				if (hashMap.get(keyX1) == true) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}
			if (textView.getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(keyX2).toString())) {
				if (hashMap.get(keyX2) == true) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}
			if (textView.getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(keyX3).toString())) {
				if (hashMap.get(keyX3) == true) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}
			if (textView.getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(keyX4).toString())) {
				if (hashMap.get(keyX4) == true) {
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}
			return convertView;
		}

	}

	/**
	 * Caches the three child views of one grid cell so binding, tap handling and animation avoid
	 * repeated findViewById calls.
	 */
	static class NumberViewHolder {
		private RelativeLayout checkBox;
		private TextView textView;
		private RelativeLayout mainBackground;

		public NumberViewHolder(TextView textView, RelativeLayout checkBox,
				RelativeLayout main_Background) {
			this.checkBox = checkBox;
			this.textView = textView;
			this.mainBackground = main_Background;

		}

		public RelativeLayout getCheckBox() {
			return checkBox;
		}

		public RelativeLayout getMainBackground() {
			return mainBackground;
		}

		public TextView getTextView() {
			return textView;
		}
	}

	public static final String LEVEL_ID = "my_level";
	public static final int MAX_LEVEL = 10;
	/**
	 * Keyed by grid number: false for a target not yet found, true once a target is hit or a wrong
	 * cell is picked. It is static and never cleared, so entries from earlier levels stay, but
	 * getView and the tap handlers only look up the current keys.
	 */
	static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();
	public static ArrayList<HashMap<String, Boolean>> arrayList = new ArrayList<HashMap<String, Boolean>>();
	/**
	 * Holds the remaining countdown ticks; getTargetValues sets it per level and countDown
	 * decrements it once per second.
	 */
	public static int counter = 0;
	/**
	 * Holds the current level, 1 to MAX_LEVEL. Because it is static, it outlives each fragment
	 * instance; onClick increments it before creating the next instance, which reads it in
	 * onCreateView.
	 */
	public static int level_no = 1;
	/**
	 * Holds the running total across levels. It is static and is also persisted by update_score,
	 * so a new level's fragment can restore it.
	 */
	public static int total_score = 0;
	public GridView mainGridView;
	private RelativeLayout first_layout;
	/**
	 * Counts the taps used in this level, hits and misses alike. Each new fragment per level
	 * starts it at 0, and makecorrect sets it to 10 so that every tap handler's limit rejects
	 * further taps.
	 */
	public int count = 0;
	public ArrayAdapter<Number> gridAdapter;
	private TextView target, timer, game_level, score1, score2;
	ArrayList<Number> NumberList;
	StoreHighScore mHighscore;
	private Number[] Numbers;
	ArrayList<HashMap<Integer, Boolean>> target_list = new ArrayList<HashMap<Integer, Boolean>>();
	// Variables for Animation
	Animation animation_zoom_in, animation_still, animation_seq,
			animation_zoomin, animation_zoomout, animation_blink,
			animation_rotate, animation_bounce, animation_zoom_in1,
			animation_scale, animation_scale1, animation_zoom_out, animation_slideleft;
	SharedPreferences prefs;
	/**
	 * key1 to key4 are the four targets chosen per level. keyX1 to keyX4 hold the number of a
	 * wrong pick, indexed by the tap count at which the miss happened, and 0 means no miss in that
	 * slot.
	 */
	static int key1 = 1, key2 = 2, key3 = 3, key4 = 4, keyX1 = 0, keyX2 = 0,
			keyX3 = 0, keyX4 = 0;
	TextView txt_layout_heading;
	Button next_game, play_again;

	/**
	 * While this is true, a countdown tick neither decrements counter nor schedules the next tick.
	 */
	protected boolean pause = false;

	public Level_hard_1_to_10() {
	}

	public void getTargetValues(int level_no) {
		// Reuses a Number array retained by the activity across a configuration change, if one
		// exists, so the same 16 numbers come back. Otherwise a fresh set is dealt.
		Numbers = (Number[]) getActivity().getLastCustomNonConfigurationInstance();
		if (Numbers == null) {
			// Shuffling the 89 values 11..99 and taking the first 16 guarantees distinct two-digit
			// labels. The text comparisons and hashMap keys rely on that uniqueness.
			ArrayList<Integer> IntList = new ArrayList<Integer>();
			for (int i = 11; i <= 99; i++) {
				IntList.add(i);
			}
			Collections.shuffle(IntList);
			// Warning: The number array must contain unique numbers.
			Numbers = new Number[16];
			for (int i = 0; i <= 15; i++) {
				Numbers[i] = new Number("" + String.valueOf(IntList.get(i)));
			}

		}
		// The grid shows a shuffled copy, which leaves Numbers in its dealt order for the later
		// reshuffles in countDown.
		NumberList = new ArrayList<Number>();
		NumberList.addAll(Arrays.asList(Numbers));
		Collections.shuffle(NumberList);
		gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
		mainGridView.setAdapter(gridAdapter);

		// Targets are drawn from the labels actually shown. Parsing them back, shuffling and
		// taking the first four gives four distinct grid numbers. Levels that display fewer
		// targets still set all four keys.
		ArrayList<Integer> arrayList = new ArrayList<Integer>();

		for (int i = 0; i < NumberList.size(); i++) {
			arrayList.add(Integer.parseInt(NumberList.get(i).toString()));
		}
		Collections.shuffle(arrayList);

		key1 = arrayList.get(0);
		key2 = arrayList.get(1);
		key3 = arrayList.get(2);
		key4 = arrayList.get(3);
		// Resetting each target to false lets the tap handlers count it exactly once. A number
		// that was a hit in an earlier level becomes tappable again if it is chosen now.
		hashMap.put(key1, false);
		hashMap.put(key2, false);
		hashMap.put(key3, false);
		hashMap.put(key4, false);
		Log.i("Target Values:", new StringBuilder().append(key1).append(" , ")
				.append(key2).append(" , ").append(key3).append(" , ")
				.append(key4).toString());

		// counter is the number of one-second countdown ticks. The argument to
		// setVisibilityOfNotification is how many targets the level shows: 2 on level 1, 3 on
		// levels 2, 4 and 7, and 4 on the rest. These must agree with the tap handler chosen in
		// onItemClick and with the key3/key4 checks in makecorrect.
		switch (level_no) {
		case 1:
			counter = 3;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" ").toString());
			setVisibilityOfNotification(2);
			break;
		case 2:
			counter = 4;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).toString());
			setVisibilityOfNotification(3);
			break;
		case 3:
			counter = 5;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).append(" , ")
					.append(key4).toString());
			setVisibilityOfNotification(4);
			break;
		case 4:
			counter = 4;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).toString());
			setVisibilityOfNotification(3);
			break;
		case 5:
			counter = 5;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).append(" , ")
					.append(key4).toString());
			setVisibilityOfNotification(4);
			break;
		case 6:
			counter = 5;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).append(" , ")
					.append(key4).toString());
			setVisibilityOfNotification(4);
			break;
		case 7:
			counter = 4;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).toString());
			setVisibilityOfNotification(3);
			break;
		case 8:
			counter = 5;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).append(" , ")
					.append(key4).toString());
			setVisibilityOfNotification(4);
			break;
		case 9:
			counter = 5;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).append(" , ")
					.append(key4).toString());
			setVisibilityOfNotification(4);
			break;
		case 10:
			counter = 5;
			target.setText(new StringBuilder().append(key1).append(" , ")
					.append(key2).append(" , ").append(key3).append(" , ")
					.append(key4).toString());
			setVisibilityOfNotification(4);
			break;
		default:
			break;
		}
		// Shows the starting tick count, for example 3 on level 1 or 5 on level 10.
		timer.setText("" + counter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.activity_main, container,
				false);

		mHighscore = new StoreHighScore(getActivity(), HIGH_SCORE_HARD);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		viewAnimator = (ViewAnimator) v.findViewById(R.id.viewFlipper);

		mCounter = new MyCounter(86400000L, 3000L);
		mCounter.start();

		// The timer is looked up in the activity's layout rather than in v, so it lives outside
		// this fragment's own view.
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
		animation_zoomin = AnimationUtils
				.loadAnimation(getActivity(), R.anim.zoomin);
		animation_blink = AnimationUtils
				.loadAnimation(getActivity(), R.anim.blink);
		animation_rotate = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rotate);
		animation_bounce = AnimationUtils.loadAnimation(getActivity(),
				R.anim.bounce);
		animation_scale = AnimationUtils.loadAnimation(getActivity(),
				R.anim.scale);
		animation_scale1 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.scale);
		animation_slideleft = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_left);

		// Clearing wrong picks before dealing keeps getView from drawing crosses left over from a
		// previous level.
		keyX1 = 0;
		keyX2 = 0;
		keyX3 = 0;
		keyX4 = 0;
		mainGridView = (GridView) v.findViewById(R.id.mainListView);
		first_layout = (RelativeLayout) v.findViewById(R.id.first_layout);
		game_level = (TextView) v.findViewById(R.id.level_no);
		target = (TextView) v.findViewById(R.id.target);
		score1 = (TextView) v.findViewById(R.id.score1);
		score2 = (TextView) v.findViewById(R.id.score2);
		next_game = (Button) v.findViewById(R.id.next_game);
		play_again = (Button) v.findViewById(R.id.play_again);
		// From level 2 on, the running total comes back from CURRENT_SCORE_HARD, where
		// update_score wrote it. Level 1 starts at 0, and update_score(0) overwrites the stored
		// total so an old game's score cannot carry over.
		if (level_no > 1) {
			total_score = getActivity().getSharedPreferences(
					CURRENT_SCORE_HARD, Context.MODE_PRIVATE).getInt(
					SCORE_CURRENT_KEY, 0);
		} else {
			total_score = 0;
			update_score(0);
		}
		// The button stays hidden until the countdown reaches zero, so a level can only be left
		// after the answers are revealed.
		next_game.setVisibility(Button.INVISIBLE);

		score1.setText(getString(R.string.score));
		play_again.setOnClickListener(this);
		next_game.setOnClickListener(this);
		String level = getResources().getString(R.string.level);
		game_level.setText(new StringBuilder().append(level).append(" : ")
				.append(level_no).toString());
		score2.setText(new StringBuilder().append(total_score).toString());
		// getTargetValues needs mainGridView, target and timer, which are assigned above.
		// startAnimation must follow it, so that countDown starts with counter already set for
		// this level.
		this.getTargetValues(level_no);
		startAnimation();

		mainGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View item,
							int position, long id) {
						// The extra arguments are points per target, in key order. For example,
						// level 5 awards 2 each for key1 to key3 and 3 for key4, 9 in all. The
						// handler chosen must take as many targets as getTargetValues shows for
						// that level.
						switch (level_no) {
						case 1:
							tap_counter2(position, item, level_no, 2, 2);
							break;
						case 2:
							tap_counter3(position, item, level_no, 1, 2, 2);
							break;
						case 3:
							tap_counter4(position, item, level_no, 1, 1, 2, 2);
							break;

						case 4:
							tap_counter3(position, item, level_no, 3, 3, 3);
							break;
						case 5:
							tap_counter4(position, item, level_no, 2, 2, 2, 3);
							break;
						case 6:
							tap_counter4(position, item, level_no, 3, 3, 3, 3);
							break;

						case 7:
							tap_counter3(position, item, level_no, 4, 4, 4);
							break;
						case 8:
							tap_counter4(position, item, level_no, 3, 3, 3, 3);
							break;
						case 9:
							tap_counter4(position, item, level_no, 3, 4, 4, 4);
							break;
						case 10:
							tap_counter4(position, item, level_no, 4, 4, 4, 4);
							break;
						}

					}

					// Handles level 1, which has two targets, and accepts taps while count is
					// below 2. A first tap on an unfound target marks it clean, plays a sound,
					// adds its points and advances count; a repeated tap on a found target does
					// nothing. Any other cell costs a tap, is recorded in the keyX slot matching
					// the new count and gets a cross. For example, hitting key1 and then missing
					// leaves count at 2, keyX1 at 0 and keyX2 holding the missed number.
					private void tap_counter2(int position, View item,
							int level, int score1, int score2) {
						NumberViewHolder viewHolder = (NumberViewHolder) item
								.getTag();
						if (count < 2) {
							if (viewHolder.getTextView().getText().toString()
									.equalsIgnoreCase(new String("" + key1))
									&& count < 2) {
								if (hashMap.get(key1) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key1, true);
									// Sounds are optional. The checkBox preference defaults to on,
									// and any failure to start a sound is ignored, so it never
									// blocks scoring.
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right.start();
										} catch (Exception e) {
										}
									}
									update_score(score1);
									count++;
									// Receives the new count and whether the tap was a hit, so the
									// indicator can reflect each tap in order.
									setNotify_color(count, true);
								}
							} else if (viewHolder.getTextView().getText()
									.toString()
									.equalsIgnoreCase(new String("" + key2))) {

								if (hashMap.get(key2) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key2, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right1.start();
										} catch (Exception e) {
										}
									}
									update_score(score2);
									count++;
									setNotify_color(count, true);
								}
							} else {
								count++;
								setNotify_color(count, false);
								if (count == 1) {
									keyX1 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX1, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong.start();
										} catch (Exception e) {
										}
									}

								}
								if (count == 2) {
									keyX2 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX2, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong1.start();
										} catch (Exception e) {
										}
									}
								}
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.delete);
							}
						}
					}

					// Works like tap_counter2 but allows three taps and recognises key3 as well.
					// It is used on levels 2, 4 and 7, each with its own points per target.
					private void tap_counter3(int position, View item,
							int level, int score1, int score2, int score3) {
						NumberViewHolder viewHolder = (NumberViewHolder) item
								.getTag();

						if (count < 3) {
							if (viewHolder.getTextView().getText().toString()
									.equalsIgnoreCase(new String("" + key1))) {
								if (hashMap.get(key1) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key1, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right.start();
										} catch (Exception e) {
										}
									}
									update_score(score1);
									count++;
									setNotify_color(count, true);
								}
							} else if (viewHolder.getTextView().getText()
									.toString()
									.equalsIgnoreCase(new String("" + key2))) {

								if (hashMap.get(key2) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key2, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right1.start();
										} catch (Exception e) {
										}
									}
									update_score(score2);
									count++;
									setNotify_color(count, true);
								}
							} else if (viewHolder.getTextView().getText()
									.toString()
									.equalsIgnoreCase(new String("" + key3))) {
								if (hashMap.get(key3) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key3, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right.start();
										} catch (Exception e) {
										}
									}
									update_score(score3);
									count++;
									setNotify_color(count, true);
								}
							} else {
								// A miss still uses one of the allowed taps, so after one wrong
								// pick only two targets can still be scored.
								count++;
								setNotify_color(count, false);
								if (count == 1) {
									keyX1 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX1, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong.start();
										} catch (Exception e) {
										}
									}

								}
								if (count == 2) {
									keyX2 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX2, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong1.start();
										} catch (Exception e) {
										}
									}
								}
								if (count == 3) {
									keyX3 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX3, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong.start();
										} catch (Exception e) {
										}
									}
								}
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.delete);

							}
						}
					}

					// Works like tap_counter2 but allows four taps and recognises all four keys.
					// It is used on levels 3, 5, 6, 8, 9 and 10.
					private void tap_counter4(int position, View item,
							int level, int score1, int score2, int score3,
							int score4) {
						NumberViewHolder viewHolder = (NumberViewHolder) item
								.getTag();
						if (count < 4) {
							if (viewHolder.getTextView().getText().toString()
									.equalsIgnoreCase(new String("" + key1))) {
								if (hashMap.get(key1) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key1, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right.start();
										} catch (Exception e) {
										}
									}
									update_score(score1);
									count++;
									setNotify_color(count, true);
								}
							} else if (viewHolder.getTextView().getText()
									.toString()
									.equalsIgnoreCase(new String("" + key2))) {

								if (hashMap.get(key2) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key2, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right1.start();
										} catch (Exception e) {
										}
									}
									update_score(score2);
									count++;
									setNotify_color(count, true);
								}
							} else if (viewHolder.getTextView().getText()
									.toString()
									.equalsIgnoreCase(new String("" + key3))) {
								if (hashMap.get(key3) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key3, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right.start();
										} catch (Exception e) {
										}
									}
									update_score(score3);
									count++;
									setNotify_color(count, true);
								}
							} else if (viewHolder.getTextView().getText()
									.toString()
									.equalsIgnoreCase(new String("" + key4))) {
								if (hashMap.get(key4) == false) {
									viewHolder.getCheckBox().setBackgroundResource(
											R.drawable.clean);
									hashMap.put(key4, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_right1.start();
										} catch (Exception e) {
										}
									}
									update_score(score4);
									count++;
									setNotify_color(count, true);

								}
							} else {
								// A miss uses one of the four taps, so a player who misses first
								// can find at most three targets.
								count++;
								setNotify_color(count, false);
								if (count == 1) {
									keyX1 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX1, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong.start();
										} catch (Exception e) {
										}
									}

								}
								if (count == 2) {
									keyX2 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX2, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong1.start();
										} catch (Exception e) {
										}
									}
								}
								if (count == 3) {
									keyX3 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX3, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong.start();
										} catch (Exception e) {
										}
									}
								}
								if (count == 4) {
									keyX4 = Integer.parseInt(viewHolder
											.getTextView().getText().toString());
									hashMap.put(keyX4, true);
									if (prefs.getBoolean("checkBox", true)) {
										try {
											mediaPlayer_wrong1.start();
										} catch (Exception e) {
										}
									}
								}
								viewHolder.getCheckBox().setBackgroundResource(
										R.drawable.delete);

							}
						}
					}
				});

		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reports this screen's start and stop to the analytics tracker, paired with onStop below.
		EasyTracker.getInstance(getActivity()).activityStart(getActivity());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(getActivity()).activityStop(getActivity());
	}

	/**
	 * Schedules one tick a second later. Each tick reruns makeAnimation and, while counter is
	 * above zero, reshuffles on even values, decrements and reschedules itself, forming a loop
	 * that ends at zero. For example, starting level 1 at 3: the tick at 3 only decrements, 2
	 * reshuffles, 1 decrements and 0 calls makecorrect, about four seconds after the grid appears.
	 */
	private void countDown() {
		countdownHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				makeAnimation();
				if (counter >= 0) {
					// No further tick is posted at zero, so the loop ends here. The next button
					// only becomes visible at this point, so advancing a level does not leave
					// ticks pending.
					if (counter == 0) {
						makecorrect(level_no);
						next_game.setVisibility(Button.VISIBLE);
					} else {
						if ((counter % 2) == 0) {
							// A new adapter over a freshly shuffled copy moves every number to a
							// new cell. Hits and misses survive the move because getView redraws
							// them from hashMap.
							ArrayList<Number> NumberList = new ArrayList<Number>();
							NumberList.addAll(Arrays.asList(Numbers));
							Collections.shuffle(NumberList);
							gridAdapter = new NumberArrayAdapter(getActivity(),
									NumberList);
							mainGridView.setAdapter(gridAdapter);
							gridAdapter.notifyDataSetChanged();
							mainGridView.invalidateViews();
							mainGridView.postInvalidate();

							makeAnimation();
						}
						int result = counter % 2;
						// When pause is set, the chain stops here; this method contains no path
						// that restarts it.
						if (!pause) {
							counter--;
							countDown();
							if (prefs.getBoolean("checkBox", true)) {
								try {
									mediaPlayer_time.start();
								} catch (Exception e) {
								}
							}
							timer.setText(counter + "");
						}

					}
				}
			}
		}, 1000);
	}

	/**
	 * Hands back the dealt Numbers array unchanged.
	 */
	public Object onRetainNonConfigurationInstance() {
		return Numbers;
	}

	/**
	 * Chains the intro: first_layout zooms in with a sound, holds, zooms out and is hidden, and
	 * then the grid zooms in. Each step is started from the previous step's end listener. The
	 * grid's zoom-in end starts countDown, so the timer only runs once the grid is on screen.
	 */
	private void startAnimation() {
		first_layout.startAnimation(animation_zoom_in1);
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
				first_layout.setVisibility(View.GONE);
				mainGridView.setVisibility(View.VISIBLE);
				mainGridView.startAnimation(animation_zoom_in);
			}
		});
		animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Grid cells start their level animation as soon as the grid begins to appear.
				makeAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				countDown();
			}
		});
	}

	/**
	 * Adds the points to the static total, refreshes the score labels and persists the total under
	 * CURRENT_SCORE_HARD with a synchronous commit, so the next level's onCreateView can read it.
	 * For example, a total of 6 after level 1 becomes the starting total of level 2.
	 */
	public void update_score(int score) {
		total_score = total_score + score;
		score1.setText(getString(R.string.score));
		score2.setText(new StringBuilder().append(total_score).toString());
		SharedPreferences pref = getActivity().getSharedPreferences(
				CURRENT_SCORE_HARD, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(SCORE_CURRENT_KEY, total_score);
		editor.putInt("Level", 5);
		editor.commit();

	}

	/**
	 * Ends tapping and reveals the answers. Setting count to 10 puts it above every tap handler's
	 * limit of 2, 3 or 4, so later taps are ignored. Each visible grid child whose label equals an
	 * active target gets the highlight_animation background, which is cast to AnimationDrawable
	 * and started, so that resource must be a frame animation.
	 */
	public void makecorrect(int level) {
		count = 10;
		next_game.setVisibility(Button.VISIBLE);
		int background_id = R.drawable.highlight_animation;
		NumberViewHolder viewHolder;
		int size = mainGridView.getChildCount();
		for (int i = 0; i < size; i++) {
			viewHolder = (NumberViewHolder) mainGridView.getChildAt(i).getTag();
			if (viewHolder.getTextView().getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(key1).toString())) {
				viewHolder.getMainBackground().setBackgroundResource(
						background_id);
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder
						.getMainBackground().getBackground();
				frameAnimation.start();

			}
			if (viewHolder.getTextView().getText().toString()
					.equalsIgnoreCase(new StringBuilder().append(key2).toString())) {
				viewHolder.getMainBackground().setBackgroundResource(
						background_id);
				AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder
						.getMainBackground().getBackground();
				frameAnimation.start();
			}
				// key3 is a target from level 2 on, and key4 only on levels 3, 5, 6, 8, 9 and 10.
				// This matches the target counts set in getTargetValues.
				if (level_no == 2 || level_no == 3 || level_no == 4
						|| level_no == 5 || level_no == 6 || level_no == 7
						|| level_no == 8 || level_no == 9 || level_no == 10) {
					if (viewHolder.getTextView().getText().toString()
							.equalsIgnoreCase(new StringBuilder().append(key3).toString())) {
						viewHolder.getMainBackground().setBackgroundResource(
								background_id);
						AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder
								.getMainBackground().getBackground();
						frameAnimation.start();
					}
					if (level_no == 3 || level_no == 5 || level_no == 6
							|| level_no == 8 || level_no == 9 || level_no == 10) {
						if (viewHolder.getTextView().getText().toString()
								.equalsIgnoreCase(new StringBuilder().append(key4)
										.toString())) {
							viewHolder.getMainBackground().setBackgroundResource(
									background_id);
							AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder
									.getMainBackground().getBackground();
							frameAnimation.start();
						}
					}
				}
			
		}
	}

	/**
	 * Starts one animation on the text of every visible cell: scale on levels 1 to 4, bounce on 5
	 * to 7 and rotate on 8 to 10. countDown calls this on every tick, so the effect replays each
	 * second.
	 */
	public void makeAnimation() {
		NumberViewHolder viewHolder_animation;
		int size = mainGridView.getChildCount();
		for (int i = 0; i < size; i++) {
			viewHolder_animation = (NumberViewHolder) mainGridView
					.getChildAt(i).getTag();
			if (level_no == 1) {
				viewHolder_animation.getTextView().startAnimation(
						animation_scale);
			}
				if (level_no == 2) {
					viewHolder_animation.getTextView().startAnimation(
							animation_scale);
				}

				if (level_no == 3) {
					viewHolder_animation.getTextView().startAnimation(
							animation_scale);
				}
			if (level_no == 4) {
				viewHolder_animation.getTextView().startAnimation(
						animation_scale);
			}
			if (level_no == 5) {
				viewHolder_animation.getTextView().startAnimation(
						animation_bounce);
			}

			if (level_no == 6) {
				viewHolder_animation.getTextView().startAnimation(
						animation_bounce);
			}
			if (level_no == 7) {
				viewHolder_animation.getTextView().startAnimation(
						animation_bounce);
			}
			if (level_no == 8) {
				viewHolder_animation.getTextView().startAnimation(
						animation_rotate);
			}
			if (level_no == 9) {
				viewHolder_animation.getTextView().startAnimation(
						animation_rotate);
			}
			if (level_no == 10) {
				viewHolder_animation.getTextView().startAnimation(
						animation_rotate);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_again:
			// Pending countdown ticks are dropped first, so they do not keep updating the views of
			// the fragment being replaced.
			countdownHandler.removeCallbacksAndMessages(null);
			getActivity().getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new StartActivity()).commit();
			break;

		case R.id.next_game:
			// On the last level no new level is created. Instead the button text changes, ticks
			// are cancelled, the high score is considered and EndActivity opens with game type 3.
			if (level_no == MAX_LEVEL) {
				next_game.setText(R.string.view_score);

				countdownHandler.removeCallbacksAndMessages(null);

				// Stores the new high score if it beats the saved one
				// The value stored under "email" is parsed as the saved high score. If it is not a
				// number nothing is stored, but EndActivity still opens.
				String highScore = mHighscore.getHighScoreDetails().get(
						StoreHighScore.KEY_HIGH_SCORE);
				try {
					int savedHighScore = Integer.parseInt(highScore);
					// A saved value of 0 is replaced by the current total even when the total is
					// not higher; otherwise only a strictly higher total is stored.
					if (savedHighScore == 0) {
						String totalScore = String.valueOf(total_score);
						mHighscore.createHighScore(totalScore);
					}
					if (savedHighScore < total_score) {
						String totalScore = String.valueOf(total_score);
						mHighscore.createHighScore(totalScore);
					}

				} catch (NumberFormatException nfe) {

				}
				Intent end_intent = new Intent(getActivity(),
						EndActivity.class);
				end_intent.putExtra(GAME_TYPE, 3);
				startActivity(end_intent);
			}
			// Below level 10, the static level_no is advanced before the replacement fragment is
			// created, because its onCreateView reads level_no to deal targets and pick colours.
			// The two checks are exclusive, since level 10 fails this one.
			if (level_no < MAX_LEVEL) {
				level_no++;
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, new Level_hard_1_to_10())
						.commit();
			}

			break;
		}

	}
    
}
