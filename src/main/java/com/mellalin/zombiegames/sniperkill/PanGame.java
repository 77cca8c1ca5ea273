package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;

/**
 * Root game class; the ADDS constants choose which ad slot showIndustrialAds displays.
 */
public class PanGame extends Game {

        public static final int START_ADDS= 1;
        public static final int GIFT_ADDS=2;
        public static final int END_ADDS=3;
        public static final int EXIT_ADDS=4;
    @Override
    public void create() {
        setScreen(new PanSplashScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        // Clears every loaded asset on exit, after the current screen has been disposed.
        Assets.assetManager.clear();
    }
}
