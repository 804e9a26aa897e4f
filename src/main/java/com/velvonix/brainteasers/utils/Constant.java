/*
 * Gathers constants shared by classes that implement this interface, such as StoreHighScore:
 * animation timing, score thresholds, Android resource ids for backgrounds, radio images and score
 * text, and preference names and keys.
 */
package com.velvonix.brainteasers.utils;

import com.velvonix.brainteasers.R;

/**
 * Interface having constants
 * @package com.velvonix.brainteasers.utils
 */
public interface Constant
{
	int ANIM_DURATION = 100;
	int MAX_DELAY = 100;
	int EMPTY_MESSAGE_WHAT = 1;
	int MINIMUM_SCORE_TO_QUALIFY_MEDIUM_LEVEL = 70;
	int MINIMUM_SCORE_TO_QUALIFY_HIGH_LEVEL = 60;

	/**
	 * Ten numbered level backgrounds follow, while the correct-answer background further down is a
	 * separate green drawable.
	 */
	int level_rec_bg1 = R.drawable.button_blue;
	int level_rec_bg2 = R.drawable.button_skyblue;
	int level_rec_bg3 = R.drawable.button_pink;
	int level_rec_bg4 = R.drawable.button_red;
	int level_rec_bg5 = R.drawable.button_parrotgreen;
	int level_rec_bg6 = R.drawable.button_violet;
	int level_rec_bg7 = R.drawable.button_gray;
	int level_rec_bg8 = R.drawable.button_semired;
	int level_rec_bg9 = R.drawable.button_brown;
	int level_rec_bg10 = R.drawable.button_darkred;
	int level_rec_bg_correct = R.drawable.button_green;
	int VIEW_SCORE = R.string.view_score;
	int SCORE = R.string.score;
	String CURRENT_SCORE_EASY = "easy_prefid";
	String CURRENT_SCORE_MEDIUM = "medium_prefid";
	String CURRENT_SCORE_HARD = "hard_prefid";
	String SCORE_CURRENT_KEY = "score_prefkey";
	int radio_blank = R.drawable.blank;
	int radio_red = R.drawable.red;
	int radio_green = R.drawable.green;
	String HIGH_SCORE_EASY = "easy";
	String HIGH_SCORE_MEDIUM = "medium";
	String HIGH_SCORE_HARD = "hard";
	/**
	 * StoreHighScore's one-argument constructor uses this value as its SharedPreferences file
	 * name.
	 */
	String GAME_TYPE = "type";


}
