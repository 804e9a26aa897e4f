/*
 * Shows the three difficulty choices over a twinkling star background and opens the chosen level
 * fragment. Every 100 ms a Timer thread sends an empty message to a Handler, which then adds one
 * randomly placed, randomly blinking star on the UI thread; stars stop being added once the shared
 * counter reaches 300. Medium and hard unlock only when the stored high score of the easier level
 * meets a threshold from Constant. Otherwise a dialog names the score needed.
 */
package com.velvonix.brainteasers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvonix.brainteasers.easy.MainActivity;
import com.velvonix.brainteasers.hard.Level_hard_1_to_10;
import com.velvonix.brainteasers.medium.Level_medium_1_to_10;
import com.velvonix.brainteasers.utils.Constant;
import com.velvonix.brainteasers.utils.StoreHighScore;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Select_Game_Level extends Fragment implements View.OnClickListener,Constant{
	/**
	 * Static, so it is shared by every instance; onCreateView resets it to zero.
	 */
	static int starCount = 0;

	SharedPreferences preferences;
	Animation animation, animation2, animation3;
	private float mScale;
	Display display;
	private Handler mHandler = null;
	/**
	 * Images are picked at random by index, so their order here has no effect.
	 */
	private int[] STARS = { R.drawable.star_1, R.drawable.star_3,
			R.drawable.star_2, R.drawable.star_4, R.drawable.star_5,
			R.drawable.star_6, R.drawable.star_7, R.drawable.star_8,
			R.drawable.star_9, R.drawable.star_10, R.drawable.star_11 };
	private Rect mDisplaySize = new Rect();
	private ArrayList<View> mAllImageViews = new ArrayList<View>();
	private RelativeLayout mRootLayout;
	TextView txt_easy,txt_medium,txt_hard;
	private Timer timer;
	@SuppressLint({ "NewApi", "HandlerLeak" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
BaseFragmentActivity.flag_on_back_press=false;
		View rootView = inflater.inflate(R.layout.select_game_level, container, false);

		// Created on the UI thread, so handleMessage runs there even though the Timer thread sends
		// the messages. It uses display, mScale, mRootLayout and the animations, and the timer is
		// scheduled only after these are set below.
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {

					// The count goes up before the check, so stars are added only while it is 1 to
					// 299, giving 299 stars at most. Later ticks only raise the count.
					starCount++;
					if (starCount < 300) {

						int viewId = new Random().nextInt(STARS.length);

						Drawable d = getResources().getDrawable(
								STARS[viewId]);
						final ImageView imageView = (ImageView) LayoutInflater
								.from(getActivity()).inflate(
										R.layout.ani_image_view, null);
						imageView.setImageDrawable(d);
						mRootLayout.addView(imageView);
						mAllImageViews.add(imageView);
						RelativeLayout.LayoutParams animationLayout = (RelativeLayout.LayoutParams) imageView
								.getLayoutParams();

						// The left margin falls in [0, width) and the top in [0, height). If a
						// size were zero, nextInt would throw, and the empty catch would drop that
						// star.
						animationLayout.setMargins(
								new Random().nextInt(display.getWidth()),
								new Random().nextInt(display.getHeight()), 0, 0);
						// The 3 dp size is turned into pixels: at density 2.0 each star is 6 px
						// square.
						animationLayout.width = (int) (mScale * 3);
						animationLayout.height = (int) (mScale * 3);
						// Picks 0, 1 or 2, so each of the three blink animations is equally
						// likely.
						int blink_effect = new Random().nextInt(3);
						if (blink_effect == 0) {
							imageView.startAnimation(animation);

						} else if (blink_effect == 1) {
							imageView.startAnimation(animation2);

						} else {
							imageView.startAnimation(animation3);
						}
					}

				} catch (Exception ex) {
				}
			}
		};

		starCount = 0;

		animation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
		animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.blink1);
		animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.blink3);
		display = getActivity().getWindowManager().getDefaultDisplay();
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		display.getMetrics(localDisplayMetrics);
		mScale = localDisplayMetrics.density;

		mRootLayout = (RelativeLayout) rootView.findViewById(R.id.main_back_layout);
		timer = new Timer();
		// There is no initial delay and the period is 100 ms, so the 299 stars take about 30
		// seconds to appear.
		timer.schedule(new ExeTimerTask(), 0, 100);
		txt_easy=(TextView) rootView.findViewById(R.id.txt_easy);
		txt_medium=(TextView) rootView.findViewById(R.id.txt_med);
		txt_hard=(TextView) rootView.findViewById(R.id.txt_hard);
txt_easy.setOnClickListener(this);
txt_medium.setOnClickListener(this);
txt_hard.setOnClickListener(this);
		return rootView;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_easy:
			// Clears star messages already queued before this fragment is replaced.
			mHandler.removeCallbacksAndMessages(null);
			MainActivity.level_no=1;
			getActivity().getSupportFragmentManager().beginTransaction()
			.replace(R.id.content_frame, new MainActivity()).commit();			
			break;
		case R.id.txt_med:
			// The easy high score is stored as a string. With no saved score the default "0" is
			// used, so medium stays locked on a first run.
			preferences = getActivity().getSharedPreferences(HIGH_SCORE_EASY, Context.MODE_PRIVATE);
			if (Integer.parseInt(preferences.getString(StoreHighScore.KEY_HIGH_SCORE,"0"))
					>= MINIMUM_SCORE_TO_QUALIFY_MEDIUM_LEVEL) {
				Level_medium_1_to_10.level_no=1;
				mHandler.removeCallbacksAndMessages(null);
				getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new Level_medium_1_to_10()).commit();		
			}else
			{
				showdialog(1);
			}
			
			break;
		case R.id.txt_hard:
			// Hard is gated on the medium high score, in the same way as medium above.
			preferences = getActivity().getSharedPreferences(HIGH_SCORE_MEDIUM, Context.MODE_PRIVATE);
			if (Integer.parseInt(preferences.getString(StoreHighScore.KEY_HIGH_SCORE,"0"))
					>= MINIMUM_SCORE_TO_QUALIFY_HIGH_LEVEL) {

				Level_hard_1_to_10.level_no=1;
				mHandler.removeCallbacksAndMessages(null);
				getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new Level_hard_1_to_10()).commit();			
				}else
				{
					showdialog(2);
				}
			break;

		default:
			break;
		}
	}
	
		@Override
		public void onPause() {
			super.onPause();
			// Drops queued star messages while paused. The timer itself is cancelled only in
			// onDestroy.
			mHandler.removeCallbacksAndMessages(null);		

		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Stops the Timer thread so it no longer sends messages to the Handler.
			timer.cancel();
		}

	private class ExeTimerTask extends TimerTask {

		public void run() {

			// Runs on the Timer thread. The what value comes from Constant.
			mHandler.sendEmptyMessage(EMPTY_MESSAGE_WHAT);

		}
	}
	/**
	 * Argument 1 fills the dialog with the medium requirement and 2 with the hard one. Any other
	 * value leaves the layout's own text. Tapping anywhere on the dialog's main layout closes it.
	 */
	public void showdialog(int i)
	{
		Context mContext = getActivity();
		 final Dialog dialog = new Dialog(mContext);
		  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  dialog.setContentView(R.layout.opendialog);			
		  RelativeLayout rl=(RelativeLayout)dialog.findViewById(R.id.dialog_main_layout);
		  TextView tv1=(TextView)dialog.findViewById(R.id.textView1);
		  TextView tv2=(TextView)dialog.findViewById(R.id.textView2);
		  TextView tv3=(TextView)dialog.findViewById(R.id.textView3);
		 if(i==1){
			 tv1.setText(R.string.please_clean1_1);
			 // Joining with "" makes a String. Passing the raw int to setText would treat it as a
			 // resource id.
			 tv2.setText("" + MINIMUM_SCORE_TO_QUALIFY_MEDIUM_LEVEL);
			 tv3.setText(R.string.please_clean1_2);
		 }
			 if(i==2){
			 tv1.setText(R.string.please_clean2_1);
			 tv2.setText("" + MINIMUM_SCORE_TO_QUALIFY_HIGH_LEVEL);
			 tv3.setText(R.string.please_clean2_2);
		 }
		dialog.show();
		rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dialog.dismiss();				
			}
		});
		
	}
}
