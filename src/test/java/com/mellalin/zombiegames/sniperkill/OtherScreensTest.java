/*
 * Covers the feedback, Google services and pay-now screens. Each is reached from the menu by a
 * tap, and each button is checked for the intent, toast, sign-in state or billing request it
 * produces.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback (F1-F3), Google services (G1-G3) and pay now (N1-N2). */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    Player player;

    @Before
    public void start() throws Exception {
        player = new Player(true);
    }

    @After
    public void stop() {
        if (player != null) {
            player.host.stop();
        }
    }

    @Test
    public void feedbackRatesMailsOrReturns() {
        // (115, 255) opens feedback; (500, 360) rates the game through the market URL, (500, 480)
        // mails through a chooser and (500, 240) returns to the menu.
        player.tap(115, 255);
        player.tap(500, 360);
        assertEquals("market://details?id=com.mellalin.zombiegames.sniperkill", player.started().getDataString());
        player.tap(500, 480);
        Intent mail = player.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("promotions@examplestudio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        player.tap(500, 240);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
    }

    @Test
    public void googleServicesAskToSignInThenSignInOnceAndShowTheirScreens() {
        player.tap(700, 310);
        // Before sign-in, the leaderboard button at (500, 285) starts no intent and only shows the
        // toast.
        player.tap(500, 285);
        assertNull(player.started());
        assertEquals("Please sign into google services for exciting results.", ShadowToast.getTextOfLatestToast());

        player.tap(500, 380);
        assertTrue(player.activity.gameHelper.isSignedIn());
        // A second sign-in tap only shows a toast, because the helper is already signed in.
        player.tap(500, 380);
        assertEquals("Signed in already.", ShadowToast.getTextOfLatestToast());

        // Once signed in, leaderboards and achievements (500, 200) start the Games VIEW actions,
        // and Flurry logs the leaderboard click.
        player.tap(500, 285);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", player.started().getAction());
        assertTrue(Player.log("Flurry").contains("event GoogleServiceScreen LeaderBoard Btn Clicked"));
        player.tap(500, 200);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", player.started().getAction());
    }

    @Test
    public void payNowStartsThePurchaseAndLaterReturns() {
        player.tap(90, 40);
        // (330, 375) starts an IntentSender purchase request for zombieshoot; getLevelInApp stays
        // true, because nothing has been bought yet.
        player.tap(330, 375);
        assertTrue(shadowOf(player.activity).getLastIntentSenderRequest() != null);
        assertTrue(Player.log("Billing").contains("purchase screen for zombieshoot"));
        assertTrue(player.activity.pref.getLevelInApp());
        // (850, 375) returns to the menu.
        player.tap(850, 375);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
    }
}
