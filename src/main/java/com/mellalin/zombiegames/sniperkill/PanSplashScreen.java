package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;

/**
 * First screen: queues every asset and advances the loader each frame. Once all are loaded it
 * takes them from the manager, reads the skeletons, which need the atlases, and opens the menu.
 */
public class PanSplashScreen extends PanAbstractScreen {

    public PanSplashScreen(Game game) {
        super(game);
        Assets.loadAllAssets();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        if (Assets.assetManager.update()) {
            Assets.getAllAssets();
            Assets.setSkeletonData();
            game.setScreen(new PanMainMenuScreen(game));
        }
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
