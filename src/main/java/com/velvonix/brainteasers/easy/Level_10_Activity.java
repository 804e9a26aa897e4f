/*
 * Runs a timed memory round on a grid of sixteen numbered tiles. Four target numbers are drawn at
 * random and shown. An intro animation then hands over to a countdown that reshuffles the grid
 * while the player may tap up to four tiles. The static hashMap and key fields record which tiles
 * were found or missed, so the static adapter can redraw those marks each time the shuffled grid
 * is rebuilt. Each found target adds 4 to a running score kept in shared preferences. At zero the
 * targets are highlighted, and the score button saves a new high score before opening the end
 * screen.
 */
package com.velvonix.brainteasers.easy;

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
import com.velvonix.brainteasers.utils.AppRater;
import com.velvonix.brainteasers.utils.StoreHighScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class Level_10_Activity extends BaseFragment 
{
	
	/**
	 * Maps a tile number to whether it has been tapped. It is static so the static
	 * NumberArrayAdapter can read it, and the four target entries are reset to false on each
	 * creation.
	 */
	static HashMap<Integer,Boolean> hashMap = new HashMap<Integer, Boolean>();
	SharedPreferences prefs;
	public static ArrayList<HashMap<String, Boolean>> arrayList = new ArrayList<HashMap<String,Boolean>>();
	private GridView mainGridView;
	private ArrayAdapter<Number> gridAdapter;
	private TextView score1, target;
	private TextView score2;
	private RelativeLayout first_layout;
	/**
	 * Seconds left on the countdown; set to 5 when the level starts and lowered once per tick in
	 * countDown.
	 */
	static public int counter=0;
	Button next_game;
	Button play_again;
	/**
	 * Taps used this round. Taps are only accepted while it is below 4, and makecorrect sets it to
	 * 10 so no tap is accepted after the reveal.
	 */
	public int count	=0;
	static public int level_no = 10;
	StoreHighScore mHighscore;

	public static final int MAX_LEVEL = 1;

	private TextView timer;

	private TextView game_level;

	ArrayList<HashMap<Integer, Boolean>> target_list = new ArrayList<HashMap<Integer, Boolean>>();
	public boolean[] flag2 = new boolean[2];
	protected boolean pause = false;

	Animation
	animation_still,
	animation_zoom_in,
	animation_zoom_out,
	animation_zoom_in1;
	/**
	 * key1 to key4 hold the target numbers, and keyX1 to keyX4 hold the numbers of up to four
	 * wrong taps in tap order. They are static so the static adapter can compare tile text against
	 * them.
	 */
	static int 
	key1	=	1,key2 = 2, key3 = 3, key4 = 4,
	keyX1 = 0 , keyX2 =0, keyX3 = 0, keyX4=0;
	/**
	 * Running score carried between levels, loaded from and written back to the CURRENT_SCORE_EASY
	 * preferences.
	 */
	public static int total_score=0;


	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		level_no = 10;

		View view = inflater.inflate(R.layout.activity_main, container, false);

		mHighscore = new StoreHighScore(getActivity(),HIGH_SCORE_EASY);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		viewAnimator = (ViewAnimator) view.findViewById(R.id.viewFlipper);

		mCounter = new BaseFragment.MyCounter(86400000,3000);
		mCounter.start();
		// The timer view is looked up in the host activity's layout, not in the fragment view
		// inflated above.
		timer = (TextView)getActivity().findViewById(R.id.timer);

		animation_zoom_out		= AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
		animation_zoom_in		= AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
		animation_zoom_in1		= AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_one);
		animation_still			= AnimationUtils.loadAnimation(getActivity(), 	R.anim.no_animation);
		// Resetting the miss slots to 0 keeps a previous round's misses from marking any tile,
		// since the tiles run from 1 to 16 and no tile's text equals 0.
		keyX1 = 0;
		keyX2 = 0;
		keyX3 = 0;
		keyX4 = 0;
		
		//Saved total score
		SharedPreferences preferences = getActivity().getSharedPreferences(CURRENT_SCORE_EASY, Context.MODE_PRIVATE);
		// Defaults to 0 when no score has been saved yet.
		total_score = preferences.getInt(SCORE_CURRENT_KEY, 0);

		//Main Grid view  and its adapter
		mainGridView 			= (GridView)view.findViewById(R.id.mainListView);
		first_layout 			= (RelativeLayout)view.findViewById(R.id.first_layout);
		game_level 				= (TextView) view.findViewById(R.id.level_no);
		score1 				= (TextView) view.findViewById(R.id.score1);
		score2 				= (TextView) view.findViewById(R.id.score2);
		target 				= (TextView) view.findViewById(R.id.target);
		next_game				= (Button) view.findViewById(R.id.next_game);
		next_game.setText(R.string.view_score);
		play_again				= (Button) view.findViewById(R.id.play_again);
		next_game.setVisibility(View.INVISIBLE);
		score1.setText(R.string.score);

		play_again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Drops the pending countdown tick so it does not run after this fragment has been
				// replaced.
				countdownHandler.removeCallbacksAndMessages(null);
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new StartActivity()).commit();
			}
		});


		//setting Level, score and game values
		String level = getResources().getString(R.string.level);
		game_level.setText(level +" : "+level_no);
		score2.setText(""+total_score);
		if (level_no == 10)
		{
			setVisibilityOfNotification(4);
			// Five-second countdown. See countDown for how the ticks, reshuffles and reveal follow
			// from this value.
			counter = 5;
			timer.setText(""+counter);
			
            // Each target comes from its own band of three: 1–3, 5–7, 9–11 and 13–15, so the four
            // are always distinct. For example, nextInt(3) returning 2, 0, 1 and 2 gives 3, 5, 10
            // and 15.
            int newkey1 = new Random().nextInt(3) + 1;
            int newkey2 = new Random().nextInt(3) + 5;
            int newkey3 = new Random().nextInt(3) + 9;
            int newkey4 = new Random().nextInt(3) + 13;

			// The targets are listed third, first, second, fourth rather than in band order.
			target.setText(newkey3 +" , "+newkey1+ " , "+newkey2
					+" , "+newkey4);
			
			key1        =  newkey1;
			key2        =  newkey2;
			key3        =  newkey3;
			key4        =  newkey4;
			// An entry must exist for every target, because the tap handler and the adapter unbox
			// the result of get on these keys.
			hashMap.put(key1,false);
			hashMap.put(key2,false);
			hashMap.put(key3,false);
			hashMap.put(key4,false);
		} 

		// Starts the intro animation chain; the countdown only begins when its last step ends.
		startAnimation();

		next_game.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				countdownHandler.removeCallbacksAndMessages(null);

				// The stored high score comes back as a string and is parsed below.
				String highScore = mHighscore.getHighScoreDetails().get(StoreHighScore.KEY_HIGH_SCORE);


				try{
					// If the stored value is not an integer, the exception is swallowed and the
					// high score is left unchanged.
					int savedHighScore = Integer.parseInt(highScore);

					// The score is saved when the stored value is 0 or lower than the running
					// total. For example, stored 20 with total 24 saves 24, while stored 24 with
					// total 24 keeps it.
					if(savedHighScore==0)
					{
						String score = String.valueOf(total_score);
						mHighscore.createHighScore(score);
					}
					if(savedHighScore < total_score)
					{
						String score = String.valueOf(total_score);

						mHighscore.createHighScore(score);
					}

				}catch (NumberFormatException nfe)
				{ 

				}

				AppRater.app_launched(getActivity());

				Intent i = new Intent(getActivity(),
						EndActivity.class);
				i.putExtra(GAME_TYPE, 1);
				startActivity(i);
			}

		});


		mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View item, int position, long id) {

				switch (level_no)
				{

				case 10:
					// Only the first four taps of a round count. Later taps, and any tap after
					// makecorrect sets count to 10, are ignored.
					if(count<4){    
						level_10(position, item);
					}
					break;


				}
			}

			private void level_10(int position, View item) {
				
				
				// A tile is identified by its displayed text, compared as a string against each
				// key.
				NumberViewHolder viewHolder = (NumberViewHolder) item.getTag();
				if(viewHolder.getTextView().getText().toString().equalsIgnoreCase(key1+""))
				{	

					// A repeat tap on a target already found does nothing: it adds no score and
					// uses no tap.
					if(!hashMap.get(key1))
					{

						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);

						hashMap.put(key1,true);
						
						
						// Sounds play only when the "checkBox" preference is on, which defaults to
						// true. Any exception from starting the player is swallowed so the tap
						// still scores.
						if(prefs.getBoolean("checkBox", true))
						{
							try {
							mediaPlayer_right.start();
						} catch (Exception e) {
						}
						}
						// Each found target is worth 4 points, so a round can add at most 16.
						update_score(4);
						count++;
						setNotify_color(count, true);
					}
				}
				else if(viewHolder.getTextView().getText().toString().equalsIgnoreCase(key2+""))
				{	
					if(!hashMap.get(key2))
					{
						
						if(prefs.getBoolean("checkBox", true))
						{
						try {
							mediaPlayer_right1.start();
						} catch (Exception e) {
						}
						}
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
						hashMap.put(key2,true);
						update_score(4);
						count++;
						setNotify_color(count, true);
					}
				}
				else if(viewHolder.getTextView().getText().toString().equalsIgnoreCase(key3+""))
				{	
					if(!hashMap.get(key3))
					{
						
						
						if(prefs.getBoolean("checkBox", true))
						{
						
						try {
							mediaPlayer_right.start();
						} catch (Exception e) {
						}
						}
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
						hashMap.put(key3,true);
						update_score(4);
						count++;
						setNotify_color(count, true);
					}
				}
				else if(viewHolder.getTextView().getText().toString().equalsIgnoreCase(key4+""))
				{	
					if(!hashMap.get(key4))
					{
						
						if(prefs.getBoolean("checkBox", true))
						{
						try {
							mediaPlayer_right1.start();
						} catch (Exception e) {
						}
						}
						viewHolder.getCheckBox().setBackgroundResource(R.drawable.clean);
						hashMap.put(key4,true);
						update_score(4);
						count++;
						setNotify_color(count, true);
					}
				}
				else
				{

					// A miss also uses a tap. For example, target, miss, target, target ends the
					// round with count at 4 and 12 points added.
					count++;
					setNotify_color(count, false);
					// count has already been incremented, so the first tap is 1
					if(count==1)
					{
						// The missed number goes into the keyX slot matching this tap's position.
						// Marking it true in hashMap lets the adapter redraw the miss mark after a
						// reshuffle. A second tap on the same wrong tile still uses another tap.
						keyX1 = Integer.parseInt(viewHolder.getTextView().getText().toString());
						hashMap.put(keyX1,true);
						if(prefs.getBoolean("checkBox", true))
						{
						    try {
								mediaPlayer_wrong.start();
							} catch (Exception e) {
							}
						}
						
					}
					if (count==2)
					{
						keyX2 = Integer.parseInt(viewHolder.getTextView().getText().toString());
						hashMap.put(keyX2,true);
						if(prefs.getBoolean("checkBox", true))
						{
						    try {
								mediaPlayer_wrong1.start();
							} catch (Exception e) {
							}
						}
						
					}
					if (count==3)
					{
						keyX3 = Integer.parseInt(viewHolder.getTextView().getText().toString());
						hashMap.put(keyX3,true);
						
						if(prefs.getBoolean("checkBox", true))
						{
						    try {
								mediaPlayer_wrong.start();
							} catch (Exception e) {
							}
						}
						
					}
					if (count==4)
					{
						keyX4 = Integer.parseInt(viewHolder.getTextView().getText().toString());
						hashMap.put(keyX4,true);
						if(prefs.getBoolean("checkBox", true))
						{
						    try {
								mediaPlayer_wrong1.start();
							} catch (Exception e) {
							}
						}
						
					}

					viewHolder.getCheckBox().setBackgroundResource(R.drawable.delete);
				}



			}
		});

		// Reuses the tile array handed back by onRetainNonConfigurationInstance after a
		// configuration change, and builds a fresh one only when none was kept.
		Numbers = (Number[])getActivity().getLastCustomNonConfigurationInstance();

		if (Numbers == null) 
		{
			
			// Sixteen tiles holding each number from 1 to 16 once.
			Numbers = new Number[] 
					                 { 
					                 new Number("12"), new Number("10"),
					                 new Number("3"), new Number("11"),
					                 new Number("14"), new Number("15"), 
					                 new Number("9"), new Number("5"),
					                 new Number("7"), new Number("2"),
					                 new Number("4"),new Number("1"),
					                 new Number("13"), new Number("16"),
					                 new Number("6"), new Number("8")
					 };
			

		}
		
		
		ArrayList<Number> NumberList = new ArrayList<Number>();
		NumberList.addAll(Arrays.asList(Numbers));
		// A shuffled copy is handed to the adapter, so the Numbers array itself keeps its order.
		Collections.shuffle(NumberList);

		gridAdapter = new NumberArrayAdapter(getActivity(), NumberList);
		mainGridView.setAdapter(gridAdapter);
      
		
	
		return view;

	}

	private Number[] Numbers;

	/**
	 * Adds the points to the running total, shows the new total and stores it under
	 * SCORE_CURRENT_KEY so the next level starts from it.
	 */
	public void update_score(int score)
	{
		total_score = total_score+score;

		score1.setText(R.string.score);
		score2.setText(""+total_score);

		SharedPreferences preferences = getActivity().getSharedPreferences(CURRENT_SCORE_EASY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(SCORE_CURRENT_KEY, total_score);
		editor.putInt("Level", 5);
		// commit writes synchronously, so the saved total is in place before this method returns.
		editor.commit();


	}

	/**
	 * Posts one tick one second ahead, and each tick schedules the next. With counter starting at
	 * 5, the display goes 4, 3, 2, 1, 0, the grid reshuffles on the ticks that see 4 and 2, and
	 * the tick that sees 0 reveals the answers and schedules no more.
	 */
	private void countDown()
	{
		countdownHandler.postDelayed(new Runnable() {

		     @Override
		     public void run() {
		    	 
		    		if(counter>=0 )
		 			{
		    			// At zero the targets are highlighted and the score button appears. No
		    			// further tick is posted, so the countdown ends here.
		    			if(counter==0)
		 				{
							makecorrect(level_no);
							next_game.setVisibility(View.VISIBLE);
						
		 				}
		    			else
		    			{

		    				if(counter % 2==0)
		    				{ 
		    				// A new adapter is built over a fresh shuffle of Numbers. Its getView
		    				// redraws the found and missed marks from hashMap, so they follow the
		    				// tiles to their new places.
		    				ArrayList<Number> NumberList = new ArrayList<Number>();
		    				NumberList.addAll(Arrays.asList(Numbers));
		    				Collections.shuffle(NumberList);
		    				
		    				
		    				gridAdapter =new NumberArrayAdapter(getActivity(), NumberList);
		    				mainGridView.setAdapter(gridAdapter);
		    			
		    				gridAdapter.notifyDataSetChanged();
		    				mainGridView.invalidateViews();}
		    				
		    				
		    		// While paused, a tick neither decrements nor reschedules, so the tick chain
		    		// stops.
		    		if(!pause){
		     counter--;
		     countDown();
		     
		     if(prefs.getBoolean("checkBox", true))
				{
		     try {
				mediaPlayer_time.start();
			} catch (Exception e) {
			}
				}
		     
		     timer.setText(""+counter);
		    		}
		 				}
		    			 
		 			}
		     }
		}, 1000);
	}

	/**
	 * Binds each Number to a grid cell. It restores the found and missed marks from the static
	 * hashMap and key fields, because every reshuffle creates a new adapter.
	 */
	private static class NumberArrayAdapter extends ArrayAdapter<Number> {

		private LayoutInflater inflater;



		public NumberArrayAdapter(Context context, List<Number> NumberList) {
			super(context, R.layout.grid_item_layout, R.id.rowTextView, NumberList);

			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Number number = getItem(position);
			RelativeLayout checkBox;
			TextView textView;
			RelativeLayout main_Background;
			

			// New cells are inflated and get a view holder, while recycled cells reuse theirs.
			// Both paths reset the background to dark red so a recycled cell does not keep a
			// highlight set by makecorrect.
			if (convertView == null) {

				convertView = inflater.inflate(R.layout.grid_item_layout, null);


				textView 	   = (TextView) convertView.findViewById(R.id.rowTextView);
				checkBox 	   = (RelativeLayout) convertView.findViewById(R.id.CheckBox01);
				main_Background= (RelativeLayout) convertView.findViewById(R.id.mainBackground);

				main_Background.setBackgroundResource(R.drawable.button_darkred);

				convertView.setTag(new NumberViewHolder(textView, checkBox, main_Background));

			} else {

				NumberViewHolder viewHolder = (NumberViewHolder) convertView.getTag();
				checkBox = viewHolder.getCheckBox();
				textView = viewHolder.getTextView();
				main_Background = viewHolder.getMainBackground();
				main_Background.setBackgroundResource(R.drawable.button_darkred);
			}

			checkBox.setTag(number);
			textView.setText(number.getName());
		

			// A found target tile shows the clean mark. The hashMap lookups here rely on the
			// target entries added in onCreateView.
			if (textView.getText().toString().equalsIgnoreCase(key1+""))
			{	
				if(hashMap.get(key1))
				{
					
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}

			if (textView.getText().toString().equalsIgnoreCase(key2+""))
			{	
				if(hashMap.get(key2))
				{
					
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}

			if (textView.getText().toString().equalsIgnoreCase(key3+""))
			{	
				if(hashMap.get(key3))
				{
					
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}

			if (textView.getText().toString().equalsIgnoreCase(key4+""))
			{	
				
				if(hashMap.get(key4))
				{
					
					checkBox.setBackgroundResource(R.drawable.clean);
				}
			}
			
			
			// Miss slots never used stay at 0 and match no tile, so only real misses show the
			// delete mark.
			if (textView.getText().toString().equalsIgnoreCase(keyX1+""))
			{	
				
				if(hashMap.get(keyX1))
				{
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}
			if (textView.getText().toString().equalsIgnoreCase(keyX2+""))
			{	
				
				if(hashMap.get(keyX2))
				{
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}
			if (textView.getText().toString().equalsIgnoreCase(keyX3+""))
			{	
				
				if(hashMap.get(keyX3))
				{
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}
			if (textView.getText().toString().equalsIgnoreCase(keyX4+""))
			{	
				
				if(hashMap.get(keyX4))
				{
					checkBox.setBackgroundResource(R.drawable.delete);
				}
			}
			
			return convertView;
		}



	}

	/**
	 * Holds a cell's number text, mark layer and background so taps and rebinds reach them through
	 * the view tag instead of searching the layout again.
	 */
	private static class NumberViewHolder {
		private RelativeLayout checkBox;
		private TextView textView;
		private RelativeLayout mainBackground;


		public NumberViewHolder(TextView textView, RelativeLayout checkBox ,RelativeLayout main_Background) {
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
	 * Hands the tile array across a configuration change; onCreateView picks it up through
	 * getLastCustomNonConfigurationInstance.
	 */
	public Object onRetainNonConfigurationInstance() {
		return Numbers;
	}

	/**
	 * Wraps a tile's number as text. toString returns the same text, which ArrayAdapter uses when
	 * it shows an item.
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

	/**
	 * Chains the intro steps through listeners: zoom in on first_layout (with a sound), hold, zoom
	 * out, then hide first_layout and zoom the grid in. The countdown only starts when the grid
	 * animation ends.
	 */
	private  void startAnimation()
	{
		first_layout.startAnimation(animation_zoom_in1);
		animation_zoom_in1.setAnimationListener(new Animation.AnimationListener(){


			@Override
			public void onAnimationStart(Animation animation) {
			
				
				if(prefs.getBoolean("checkBox", true))
				{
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

		animation_still.setAnimationListener(new Animation.AnimationListener(){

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
		
		animation_zoom_out.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) {

			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The intro layout is removed and the grid shown, so taps are only possible once
				// the intro is gone.
				first_layout.setVisibility(View.GONE);	
				mainGridView.setVisibility(View.VISIBLE);
				mainGridView.startAnimation(animation_zoom_in);
			
					

			}
		});
		
		animation_zoom_in.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) {

			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Starts the countdown only after the grid has finished zooming in.
				countDown();
			

			}
		});
		
	}

	/**
	 * Ends the round's input by setting count to 10, above the limit of 4 checked on each tap. It
	 * then walks the grid's current child views and gives each target tile the highlight
	 * background. That background is cast to AnimationDrawable and started so its frames play.
	 */
	public void makecorrect(int level)
	{
		int background_id	=	R.drawable.highlight_animation;
		count = 10;
		next_game.setVisibility(View.VISIBLE);

		{
			int size = mainGridView.getChildCount();

			NumberViewHolder viewHolder;
			
			for(int i = 0; i<size; i++)
			{
				viewHolder = (NumberViewHolder) mainGridView.getChildAt(i).getTag();
				
				if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key1+""))
				{	
					viewHolder.getMainBackground().setBackgroundResource(background_id);
					AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
				frameAnimation.start();
				}

				if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key2+""))
				{	
					viewHolder.getMainBackground().setBackgroundResource(background_id);
					AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
				frameAnimation.start();
				}

				if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key3+""))
				{	
					viewHolder.getMainBackground().setBackgroundResource(background_id);
					AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
				frameAnimation.start();
				}

				if (viewHolder.getTextView().getText().toString().equalsIgnoreCase(key4+""))
				{	
					viewHolder.getMainBackground().setBackgroundResource(background_id);
					AnimationDrawable frameAnimation = (AnimationDrawable) viewHolder.getMainBackground().getBackground();
				frameAnimation.start();
				}

		      }
		}
	}
		@SuppressWarnings("deprecation")
	@Override
		public void onStart() {
			super.onStart();
			// Reports the host activity's start to the EasyTracker analytics; onStop reports the
			// matching stop.
			EasyTracker.getInstance(getActivity()).activityStart(getActivity());
		}

		@SuppressWarnings("deprecation")
	@Override
		public void onStop() {
			super.onStop();
			EasyTracker.getInstance(getActivity()).activityStop(getActivity());
		}
}
