package com.velvonix.brainteasers.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Class to store and retrieve shared preferences
 *
 * @package com.velvonix.brainteasers.utils
 */
public class StoreHighScore implements Constant
{

	// Shared Preferences
	SharedPreferences pref;
	// Editor for Shared preferences
	SharedPreferences.Editor editor;
	// Context
	Context _context;
	// Shared pref mode
	int PRIVATE_MODE = 0;
	private static final String PREF_NAME = "numberpuzzle";

	// All Shared Preferences Keys
	private static final String IS_LOGIN = "IsLoggedIn";

	// High Score key
	public static final String KEY_HIGH_SCORE = "email";

	// Constructor
	public StoreHighScore(Context context)
	{
		this._context = context;
		// With no type given, scores go to the file named by GAME_TYPE; mode 0 equals
		// Context.MODE_PRIVATE.
		pref = _context.getSharedPreferences(GAME_TYPE, PRIVATE_MODE);
		editor = pref.edit();
	}

	public StoreHighScore(Context context, String game_type)
	{
		this._context = context;
		// Each distinct game_type opens its own file, so a score saved under one type is invisible
		// to another.
		pref = _context.getSharedPreferences(game_type, PRIVATE_MODE);
		editor = pref.edit();
	}

	/**
	 * Store the high score
	 */
	@SuppressLint("CommitPrefEdits")
	public void createHighScore(String highscore)
	{
		// Storing login value as TRUE
		editor.putBoolean(IS_LOGIN, true);

		// Storing highscore in pref
		editor.putString(KEY_HIGH_SCORE, highscore);

		// commit changes
		editor.commit();
	}

	/**
	 * Get stored high score
	 */
	public HashMap<String, String> getHighScoreDetails()
	{
		// Always one entry; an unsaved score reads as "0", never null.
		HashMap<String, String> highScore = new HashMap<String, String>();

		// the stored high score
		highScore.put(KEY_HIGH_SCORE, pref.getString(KEY_HIGH_SCORE, "0"));

		// return the map
		return highScore;
	}

}
