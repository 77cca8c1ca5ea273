/*
 * Shows the game-over board with the final score, a retry and an exit button, and a looping Spine
 * character. The constructor does the one-off work: it may show a gift ad, passes the score to the
 * action resolver as a Google Play score, an achievement score and a global score with the stored
 * user name, stops the background music and plays the game-over sound. Each frame then either
 * handles input, draws the board and advances and draws the character, or, after pause(), shows
 * the same sound/mute overlay as the other screens. Retry restarts play from the saved continue
 * score and level; exit and back show an end ad and return to the main menu.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class PanGameOverScreen extends PanAbstractScreen
{
    SkeletonRenderer renderer;
    SkeletonRendererDebug debugRenderer;
    SkeletonData skeletonData;
    Skeleton skeleton;
    private Animation animation;
    Bone root;
    /**
     * Seconds of animation time fed to the looping Spine animation.
     */
    float stateTime;
    Vector3 touchPoint;
    Rectangle  retryRec, exitRec, soundEnable, soundDiable;
    SharedPreference preference;
    int score;
    boolean checkPaused;
    public PanGameOverScreen(Game game , int score) {
        super(game);
        // Ads are shown only when an action resolver is set and getLevelInApp returns true.
        if (Resolver.myActionResolver != null &&PanMainMenuScreen.prefLevel.getLevelInApp()) {
            Resolver.myActionResolver.showIndustrialAds(PanGame.GIFT_ADDS);
        }
        checkPaused = false;

        soundEnable = new Rectangle(300,300,100,100);
        soundDiable = new Rectangle(600,300,100,100);

        if (Resolver.myActionResolver != null) {
            Resolver.myActionResolver.submitScoreGooglePlay(score);
        }
          // Retry starts one image width to the right of x = 512, and exit ends 120 units left of
          // centre. With 150-wide images, retry starts at 662 and exit at 242, both at y = 241.
          // Each hit box matches its drawn image size.
          retryRec = new Rectangle(Assets.retry.getRegionWidth()+ 512, 241, Assets.retry.getRegionWidth(), Assets.retry.getRegionHeight());
          exitRec = new Rectangle(512 - Assets.exit.getRegionWidth() - 120, 241, Assets.exit.getRegionWidth(), Assets.exit.getRegionHeight());
          preference = new SharedPreference();
          // Must run after super(game), because it places the skeleton using the camera position.
          InitializeSpineCharacter();
          this.score = score;
          if (Resolver.myActionResolver != null) {
            Resolver.myActionResolver.submitAchievmentGooglePlay(score);
        }
        Assets.stopMusic(Assets.bgmusic);
        // Music is stopped whatever the setting, while the game-over sound plays only when the
        // stored sound setting is on.
        if (preference.getSoundEnabled())
        Assets.playSound(Assets.gameOverSound);
        if (Resolver.myActionResolver != null) {
            Resolver.myActionResolver.submitGlobalScore(score , preference.getUserName());
        }
    }
    @Override
    public void render(float delta) {
        super.render(delta);
        if(checkPaused)
        {
            // Pushing backTime 400 ms ahead keeps the held key from also leaving through
            // updateDraw once the overlay closes.
            if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
                PanMainMenuScreen.backTime =System.currentTimeMillis() + 400;
                checkPaused = false;
                Assets.playMusic(Assets.bgmusic);
            }
            renderDraw();
            batch.begin();
            batch.draw(Assets.gameOverBoard, 512 -( Assets.gameOverBoard.getRegionWidth()+100)/2  , 682 - Assets.gameOverBoard.getRegionHeight() - 100, Assets.gameOverBoard.getRegionWidth() + 100 , Assets.gameOverBoard.getRegionHeight() + 100);
            batch.draw(Assets.sound, soundEnable.x, soundEnable.y, 0, 0, Assets.sound.getRegionWidth(), Assets.sound.getRegionHeight(), 2, 2, 0);
            batch.draw(Assets.mute, soundDiable.x, soundDiable.y, 0, 0, Assets.sound.getRegionWidth(), Assets.sound.getRegionHeight(), 2, 2, 0);
            batch.end();

            // Same overlay choice as the other screens: mute only closes it, and sound also
            // restarts the background music.
            if (Gdx.input.justTouched()) {
                touchPoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
                camera.unproject(touchPoint);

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
        else
        {
            updateDraw(delta);
            renderDraw();
            // The character is updated and drawn after the board, so it appears in front of it.
            updateSpineCharacter();
            drawSpineCharacter();
        }
    }
    private void updateDraw(float delta) {
        if (Gdx.input.justTouched()) {
             Vector3 touchPoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchPoint);
            if (retryRec.contains(touchPoint.x, touchPoint.y)) {
                if (preference.getSoundEnabled()) {
                    Assets.playSound(Assets.click);
                }
                if(Resolver.myActionResolver != null)
                    Resolver.myActionResolver.flurry("RetryGameOver Btn clicked");
                // The new play screen is created first. The static PanScreen.score and the
                // continue level are then set from saved preferences before setScreen shows it.
                PanScreen screen = new PanScreen(game);
                PanScreen.score = preference.getContinueScore();
                Level.continueLevel(preference.getContinueLevel());
                game.setScreen(screen);
            } else if (exitRec.contains(touchPoint.x, touchPoint.y))  {
                if(Resolver.myActionResolver != null &&PanMainMenuScreen.prefLevel.getLevelInApp()){
                    Resolver.myActionResolver.showIndustrialAds(PanGame.END_ADDS);
                }
                if(Resolver.myActionResolver != null)
                    Resolver.myActionResolver.flurry("ExitGameOver Btn clicked");
                Assets.playSound(Assets.click);
                game.setScreen(new PanMainMenuScreen(game));
            }
        }
        // Back on this screen also shows the end ad and goes to the main menu, gated by backTime.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (PanMainMenuScreen.backTime < System.currentTimeMillis()) {
                PanMainMenuScreen.backTime = System.currentTimeMillis() + 400;
                Assets.playSound(Assets.click);
                if(Resolver.myActionResolver != null &&PanMainMenuScreen.prefLevel.getLevelInApp()){
                    Resolver.myActionResolver.showIndustrialAds(PanGame.END_ADDS);
                }
                game.setScreen(new PanMainMenuScreen(game));
            }
        }
    }
    private void renderDraw() {
        drawBackground();
    }
    private void drawBackground() {
        batch.begin();
        batch.draw(Assets.backGround1, 0, 0);
        batch.draw(Assets.gameOverBoard, 512 - (Assets.gameOverBoard.getRegionWidth() + 100) / 2, 682 - Assets.gameOverBoard.getRegionHeight() - 100, Assets.gameOverBoard.getRegionWidth() + 100, Assets.gameOverBoard.getRegionHeight() + 100);
        batch.draw(Assets.exit, exitRec.x, exitRec.y);
        batch.draw(Assets.retry, retryRec.x, retryRec.y);
        // The score label's right edge and the number's left edge both sit at x = 512, placed
        // below a gap equal to the level-completed image's height.
        batch.draw(Assets.score, 512 - Assets.score.getRegionWidth(), 512 - Assets.levelCompleted.getRegionHeight() - Assets.score.getRegionHeight());
        Assets.targetFont.draw(batch, "" + score, 512, 512 - Assets.levelCompleted.getRegionHeight());
        batch.draw(Assets.gameOver, 512 - Assets.gameOver.getRegionWidth() / 2, 441);
        batch.end();
    }

    /**
     * Takes the first animation in the character's skeleton data, puts the skeleton in its setup
     * pose and places the root bone at the camera's x and 341 units below its y, scaled 0.4 wide
     * and 0.5 tall. updateWorldTransform makes these bone settings take effect before the first
     * draw.
     */
    public void InitializeSpineCharacter() {
        animation = Assets.charSkeletonData.getAnimations().get(0);
        skeleton = new Skeleton(Assets.charSkeletonData);
        skeleton.setToSetupPose();
        Bone root = skeleton.getRootBone();
        renderer = new SkeletonRenderer();
        root.setX(camera.position.x );
        root.setY(camera.position.y - 341);
        root.setScaleX(0.4f);
        root.setScaleY(0.5f);
        skeleton.updateWorldTransform();
    }
    public void updateSpineCharacter() {
        stateTime += Gdx.graphics.getDeltaTime();
        // apply with loop set to true wraps stateTime around the animation's duration.
        // updateWorldTransform must follow it, so that the drawn bones show the new pose.
        animation.apply(skeleton, stateTime, true);
        skeleton.updateWorldTransform();
        skeleton.update(Gdx.graphics.getDeltaTime());
    }
    public void drawSpineCharacter() {
        // Uses its own begin/end pair, so it runs only after drawBackground has closed the batch.
        batch.begin();
        renderer.draw(batch, skeleton);
        batch.end();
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
        // The next render switches to the sound overlay, and the music stays paused until a choice
        // there.
        checkPaused = true;
        Assets.pauseMusic(Assets.bgmusic);
    }

    @Override
    public void resume() {

    }
}
