/*
 * Base class for the game's screens. It keeps a reference to the Game, one SpriteBatch and an
 * orthographic camera with a fixed 1024×682 view. Subclasses are expected to call super.render
 * each frame before drawing, so that the screen is cleared and the batch uses the camera's current
 * projection.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

abstract class PanAbstractScreen implements Screen {
    SpriteBatch batch;
    Game game;
    OrthographicCamera camera;

    /**
     * Size of the virtual world in camera units; all drawing coordinates are expressed in this
     * space, whatever the window size.
     */
    static final int FRUSTUM_WRIDTH = 1024;
    static final int FRUSTUM_HEIGHT = 682;

    public PanAbstractScreen(Game game) {

        this.game = game;
        camera = new OrthographicCamera(FRUSTUM_WRIDTH, FRUSTUM_HEIGHT);
        // Putting the camera at the centre of the view makes world (0,0) the bottom-left corner of
        // the screen and (1024,682) the top-right.
        camera.position.set(FRUSTUM_WRIDTH / 2.0f, FRUSTUM_HEIGHT / 2.0f, 0.0f);

        batch = new SpriteBatch();
        camera.update();
    }

    /**
     * Left empty, so the camera keeps its fixed 1024×682 view on every resize.
     */
    @Override
    public void resize(int width, int height) {


    }

    @Override
    public void render(float delta) {

        // Clears to blue, so any area that a subclass does not draw over shows blue.
        Gdx.gl.glClearColor(0, 0, 1, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        // Refreshed every frame, so any camera moves that a subclass makes before this call take
        // effect in the same frame.
        batch.setProjectionMatrix(camera.combined);
    }

    @Override
    public void dispose() {

        // Frees only this screen's batch; the textures and sounds belong to the shared Assets
        // manager.
        batch.dispose();

    }


}
