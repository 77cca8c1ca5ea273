/*
 * Reads and writes score, play-count, unlocked-level and player-name values in the libGDX
 * preference store named Prefrences. Every setter puts one key and flushes at once, so each value
 * is persisted as soon as it is set. When a key was never written, getters fall back to 0, to
 * level 1 for the unlock, or to a placeholder name.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefrences {
	
/**
 * This is static, so every instance shares one value, and it is kept apart from the stored
 * GameCounter key.
 */
public static int counter=0;
public static boolean gethelpbool;
	public Preferences pref;
	public int firstScore;
	public int secondScore;
	public int thirdScore;
	
	Prefrences()
	{
		pref = Gdx.app.getPreferences("Prefrences");
		
	}
	public void setLastScore(int Highscore)
	{
		pref.putInteger("LastScore",Highscore);
		pref.flush();
	}
	public int getLastScore()
	{
		return pref.getInteger("LastScore", 0);
	}

	/**
	 * The three ranked high scores live under the separate keys HighScore, HighScore1 and
	 * HighScore2, and callers keep any ordering between them.
	 */
	public void setFirstHighscore(int Highscore)
	{
		pref.putInteger("HighScore",Highscore);
		pref.flush();
	}
	public int getFirstHighscore()
	{
		return pref.getInteger("HighScore", 0);
	}
	public void setSecondHighscore(int Highscore)
	{
		pref.putInteger("HighScore1",Highscore);
		pref.flush();
	}
	public int getSecondHighscore()
	{
		return pref.getInteger("HighScore1", 0);
	}
	public void setThirdHighscore(int Highscore)
	{
		pref.putInteger("HighScore2",Highscore);
		pref.flush();
	}
	public int getThirdHighscore()
	{
		return pref.getInteger("HighScore2", 0);
	}
	public void setTotalScore(int totalScore){
		pref.putInteger("sharedTotalScore",totalScore);
		pref.flush();
		
	}
	public int getTotalScore(){
		return pref.getInteger("sharedTotalScore", 0);
	}
	public void setGameCounter(int counter){
		pref.putInteger("GameCounter", counter);
		pref.flush();
	}
	public int getGameCounter(){
		return pref.getInteger("GameCounter", 0);
	}
	public void setCurrentLevelUnlock(int currentLevel){
		pref.putInteger("CurrentLevel", currentLevel);
		pref.flush();
	}
	public int getCurrentLevelUnlock(){
		return pref.getInteger("CurrentLevel", 1);
	}
	public String getUserName() {
		
		return (pref.getString("USER_NAME", "Enter Your Name"));
	}

	public void setUserName(String name) {
		pref.putString("USER_NAME", name);
		pref.flush();
	}
}
