/*
 * Drives the two screens that follow the end of a level under Robolectric. endLevel starts a level
 * from the menu, sets the score and target, moves the level clock past its end and runs frames, so
 * the game picks game over or next level. The tests check submissions to the games client, the
 * values handed to the global-score resolver, the StartApp ad, and the retry, continue and exit
 * buttons.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.TimeUtils;
import com.google.android.gms.games.GamesClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The game-over (O1) and next-level (O2) screens. */
@RunWith(RobolectricTestRunner.class)
public class AfterLevelTest {
    Player player;

    @Before
    public void start() throws Exception {
        player = new Player(true);
        SharedPreference saved = new SharedPreference();
        // Setting the first-time flag and flushing it makes the Play tap in endLevel open the game
        // screen instead of the tutorial.
        saved.setFirstTime(true);
        saved.prefLevelScore.flush();
    }

    @After
    public void stop() {
        if (player != null) {
            player.host.stop();
        }
    }

    private void endLevel(int score, int target) {
        // (450, 360) is the menu's Play button.
        player.tap(450, 360);
        PanScreen screen = (PanScreen) player.screen();
        // These static Level fields are set after the level has started, so they override what the
        // level start put there.
        Level.noOfCharacter = 0;
        Level.maxPoint = target;
        PanScreen.score = score;
        // Setting the start time 60500 ms in the past makes the clock read as expired; the two
        // frames let the screen notice and switch.
        screen.time = TimeUtils.millis() - 60500;
        player.frames(2);
    }

    private Object handedToGlobalScore(String name) throws Exception {
        // Reads a private field of ActionResolverAndroid by reflection, because nothing else
        // exposes what was handed over; Resolver.myActionResolver must be an instance of that
        // class.
        Field field = ActionResolverAndroid.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(Resolver.myActionResolver);
    }

    /** Signs in on the Google services screen and comes back to the menu. */
    private void signIn() throws InterruptedException {
        // (700, 310) opens Google services and (500, 380) is its sign-in button; the half-second
        // plays let each screen settle before and after Back.
        player.tap(700, 310);
        player.tap(500, 380);
        player.play(0.5f);
        player.back();
        player.play(0.5f);
    }

    @Test
    public void gameOverSubmitsWhenSignedInAsksForTheGiftAdAndRetries() throws Exception {
        signIn();
        // A score of 400 against a target of 1000 misses, so the game-over screen opens.
        endLevel(400, 1000);
        assertTrue(player.screen() instanceof PanGameOverScreen);
        GamesClient games = player.activity.gameHelper.getGamesClient();
        assertEquals(Long.valueOf(400), games.scores.get("leaderboard_highest_score"));
        // For a score of 400, achievement_fast_learner is granted but achievement_king_of_throne
        // is not.
        assertTrue(games.achievements.contains("achievement_fast_learner"));
        assertFalse(games.achievements.contains("achievement_king_of_throne"));
        assertEquals(400, handedToGlobalScore("userScore"));
        assertEquals("Enter Your Name", handedToGlobalScore("userName"));
        assertTrue(Player.log("StartApp").contains("ad shown"));
        assertTrue(player.host.server.requests.get(player.host.server.requests.size() - 1)
                .contains("<addNetwork>startapp</addNetwork>"));

        // Continue values are saved before the retry tap at (750, 275), so the game must restart
        // from storage: level 2 with score 70, not the 400 just played.
        SharedPreference saved = new SharedPreference();
        saved.setContinueLevel(2);
        saved.setContinueScore(70);
        saved.prefLevelScore.flush();
        player.tap(750, 275);
        assertEquals(PanScreen.class, player.screen().getClass());
        assertEquals(70, PanScreen.score);
        assertEquals(2, Level.levelNo);
    }

    @Test
    public void gameOverWhenSignedOutAsksToSignInAndExitOrBackReturn() throws Exception {
        // Without signIn, 10 against a target of 25 ends the game and shows the sign-in toast.
        endLevel(10, 25);
        assertEquals("Please sign into google services for exciting results.", ShadowToast.getTextOfLatestToast());
        int shown = Player.log("StartApp").size();
        // (310, 275) is the exit button; a longer StartApp log shows that an ad came with the
        // return to the menu.
        player.tap(310, 275);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
        assertTrue(Player.log("StartApp").size() > shown);

        player.play(0.5f);
        endLevel(10, 25);
        player.play(0.5f);
        shown = Player.log("StartApp").size();
        // Back on the game-over screen works like exit: the menu opens with an ad, and the
        // activity is not finished.
        player.back();
        assertTrue(player.screen() instanceof PanMainMenuScreen);
        assertTrue(Player.log("StartApp").size() > shown);
        assertFalse(player.activity.isFinishing());
    }

    @Test
    public void nextLevelSubmitsAndStartsTheNextLevelOrReturns() throws Exception {
        signIn();
        // 30 beats the target of 25, so the next-level screen opens.
        endLevel(30, 25);
        assertTrue(player.screen() instanceof PanNextLevelScreen);
        assertEquals(Long.valueOf(30), player.activity.gameHelper.getGamesClient().scores.get("leaderboard_highest_score"));
        player.tap(750, 275);
        assertEquals(PanScreen.class, player.screen().getClass());
        assertEquals(30, PanScreen.score);
        assertEquals(1, Level.levelNo);
        // Level 1's target is the current score plus 50, so 30 + 50 = 80.
        assertEquals(30 + 50, Level.maxPoint);

        // A second expiry with score 80 ends level 1; the button at (310, 275) then returns to the
        // menu.
        PanScreen.score = 80;
        ((PanScreen) player.screen()).time = TimeUtils.millis() - 60500;
        player.frames(2);
        player.tap(310, 275);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
    }
}
