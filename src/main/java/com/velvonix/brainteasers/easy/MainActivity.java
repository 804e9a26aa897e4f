/*
 * Runs one round of an easy memory game: a banner zooms in and out, a shuffled grid of the numbers
 * 1 to 16 appears, and the player has a few seconds to tap the target numbers chosen for the
 * current level, 1 to 4. onCreateView picks the targets, builds the grid and starts an animation
 * chain whose final step starts a one-second countdown. Grid taps go to the level_N handler
 * matching level_no, which scores hits and marks misses. When the countdown reaches zero the
 * targets are highlighted and the next-game button leads on. Static fields carry the level, the
 * targets and the score from one fragment instance to the next.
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
 * One instance is created per level: the next-game button replaces it with a fresh instance after
 * bumping the static level_no, so per-instance fields such as count start from zero each round.
 */
public class MainActivity extends BaseFragment {

    final static public String LEVEL_ID = "my_level";
    final public static int MAX_LEVEL = 4;
    /**
     * Static so the running score survives the fragment replacement between levels; it is also
     * persisted by update_score and reloaded in onCreateView for levels above 1.
     */
    public static int total_score = 0;
    public static int counter = 0; // variable time count
    /**
     * Must be 1 to 4 when the fragment is created; for any other value no target is chosen and the
     * tap switch ignores every tap. The static adapter class reads it to pick the cell colour.
     */
    public static int level_no = 0;  // variable level no

    /* pairs of (target number, already picked) */
    static HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();
    /**
     * Set to true by a wrong tap in levels 3 and 4 only; level 1 and 2 misses leave it unchanged.
     */
    public static boolean my_flag = false;

    /**
     * Current targets used as keys into hashMap and as the text matched by makecorrect; static, so
     * keys above the current level keep values from earlier rounds and are only consulted when the
     * level is high enough.
     */
    static int key1 = 1, key2 = 2, key3 = 3, key4 = 4;
    static int keyX1 = 0, keyX2 = 0, keyX3 = 0, keyX4 = 0;
    private GridView mainGridView;
    private TextView score1;
    private TextView score2;
    private TextView timer;
    private TextView target;
    private TextView game_level;
    private RelativeLayout first_layout;
    Button next_game;
    Button play_again;
    private ArrayAdapter<Number> gridAdapter;
    /**
     * The sixteen grid entries; kept in their declared order, since shuffling happens on a
     * separate list.
     */
    private Number[] Numbers;
    Animation animation_still, animation_zoom_out, animation_zoom_in, animation_zoom_in1, animation_seq;

    SharedPreferences prefs;

    /**
     * Each tap handler raises it, and the click listener accepts taps only while it is below
     * level_no; makecorrect sets it to 10 so no tap is accepted after the reveal.
     */
    public int count = 0; // no of clicks from user
    /**
     * In level 1 it blocks scoring after the first tap; in the other levels it only records
     * whether the last scoring tap was a hit.
     */
    public boolean flag; // boolean value to continue if value is correct
    /**
     * Only indices 0 to 3 are filled, and only up to level_no of them per round.
     */
    private int[] target_number = new int[5];
    public boolean flag2[] = new boolean[2];
    /**
     * When true, the next countdown tick neither decrements nor reschedules, so the countdown
     * stops where it is.
     */
    protected boolean pause = false;

    /**
     * Order matters here: views and animations are bound before the level setup writes target text
     * and timer values, and the listeners are attached before the grid adapter is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_main, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        viewAnimator = (ViewAnimator) view.findViewById(R.id.viewFlipper);

        // 24 * 60 * 60 * 1000 is 86,400,000 milliseconds, a full day, with a 3,000 ms interval.
        mCounter = new MyCounter(24 * 60 * 60 * 1000, 3000);
        mCounter.start();
        keyX1 = 0;
        keyX2 = 0;
        keyX3 = 0;
        keyX4 = 0;

        animation_zoom_out = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
        animation_zoom_in = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        animation_zoom_in1 = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_one);
        animation_still = AnimationUtils.loadAnimation(getActivity(), R.anim.no_animation);
        animation_seq = AnimationUtils.loadAnimation(getActivity(), R.anim.sequentai_animation);


        mainGridView = (GridView) view.findViewById(R.id.mainListView);
        first_layout = (RelativeLayout) view.findViewById(R.id.first_layout);

        game_level = (TextView) view.findViewById(R.id.level_no);
        target = (TextView) view.findViewById(R.id.target);
        score1 = (TextView) view.findViewById(R.id.score1);
        score2 = (TextView) view.findViewById(R.id.score2);

        // Looked up in the hosting activity's view tree, not in the inflated fragment view, so the
        // activity layout must contain this id.
        timer = (TextView) getActivity().findViewById(R.id.timer);
        next_game = (Button) view.findViewById(R.id.next_game);
        play_again = (Button) view.findViewById(R.id.play_again);
        play_again.setVisibility(View.INVISIBLE);

        play_again.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Drops any queued countdown tick so it cannot run against this fragment once it
                // has been replaced by the start screen.
                countdownHandler.removeCallbacksAndMessages(null);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, new StartActivity()).commit();
            }
        });


        next_game.setVisibility(View.INVISIBLE);

        score1.setText(R.string.score);

        // Level 1 starts a new run: the score is zeroed and update_score(0) writes that 0 to
        // storage; later levels continue from the stored total, e.g. 4 after a level 1 hit.
        if (level_no > 1) {
            total_score = getActivity().getSharedPreferences(CURRENT_SCORE_EASY, Context.MODE_PRIVATE).getInt(SCORE_CURRENT_KEY, 0);
        } else {
            total_score = 0;
            update_score(0);
        }
        String level = getResources().getString(R.string.level);
        game_level.setText(level + " : " + level_no);

        score2.setText("" + total_score);

        if (level_no == 1) {

            setVisibilityOfNotification(1);

            // nextInt(15) + 1 gives 1 to 15, so the grid's 16 is never a target in levels 1 to 3.
            target_number[0] = (new Random().nextInt(15) + 1);
            target.setText("" + target_number[0]);
            // Seconds allowed per level: 3 for level 1, 4 for level 2, 5 for levels 3 and 4.
            counter = 3;
            timer.setText(counter + "");
            key1 = target_number[0];
            hashMap.put(key1, false);
        }

        if (level_no == 2) {
            counter = 4;
            setVisibilityOfNotification(2);
            timer.setText(counter + "");
            target_number[0] = (new Random().nextInt(15) + 1);
            target_number[1] = (new Random().nextInt(15) + 1);

            // Redraws until the two targets differ, since hashMap keys must be distinct for each
            // target to be tracked separately.
            while (target_number[0] == target_number[1]) {
                target_number[1] = (new Random().nextInt(15) + 1);
            }

            target.setText("" + target_number[0] + " , " + target_number[1]);
            key1 = target_number[0];
            key2 = target_number[1];

            hashMap.put(key1, false);
            hashMap.put(key2, false);

        }

        if (level_no == 3) {
            counter = 5;
            timer.setText(counter + "");
            setVisibilityOfNotification(3);

            target_number[0] = (new Random().nextInt(15) + 1);
            target_number[1] = (new Random().nextInt(15) + 1);
            target_number[2] = (new Random().nextInt(15) + 1);

            while (target_number[0] == target_number[1]) {
                target_number[1] = (new Random().nextInt(15) + 1);
            }

            // The third target is redrawn until it differs from both earlier ones, giving three
            // distinct values in 1 to 15.
            while ((target_number[0] == target_number[2]) || (target_number[1] == target_number[2])) {
                target_number[2] = (new Random().nextInt(15) + 1);
            }

            target.setText("" + target_number[0] + " , " + target_number[1] + " , " + target_number[2]);

            key1 = target_number[0];
            key2 = target_number[1];
            key3 = target_number[2];

            hashMap.put(key1, false);
            hashMap.put(key2, false);
            hashMap.put(key3, false);
        }

        if (level_no == 4) {
            counter = 5;
            setVisibilityOfNotification(4);
            timer.setText(counter + "");
            // Each target comes from its own band, 1-3, 5-7, 9-11 and 13-15, so the four are
            // distinct without a retry loop; for example nextInt values 2, 0, 1, 2 give 3, 5, 10,
            // 15.
            target_number[0] = (new Random().nextInt(3) + 1);
            target_number[1] = (new Random().nextInt(3) + 5);
            target_number[2] = (new Random().nextInt(3) + 9);
            target_number[3] = (new Random().nextInt(3) + 13);

            target.setText("" + target_number[0] + " , " + target_number[1] + " , " + target_number[2] + " , " + target_number[3]);
            key1 = target_number[0];
            key2 = target_number[1];
            key3 = target_number[2];
            key4 = target_number[3];

            hashMap.put(key1, false);
            hashMap.put(key2, false);
            hashMap.put(key3, false);
            hashMap.put(key4, false);
        }

        // Starts the banner-then-grid animation chain; the countdown only begins when the final
        // grid animation ends.
        startAnimation();
        next_game.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flag = false;
                // Levels 1 to 3 advance to a new instance of this fragment; at level 4 level_no
                // becomes 5 and the next screen is told it is level MAX_LEVEL + 1, i.e. 5.
                if (level_no < 4) {
                    level_no++;
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, new MainActivity()).commit();

                } else {

                    level_no++;
                    NextActivity.level_no = MAX_LEVEL + 1;
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, new NextActivity()).commit();
                }
            }
        });


        mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View item,
                                    int position, long id) {
                // A round allows as many counted taps as it has targets, e.g. two in level 2; a
                // repeated tap on an already found target in levels 2 to 4 does not count, so it
                // does not use up a tap.
                switch (level_no) {
                    case 1:
                        if (count < 1)
                            level_1(position, item);
                        break;
                    case 2:
                        if (count < 2)
                            level_2(position, item);
                        break;
                    case 3:
                        if (count < 3)
                            level_3(position, item);
                        break;
                    case 4:
                        if (count < 4)
                            level_4(position, item);
                        break;
                }

            }
        });

        // Reuses an array retained by the hosting activity across a configuration change if one
        // exists, otherwise builds the fixed set 1 to 16.
        Numbers = (Number[]) getActivity().getLastCustomNonConfigurationInstance();
        if (Numbers == null) {
            Numbers = new Number[]{
                    new Number("12"), new Number("10"),
                    new Number("3"), new Number("11"),
                    new Number("14"), new Number("15"),
                    new Number("9"), new Number("5"),
                    new Number("7"), new Number("2"),
                    new Number("4"), new Number("1"),
                    new Number("13"), new Number("16"),
                    new Number("6"), new Number("8")
            };
        }

        // The array is copied into a new list and that list is shuffled, so grid order is random
        // each round while the array stays in declared order.
        ArrayList<Number> NumberList = new ArrayList<Number>();
        NumberList.addAll(Arrays.asList(Numbers));
        Collections.shuffle(NumberList);

        gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
        mainGridView.setAdapter(gridAdapter);

        return view;

    }

    /**
     * Checks the tapped number against the four targets in order; a new hit marks it picked in
     * hashMap, shows the clean marker, adds 2 points and counts the tap, while a second tap on a
     * found target does nothing.
     */
    protected void level_4(int position, View item) {

        NumberViewHolder viewHolder = (NumberViewHolder)
                item.getTag();

        if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[0]) {

            // The key is the target value itself, set to false in onCreateView, so this lookup has
            // an entry for every target of this round.
            if (hashMap.get(key1).booleanValue() == true) {
            } else {

                hashMap.put(key1, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        // Any exception from starting the sound is swallowed so a failed sound
                        // never stops the tap from being scored.
                        mediaPlayer_right.start();
                    } catch (Exception e) {
                    }
                }
                update_score(2);

                count++;
                setNotify_color(count, true);
                flag = true;

            }
        } else if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[1]) {
            if (hashMap.get(key2).booleanValue() == true) {
            } else {
                hashMap.put(key2, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        mediaPlayer_right1.start();
                    } catch (Exception e) {
                    }
                }

                update_score(2);
                count++;
                setNotify_color(count, true);
                flag = true;
            }

        } else if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[2]) {
            if (hashMap.get(key3).booleanValue() == true) {
            } else {
                hashMap.put(key3, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        mediaPlayer_right.start();
                    } catch (Exception e) {
                    }
                }

                update_score(2);

                count++;
                setNotify_color(count, true);
                flag = true;
            }

        } else if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[3]) {
            if (hashMap.get(key4).booleanValue() == true) {
            } else {
                hashMap.put(key4, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        mediaPlayer_right1.start();
                    } catch (Exception e) {
                    }
                }
                update_score(2);

                count++;
                setNotify_color(count, true);
                flag = true;
            }
        } else {

            // A miss still consumes one of the round's taps and is shown with the delete marker.
            count++;
            setNotify_color(count, false);

            viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
            if (prefs.getBoolean("checkBox", true)) {
                try {
                    mediaPlayer_wrong.start();
                } catch (Exception e) {
                }
            }
            flag = false;
            my_flag = true;
        }

    }

    /**
     * Same scheme as level_4 with three targets and 2 points per hit, alternating the two hit
     * sounds.
     */
    protected void level_3(int position, View item) {

        NumberViewHolder viewHolder = (NumberViewHolder)
                item.getTag();

        if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[0]) {

            if (hashMap.get(key1).booleanValue() == true) {
                ;
            } else {
                hashMap.put(key1, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        mediaPlayer_right.start();
                    } catch (Exception e) {
                    }
                }
                update_score(2);
                count++;
                setNotify_color(count, true);
                flag = true;

            }
        } else if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[1]) {

            if (hashMap.get(key2).booleanValue() == true) {
                ;
            } else {
                hashMap.put(key2, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);

                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        mediaPlayer_right1.start();
                    } catch (Exception e) {
                    }
                }

                update_score(2);
                count++;
                setNotify_color(count, true);
                flag = true;
            }

        } else if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[2]) {
            if (hashMap.get(key3).booleanValue() == true) {
                ;
            } else {
                hashMap.put(key3, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        mediaPlayer_right.start();
                    } catch (Exception e) {
                    }
                }
                update_score(2);
                count++;
                setNotify_color(count, true);
                flag = true;
            }
        } else {

            count++;
            setNotify_color(count, false);

            if (prefs.getBoolean("checkBox", true)) {
                try {
                    mediaPlayer_wrong.start();
                } catch (Exception e) {
                }
            }
            viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
            flag = false;
            my_flag = true;

        }

    }

    /**
     * Two targets at 3 points each; unlike levels 3 and 4, a miss here does not set my_flag.
     */
    protected void level_2(int position, View item) {

        NumberViewHolder viewHolder = (NumberViewHolder)
                item.getTag();

        if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[0]) {

            if (hashMap.get(key1).booleanValue() == true) {
                ;
            } else {

                hashMap.put(key1, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        mediaPlayer_right.start();
                    } catch (Exception e) {
                    }
                }
                update_score(3);
                count++;
                setNotify_color(count, true);
                flag = true;

            }
        } else if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[1]) {
            if (hashMap.get(key2).booleanValue() == true) {
                ;
            } else {

                hashMap.put(key2, true);
                viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
                if (prefs.getBoolean("checkBox", true)) {
                    try {
                        mediaPlayer_right1.start();
                    } catch (Exception e) {
                    }
                }
                update_score(3);
                count++;
                setNotify_color(count, true);
                flag = true;
            }

        } else {

            count++;
            setNotify_color(count, false);

            viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
            if (prefs.getBoolean("checkBox", true)) {
                try {
                    mediaPlayer_wrong.start();
                } catch (Exception e) {
                }
            }
            flag = false;
        }

    }

    /**
     * Level 1 has a single target and does not use hashMap: flag lets only a tap made while it is
     * false score or mark, and the indicator image turns green on a hit or red on a miss; a hit
     * adds 4 points.
     */
    protected void level_1(int position, View item) {

        NumberViewHolder viewHolder = (NumberViewHolder)
                item.getTag();

        if (Integer.parseInt(viewHolder.getTextView().getText().toString()) == target_number[0] && flag == false) {
            imageView1.setImageResource(R.drawable.green);

            viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
            if (prefs.getBoolean("checkBox", true)) {
                try {
                    mediaPlayer_right.start();
                } catch (Exception e) {
                }
            }
            update_score(4);
            flag = true;

        } else if (flag == false) {
            viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
            imageView1.setImageResource(R.drawable.red);

            if (prefs.getBoolean("checkBox", true)) {
                try {
                    mediaPlayer_wrong.start();
                } catch (Exception e) {
                }
            }
            flag = false;
        }

        // Incremented on every tap, so with the count < 1 check in the click listener only the
        // first tap ever reaches this method.
        count++;

    }

    /**
     * Hands back the current number array, the same object the array lookup in onCreateView
     * expects.
     */
    public Object onRetainNonConfigurationInstance() {
        return Numbers;
    }

    /**
     * Renders each number as a grid cell, reusing recycled views through the NumberViewHolder
     * stored in the view tag.
     */
    private static class NumberArrayAdapter extends ArrayAdapter<Number> {

        private LayoutInflater inflater;

        public NumberArrayAdapter(Context context, List<Number> NumberList) {

            super(context, R.layout.grid_item_layout, R.id.rowTextView, NumberList);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            RelativeLayout Main;
            RelativeLayout checkBox;
            TextView textView;

            Number number = getItem(position);

            // A new cell is inflated and its three sub-views are cached in a holder; a recycled
            // cell gets them back from the tag instead of searching again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_layout, null);
                Main = (RelativeLayout) convertView.findViewById(R.id.mainBackground);
                textView = (TextView) convertView.findViewById(R.id.rowTextView);
                checkBox = (RelativeLayout) convertView.findViewById(R.id.CheckBox01);
                convertView.setTag(new NumberViewHolder(textView, checkBox, Main));
            } else {
                NumberViewHolder viewHolder = (NumberViewHolder) convertView.getTag();
                checkBox = viewHolder.getCheckBox();
                textView = viewHolder.getTextView();
                Main = viewHolder.getMainBackground();
            }

            // Cell colour follows the level: blue for 1, sky blue for 2, pink for 3, red for 4;
            // other values leave the background unchanged.
            if (level_no == 1) {
                Main.setBackgroundResource(R.drawable.button_blue);
            } else if (level_no == 2) {
                Main.setBackgroundResource(R.drawable.button_skyblue);
            } else if (level_no == 3) {
                Main.setBackgroundResource(R.drawable.button_pink);
            } else if (level_no == 4) {
                Main.setBackgroundResource(R.drawable.button_red);
            }

            // The overlay keeps a reference to its Number, while the text view carries the digits
            // that the tap handlers parse with Integer.parseInt.
            checkBox.setTag(number);
            textView.setText(number.getName());
            return convertView;
        }
    }

    /**
     * Lets the tap handlers, makecorrect and makeAnimation reach a cell's text, marker overlay and
     * background through the cell view's tag.
     */
    private static class NumberViewHolder {

        private TextView textView;
        private RelativeLayout checkBox;
        private RelativeLayout mainBackground;

        public NumberViewHolder(TextView textView, RelativeLayout checkBox, RelativeLayout main_Background) {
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

    /**
     * Wraps one grid label; the adapter and handlers rely on the name being a decimal integer
     * string.
     */
    private static class Number {

        private String name = "";

        public Number(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the label so the adapter's default text binding would also show the number.
         */
        public String toString() {
            return name;
        }
    }

    /**
     * Adds i points, refreshes both score labels and writes the new total to the easy-score
     * preferences; for example 4 from level 1 plus two level 2 hits at 3 each gives 10.
     */
    public void update_score(int i) {
        total_score = total_score + i;
        score1.setText(R.string.score);
        score2.setText("" + total_score);

        SharedPreferences preferences = getActivity().getSharedPreferences(CURRENT_SCORE_EASY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SCORE_CURRENT_KEY, total_score);
        // commit writes synchronously, so the next level's onCreateView reads the total already
        // stored.
        editor.commit();
    }

    /**
     * Chains four animations through their end callbacks: banner zoom in, banner hold, banner zoom
     * out, then grid zoom in; each listener is attached here before the first animation can end.
     */
    private void startAnimation() {
        first_layout.startAnimation(animation_zoom_in1);
        animation_zoom_in1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                // Sound plays only when the checkBox preference is true, which it is by default
                // when unset.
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

                // The play-again button appears once the banner has zoomed in and is shown again
                // after the hold.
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

                // The banner is removed from layout and the grid shown before the grid zoom
                // starts, so the grid animates in place of the banner.
                first_layout.setVisibility(View.GONE);
                mainGridView.setVisibility(View.VISIBLE);

                mainGridView.startAnimation(animation_zoom_in);

            }
        });

        animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Starts the per-number sequence animation as the grid zoom begins.
                makeAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The countdown starts only after the grid is fully shown, so the time allowed
                // does not include the animation.
                countDown();

            }
        });
    }

    // counts the timer down once a second; at zero the correct numbers are revealed
    private void countDown() {

        // Each tick reschedules itself one second later; with counter 3 the ticks at 1, 2 and 3 s
        // show 2, 1 and 0, and the tick at 4 s reveals the answers.
        countdownHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // At zero the reveal happens and no further tick is posted, ending the chain; a
                // negative counter does nothing.
                if (MainActivity.counter >= 0) {

                    if (counter == 0) {

                        makecorrect(level_no);
                        next_game.setVisibility(View.VISIBLE);

                    } else if (pause == false) {

                        // Decrement and reschedule happen only when not paused, so a paused tick
                        // stops the chain.
                        counter--;
                        countDown();
                        timer.setText(counter + "");
                        if (prefs.getBoolean("checkBox", true)) {
                            try {
                                mediaPlayer_time.start();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }, 1 * 1000);
    }

    /**
     * Highlights every visible cell whose label equals one of the current targets by running the
     * frame-animation background; which keys are checked depends on level_no rather than on the
     * argument.
     */
    public void makecorrect(int level) {
        // 10 exceeds every level's tap limit, so the click listener ignores all further taps once
        // the answers are shown.
        count = 10;

        next_game.setVisibility(View.VISIBLE);
        int background_id = R.drawable.highlight_animation;
        // Only the grid's current child views are visited, so only cells on screen get
        // highlighted.
        int size = mainGridView.getChildCount();

        for (int i = 0; i < size; i++) {
            View child = mainGridView.getChildAt(i);
            NumberViewHolder viewHolder = (NumberViewHolder)
                    child.getTag();

            if (viewHolder.getTextView().getText().toString().equalsIgnoreCase("" + key1)) {
                viewHolder.getMainBackground().setBackgroundResource(background_id);
                // The highlight drawable is a frame animation, so it must be started after being
                // set to play.
                AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
                frameAnimation.start();

            }
            // Each nested check adds one more key: key2 from level 2 up, key3 from level 3 up, and
            // key4 for level 4, so keys left over from earlier rounds are never matched.
            if (level_no == 2 || level_no == 3 || level_no == 4 || level_no == 5 ||
                    level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9 || level_no == 10) {

                if (viewHolder.getTextView().getText().toString().equalsIgnoreCase("" + key2)) {
                    viewHolder.getMainBackground().setBackgroundResource(background_id);
                    AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
                    frameAnimation.start();
                }

                if (level_no == 3 || level_no == 4 || level_no == 5 ||
                        level_no == 6 || level_no == 7 || level_no == 8 || level_no == 9 || level_no == 10) {

                    if (viewHolder.getTextView().getText().toString().equalsIgnoreCase("" + key3)) {
                        viewHolder.getMainBackground().setBackgroundResource(background_id);
                        AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
                        frameAnimation.start();
                    }

                    if ((level_no == 4 || level_no == 6 || level_no == 7 || level_no == 10)) {

                        if (viewHolder.getTextView().getText().toString().equalsIgnoreCase("" + key4)) {
                            viewHolder.getMainBackground().setBackgroundResource(background_id);
                            AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
                            frameAnimation.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same sequence animation to the number text of each grid cell currently on
     * screen.
     */
    public void makeAnimation() {

        int size = mainGridView.getChildCount();
        for (int i = 0; i < size; i++) {
            View child = mainGridView.getChildAt(i);
            NumberViewHolder viewHolder = (NumberViewHolder)
                    child.getTag();

            viewHolder.getTextView().startAnimation(animation_seq);
        }
    }

    /**
     * Reports the screen start to the analytics tracker; onStop reports the matching stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(getActivity()).activityStart(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(getActivity()).activityStop(getActivity());
    }
}
