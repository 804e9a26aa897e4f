/*
 * Results screen that reads the last score for the game type passed in the intent, shows it out of
 * 100 with a sad or happy face, and plays looping music when the "checkBox" preference allows. A
 * Timer ticks every 100 ms on its own thread and sends an empty message to mHandler. On each
 * message, mHandler adds one randomly chosen star image at a random spot with a random blink
 * animation, until its count runs out. The button and the back key both return to
 * BaseFragmentActivity, and back also shows the cached smart-wall ad.
 */
package com.velvonix.brainteasers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inapp.sdk.AdCallbackListener;
import com.inapp.sdk.AirPlay;
import com.velvonix.brainteasers.utils.Constant;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class EndActivity extends Activity 
implements Constant, View.OnClickListener ,AdCallbackListener{

	AirPlay airplay;
	Button button;
	SharedPreferences prefs;
	AdView adView;
	TextView finalResults;
	ImageView imageView;
	int curnt_scr = 0;
	
	int high_scr;
	Animation animation,animation2,animation3;
	static MediaPlayer mediaPlayer;
	private RelativeLayout mRootLayout;

	/**
	 * Created in onCreate on the main thread, so handleMessage runs there and may add views;
	 * ExeTimerTask only posts to it from the timer thread.
	 */
	private Handler mHandler = null;
	private Timer timer;

	private float mScale;
	/**
	 * Each star uses an entry picked uniformly from this array.
	 */
	private int[] STARS={
			R.drawable.star_1,
			R.drawable.star_3,
			R.drawable.star_2,
			R.drawable.star_4,
			R.drawable.star_5,
			R.drawable.star_6,
			R.drawable.star_7,
			R.drawable.star_8,
			R.drawable.star_9,
			R.drawable.star_10,
			R.drawable.star_11
	};
	private Rect mDisplaySize = new Rect();
	private ArrayList<View> mAllImageViews = new ArrayList<View>();
	Display display;
	static int starCount=0;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.final_result);
		
		prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		
		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		
		if(airplay==null)
	    	airplay= new AirPlay(this,this, true);    
		airplay.showCachedAd(this,AdCallbackListener.AdType.smartwall);
		
		
		
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 300 is the total number of stars added to the screen.
				try {
					// The count is raised before the test, so messages 1 to 299 each add a star
					// and later messages add nothing. At one message per 100 ms that is about 30
					// seconds of stars.
					starCount++;
					if(starCount<300){

					int index = new Random().nextInt(STARS.length);

					Drawable d = getResources().getDrawable(STARS[index]);
					final ImageView view = (ImageView) LayoutInflater
							.from(EndActivity.this).inflate(
									R.layout.ani_image_view, null,false);
					view.setImageDrawable(d);
					mRootLayout.addView(view);

					mAllImageViews.add(view);

					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view
							.getLayoutParams();

					// The left and top margins are drawn from 0 up to one less than the display
					// width and height, so a star can start near the right or bottom edge and be
					// clipped.
					lp.setMargins(
							new Random().nextInt(display.getWidth()),
							new Random().nextInt(display.getHeight()), 0, 0);

					// mScale is the display density, so each star is 4 dp square; for example a
					// density of 2.0 gives 8 by 8 pixels.
					lp.width = (int) (mScale * 4);
					lp.height = (int) (mScale * 4);
					// nextInt(3) gives 0, 1 or 2, so each of the three blink animations is equally
					// likely.
					int blink_effect = new Random().nextInt(3);
					if (blink_effect == 0)
						view.startAnimation(animation);
					else if (blink_effect == 1)
						view.startAnimation(animation2);
					else
						view.startAnimation(animation3);
				}
				} catch (Exception e) {
				}

			}
		};
		// starCount is static, so it must be reset before the timer starts or a second visit would
		// add no stars.
		starCount=0;
		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);
		animation2 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink1);
		animation3 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink3);
		display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		mScale=metrics.density;
		mRootLayout = (RelativeLayout) findViewById(R.id.main_back_layout);
		timer = new Timer();
		// The first tick comes with no delay, then one every 100 ms until onDestroy cancels the
		// timer.
		timer.schedule(new ExeTimerTask(), 0, 100);
		button= (Button)findViewById(R.id.button1);
		finalResults = (TextView) findViewById(R.id.tvFinalResult);	
		imageView= (ImageView) findViewById(R.id.imageView1);
		startMusic();
		
		
		
		//handling the navigation
		button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						getApplicationContext(), 
						BaseFragmentActivity.class
				);
				
				startActivity(intent);
				finish();
			}
		});

		Intent intent=getIntent();
		
		// Game types 1, 2 and 3 read the easy, medium and hard score files. A missing extra
		// defaults to 0, and any other value matches no branch, so curnt_scr stays 0.
		if(intent.getIntExtra(GAME_TYPE, 0)==1){
			SharedPreferences preferences = getSharedPreferences(
					CURRENT_SCORE_EASY,
	               	Context.MODE_PRIVATE
	        );
			curnt_scr=preferences.getInt(
					SCORE_CURRENT_KEY,
					0 
			);		
		}
		if(intent.getIntExtra(GAME_TYPE, 0)==2){
			SharedPreferences preferences = getSharedPreferences(
					CURRENT_SCORE_MEDIUM,
	               	Context.MODE_PRIVATE
	        );
			curnt_scr=preferences.getInt(
					SCORE_CURRENT_KEY,
					0 
			);		
		}
		if(intent.getIntExtra(GAME_TYPE, 0)==3){
			SharedPreferences preferences = getSharedPreferences(
					CURRENT_SCORE_HARD,
	               	Context.MODE_PRIVATE
	        );
			curnt_scr=preferences.getInt(
					SCORE_CURRENT_KEY,
					0 
			);		
		}
		// The boundary is inclusive: a score of 35 shows the sad face and 36 shows the happy one.
		if(curnt_scr<=35)
	    	imageView.setImageResource(R.drawable.smiley_sad);
	    else
	    	imageView.setImageResource(R.drawable.smiley);
	
	    
	    
	    	// For example, a score of 60 shows as "60 / 100 ".
	    	finalResults.setText(""+curnt_scr+" / 100 ");

		
	}
	  
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		airplay.showCachedAd(this,AdCallbackListener.AdType.smartwall);
		Intent i = new Intent(getApplicationContext(), BaseFragmentActivity.class);
		startActivity(i);
		this.finish();
	}
	//===================================================================================
	@Override
	protected void onPause() {
		super.onPause();
		// Setting the field to null after release is what tells onResume to create a new player.
		mediaPlayer.release();
		mediaPlayer = null;
		adView.pause();

	}
	//===================================================================================
	@Override
	public void onResume() {
		
		super.onResume();
		// The player released in onPause is made again, so the music goes on after a return.
		if (mediaPlayer == null)
			startMusic();
		adView.resume();
	}

	/**
	 * A new player is always created here, but it only loops and starts when "checkBox" is true,
	 * which is also the default when the preference is unset.
	 */
	private void startMusic() {
		mediaPlayer = MediaPlayer.create(
				getApplicationContext(), 
				R.raw.results_score_1
		);
	    if(prefs.getBoolean("checkBox",true))
	    {
	    	 mediaPlayer.setLooping(true);
	    	 mediaPlayer.start(); 
	    }
	}

	
	  
	@Override
	public void onDestroy(){
		
		super.onDestroy();
		// Cancelling the timer stops any further messages to mHandler once the activity is gone.
		timer.cancel();
	}

	
	
	
	 private class ExeTimerTask extends TimerTask {
			@Override
			public void run() {
				// This runs on the Timer's thread, so it only sends a message; all view work
				// happens in mHandler.
				mHandler.sendEmptyMessage(EMPTY_MESSAGE_WHAT);
			}

		}



	 

	 

		@Override
		public void onSmartWallAdShowing() {
			
		}



		@Override
		public void onSmartWallAdClosed() {
			
		}



		@Override
		public void onAdCached(AdCallbackListener.AdType adtype) {
			
		}



		@Override
		public void onAdError(String error) {
			
		}



		@Override
		public void onSDKIntegrationError(String error) {
			
		}



		@Override
		public void onVideoAdShowing() {
			
		}



		@Override
		public void onVideoAdFinished() {
			
		}
}
