/*
 * Base fragment for the game's level screens: it makes the hosting activity's header visible,
 * manages six sound players, and drives four indicator images that sit in the activity's layout
 * rather than in the fragment's own view. The sound players are created in onCreate, released in
 * onPause and created again in onResume, so each resume gets fresh players. The indicators start
 * blank and hidden; setVisibilityOfNotification reveals the first N of them and setNotify_color
 * paints one of them green or red. MyCounter flips viewAnimator on each tick, and onDestroy stops
 * both that counter and countdownHandler.
 */
package com.velvonix.brainteasers;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.velvonix.brainteasers.utils.Constant;

public class BaseFragment extends Fragment implements Constant {
	protected ViewAnimator viewAnimator;
	/**
	 * The players are static, so every instance shares one set; whichever instance last ran
	 * onCreate or onResume holds the live objects, and any instance's onPause releases them.
	 */
	protected static MediaPlayer mediaPlayer;
	protected static MediaPlayer mediaPlayer_right;
	protected static MediaPlayer mediaPlayer_right1;
	protected static MediaPlayer mediaPlayer_time;
	protected static MediaPlayer mediaPlayer_wrong;
	protected static MediaPlayer mediaPlayer_wrong1;

	/**
	 * These are looked up through getActivity(), so they point at views owned by the activity;
	 * they are valid only after onCreate has run.
	 */
	public ImageView imageView1, imageView2, imageView3, imageView4;
	/** Runs the level's one-second countdown ticks. */
	protected Handler countdownHandler = new Handler();
	/** Flips viewAnimator while the level is shown. */
	protected MyCounter mCounter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//show the header
		getActivity().findViewById(R.id.header).setVisibility(
				View.VISIBLE
		);

		//create the media players
		mediaPlayer = MediaPlayer.create(
				getActivity(),
				R.raw.background_music
		);
		mediaPlayer_right = MediaPlayer.create(
				getActivity(),
				R.raw.button_lucky
		);
		mediaPlayer_right1 = MediaPlayer.create(
				getActivity(),
				R.raw.button_lucky
		);
		mediaPlayer_time = MediaPlayer.create(
				getActivity(), 
				R.raw.short_beep
		);
		mediaPlayer_wrong = MediaPlayer.create(
				getActivity(), 
				R.raw.disluck
		);
		mediaPlayer_wrong1 =   MediaPlayer.create(
				getActivity(), 
				R.raw.disluck
		);
		//################################################################################
		//notification images
		imageView1=(ImageView)getActivity().findViewById(R.id.radio0);
		imageView2=(ImageView)getActivity().findViewById(R.id.radio1);
		imageView3=(ImageView)getActivity().findViewById(R.id.radio2);
		imageView4=(ImageView)getActivity().findViewById(R.id.radio3);
		// The views outlive this fragment, so they are reset here to blank, clearing any green or
		// red left on them before.
		imageView1.setImageResource(R.drawable.blank);
		imageView2.setImageResource(R.drawable.blank);
		imageView3.setImageResource(R.drawable.blank);
		imageView4.setImageResource(R.drawable.blank);
		
		// All four start blank and hidden; setVisibilityOfNotification reveals them and
		// setNotify_color paints them.
		imageView1.setVisibility(View.GONE);
		imageView2.setVisibility(View.GONE);
		imageView3.setVisibility(View.GONE);
		imageView4.setVisibility(View.GONE);
		
		//################################################################################
	}

	
	@Override
	public void onPause() {
		super.onPause();

		//when the fragment is paused release all media players.
		if(mediaPlayer!=null){
			mediaPlayer.release();
		}
		if(mediaPlayer_right!=null){
			mediaPlayer_right.release();
		}
		if(mediaPlayer_right1!=null){
			mediaPlayer_right1.release();
		}
		if(mediaPlayer_time!=null){
			mediaPlayer_time.release();
		}
		if(mediaPlayer_wrong!=null){
			mediaPlayer_wrong.release();
		}
		if(mediaPlayer_wrong1!=null){
			mediaPlayer_wrong1.release();
		}
	}
	//################################################################################

	public void setVisibilityOfNotification(int target){ 
		
		// Only values 1 to 4 act, showing the first N indicators; for example 3 shows imageView1
		// to imageView3 and leaves imageView4 as it was. Any other value changes nothing, and no
		// branch ever hides a view.
		if(target==4){
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			imageView4.setVisibility(View.VISIBLE);
		}
		if(target==3){
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
		}
		if(target==2){
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
		}
		if(target==1){
			imageView1.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * count picks one indicator, from 1 to 4, and correct picks the colour; for example count 2
	 * with correct false paints imageView2 red. Counts outside 1 to 4 paint nothing.
	 */
	public void setNotify_color(int count,boolean correct){
		if(correct){
			if(count==1)
				imageView1.setImageResource(R.drawable.green);
			if(count==2)
				imageView2.setImageResource(R.drawable.green);
			if(count==3)
				imageView3.setImageResource(R.drawable.green);
			if(count==4)
				imageView4.setImageResource(R.drawable.green);
		}else{
			if(count==1)
				imageView1.setImageResource(R.drawable.red);
			if(count==2)
				imageView2.setImageResource(R.drawable.red);
			if(count==3)
				imageView3.setImageResource(R.drawable.red);
			if(count==4)
				imageView4.setImageResource(R.drawable.red);
		}
	}

	  
	//################################################################################
	@Override
	public void onResume() {
		// onResume also runs right after onCreate, so the players made there are released and
		// replaced here on first show.
		super.onResume();
		for (MediaPlayer player : new MediaPlayer[] { mediaPlayer, mediaPlayer_right,
				mediaPlayer_right1, mediaPlayer_time, mediaPlayer_wrong, mediaPlayer_wrong1 })
			if (player != null)
				player.release();
		//recreate the media players released in onPause.
		
		mediaPlayer = MediaPlayer.create(
				getActivity(),
				R.raw.background_music
		);
		mediaPlayer_right = MediaPlayer.create(
				getActivity(),
				R.raw.button_lucky
		);
		mediaPlayer_right1 = MediaPlayer.create(
				getActivity(),
				R.raw.button_lucky
		);
		mediaPlayer_time = MediaPlayer.create(
				getActivity(), 
				R.raw.short_beep
		);
		mediaPlayer_wrong = MediaPlayer.create(
				getActivity(), 
				R.raw.disluck
		);
		mediaPlayer_wrong1 =   MediaPlayer.create(
				getActivity(), 
				R.raw.disluck
		);
	
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Back leaves a level without play_again or next_game, so its pending ticks and the
		// day-long flip counter are dropped here as well.
		countdownHandler.removeCallbacksAndMessages(null);
		// mCounter is cancelled without a null check, so it must be assigned before the fragment
		// is destroyed.
		mCounter.cancel();
	}

	//################################################################################
	/** The Class MyCounter. CountDownTimer that flips the view animator on every tick.
	 */
	public class MyCounter extends CountDownTimer
	{       
		/**
		 * Both values are in milliseconds and are passed straight to CountDownTimer, which calls
		 * onTick about once per interval until millisInFuture has passed.
		 */
		public MyCounter(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture,countDownInterval);
		}

		@Override
		public void onFinish()
		{}

		/**
		 * viewAnimator is read at each tick, so the flip uses whatever animator is assigned at
		 * that moment. Since onFinish is empty, the flipping simply stops when the time runs out.
		 */
		@Override
		public void onTick(long millisUntilFinished)
		{
			//flip the layout on every tick.
			AnimationFactory.flipTransition( viewAnimator , AnimationFactory.FlipDirection.LEFT_RIGHT);
		}
	}

}
