/*
 * Shows a score screen that lists, for the easy, medium and hard modes, the stored high score and
 * the last current score, over a background that slowly fills with blinking stars. A Timer posts
 * an empty message every 100 ms, and the main-thread Handler adds one star per message until the
 * count reaches 300. Background music lives in a static MediaPlayer that is released in onPause
 * and rebuilt in onResume, while the banner ad is paused and resumed alongside it. Back opens
 * BaseFragmentActivity.
 */
package com.velvonix.brainteasers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvonix.brainteasers.utils.Constant;
import com.velvonix.brainteasers.utils.StoreHighScore;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HighScore extends Activity implements Constant {

	Animation animation, animation2, animation3;
	Display display;
	private RelativeLayout mRootLayout;
	private Handler mHandler = null;
	private Timer timer;
	AdView adView;
	TextView mHeading, mCurrentScore_easy, mCurrentScore_medium,
			mCurrentScore_hard, mHighScore_easy, mHighScore_medium,
			mHighScore_hard, mHighScoreheading, mCurrentScoreheading;
	int curnt_scr_easy, curnt_scr_med, curnt_scr_hard;
	SharedPreferences prefs;

	private float mScale;
	/**
	 * Eleven star drawables; each new star takes one at random, so the index runs 0 to 10.
	 */
	private int[] STARS = new int[] { R.drawable.star_1, R.drawable.star_3,
			R.drawable.star_2, R.drawable.star_4, R.drawable.star_5,
			R.drawable.star_6, R.drawable.star_7, R.drawable.star_8,
			R.drawable.star_9, R.drawable.star_10, R.drawable.star_11 };

	/**
	 * Runs on the Timer's own thread, which may not touch views, so it only posts a message and
	 * the Handler does the view work on the main thread.
	 */
	private class ExeTimerTask extends TimerTask {
		@Override
		public void run() {
			// handleMessage never reads msg.what, so any message adds a star.
			mHandler.sendEmptyMessage(EMPTY_MESSAGE_WHAT);
		}
	}

	private Rect mDisplaySize = new Rect();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.highscore_page);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		startMusic();
		// each tick adds a blinking star at a random position, up to 300 stars
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					// starCount is static and reset to 0 in onCreate. Ticks 1 to 299 add a star;
					// later ticks add nothing.
					starCount++;
					if (starCount < 300) {
						Random rand = new Random();
						// nextInt(STARS.length) returns 0 to 10, always a valid index.
						int viewId = rand.nextInt(STARS.length);

						Drawable d = getResources().getDrawable(STARS[viewId]);
						ImageView v = (ImageView) LayoutInflater.from(
								HighScore.this).inflate(R.layout.ani_image_view,
								null);
						v.setImageDrawable(d);

						mRootLayout.addView(v);

						mAllImageViews.add(v);
						RelativeLayout.LayoutParams mp = (RelativeLayout.LayoutParams) v
								.getLayoutParams();
						// Left and top margins are drawn separately from 0 up to one less than the
						// display width and height, placing the star's top-left corner anywhere on
						// screen.
						mp.setMargins(new Random().nextInt(display.getWidth()),
								new Random().nextInt(display.getHeight()), 0, 0);

						// Four density-independent pixels: with density 2.0 the star is 8 by 8
						// pixels.
						mp.width = (int) (4 * mScale);
						mp.height = (int) (4 * mScale);

						/* blink effect */
						int blink_effect = new Random().nextInt(3);
						// nextInt(3) gives 0, 1 or 2, so each blink animation is picked about a
						// third of the time.
						if (blink_effect == 0) {
							v.startAnimation(animation);
						} else if (blink_effect == 1) {
							v.startAnimation(animation2);
						} else {
							v.startAnimation(animation3);
						}
					}
				} catch (Exception e) {
				}

			}
		};
		starCount = 0;
		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);

		animation2 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink1);
		animation3 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink3);
		display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// Pixels per dp, used by the handler to size stars.
		mScale = metrics.density;
		mRootLayout = (RelativeLayout) findViewById(R.id.main_back_layout);
		timer = new Timer();
		// Delay 0 and period 100 ms give ten ticks a second, so the 299 stars are placed in about
		// 30 seconds. The first message is handled only after onCreate returns, so display, mScale
		// and mRootLayout are set by then.
		timer.schedule(new ExeTimerTask(), 0, 100);
		mHeading = (TextView) findViewById(R.id.txt_high);
		mCurrentScore_easy = (TextView) findViewById(R.id.current_score_easy);

		mCurrentScore_medium = (TextView) findViewById(R.id.current_score_medium);
		mCurrentScore_hard = (TextView) findViewById(R.id.current_score_hard);
		mHighScore_easy = (TextView) findViewById(R.id.high_score_easy);
		mHighScore_medium = (TextView) findViewById(R.id.high_score_medium);
		mHighScore_hard = (TextView) findViewById(R.id.high_score_hard);

		mHighScoreheading = (TextView) findViewById(R.id.high_score_heading);
		mCurrentScoreheading = (TextView) findViewById(R.id.current_score_heading);

		// read the stored high score of each difficulty
		storeHighScore = new StoreHighScore(getApplicationContext(), HIGH_SCORE_EASY);
		// The field is reused for each difficulty; after onCreate it holds the hard store.
		String highScoreEasy = storeHighScore.getHighScoreDetails().get(
				StoreHighScore.KEY_HIGH_SCORE);
		storeHighScore = new StoreHighScore(getApplicationContext(), HIGH_SCORE_MEDIUM);
		String highScoreMedium = storeHighScore.getHighScoreDetails().get(
				StoreHighScore.KEY_HIGH_SCORE);
		storeHighScore = new StoreHighScore(getApplicationContext(), HIGH_SCORE_HARD);
		String highScoreHard = storeHighScore.getHighScoreDetails().get(
				StoreHighScore.KEY_HIGH_SCORE);
		Typeface tf = Typeface.createFromAsset(getAssets(), "oneway.ttf");
		mCurrentScore_easy.setTypeface(tf);
		mCurrentScore_medium.setTypeface(tf);
		mCurrentScore_hard.setTypeface(tf);
		mHighScore_easy.setTypeface(tf);
		mHighScore_medium.setTypeface(tf);
		mHighScore_hard.setTypeface(tf);
		mHeading.setTypeface(tf);
		mHighScoreheading.setTypeface(tf);
		mCurrentScoreheading.setTypeface(tf);
		// Each difficulty has its own preferences file. Its current score is shown only when the
		// stored "Level" is 5; a missing level reads as 0, so, for example, Level 3 shows 0.
		SharedPreferences preferences = getSharedPreferences(CURRENT_SCORE_EASY, MODE_PRIVATE);
		int level = preferences.getInt("Level", 0);
		if (level == 5) {
			curnt_scr_easy = preferences.getInt(SCORE_CURRENT_KEY, 0);
		} else
			curnt_scr_easy = 0;
		preferences = getSharedPreferences(CURRENT_SCORE_MEDIUM, MODE_PRIVATE);
		level = preferences.getInt("Level", 0);
		if (level == 5) {
			curnt_scr_med = preferences.getInt(SCORE_CURRENT_KEY, 0);
		} else
			curnt_scr_med = 0;
		preferences = getSharedPreferences(CURRENT_SCORE_HARD, MODE_PRIVATE);
		level = preferences.getInt("Level", 0);
		if (level == 5) {
			curnt_scr_hard = preferences.getInt(SCORE_CURRENT_KEY, 0);
		} else
			curnt_scr_hard = 0;

		// Joining with an empty string turns the values into text for setText.
		mHighScore_easy.setText("" + highScoreEasy);
		mHighScore_medium.setText("" + highScoreMedium);
		mHighScore_hard.setText("" + highScoreHard);
		mCurrentScore_easy.setText("" + curnt_scr_easy);
		mCurrentScore_medium.setText("" + curnt_scr_med);
		mCurrentScore_hard.setText("" + curnt_scr_hard);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The default back handling finishes this screen, then BaseFragmentActivity is started.
		Intent i = new Intent(getApplicationContext(), BaseFragmentActivity.class);
		startActivity(i);
	}

	StoreHighScore storeHighScore;

	@Override
	protected void onPause() {
		super.onPause();

		// The player is static, so it is shared by every instance of this screen; setting it to
		// null tells onResume to build a new one.
		if (mediaPlayer1 != null)
			mediaPlayer1.release();
		mediaPlayer1 = null;
		adView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The player released in onPause is made again, so the music goes on after a return.
		if (mediaPlayer1 == null)
			startMusic();
		adView.resume();
	}

	private void startMusic() {
		mediaPlayer1 = MediaPlayer.create(getApplicationContext(),
				R.raw.results_score_1);
		// The "checkBox" setting defaults to true, so music plays unless it was turned off; when
		// it is off the player is made but never started.
		if (prefs.getBoolean("checkBox", true)) {
			mediaPlayer1.setLooping(true);
			mediaPlayer1.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticks so no further star messages are posted once the screen is gone.
		timer.cancel();
	}

	static MediaPlayer mediaPlayer1;
	/**
	 * Static, so its value outlives each instance; onCreate resets it before the timer starts.
	 */
	static int starCount = 0;

	/**
	 * Gets every star view that the handler adds.
	 */
	private ArrayList<View> mAllImageViews = new ArrayList<View>();

}
