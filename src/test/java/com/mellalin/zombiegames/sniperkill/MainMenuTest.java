/*
 * Drives the main menu with Player taps at screen coordinates and checks the screen, intent,
 * toast, preference or SDK log that each button leads to. Each test starts a fresh Player that
 * opens on the menu, and stops its host afterwards. Tests that need the menu again set a new
 * PanMainMenuScreen on the game directly. Saved values go through SharedPreference and are flushed
 * through prefLevelScore before the tap that reads them.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The main menu's buttons, M1 to M13, and the sound chooser after a system pause. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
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
    public void firstPlayOpensTheTutorialAndLaterPlaysTheGame() {
        // On a fresh start the first-time flag is unset, so Play opens the tutorial and the flag
        // is then set; Flurry records the click.
        player.tap(450, 360);
        assertTrue(player.screen() instanceof PanTutorialClass);
        assertTrue(new SharedPreference().getFirstTime());
        assertTrue(Player.log("Flurry").contains("event play Btn clicked"));

        // With the flag now set, Play starts a new game and resets both saved continue values to
        // 0, unlike the Continue button.
        player.game.setScreen(new PanMainMenuScreen(player.game));
        SharedPreference saved = new SharedPreference();
        saved.setContinueLevel(3);
        saved.setContinueScore(90);
        saved.prefLevelScore.flush();
        player.tap(450, 360);
        assertEquals(PanScreen.class, player.screen().getClass());
        assertEquals(0, new SharedPreference().getContinueLevel());
        assertEquals(0, new SharedPreference().getContinueScore());
    }

    @Test
    public void theShrunkenPlayButtonOpensOnWhereItIsDrawn() throws Exception {
        PanMainMenuScreen menu = (PanMainMenuScreen) player.screen();
        // The Play button's size changes over time, so frames run in 0.05-second steps until its
        // height falls below 28.
        while (menu.play.height >= 28) {
            player.play(0.05f);
        }
        // The drawn button is centred on (512, 361); this is near its right edge.
        player.tap(512 + menu.play.width / 2 - 5, 361);
        // Tapping 5 pixels inside the shrunken right edge still opens the tutorial, so the hit
        // area follows the drawn size.
        assertTrue(player.screen() instanceof PanTutorialClass);
    }

    @Test
    public void continueOpensTheSavedLevelWithTheSavedScore() {
        SharedPreference saved = new SharedPreference();
        saved.setContinueLevel(2);
        saved.setContinueScore(60);
        saved.prefLevelScore.flush();
        // (220, 530) is Continue; level 2's target is the saved score plus 75, so 60 + 75 = 135.
        player.tap(220, 530);
        assertEquals(PanScreen.class, player.screen().getClass());
        assertEquals(60, PanScreen.score);
        assertEquals(2, Level.levelNo);
        assertEquals(60 + 75, Level.maxPoint);
    }

    @Test
    public void highscoresFeedbackServicesHelpAndRemoveAdsOpenTheirScreens() throws Exception {
        SharedPreference saved = new SharedPreference();
        saved.setHighestScore(40);
        // The lower second value must not appear on the highscore screen, which shows 40.
        saved.setHighestScore(10);
        List<String> shown = new ArrayList<String>();
        // A BitmapFont that records every string it draws replaces targetFont, so the test can see
        // what the highscore screen prints.
        Assets.targetFont = new BitmapFont() {
            @Override
            public TextBounds draw(SpriteBatch batch, CharSequence text, float x, float y) {
                shown.add(text.toString());
                return super.draw(batch, text, x, y);
            }
        };
        player.tap(790, 515);
        assertTrue(player.screen() instanceof PanLocalScore);
        assertTrue(shown.contains("40"));
        assertFalse(shown.contains("10"));
        player.play(0.5f);
        player.back();
        assertTrue(player.screen() instanceof PanMainMenuScreen);
        player.play(0.5f);
        // Coordinates of the other buttons: (115, 255) feedback, (700, 310) Google services, (860,
        // 410) help, which opens the tutorial, and (90, 40) remove ads.
        player.tap(115, 255);
        assertTrue(player.screen() instanceof PanFeedbackScreen);
        player.game.setScreen(new PanMainMenuScreen(player.game));
        player.tap(700, 310);
        assertTrue(player.screen() instanceof PanGoogleServices);
        player.game.setScreen(new PanMainMenuScreen(player.game));
        player.tap(860, 410);
        assertTrue(player.screen() instanceof PanTutorialClass);
        player.game.setScreen(new PanMainMenuScreen(player.game));
        player.tap(90, 40);
        assertTrue(player.screen() instanceof PanPayNowScreen);
        assertTrue(Player.log("Flurry").contains("event removeAdds Btn clicked"));
    }

    @Test
    public void shareAndMoreGamesStartTheirIntents() {
        player.tap(175, 405);
        // The share button starts a chooser that wraps an ACTION_SEND whose text holds the game's
        // package id.
        Intent chooser = player.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.mellalin.zombiegames.sniperkill"));

        // (934, 40) is more games, which opens a VIEW intent whose data contains webmoreapp.
        player.tap(934, 40);
        Intent more = player.started();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("webmoreapp"));
    }

    @Test
    public void soundTogglesTheStoredSettingAndTheMusic() {
        // Music plays on the menu by default; (979, 637) flips the stored sound setting and the
        // music together, and a second tap restores both.
        assertTrue(Assets.bgmusic.isPlaying());
        player.tap(979, 637);
        assertFalse(new SharedPreference().getSoundEnabled());
        assertFalse(Assets.bgmusic.isPlaying());
        player.tap(979, 637);
        assertTrue(new SharedPreference().getSoundEnabled());
        assertTrue(Assets.bgmusic.isPlaying());
    }

    @Test
    public void googlePlusAddsAndRemovesThePlusOneButton() {
        // (40, 640) adds a PlusOneButton to MainActivity.rlLayout and removes it on the next tap;
        // leaving for the remove-ads screen also removes it.
        player.tap(40, 640);
        assertEquals(1, plusOneButtons());
        player.tap(40, 640);
        assertEquals(0, plusOneButtons());
        player.tap(40, 640);
        assertEquals(1, plusOneButtons());
        player.tap(90, 40);
        assertEquals(0, plusOneButtons());
    }

    /**
     * Counts the PlusOneButton children of the static rlLayout, so a duplicate would show as 2.
     */
    private int plusOneButtons() {
        int count = 0;
        for (int i = 0; i < MainActivity.rlLayout.getChildCount(); i++) {
            if (MainActivity.rlLayout.getChildAt(i) instanceof PlusOneButton) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void whatsAppSharesWhenInstalledElseOpensItsStorePage() {
        // Without WhatsApp installed, (110, 640) opens its store page. Once a package named
        // com.whatsapp is installed through Robolectric's package-manager shadow, the same tap
        // sends a chooser whose ACTION_SEND targets that package.
        player.tap(110, 640);
        assertTrue(player.started().getDataString().contains("details?id=com.whatsapp"));

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(player.activity.getPackageManager()).installPackage(whatsApp);
        player.tap(110, 640);
        Intent share = player.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void facebookSignsInSavesTheTokenAndPosts() {
        // (180, 640) signs in to Facebook, saves the token under access_token in the activity's
        // private preferences (mode 0), and posts; the toast is the one PostDialogListener shows
        // when the result holds a post_id.
        player.tap(180, 640);
        assertTrue(MainActivity.fb.isSessionValid());
        assertEquals(MainActivity.fb.getAccessToken(),
                player.activity.getPreferences(0).getString("access_token", null));
        assertEquals("Posted on your wall.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSystemPauseShowsTheSoundChooserWhichStoresTheChoice() throws Exception {
        PanMainMenuScreen menu = (PanMainMenuScreen) player.screen();
        // A system pause and resume sets checkPaused and shows the sound chooser; (650, 350)
        // chooses no sound, which clears the flag and stores false.
        player.pauseAndResume();
        assertTrue(menu.checkPaused);
        player.tap(650, 350);
        assertFalse(menu.checkPaused);
        assertFalse(new SharedPreference().getSoundEnabled());
    }
}
