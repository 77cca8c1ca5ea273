/*
 * Stand-in for GameHelper (com.google.example.games.basegameutils), the sign-in helper of the old
 * Google Play games samples, which is not served. Signing in always succeeds.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

/** Signs the player in to Google Play games. */
public class GameHelper {

    /** Told how the sign-in ended. */
    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private GameHelperListener listener;
    private GamesClient gamesClient;

    public GameHelper(Activity activity) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void beginUserInitiatedSignIn() {
        gamesClient = new GamesClient();
        Log.i("GameHelper", "signed in");
        listener.onSignInSucceeded();
    }

    public void onStart(Activity activity) {
    }

    public void signOut() {
        gamesClient = null;
        Log.i("GameHelper", "signed out");
    }

    public boolean isSignedIn() {
        return gamesClient != null;
    }

    public GamesClient getGamesClient() {
        return gamesClient;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }
}
