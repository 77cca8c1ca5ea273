/*
 * Runs a libGDX game inside an Android activity and links it to platform services through the
 * Handler fields that onCreate passes to ActionResolverAndroid. The game posts Messages to these
 * handlers. They run on the main looper and show or hide the banner ad, sign in to Google Play
 * games, submit scores, unlock achievements, post to Facebook, toggle the +1 button, show
 * interstitials, and start or query the in-app purchase. Purchase state is kept in
 * PrefrencesLevel. While getLevelInApp() is true, the activity binds the billing service and shows
 * interstitials; queryingForPurchase switches it to false once the owned items include inAppKey.
 * The lifecycle methods hold a full wake lock between onResume and onPause, and open the Flurry
 * and PlusClient sessions in onStart and close them in onStop.
 */
package com.mellalin.zombiegames.sniperkill;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bugsense.trace.BugSenseHandler;
import com.mivivel.meditationbanner.CreatioRef;
import com.mivivel.meditationbanner.MiviVelInit;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.GameHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity is its own ad listener and its own Play services connection and failure listener;
 * PlusClient.Builder receives it for both roles in onCreate.
 */
public class MainActivity extends AndroidApplication implements AdListener, GooglePlayServicesClient.ConnectionCallbacks,GooglePlayServicesClient.OnConnectionFailedListener,GameHelper.GameHelperListener
{
	/**
	 * Set in onServiceConnected and cleared in onServiceDisconnected. queryingForPurchase and
	 * startPurchase call it directly, so they only work while the billing binding is live.
	 */
	public IInAppBillingService mService;
	
	/**
	 * Request code handed to PlusOneButton.initialize on every onResume.
	 */
	private static final int PLUS_ONE_REQUEST_CODE = 1;
    private static final String URL = "https://play.google.com/store/apps/details?id=com.mellalin.zombiegames.sniperkill";
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; the +1 button is
     * initialized against it in onResume.
     */
    private PlusClient mPlusClient;
	private PlusOneButton mPlusOneSmallButton;
	private RelativeLayout googleRelative;
	
	/////////////////////////////////////////Score Submission//////////////////////////////////////////
	int score;

	////////////////////////////////////////FACEBOOK//////////////////////////////////////////////////
    
    public static boolean checkExit ;
    private static final String FB_APP_ID = "YOUR_FACEBOOK_APP_ID";
    static Handler fHandler;
    private static final String FACEBOOK_PERMISSION = "publish_stream";
    /**
     * Two separate Facebook objects share the same app id. facebook serves login and
     * postMessageOnWall, while fb serves ShowFacebook and the token refresh in onResume; a session
     * held by one is not seen by the other.
     */
    static Facebook facebook = new Facebook (FB_APP_ID); 
    static Facebook fb = new Facebook (FB_APP_ID);
    /**
     * Activity-private preferences, so it points at the same file as preferences. onCreate reads
     * the saved token from it and ShowFacebook writes the token to it.
     */
    private static SharedPreferences mPrefs;

    DisplayMetrics displayMet;
////////////////////////////////////////GOOGLE PLAY GAMES///////////////////////////////////////////	
    protected  Handler loginHandler = new Handler() {// login Handler
    	
    	// checkSetup makes gameHelper.setup run only once per activity instance, because onCreate
    	// resets it to false. The handler runs on the UI thread, so runOnUiThread runs the sign-in
    	// at once, after setup and before gameHelper.onStart. checkSetup stays true even if
    	// sign-in fails, so later login messages only show the toast.
    	public void handleMessage(Message msg) {
    		if (!checkSetup) {
    			gameHelper.setup(MainActivity.this);
    			checkSetup = true;
    			try {
    				runOnUiThread(new Runnable() {
    					public void run() {
    						gameHelper.beginUserInitiatedSignIn();
    					}
    				});
    			} catch (Exception e) {
    			}
    			gameHelper.onStart(MainActivity.this);
    		} else {
    			Toast.makeText(MainActivity.this, "Signed in already.", Toast.LENGTH_SHORT).show();
    		}
    	}
    };
    protected  Handler logoutHandler = new Handler() {// sign out handler
    	
    	// Signs out but leaves checkSetup true, so a later login message shows the "Signed in
    	// already" toast rather than starting a new sign-in.
    	public void handleMessage(Message msg) {
    		try {
    			runOnUiThread(new Runnable() {
    				public void run() {
    					gameHelper.signOut();
    				}
    			});
    		} catch (Exception e) {
    		}
    	}
    };
    protected  Handler showLeaderBoardHandler = new Handler() {// show leaderboard handler
    	
    	public void handleMessage(Message msg) {
    		if (gameHelper.isSignedIn()) {
    			// Request code 5001; the result returns through onActivityResult, which forwards
    			// it to gameHelper.
    			startActivityForResult(gameHelper.getGamesClient().getAllLeaderboardsIntent(), 5001);
    		} else {
    			Toast.makeText(MainActivity.this, "Please sign into google services for exciting results.", Toast.LENGTH_SHORT).show();
    		}
    	}
    };
    protected  Handler showScoreHandler = new Handler() {};// show Score
    protected  Handler submitScoreHandler = new Handler() {// submit score
    	
    	public void handleMessage(Message msg) {
    		if (gameHelper.isSignedIn()) {
    			// The score is read from the static ActionResolverAndroid.totalScore when the
    			// message is handled, not from the Message.
    			score = ActionResolverAndroid.totalScore;
    			gameHelper.getGamesClient().submitScore(getString(R.string.leaderboard_highest_score), score);
    			Toast.makeText(MainActivity.this, "Score Submitted successfully", Toast.LENGTH_LONG).show();
    		} else {
    			Toast.makeText(MainActivity.this, "Please sign into google services for exciting results.", Toast.LENGTH_SHORT).show();
    		}
    	}
    };
    
    protected  Handler showAchievmentHandler = new Handler() {// show Acheivment
    	
    	public void handleMessage(Message msg) {
    		if (gameHelper.isSignedIn()) {
    			startActivityForResult(gameHelper.getGamesClient().getAchievementsIntent(), 5001);
    		} else {
    			Toast.makeText(MainActivity.this, "Please sign into google services for exciting results.", Toast.LENGTH_SHORT).show();
    		}
    	}
    };
    protected  Handler submitAchievmentHandler = new Handler() {// submit Acheivment
    	
    	// Each threshold is tested on its own with a strict >, so one message unlocks every
    	// achievement below the score. For example, achievementScore 1300 unlocks the first three
    	// (>300, >600, >1200) but not the fourth, which needs more than 1300. When not signed in,
    	// nothing happens and no toast is shown.
    	public void handleMessage(Message msg) {
    		if (gameHelper.isSignedIn()) {
    			if (ActionResolverAndroid.achievementScore > 300) {
    				gameHelper.getGamesClient().unlockAchievement(getString(R.string.achievement_fast_learner));
    			}
    			if (ActionResolverAndroid.achievementScore > 600) {
    				gameHelper.getGamesClient().unlockAchievement(getString(R.string.achievement_king_of_throne));
    			}
    			if (ActionResolverAndroid.achievementScore > 1200) {
    				gameHelper.getGamesClient().unlockAchievement(getString(R.string.achievement_good_work_muscat));
    			}
    			if (ActionResolverAndroid.achievementScore > 1300) {
    				gameHelper.getGamesClient().unlockAchievement(getString(R.string.achievement_fallout));
    			}
    			if (ActionResolverAndroid.achievementScore > 1400) {
    				gameHelper.getGamesClient().unlockAchievement(getString(R.string.achievement_bulls_eye));
    			}
    			if (ActionResolverAndroid.achievementScore > 2000) {
    				gameHelper.getGamesClient().unlockAchievement(getString(R.string.achievement_crackling));
    			}
    			if (ActionResolverAndroid.achievementScore > 3000) {
    				gameHelper.getGamesClient().unlockAchievement(getString(R.string.achievement_speedy_king));
    			}
    			if (ActionResolverAndroid.achievementScore > 5000) {
    				gameHelper.getGamesClient().unlockAchievement(getString(R.string.achievement_king_of_kings));
    			}
    		}
    	}
    };
	/**
	 * Static and replaced each time onCreate or myQueryforPurchase starts a new bind.
	 */
	public static ServiceConnection mServiceConn;
	
	/**
	 * The product id that startPurchase buys and that queryingForPurchase looks for among owned
	 * items.
	 */
	private String inAppKey="zombieshoot";
    
	PendingIntent pendingIntent;
	/**
	 * Created in onCreate. Every onResume acquire is paired with the release in onPause, so the
	 * screen stays lit only while the activity is in the foreground.
	 */
	private static PowerManager.WakeLock wl = null;
	static Activity act;
	/**
	 * Shared layout params that handlerAddRight and googlePlusHandler reassign each time they
	 * handle a message.
	 */
	static RelativeLayout.LayoutParams adParams;
	static RelativeLayout.LayoutParams adParamsNew;
	AdRequest adRequest;
	
	private static SharedPreferences preferences;
			
	AdView adView;
	static Context cont;
	
	Bundle buyIntentBundle;
	static View gameView;
	static RelativeLayout rlLayout;
	private RelativeLayout _myRelativeLayout;
	GameHelper gameHelper;
	private boolean checkSetup;
	/**
	 * Holds the purchase flag. While getLevelInApp() is true, the billing bind and the
	 * interstitial ads are enabled.
	 */
	PrefrencesLevel pref;
	View heyzapView;
	
	/**
	 * msg.what values understood by handler and handlerAddRight.
	 */
	private final int SHOW_ADS =  1;//for ads
	private final int HIDE_ADS =  0;
	private RelativeLayout _myreladd;
	
	
	
	
	/**
	 * Builds a new MiviVelInit for each message, but only while the purchase flag is still true;
	 * the case codes come from PanGame. EXIT_ADDS shows the exit ad and then finishes the
	 * activity. Once the flag is false, only EXIT_ADDS is acted on: it ends the process with
	 * System.exit(0), and all other codes are ignored.
	 */
	protected Handler interstitialHandler = new Handler() {
		
		public void handleMessage(Message msg) {
			if(pref.getLevelInApp() == true){
				MiviVelInit _cre = new MiviVelInit(getApplicationContext(),MainActivity.this);
	
				switch (msg.what) {
				
				case PanGame.START_ADDS:
					 _cre.callForAdType("start");
					
					break;
					
				case PanGame.GIFT_ADDS:
					 _cre.callForAdType("gift");
					break;
					
				case PanGame.END_ADDS:
					_cre.callForAdType("end");
					break;
					
				case PanGame.EXIT_ADDS:
					 _cre.callAppExit();
	                 _cre.callFullScreenAdsOnExit(MainActivity.this);
		             finish();
					 
					break;
	
				default:
					break;
				}
			}else{
				if(msg.what==PanGame.EXIT_ADDS){
					System.exit(0);
				}
			}
		}
	};

/*          
 *             Main Program Start       					*/
@Override
 public void onCreate(Bundle savedInstanceState) 
 {	
       
        super.onCreate(savedInstanceState);
       
        checkSetup =  false;
        checkExit = false;
        // Must be set before the saved Facebook token is read a few lines below.
        mPrefs = getPreferences(Context.MODE_PRIVATE); 
      
     
        displayMet = new DisplayMetrics();//
	    adRequest = new AdRequest();
	    
	    // Restores the token that ShowFacebook saved, so fb can reuse an earlier session. An
	    // expiry of 0 means nothing was stored.
	    String access_token = mPrefs.getString("access_token", null);
        long expires = mPrefs.getLong("access_expires", 0);
        if(access_token != null) {
            fb.setAccessToken(access_token);
        }
        if(expires != 0) {
            fb.setAccessExpires(expires);
        }
        
        CreatioRef _creref = new CreatioRef(getApplicationContext());
	    _creref.execute();
	    _creref.setAdMobIntrestiralId("YOUR_ADMOB_PUBLISHER_ID");
	    _creref.setStartAppId("YOUR_STARTAPP_ID");
	    _creref.isCommonLiveWallpaper(false);
	    // requestWindowFeature has to come before the first setContentView, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindowManager().getDefaultDisplay().getMetrics(displayMet);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        // This content is shown only until the end of onCreate, when setContentView(rlLayout)
        // replaces it.
        setContentView(R.layout.main);
        
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
   	    // Static references to the activity and the application context, reachable without an
   	    // instance.
   	    act = this;
	    cfg.useGL20 = true;
	    cfg.useAccelerometer = true;
	    cfg.useCompass = false;
	   
	    // Adding Playservices
	    
	    rlLayout = new RelativeLayout(this);
	    
	    cont = getApplicationContext();
	    
	    // Only constructed here; setup and sign-in are put off until loginHandler gets its first
	    // message.
	    gameHelper = new GameHelper(this);
	   
	    // clearScopes builds the client without the default scopes. The activity receives its
	    // connection and failure callbacks.
	    mPlusClient = new PlusClient.Builder(this, this, this).clearScopes().build();
	    // ================For Playservices====================================//
	    
		gameView = initializeForView(new Resolver(new ActionResolverAndroid(this,gameHelper,handler,handlerFB, handlerScoreFB,feedbackHandler,versionHandler, handlerAddRight,globalScoreHandler,handlerMobileCore,handlerInAppBilling, queryPurchase, googlePlusHandler,loginHandler,logoutHandler,showLeaderBoardHandler,showScoreHandler,submitScoreHandler,submitAchievmentHandler,showAchievmentHandler,interstitialHandler)),cfg);
	    
		// FULL_WAKE_LOCK keeps the screen at full brightness; onResume acquires it and onPause
		// releases it.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wl = pm
				.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
				
       // The game view goes in first, so the banner and the +1 button added to rlLayout later draw
       // above it.
       rlLayout.addView(gameView);
	   
       // The banner is anchored bottom-right, and its ad is requested at once but hidden with
       // GONE. A SHOW_ADS message to handler makes it visible without reloading.
       adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
       adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	   adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
       rlLayout.addView(adView,adParams);
       adView.loadAd(adRequest);
       adView.setVisibility(View.GONE);
       BugSenseHandler.initAndStartSession(getApplicationContext(), "YOUR_BUGSENSE_API_KEY");
       
       mPlusOneSmallButton = new PlusOneButton(this);
       mPlusOneSmallButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
       // A new PrefrencesLevel is created here, and its flag is read right away to decide about
       // billing and interstitials.
       pref = new PrefrencesLevel();
       Log.i("devuser", "interstitial"+pref.getLevelInApp());
       if(pref!=null)
    	if(pref.getLevelInApp() == true && checkInternetConnection()== true){
    		 // The thread only creates the connection and calls bindService. The ServiceConnection
    		 // callbacks arrive on the main thread, so queryingForPurchase runs there.
    		 new Thread(){
     	    	   public void run(){
     	    		   
     	    		    mServiceConn = new ServiceConnection() {
     	    		    	
     	    		    	@Override
     	    		    	public void onServiceDisconnected(ComponentName name) {
     	    		    		mService = null;
     	    		    	}

     	    		    	@Override
     	    		    	public void onServiceConnected(ComponentName name, IBinder service) {
     	    		    		mService = IInAppBillingService.Stub.asInterface(service);
     	    		    		queryingForPurchase();
     	    		    	}
     	    		    };

     	    		    // Binding needs an explicit package, because implicit service intents are
     	    		    // rejected on newer Android versions.
     	    		    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
     	    		    serviceIntent.setPackage("com.android.vending");
     	    		    bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);    	   
     	    	   }
     	       }.start();
    	}
    	
    		
       // Replaces the layout from R.layout.main with rlLayout, which holds the game view, banner
       // and +1 button.
       setContentView(rlLayout);
}
 
/**
 * Repeats the bind from onCreate when the game asks for it through queryPurchase. Each call makes
 * a new connection and binding and overwrites mServiceConn.
 */
void myQueryforPurchase(){
	
	if(pref!=null)
    if(pref.getLevelInApp() ==  true && checkInternetConnection() == true){
 		 new Thread(){
 	    	   public void run(){
 	    		    mServiceConn = new ServiceConnection() {
 	    		    	@Override
 	    		    	public void onServiceDisconnected(ComponentName name) {
 	    		    		mService = null;
 	    		    	}
 	    		    	@Override
 	    		    	public void onServiceConnected(ComponentName name, IBinder service) {
 	    		    		mService = IInAppBillingService.Stub.asInterface(service);
 	    		    		queryingForPurchase();
 	    		    	}
 	    		   };
 	    		    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
 	    		    serviceIntent.setPackage("com.android.vending");
 	    		    bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);    	   
 	    	   }
 	       }.start();
	}
}

    /**
     * Calls billing API version 3 for "inapp" items with a null continuation token, which asks for
     * the first page of owned items. RESPONSE_CODE 0 means success. The item list and the purchase
     * data list are parallel, so index i in one matches index i in the other. A match on inAppKey
     * sets the purchase flag to false, which turns off interstitials and any further binds.
     */
    void queryingForPurchase() 
   {
   	
   	try {
			Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
			int response = ownedItems.getInt("RESPONSE_CODE");
			if (response == 0) {
			  
				ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
			   ArrayList<String>  purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

			    
			    for (int i = 0; i < purchaseDataList.size(); ++i) 
				{
					 String sku = ownedSkus.get(i);
					String key = inAppKey;
					
			    	if(sku.equals(key)){
			    		pref.setLevelInApp(false);
			    	}
				}
				}
			} catch (RemoteException e) {
 				e.printStackTrace();
			}
   	}
    
  /**
   * Requests a buy intent for inAppKey and launches its BUY_INTENT with request code 1001, so the
   * result arrives in onActivityResult. If mService is not yet bound, the null dereference throws
   * inside the try and is only printed.
   */
  void startPurchase() throws IntentSender.SendIntentException, RemoteException{
	  	try{
			
		  	buyIntentBundle = mService.getBuyIntent(3,getPackageName(), inAppKey,"inapp",null);
		    pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
		    startIntentSenderForResult(pendingIntent.getIntentSender(),1001,new Intent(),Integer.valueOf(0),Integer.valueOf(0),
						Integer.valueOf(0));
			
		  	}catch(Exception e){
					e.printStackTrace();
				
			  	}
	}
	 
/*
 *               Check for Interent connection 
 *                for functionalities wherever require				*/ 	 
     public boolean checkInternetConnection() 
	 {
		// Returns true whenever Android reports any active network. The NetworkInfo is tested only
		// for null, not for whether it is connected.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	 NetworkInfo nInfo = cm.getActiveNetworkInfo();
		    if (nInfo != null) 
		    {
		    	return true;
		    }
		    else 
		    {
		    	return false;
	    	}
	}    
/*
 *              lifecycle -- onResume,onPause,onStart,onStop			*/
  @Override
   protected void onResume() 
   {   	 
       super.onResume();
       // Paired with the release in onPause; each resume acquires once.
       wl.acquire();
       // Lets the Facebook SDK refresh fb's token when it is close to expiry.
       fb.extendAccessTokenIfNeeded(this, null);
	   mPlusOneSmallButton.initialize(mPlusClient, URL, PLUS_ONE_REQUEST_CODE);
	   
   }

   @Override
   protected void onPause() 
   {
       super.onPause();
       wl.release();
   }

   @Override
   protected void onStart() 
   {
	   // Starts the Flurry session before super.onStart; it is ended in onStop.
	   FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	   super.onStart();
	   mPlusClient.connect();
   }
   @Override
   protected void onStop() 
   {
	   FlurryAgent.onEndSession(this);
	   super.onStop();
	   mPlusClient.disconnect();
   }
   
   // Back key is ignored
   @Override
public void onBackPressed() {
   }

   public void ShowFacebook()
   {
	   // Without a valid session, authorize runs with no extra permissions, saves the new token to
	   // mPrefs, and then opens the feed dialog. With a valid session, the dialog opens directly.
	   // Authorization errors and cancels are ignored.
	   if(!fb.isSessionValid())
	   {
	   fb.authorize(this, new String[] {  }, new Facebook.DialogListener() {
		    public void onComplete(Bundle values) {
		      SharedPreferences.Editor editor = mPrefs.edit();
		      editor.putString("access_token", fb.getAccessToken());
		      editor.putLong("access_expires", fb.getAccessExpires());
		      editor.commit();
		      Bundle params = new Bundle();
		      params.putString("to", "");
		      params.putString("link", "https://play.google.com/store/apps/details?id=com.mellalin.zombiegames.sniperkill");
		      params.putString("picture", "http://assets.example/images/stick1.png");
			     fb.dialog(MainActivity.this, "feed", params, new PostDialogListener(getApplicationContext()));
		      }
		    public void onFacebookError(FacebookError e) { }
		    public void onError(DialogError e) { }
		    public void onCancel() { }
	   });
	   }
	   else
	   {
		   Bundle params = new Bundle();
		      params.putString("to", "");
		      params.putString("link", "https://play.google.com/store/apps/details?id=com.mellalin.zombiegames.sniperkill");
		      params.putString("picture", "http://assets.example/images/stick1.png");
		      fb.dialog(this, "feed", params, new PostDialogListener(getApplicationContext()));
	   }
   }

/*
 *       			-- Ad listener methods --			*/
   
	@Override
	public void onFailedToReceiveAd(Ad adView, AdRequest.ErrorCode errorCode) 
	{
	}
	
	@Override
	public void onPresentScreen(Ad adView) 
	{
		
	}	
	
	@Override
	public void onDismissScreen(Ad adView) 
	{	 	
		
	}
	
	@Override
	public void onLeaveApplication(Ad adView) 
	{
		
	}
	
	@Override
	public void onReceiveAd(Ad adView) 
	{
		
	}	
	static String FACEBOOK_SIGNIN_FAILED;
	static String FACEBOOK_UPDATE_SUCCESS;
	static String FACEBOOK_UPDATE_FAILURE;
	
	public void login(final String msg) 
	{
		// Setting preferences here is what allows onDestroy to clear the stored token later.
		preferences = getPreferences(MODE_PRIVATE);
		String access_token = preferences.getString("facebook_access_token",
				null);
		long expires = preferences.getLong("access_expires", 0);

		if (access_token != null) {
			facebook.setAccessToken(access_token);
		}
		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}
		// Authorizes only when no valid session exists. On success, the token is saved and a
		// non-empty msg is posted. On failure, a toast is queued.
		if (!facebook.isSessionValid()) {
			facebook.authorize(this, new String[] { FACEBOOK_PERMISSION },
					new Facebook.DialogListener() {

						@Override
						public void onCancel() {
						}

						@Override
						public void onComplete(Bundle values) {
							SharedPreferences.Editor editor = preferences.edit();
							editor.putString("access_token",
									facebook.getAccessToken());
							editor.putLong("access_expires",
									facebook.getAccessExpires());
							editor.commit();
							if(!"".equals(msg)){
								postMessageOnWall(msg);
							}
						}

						@Override
						public void onError(DialogError e) {
							FACEBOOK_UPDATE_MSG = FACEBOOK_SIGNIN_FAILED;
							// The Runnable is posted rather than a Message, so handlerScoreFB runs
							// the toast and its handleMessage is not called.
							handlerScoreFB.post(mUpdateFacebookNotification);

						}

						@Override
						public void onFacebookError(FacebookError e) {
							FACEBOOK_UPDATE_MSG = FACEBOOK_SIGNIN_FAILED;
							handlerScoreFB.post(mUpdateFacebookNotification);
						}
					});
		}
	}

	/**
	 * Moves postMessageOnWall off the calling thread, since facebook.request does blocking network
	 * I/O.
	 */
	private void postMessageInThread(final String msg) {

		Thread t = new Thread() {

			public void run() {
				try {
					postMessageOnWall(msg);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};
		t.start();
	}

	/**
	 * With a valid session, the post goes to "me/feed" synchronously, and the outcome toast is
	 * posted to handlerScoreFB so it runs on the main thread. Without a session, the work passes
	 * to login, which posts msg once authorization completes.
	 */
	public void postMessageOnWall(String msg) {
		if (facebook.isSessionValid()) {
			Bundle parameters = new Bundle();
			parameters.putString("message", msg);
			parameters.putString("picture", "http://assets.example/images/stick1.png");
			parameters.putString("link"," https://play.google.com/store/apps/details?id=com.mellalin.zombiegames.sniperkill");
			try {
				facebook.request("me/feed", parameters, "POST");
				 FACEBOOK_UPDATE_MSG = FACEBOOK_UPDATE_SUCCESS;
		    	 handlerScoreFB.post(mUpdateFacebookNotification);
			} catch (IOException e) {
				  FACEBOOK_UPDATE_MSG = FACEBOOK_UPDATE_FAILURE;
		    	  handlerScoreFB.post(mUpdateFacebookNotification);
			}
		} else {
			
			login(msg);
		}
	}
	
	/**
	 * Shared text for the toast. The runnable reads it when it runs, so the last value written
	 * before then is what appears.
	 */
	static String FACEBOOK_UPDATE_MSG;
	final Runnable mUpdateFacebookNotification = new Runnable() {
        public void run() {
            Toast.makeText(getBaseContext(), FACEBOOK_UPDATE_MSG, Toast.LENGTH_LONG).show();
        }
    };
	protected  Handler feedbackHandler = new Handler() {
	    
		public void handleMessage(android.os.Message msg){
		
		}
	};
	protected  Handler globalScoreHandler = new Handler() {
	    
		public void handleMessage(android.os.Message msg){
		}
	};
	protected  Handler handlerMobileCore = new Handler() {
	    
		public void handleMessage(android.os.Message msg){
		}
	};
	
	protected  Handler versionHandler = new Handler() {
	    
		public void handleMessage(android.os.Message msg){
		}
	};
  		 /**
  		  * HIDE_ADS (0) hides the banner with GONE and SHOW_ADS (1) shows it; the view stays in
  		  * rlLayout either way.
  		  */
  		 protected Handler handler = new Handler() {
			
			public void handleMessage(Message msg) {
				
				switch (msg.what) {
				case HIDE_ADS:
					adView.setVisibility(View.GONE);
					break;
					
				case SHOW_ADS:
					adView.setVisibility(View.VISIBLE);
					break;
						
				default:
					break;
				}
			}
		};
		
		
	     /**
	      * Only what == 1 opens the Facebook feed flow; other codes are ignored.
	      */
	     protected Handler handlerFB = new Handler() {
			
			public void handleMessage(Message msg) {
				
				switch (msg.what) {
				case 1:
					ShowFacebook();
					
					break;
					
							
				default:
					break;
				}
			}
		};
		
		/*
		 * Score share
		 */
		protected Handler handlerScoreFB = new Handler() {
			
			// The post text includes the Message's string form. Toast runnables posted to this
			// handler bypass handleMessage.
			public void handleMessage(Message msg) {
				
				postMessageOnWall(" I made the "+ msg + "  !! hurray");
			}
		};
		
		/**
		 * Clears the container before re-adding adView. HIDE_ADS anchors the container
		 * bottom-right and SHOW_ADS centers it at the bottom, each with newly built adParams.
		 */
		protected Handler handlerAddRight = new Handler() {
			
			public void handleMessage(Message msg) {
				
				_myreladd.removeAllViews();
				switch (msg.what) {
				case HIDE_ADS:
					
					adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
					adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					_myreladd.setLayoutParams(adParams);
					_myreladd.addView(adView);
					
					break;
					
				case SHOW_ADS:
					adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
					adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					_myreladd.setLayoutParams(adParams);
					_myreladd.addView(adView);
					
					
					break;
								
				default:
					break;
				}
			}
		};
		/**
		 * Builds the same wall post text as handlerScoreFB.
		 */
		protected Handler handlerAddLeft = new Handler() {
			
			public void handleMessage(Message msg) {
				
				postMessageOnWall(" I made the "+ msg + "  !! hurray");
			}
		};

		@Override
		public void onDestroy(){
			super.onDestroy();
		
			// preferences is non-null only if login ran. Both preference fields open this
			// activity's own file, so clearing "access_token" here also clears the token that
			// onCreate restores.
			if(preferences != null){
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("access_token", null);
				editor.putLong("access_expires", 0);
				editor.commit();
			}
			
			BugSenseHandler.closeSession(this);
			if(adView!=null){
				// Releases the banner's resources; the null check covers destruction before the
				// banner is created.
				adView.destroy();
			}
		}
	/**
	 * The PlusClient and GameHelper callbacks take no action; the handlers check sign-in state
	 * through gameHelper.isSignedIn() instead.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		
		
		
	}
	@Override
	public void onConnected(Bundle arg0) {
	}
	@Override
	public void onDisconnected() {
		
		
	}
	@Override
	public void onSignInFailed() {
		
		
	}
	@Override
	public void onSignInSucceeded() {
		
		
	}
	@Override
	 public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);		
	    // Forwarding lets GameHelper finish sign-in resolution; the leaderboard (5001) and
	    // purchase (1001) results also pass through here.
	    gameHelper.onActivityResult(requestCode, responseCode, intent);    
	}
	 /**
	  * Adds the +1 button at the top center when ActionResolverAndroid.enableGooglePlus is set and
	  * removes it otherwise. A second enable while the button is already shown would add a view
	  * that has a parent, which Android rejects.
	  */
	 protected  Handler googlePlusHandler = new Handler() {// show or hide the +1 button
			public void handleMessage(android.os.Message msg){
		    		if(ActionResolverAndroid.enableGooglePlus){
		    			adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		    			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		    			
		    			adParams.leftMargin = 0;
		    			rlLayout.addView(mPlusOneSmallButton,adParams);
		    		}
		    		else{
		    			rlLayout.removeView(mPlusOneSmallButton);
		    		}
		    		
		    }
		};
	
	 /**
	  * Failures from startPurchase are reported to BugSense instead of being rethrown to the
	  * looper.
	  */
	 public  Handler handlerInAppBilling = new Handler() {
	    	
			public void handleMessage(android.os.Message msg){
		    		
		    		try{
		    			startPurchase();
		    		}
		    		catch(Exception e){
		    			BugSenseHandler.sendExceptionMessage("GLGame", "in Feedbk Library", e);
		    		}
		    }
		};

	/**
	 * Lets the game ask for the purchase check again; any exception from starting the bind is
	 * dropped.
	 */
	public  Handler queryPurchase = new Handler() {
		
		public void handleMessage(android.os.Message msg){
			try{
				myQueryforPurchase();
			}
			catch(Exception e){
			}
		}
	};

		
}
