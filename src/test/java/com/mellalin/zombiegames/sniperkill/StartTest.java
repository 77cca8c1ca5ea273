/*
 * Checks that a launch with the game loop reaches the main menu and leaves the expected start-up
 * traces. These are the stored ad networks, the billing and crash-report log lines, the in-app
 * level flag, the hidden banner, the shown interstitial, and the ad network in the host server's
 * last request.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.ads.AdView;
import com.mivivel.meditationbanner.MyPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Player player;

    /**
     * If the Player constructor throws, for example when assumeTrue skips the test because the
     * natives are missing, player stays null and there is no host to stop.
     */
    @After
    public void stop() {
        if (player != null) {
            player.host.stop();
        }
    }

    /** S1, A2, B1: the activity sets up its services; the game loads and asks for the start ad. */
    @Test
    public void launchReachesTheMainMenu() throws Exception {
        player = new Player(true);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
        MyPreference ads = new MyPreference(player.activity);
        assertEquals("admob", ads.getAddTypeOnStart());
        assertEquals("startapp", ads.getAddTypeOnGift());
        assertTrue(Player.log("Billing").contains("purchases of com.mellalin.zombiegames.sniperkill: none"));
        assertTrue(player.activity.pref.getLevelInApp());
        assertEquals(View.GONE, player.activity.adView.getVisibility());
        assertTrue(Player.log("BugSense").contains("session started"));
        assertTrue(Player.log("AdMob").contains("interstitial shown YOUR_ADMOB_PUBLISHER_ID"));
        // Only the most recent request the host's server recorded is checked, as a substring of
        // its raw text.
        assertTrue(player.host.server.requests.get(player.host.server.requests.size() - 1)
                .contains("<addNetwork>admob</addNetwork>"));
    }
}
