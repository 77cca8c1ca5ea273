/*
 * Stand-in for the old Google Play games client (com.google.android.gms.games), a sign-in
 * service that is not served in this form. It keeps the scores and achievements that it is
 * given, and its intents open the games app's screens.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The signed-in player's games services. */
public class GamesClient {

    public final Map<String, Long> scores = new LinkedHashMap<String, Long>();
    public final Set<String> achievements = new LinkedHashSet<String>();

    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    public Intent getAchievementsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    public void submitScore(String leaderboardId, long score) {
        Log.i("GamesClient", "score " + score + " to " + leaderboardId);
        scores.put(leaderboardId, score);
    }

    public void unlockAchievement(String achievementId) {
        Log.i("GamesClient", "achievement " + achievementId);
        achievements.add(achievementId);
    }
}
