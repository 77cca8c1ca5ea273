/*
 * Carries out the game's platform requests on Android. Each request either builds an Intent and
 * starts it from the stored MainActivity, or posts an empty message to one of the Handlers given
 * to the constructor, so that the Handler does the work. Messages carry only a code, 1 for show
 * and 0 for hide, chosen from the Show flag or from an argument. Score values are written to
 * fields just before the matching message is posted. Several methods are empty. The constructor
 * must run before any call, because it sets the static activity reference that every Intent launch
 * uses.
 */
package com.mellalin.zombiegames.sniperkill;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;
import com.google.example.games.basegameutils.GameHelper;

import java.util.ArrayList;

public class ActionResolverAndroid implements ActionResolver {
	
	/**
	 * Public and static, so it can be read without an instance; googlePlusRating overwrites it
	 * before posting its message.
	 */
	public static boolean enableGooglePlus = true;
	
	/**
	 * Static and reassigned by every constructor call, so all instances start activities from the
	 * most recently passed activity.
	 */
	static MainActivity context;
	static int totalScore = 0;
	static int leaderboardID = 0;
	static int achievementScore = 0;
	
	/**
	 * These codes become the message's what value; receivers see nothing but this number.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	
	private int userScore ; 
	private String userName ;
	Handler fbHandler ,fbHandlerScore ,handlerAddLeft,handlerAddRight,handlerMobileCore,showglobalscoreHandler,googlePlusHandler,handler;
	/**
	 * Chooses the code for several handlers: true posts SHOW_ADS (1), false posts HIDE_ADS (0).
	 */
	Boolean Show = true;
	private Handler versionHandler,feedbackHandler,handlerInAppBilling,queryPuchase;
	private Handler loginHandler,logoutHandler,showLeaderBoardHandler,showScoreHandler,submitScoreHandler,submitAchievmentHandler,showAchievmentHandler,interstitialHandler;
	GameHelper gameHelper;
	
	
	/**
	 * Only stores references and does no work; each handler must be non-null before its matching
	 * method is called, or sendEmptyMessage fails with a NullPointerException.
	 */
	public ActionResolverAndroid(MainActivity cont,GameHelper gameHelper,Handler adsHandler,Handler fbHandler, Handler handlerScore,Handler feedbackHandler,Handler versionHandler,Handler handlerAddRight,Handler globalScoreHandler,Handler handlerMobileCore,Handler handlerInAppBilling, Handler queryPuchase,Handler googlePlusHandler, Handler loginHandler,Handler logoutHandler, Handler showLeaderBoardHandler, Handler showScoreHandler,Handler submitScoreHandler,Handler submitAchievmentHandler,Handler showAchievmentHandler,Handler interstitialHandler)
	{
		this.fbHandler=fbHandler;
		context=cont;
		showglobalscoreHandler=globalScoreHandler;
		this.handler = adsHandler;
		fbHandlerScore = handlerScore;
		this.feedbackHandler = feedbackHandler;
		this.versionHandler = versionHandler;
		this.handlerAddLeft = handlerAddLeft;
		this.handlerAddRight = handlerAddRight;
		this.feedbackHandler = feedbackHandler;
		this.handlerMobileCore = handlerMobileCore;
		this.handlerInAppBilling = handlerInAppBilling;
		this.queryPuchase = queryPuchase;
		this.gameHelper = gameHelper;
		this.googlePlusHandler = googlePlusHandler;
		this.loginHandler = loginHandler;
		this.logoutHandler = logoutHandler;
		this.showLeaderBoardHandler = showLeaderBoardHandler;
		this.showScoreHandler = showScoreHandler;
		this.submitScoreHandler = submitScoreHandler;
		this.submitAchievmentHandler = submitAchievmentHandler;
		this.showAchievmentHandler = showAchievmentHandler;
		this.interstitialHandler = interstitialHandler;
	}
	@Override 
	public void openUri() {
		// Starts the system store app's search for the publisher; it throws
		// ActivityNotFoundException if nothing can handle market URIs.
		context.startActivity(new Intent(Intent.ACTION_VIEW,
		          Uri.parse("market://search?q=pub:ExampleStudio")));
		
	}

	@Override
	public void openUriRate() {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
		          Uri.parse("market://details?id=com.mellalin.zombiegames.sniperkill")));
		
	}
	
	@Override
	public void callIntheEndAdd() {}
	
	@Override
	public void callIntheBegin() {}

	@Override
	public void submitGlobalScore(int score, String name) {
		// Only stores the values; no message is posted and nothing is sent here.
		this.userScore = score;
		this.userName = name;

	}
	@Override
	public void showGlobalScore() {
		// The code comes from Show, not from any argument, so with Show true this always posts 1.
		showglobalscoreHandler.sendEmptyMessage(Show?SHOW_ADS:HIDE_ADS);
	}

	@Override
	public void googlePlusRating(boolean b) {
		// The flag is set before the message is posted, so it already holds the new value when the
		// message is handled.
		enableGooglePlus = b;
		googlePlusHandler.sendEmptyMessage(Show?SHOW_ADS:HIDE_ADS);
		
	}

	

 
	@Override
	public void showInapp() {
		handlerInAppBilling.sendEmptyMessage(1);
	}

	@Override 
	public void Doquery()
	{
		queryPuchase.sendEmptyMessage(1);
	}


	@Override
	public void flurry(String tag) {
		// Every event also counts one page view, so page views equal the number of logged events.
		FlurryAgent.onPageView();
		// log your events
		FlurryAgent.logEvent(tag);
	}

	@Override
	public void showAds(boolean show) {
		// Unlike the Show-based methods, the caller's boolean picks the code here: true gives 1,
		// false gives 0.
		handler.sendEmptyMessage(show?SHOW_ADS:HIDE_ADS);
	}

	@Override
	public void loginGooglePlay() {
		loginHandler.sendEmptyMessage(1);
	}

	@Override
	public void logoutGooglePlay() {
		logoutHandler.sendEmptyMessage(1);
	}

	@Override
	public void showLeaderBoardGooglePlay() {
		showLeaderBoardHandler.sendEmptyMessage(1);
	}

	@Override
	public void showScoreGooglePlay() {
		showScoreHandler.sendEmptyMessage(1);
	}

	@Override
	public void showAchievementsGooglePlay() {
		showAchievmentHandler.sendEmptyMessage(1);
	}

	@Override
	public void submitScoreGooglePlay(int score) {
		// The message carries only the code 1, so the score reaches its reader only through this
		// static field, which the next call overwrites.
		this.totalScore = score;
		submitScoreHandler.sendEmptyMessage(1);
	}

	@Override
	public void submitAchievmentGooglePlay(int score) {
		// Same pattern as submitScoreGooglePlay: the value goes to a static field and the message
		// carries only 1.
		this.achievementScore = score;
		submitAchievmentHandler.sendEmptyMessage(1);
	}

	@Override
	public void openWhatsAppSharing() {
		
		// Checks the package first, so the share Intent is never aimed at an app that is not
		// installed.
		boolean installedOrNot = whatsappInstalledOrNot();
		if(!installedOrNot)
		{
			// Fallback: opens the app's store page in whatever handles the web URI.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en"));
			context.startActivity(i);
		}
		else 
		{
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			String shareBody ="lets check out friends !! Challenge me and kill monster birds to beat my score. "+"\n" +"Download this app for free at https://play.google.com/store/apps/details?id=com.mellalin.zombiegames.sniperkill";

			// Restricting the Intent to one package means the chooser offers only that app's share
			// targets.
			waIntent.setPackage("com.whatsapp");

			if (waIntent != null) {
			   waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			    context.startActivity(Intent.createChooser(waIntent, "Share with"));
			  } 
		}
}

	/**
	 * getApplicationInfo throws NameNotFoundException when the package is absent, and that
	 * exception is the only way this returns false.
	 */
	private boolean whatsappInstalledOrNot() {
			boolean app_installed;
			try
			{
			   context.getPackageManager().getApplicationInfo("com.whatsapp", 0);
			   app_installed = true;
			}
			catch (PackageManager.NameNotFoundException e) 
			{
			   app_installed = false;
			}
		return app_installed;
	}
	@Override
	public void showMobileCoreAdd() {
		handlerMobileCore.sendEmptyMessage(Show?SHOW_ADS:HIDE_ADS);
	}
	 

	@Override
	public void sendFeedBack() {
		
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		// EXTRA_EMAIL takes a String array of recipients, so a single address is still wrapped in
		// an array.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "promotions@examplestudio.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for Zombie attack shooting game");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your feedback");
		context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
	@Override
	public void showFullAds() {
		
	}

 
 	@Override
	public void loadFullAds() {
	 
	}

	@Override
	public void showIndustrialAds(int isExit) {
		// The int is passed straight through as the message code, so any value, not only 0 or 1,
		// reaches the handler unchanged.
		interstitialHandler.sendEmptyMessage(isExit);
	}

 
	@Override
	public void facebookPost() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleStudioCommunity"));
		context.startActivity(browserIntent);
			
	}

	@Override 
	public void facebookPostScore(String score) {
		// The score argument is not put into the message; only the Show-based code is posted.
		fbHandler.sendEmptyMessage(Show?SHOW_ADS:HIDE_ADS);
	}
	
	@Override
	public void score() {
		
	}
	
	@Override
	public void showStartappAds() {
		
	}
	
	 
	@Override
	public void share() {
		// Any app that accepts text/plain sends can receive this through the chooser.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody ="Hi Guys!!! Kill zombies, be a hero, enjoy this amazing game with ultimate animation, Download now...  " + "https://play.google.com/store/apps/details?id=com.mellalin.zombiegames.sniperkill ";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Zombie Attack Shooting Game");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
 
	@Override
	public void feedbackSDK() {
		try{
		// A failure while posting is reported to BugSense with a fixed tag and swallowed, so the
		// caller never sees the exception.
		feedbackHandler.sendEmptyMessage(Show?SHOW_ADS:HIDE_ADS);
		
		}catch(Exception e)
		{
			BugSenseHandler.sendExceptionMessage("arv", "ActionResolver, ", e);
		}
		
	}
	@Override
	public void versionSDK() {
		try{
		// Same catch-and-report handling as feedbackSDK.
		versionHandler.sendEmptyMessage(Show?SHOW_ADS:HIDE_ADS);
		}catch(Exception e)
		{
			BugSenseHandler.sendExceptionMessage("arv", "ActionResolver, ", e);
		}
	}
//-----------------------------------------------------------------------------------------------


	@Override
	public void showLeaderBoard(int level) {}
 
	@Override
	public void showAchivment() {}

	@Override
	public void showCheckin() {}

	@Override
	public void submitScore(int score, int level) {}

	@Override
	public void UnlockAchievements(ArrayList<String> AchievementId) {}

	@Override
	public void adjustAddsRight(boolean show) {
		// The caller's boolean selects 1 or 0, as in showAds.
		handlerAddRight.sendEmptyMessage(show?SHOW_ADS:HIDE_ADS);
		
	}

	@Override
	public void adjustAddsCenter() {
		// Changes MainActivity's shared params object directly on the calling thread, without
		// going through a handler, and adds the rule again on each call.
		MainActivity.adParams.addRule(RelativeLayout.CENTER_HORIZONTAL );
		
	}

	@Override
	public void showGlobalScore(int level) {
		// The level is ignored and the code is always HIDE_ADS (0), whatever Show holds.
		showglobalscoreHandler.sendEmptyMessage(HIDE_ADS);

		
	}

	@Override
	public void submitGlobalScore(int score, String name, int level) {
		// The level is dropped; this stores the same two fields as the two-argument overload.
		this.userScore = score;
		this.userName = name;
		
	}

	@Override
	public void showMoreApp() {
		
		// Opens a web page listing more apps, with this game's package name passed as a query
		// parameter.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://examplestudio.example/webmoreapp/index.php?packagename=com.mellalin.zombiegames.sniperkill")));
		
	}

	
	
}
