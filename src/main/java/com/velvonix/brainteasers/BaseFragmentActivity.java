/*
 * Full-screen host activity that shows a banner ad, starts the smart-wall ad, and places a
 * fragment in content_frame. On a restart, that fragment is the one saved in onSaveInstanceState;
 * otherwise it is a new StartActivity. Any change to the back stack swaps in a fresh
 * StartActivity. The first back press in the process relaunches this activity, and a static flag
 * makes later presses take only the default path. The ad callbacks are all empty.
 */
package com.velvonix.brainteasers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inapp.sdk.AdCallbackListener;
import com.inapp.sdk.AirPlay;

public class BaseFragmentActivity extends FragmentActivity implements
		View.OnClickListener, AdCallbackListener {

	private Fragment mContent;
	AirPlay airplay;
	SharedPreferences prefs;
	
	static boolean flag_on_back_press=false;
	public static MediaPlayer mediaPlayer;
	public static MediaPlayer mediaPlayer_right;
	public static MediaPlayer mediaPlayer_right1;
	public static MediaPlayer mediaPlayer_time;
	public static MediaPlayer mediaPlayer_wrong;
	public static MediaPlayer mediaPlayer_wrong1;
	AdView adView;
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or the window throws, so the title
		// and full-screen setup run first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.header);
		// Fragments restored here look up the header in onCreate, so it is set first.
		super.onCreate(savedInstanceState);

		
	// Look up the AdView as a resource and load a request.
	    adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    if(airplay==null)
	    	airplay= new AirPlay(this,this, true);    
		airplay.startSmartWallAd();
		
		// The saved key matches the one written in onSaveInstanceState. If nothing was saved under
		// it, mContent stays null and the next check creates a new StartActivity.
		if(savedInstanceState!=null)
		{
			
			mContent=getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
			
		}if(mContent==null){
			
			mContent = new StartActivity();
			
		}
		
		// A restored fragment is already in the frame; replacing it with itself would drop it.
		if(!mContent.isAdded())
		getSupportFragmentManager().beginTransaction()
					.replace(
							R.id.content_frame, mContent
							).commit();
		
		// Each time the back stack changes, whether by a push or a pop, content_frame is replaced
		// with a new StartActivity.
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			
			@Override
			public void onBackStackChanged() {
				
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new StartActivity()
						).commit();
				
			}
		});
		prefs= PreferenceManager
          .getDefaultSharedPreferences(this);
	}

	
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		airplay.showCachedAd(this,AdCallbackListener.AdType.smartwall); 
		if (mediaPlayer != null)
			mediaPlayer.release();
		
		
		// flag_on_back_press is static, so it lives as long as the process does. On the first
		// press it is false: a new BaseFragmentActivity is started, this one finishes, and the
		// flag becomes true. On every later press this block is skipped.
		if(flag_on_back_press==false){
			Intent intent = new Intent(
					getApplicationContext(), 
					BaseFragmentActivity.class
			);
			
			startActivity(intent);
			finish();
			flag_on_back_press=true;
		}
		

	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The fragment shown now is the one onCreate restores.
		getSupportFragmentManager().putFragment(outState, "mContent",
				getSupportFragmentManager().findFragmentById(R.id.content_frame));
	}

	@Override
	public void onClick(View v) {		 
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
