/*
 * Declares the platform actions the game can ask for without depending on Android: leaderboards
 * and achievements, ads, sharing, feedback, store links and analytics events. Callers hold an
 * implementation and call these methods. Each method returns nothing, so any result reaches the
 * game only through what the implementation does.
 */
package com.mellalin.zombiegames.sniperkill;

import java.util.ArrayList;

public interface ActionResolver {

	/**
	 * The overloads differ only by an extra level argument, and showGlobalScore is paired the same
	 * way.
	 */
	public void submitGlobalScore(int score,String name);
	public void showGlobalScore();
	public void submitGlobalScore(int score,String name,int level);
	public void showGlobalScore(int level);
	/**
	 * Takes a list of achievement id strings, so several can be unlocked in one call.
	 */
	public void UnlockAchievements(ArrayList<String> AchievementId);
	public void showInapp();
	public void Doquery();
	public void showFullAds();
	public void showMobileCoreAdd();
	public void share();
	public void showCheckin();
	public void loginGooglePlay();
	public void logoutGooglePlay();
	public void showLeaderBoardGooglePlay();
	public void showAchievementsGooglePlay();
	public void submitScoreGooglePlay(int score);
	public void submitAchievmentGooglePlay(int score);
	public void feedbackSDK();
	public void versionSDK();
	public void showAds(boolean show);
	public void googlePlusRating(boolean show);
	public void flurry(String event);
	public void openUri(); 
	public void openUriRate();
	public void showScoreGooglePlay();
	public void showStartappAds();
	public void sendFeedBack();
	public void facebookPost();
	public void openWhatsAppSharing();

	
	public void loadFullAds();
	public void showIndustrialAds(int show);
	public void facebookPostScore(String score);
	public void submitScore(int score, int level);
	public void showLeaderBoard(int level);
	public void showAchivment();
	public void score();
	public void adjustAddsRight(boolean isFullAds);
	public void callIntheEndAdd();
	public void callIntheBegin();
	public void adjustAddsCenter();
	public void showMoreApp();
	 
}
