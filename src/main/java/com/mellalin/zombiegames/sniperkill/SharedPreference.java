/*
 * Keeps per-level scores, the saved continue point, sound and googlePlus flags, the player name
 * and an overall best score in the libGDX preference store named LevelScore. Only setSoundEnabled,
 * setUserName and setHighestScore(int) flush. Values from the other setters stay in memory until a
 * later flush writes them.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SharedPreference {
	
	Preferences prefLevelScore;

	public SharedPreference() {
		prefLevelScore = Gdx.app.getPreferences("LevelScore");
	}

	public void setLevelScore(String level, int score) {
		prefLevelScore.putInteger(level, score);

	}

	public int getLevelScore(String level) {
		// With no default given, libGDX returns 0 for a level that has no stored score.
		return prefLevelScore.getInteger(level);
	}
	public void setContinueScore(int score)
	{
		prefLevelScore.putInteger("contiScore", score);
	}
	public int getContinueScore()
	{
		return prefLevelScore.getInteger("contiScore");
	}
	public void setContinueLevel(int levelNo)
	{
		prefLevelScore.putInteger("contiLevel", levelNo);
	}
	public int getContinueLevel()
	{
		return prefLevelScore.getInteger("contiLevel");
	}

	public void setHighestScore(String level,int presentScore)
	{
		// It writes only on a strict improvement: with 120 stored, a present score of 150 stores
		// 150, while 100 or 120 changes nothing.
		if(presentScore > this.getLevelScore(level))
		{
			this.setLevelScore(level, presentScore);
		}
	}
	public void setFirstTime(boolean val)
	{
		prefLevelScore.putBoolean("firstTime", val);
	}
	public boolean getFirstTime()
	{
		// This returns false when the key was never written.
		return prefLevelScore.getBoolean("firstTime");
	}
	
	public void setSoundEnabled(boolean val) {
		prefLevelScore.putBoolean("sound", val);
		prefLevelScore.flush();
	}

	public boolean getSoundEnabled() {
		return prefLevelScore.getBoolean("sound", true);
	}

	public void setGooglePlusEnable(boolean b) {
		
		prefLevelScore.putBoolean("googlePlus", b);
	}
	public boolean getGooglePlus(){
	return (prefLevelScore.getBoolean("googlePlus", true));
	}
	
	public String getUserName() {
		
		return (prefLevelScore.getString("USER_NAME", "Enter Your Name"));
	}

	public void setUserName(String name) {
		prefLevelScore.putString("USER_NAME", name);
		prefLevelScore.flush();
	}
	public int getHighestScore(){
		return prefLevelScore.getInteger("highestScore",0);
	}
	public void setHighestScore(int present){
		// A missing key counts as 0, so a first score of 0 or less is never stored.
		if(present>getHighestScore()){
			prefLevelScore.putInteger("highestScore", present);
			prefLevelScore.flush();
		}
		
	}
}
