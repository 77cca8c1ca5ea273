/*
 * Checks where the game meets the Android platform: Back on the menu, interstitials shown only
 * while getLevelInApp is true, the AdMob banner, the billing query and the activity lifecycle.
 * Each test builds its own Player, and the shared teardown stops the host only if a Player was
 * made.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;

import host.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;

/** Back on the menu (M14), interstitials for unpaid players only (A1), the banner (A3), purchases (B1), lifecycle (L1). */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    Player player;

    @After
    public void stop() {
        if (player != null) {
            player.host.stop();
        }
    }

    /** Presses Back on the menu and returns whether the app asked to exit. */
    private boolean backExits() {
        // A SecurityManager whose checkExit throws turns a System.exit during Back into a
        // SecurityException instead of ending the test JVM. The empty checkPermission allows every
        // other check, and finally restores the previous manager.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            player.back();
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void backOnTheMenuShowsTheExitAdAndFinishes() throws Exception {
        player = new Player(true);
        player.play(0.5f);
        // With ads on, Back does not call System.exit; once posted work runs, StartApp's exit ad
        // is shown and the activity finishes.
        assertFalse(backExits());
        player.host.idle();
        assertTrue(Player.log("StartApp").contains("exit ad shown"));
        assertTrue(player.activity.isFinishing());
    }

    @Test
    public void paidPlayersGetNoInterstitialsAndBackJustExits() throws Exception {
        player = new Player(false);
        // assumeTrue skips the test, rather than failing it, when GameHost reports that the game
        // loop cannot run here.
        assumeTrue("libGDX 0.9.9's natives, which the game loop needs, are built for x86_64 only",
                GameHost.GAME_LOOP_RUNS);
        // Clearing the flag before the menu is reached marks the player as paid: no AdMob
        // interstitial appears, and Back calls System.exit with no exit ad.
        new PrefrencesLevel().setLevelInApp(false);
        player.runToMenu();
        player.play(0.5f);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
        assertFalse(Player.log("AdMob").contains("interstitial shown YOUR_ADMOB_PUBLISHER_ID"));
        assertTrue(backExits());
        player.host.idle();
        assertFalse(Player.log("StartApp").contains("exit ad shown"));
    }

    @Test
    public void theBannerShowsAndHides() throws Exception {
        player = new Player(false);
        // showAds changes the banner's visibility only through posted work, so idle runs before
        // each check.
        Resolver.myActionResolver.showAds(true);
        player.host.idle();
        assertEquals(View.VISIBLE, player.activity.adView.getVisibility());
        Resolver.myActionResolver.showAds(false);
        player.host.idle();
        assertEquals(View.GONE, player.activity.adView.getVisibility());
    }

    @Test
    public void anOwnedZombieshootRemovesTheAds() throws Exception {
        player = new Player(false);
        assertTrue(player.activity.pref.getLevelInApp());
        // The billing bind intent is answered by a service whose getPurchases reports zombieshoot
        // owned with response code 0; getBuyIntent fails the test, proving that Doquery only reads
        // purchases.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), new IInAppBillingService.Stub() {
                    @Override
                    public Bundle getPurchases(int version, String packageName, String type, String token) {
                        Bundle owned = new Bundle();
                        owned.putInt("RESPONSE_CODE", 0);
                        owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(Arrays.asList("zombieshoot")));
                        owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(Arrays.asList("{}")));
                        return owned;
                    }

                    @Override
                    public Bundle getBuyIntent(int version, String packageName, String sku, String type, String payload) {
                        fail();
                        return null;
                    }
                });
        Resolver.myActionResolver.Doquery();
        player.host.idle();
        // Finding zombieshoot owned clears getLevelInApp, which turns the ads off.
        assertFalse(player.activity.pref.getLevelInApp());
    }

    @Test
    public void theLifecycleTakesAndReleasesItsServices() throws Exception {
        player = new Player(false);
        // Starting the Player takes a wake lock, starts a Flurry session and connects PlusClient.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(Player.log("Flurry").contains("session started"));
        assertTrue(Player.log("PlusClient").contains("connected"));
        // The controller is paused, stopped and destroyed in that order inside whileFramesRun;
        // afterwards the wake lock is released, both sessions end, BugSense is closed and the
        // banner is destroyed.
        player.host.whileFramesRun(() -> player.host.controller.pause().stop().destroy());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(Player.log("Flurry").contains("session ended"));
        assertTrue(Player.log("PlusClient").contains("disconnected"));
        assertTrue(Player.log("BugSense").contains("session closed"));
        assertTrue(Player.log("AdMob").contains("banner destroyed"));
    }
}
