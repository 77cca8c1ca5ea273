/*
 * Shows a feedback board with three buttons: one calls the action resolver's openUriRate, one
 * calls sendFeedBack, and one returns to the main menu, as the back key also does. render either
 * runs input then drawing, or, after pause() has set checkPaused, draws a sound/mute overlay over
 * the board until a choice or the back key clears the flag. The back key is debounced through the
 * static PanMainMenuScreen.backTime, which other screens share.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PanFeedbackScreen extends PanAbstractScreen {

    boolean checkPaused = false;
    Vector3 touchPoint;
    /**
     * Each button is centred on x = 512, with a hit box 20 units wider and taller than the drawn
     * image. For a 200-wide image, x = 412 and the box spans 412 to 632 while the image ends at
     * 612.
     */
    Rectangle loveRec = new Rectangle(512 - Assets.loveit.getRegionWidth()/2,321,Assets.loveit.getRegionWidth() + 20,Assets.loveit.getRegionHeight() + 20);
    Rectangle improvement = new Rectangle(512 - Assets.improvement.getRegionWidth()/2,441,Assets.improvement.getRegionWidth() + 20,Assets.improvement.getRegionHeight() + 20);
    Rectangle later = new Rectangle(512 - Assets.later.getRegionWidth()/2,201,Assets.later.getRegionWidth() + 20,Assets.later.getRegionHeight() + 20);

    /**
     * Overlay hit boxes for turning sound on and off. The icons drawn there are scaled 2x from
     * their lower-left corner.
     */
    Rectangle soundEnable = new Rectangle(300,300,100,100);
    Rectangle soundDiable = new Rectangle(600,300,100,100);
    SharedPreference preference = new SharedPreference();
    public PanFeedbackScreen(Game game) {
        super(game);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        if(checkPaused)
        {
            // Back while paused resumes music and pushes backTime 400 ms ahead, so the same press,
            // still held, does not also leave the screen through updateDraw on the frames that
            // follow.
            if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
                PanMainMenuScreen.backTime =System.currentTimeMillis() + 400;
                checkPaused = false;
                Assets.playMusic(Assets.bgmusic);
            }
            renderDraw();
            batch.begin();
            // The board is drawn 100 units larger than its region and centred on x = 512. Its top
            // edge lands at y = 682, because y + height + 100 = 682.
            batch.draw(Assets.gameOverBoard, 512 -( Assets.gameOverBoard.getRegionWidth()+100)/2  , 682 - Assets.gameOverBoard.getRegionHeight() - 100, Assets.gameOverBoard.getRegionWidth() + 100 , Assets.gameOverBoard.getRegionHeight() + 100);
            batch.draw(Assets.sound, soundEnable.x, soundEnable.y, 0, 0, Assets.sound.getRegionWidth(), Assets.sound.getRegionHeight(), 2, 2, 0);
            batch.draw(Assets.mute, soundDiable.x, soundDiable.y, 0, 0, Assets.sound.getRegionWidth(), Assets.sound.getRegionHeight(), 2, 2, 0);
            batch.end();

            if (Gdx.input.justTouched()) {
                touchPoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
                // unproject turns screen pixel coordinates, whose y grows downward, into the
                // camera's world coordinates that the rectangles use.
                camera.unproject(touchPoint);

                if (soundDiable.contains(touchPoint.x, touchPoint.y)) {
                    // Choosing mute only clears the pause flag and leaves the music paused.
                    // Choosing sound also restarts the background music.
                    Assets.preferences.setSoundEnabled(false);
                    checkPaused = false;
                } else if (soundEnable.contains(touchPoint.x, touchPoint.y)) {
                    Assets.preferences.setSoundEnabled(true);
                    Assets.playMusic(Assets.bgmusic);
                    checkPaused = false;
                }
            }
        }
        else {
            updateDraw(delta);
            renderDraw();
        }
    }

    private void renderDraw(){
        drawBackground();
    }

    private void drawBackground()
    {
        batch.begin();
        batch.draw(Assets.backGround1, 0, 0);
        batch.draw(Assets.gameOverBoard, 512 -( Assets.gameOverBoard.getRegionWidth()+100)/2  , 682 - Assets.gameOverBoard.getRegionHeight() - 100, Assets.gameOverBoard.getRegionWidth() + 100 , Assets.gameOverBoard.getRegionHeight() + 100);
        batch.draw(Assets.loveit, loveRec.x, loveRec.y);
        batch.draw(Assets.improvement, improvement.x, improvement.y);
        batch.draw(Assets.later, later.x, later.y);
        batch.end();
    }

    private void updateDraw(float delta){
        if (Gdx.input.justTouched()) {
        touchPoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
        // Touches are unprojected to world coordinates before testing, and the buttons are tested
        // in order, so the first match wins.
        camera.unproject(touchPoint);
        if (loveRec.contains(touchPoint.x, touchPoint.y)) {
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.openUriRate();
                }
            Assets.playSound(Assets.click);
        } else if (improvement.contains(touchPoint.x, touchPoint.y)) {
            if(Resolver.myActionResolver != null) {
                Resolver.myActionResolver.sendFeedBack();
            }
            Assets.playSound(Assets.click);
        } else if (later.contains(touchPoint.x, touchPoint.y)) {
                // PanGame disposes this screen only after render returns, so the click sound below
                // still plays from here.
                game.setScreen(new PanMainMenuScreen(game));
            Assets.playSound(Assets.click);
        }
    }
        // isKeyPressed stays true on every frame the key is held. backTime lets one press act
        // once, and for 400 ms it also blocks the next screen's own back check.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (PanMainMenuScreen.backTime < System.currentTimeMillis()) {
                PanMainMenuScreen.backTime =System.currentTimeMillis() + 400;
                game.setScreen(new PanMainMenuScreen(game));
            }
        }
    }
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // The next render shows the sound overlay instead of the buttons, and the music stays
        // paused until the overlay restarts it.
        checkPaused = true;
        Assets.pauseMusic(Assets.bgmusic);
    }

    @Override
    public void resume() {

    }
}
