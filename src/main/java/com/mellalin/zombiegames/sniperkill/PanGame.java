package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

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

    /**
     * A screen that sets the next one while it renders is disposed once its render has returned.
     */
    @Override
    public void render() {
        Screen shown = getScreen();
        super.render();
        if (shown != getScreen())
            shown.dispose();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Clears every loaded asset on exit, after the current screen has been disposed.
        Assets.assetManager.clear();
    }
}
