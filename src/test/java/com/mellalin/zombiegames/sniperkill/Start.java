/*
 * Launches the app in a Robolectric host and prints the ad networks its preferences hold, with the
 * Android log streamed to standard output. When the game loop can run, it steps frames about 16 ms
 * apart and prints each screen the game switches to, stopping 60 frames after the main menu first
 * shows or after 2000 frames.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.mivivel.meditationbanner.MyPreference;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: mvn -q test -Dtest=Start. Runs the app in its host until the main menu shows and a
 * little beyond, printing the Android log and each screen that the game sets.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        GameHost host = new GameHost();
        MyPreference ads = new MyPreference(host.activity);
        System.out.println("Ad settings fetched: start=" + ads.getAddTypeOnStart() + " gift=" + ads.getAddTypeOnGift()
                + " end=" + ads.getAddTypeOnEnd() + " backexit=" + ads.getAddTypeOnBackExit());
        // Without those natives only the activity is exercised, but the host is still stopped
        // before returning.
        if (!GameHost.GAME_LOOP_RUNS) {
            System.out.println("The game loop needs libGDX 0.9.9's x86_64 natives; this machine is "
                    + System.getProperty("os.arch") + ", so only the activity runs.");
            host.stop();
            return;
        }
        host.startGameLoop();
        Game game = (Game) host.activity.getApplicationListener();
        Screen shown = null;
        // This stays at -1 until the menu first shows. Once it reaches 0 it keeps counting even if
        // the screen changes again, so the loop ends exactly 60 frames after the menu's first
        // frame.
        int framesAfterMenu = -1;
        for (int i = 0; i < 2000 && framesAfterMenu < 60; i++) {
            host.frame();
            Thread.sleep(16);
            if (game.getScreen() != shown) {
                shown = game.getScreen();
                System.out.println("Screen: " + (shown == null ? "none" : shown.getClass().getSimpleName()));
            }
            if (shown instanceof PanMainMenuScreen || framesAfterMenu >= 0) {
                framesAfterMenu++;
            }
        }
        host.stop();
    }
}
