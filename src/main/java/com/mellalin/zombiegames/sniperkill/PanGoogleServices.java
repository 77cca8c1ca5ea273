/*
 * Shows a Google Play services menu with sign-in, leaderboard and achievement buttons. Each one
 * plays a click and, when an action resolver is set, logs an event and calls the matching resolver
 * method. Back returns to the main menu, debounced by the shared PanMainMenuScreen.backTime. After
 * pause() the screen shows a sound/mute overlay instead, until a choice or the back key clears
 * checkPaused.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PanGoogleServices extends PanAbstractScreen {

    boolean checkPaused = false;
    Vector3 touchPoint;
    Rectangle soundEnable = new Rectangle(300,300,100,100);
    Rectangle soundDiable = new Rectangle(600,300,100,100);
    /**
     * Three buttons, each 558 by 76, stacked from top to bottom at y 345, 249 and 162, all
     * spanning x 252 to 810. A touch is tested against them in that order.
     */
    Rectangle checkIn = new Rectangle(252,345,558,76);
    Rectangle leaderBoard = new Rectangle(252,249,558,76);
    Rectangle achievement = new Rectangle(252,162,558,76);
    public PanGoogleServices(Game game) {
        super(game);
    }
    @Override
    public void render(float delta) {
        super.render(delta);
        if(checkPaused)
        {
            if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
                // Pushing backTime 400 ms ahead keeps the held key from also leaving the screen
                // through update once the overlay closes.
                PanMainMenuScreen.backTime =System.currentTimeMillis() + 400;
                checkPaused = false;
                Assets.playMusic(Assets.bgmusic);
            }
            draw();
            batch.begin();
            // The board is enlarged by 100 units and centred on x = 512, with its top edge at y =
            // 682.
            batch.draw(Assets.gameOverBoard, 512 -( Assets.gameOverBoard.getRegionWidth()+100)/2  , 682 - Assets.gameOverBoard.getRegionHeight() - 100, Assets.gameOverBoard.getRegionWidth() + 100 , Assets.gameOverBoard.getRegionHeight() + 100);
            batch.draw(Assets.sound, soundEnable.x, soundEnable.y, 0, 0, Assets.sound.getRegionWidth(), Assets.sound.getRegionHeight(), 2, 2, 0);
            batch.draw(Assets.mute, soundDiable.x, soundDiable.y, 0, 0, Assets.sound.getRegionWidth(), Assets.sound.getRegionHeight(), 2, 2, 0);
            batch.end();

            if (Gdx.input.justTouched()) {
                touchPoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
                camera.unproject(touchPoint);

                // Mute only closes the overlay, while sound also restarts the background music
                // that pause() had paused.
                if (soundDiable.contains(touchPoint.x, touchPoint.y)) {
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
        // Here drawing comes before input, so a frame that switches screens has already drawn this
        // one.
        draw();
        update(delta);
        }
    }

    private void draw()
    {
        batch.begin();
        batch.draw(Assets.googleServices,0,0);
        batch.end();
    }
    private void update(float delta)
    {
        if(Gdx.input.justTouched())
        {
            Vector3 touchVector3 = new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
            // unproject maps the touch from screen pixels, y down, to the camera's world
            // coordinates before hit testing.
            camera.unproject(touchVector3);
            if(checkIn.contains(touchVector3.x,touchVector3.y))
            {
                Assets.playSound(Assets.click);
                if(Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("GoogleServiceScreen SignIn Btn Clicked");
                    Resolver.myActionResolver.loginGooglePlay();
                }
            }
            else if (leaderBoard.contains(touchVector3.x, touchVector3.y)) {
                Assets.playSound(Assets.click);
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("GoogleServiceScreen LeaderBoard Btn Clicked");
                    Resolver.myActionResolver.showLeaderBoardGooglePlay();
                }
            } else if(achievement.contains(touchVector3.x, touchVector3.y)) {
                Assets.playSound(Assets.click);
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("GoogleServiceScreen achievements Btn Clicked");
                    Resolver.myActionResolver.showAchievementsGooglePlay();
                }
            }
        }
        // A held key reads as pressed on every frame. backTime lets it act once and then ignores
        // it for 400 ms, across screens too.
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (PanMainMenuScreen.backTime < System.currentTimeMillis()) {
                PanMainMenuScreen.backTime = System.currentTimeMillis() + 400;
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
        // The next render shows the sound overlay, and the music stays paused until a choice
        // restarts it.
        checkPaused = true;
        Assets.pauseMusic(Assets.bgmusic);
    }

    @Override
    public void resume() {

    }
}
