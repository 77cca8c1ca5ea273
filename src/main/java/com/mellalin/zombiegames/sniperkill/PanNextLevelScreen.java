/*
 * Shows the level-cleared screen with the score, an exit button, a next button that continues
 * play, and an animated Spine character. The constructor reports the score to the platform
 * resolver when one exists, may show an ad, stops the background music and plays a level-up sound.
 * Each render does one of two things. Normally it handles taps and back presses, then draws the
 * board and advances the character. After pause has set checkPaused, it instead draws a sound
 * on/off choice and waits for a tap or a back press to clear it.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class PanNextLevelScreen extends PanAbstractScreen {

	Skeleton skeleton;
	SkeletonData skeletonData;
	SkeletonRenderer renderer;
	SkeletonRendererDebug debugRenderer;
	private Animation animation;
	Bone root;
	float stateTime;
	private Vector3 touchPoint;
	boolean checkPaused;
	Rectangle soundEnable;
	Rectangle soundDiable;
	Rectangle retryRec;
	Rectangle exitRec;
	SharedPreference preference;
	int score;

	public PanNextLevelScreen(Game game, int score) {
		super(game);
		// The unbraced ifs nest, so the ad shows only when a resolver exists and the in-app level
		// flag is true.
		if (Resolver.myActionResolver!=null)
		if (PanMainMenuScreen.prefLevel.getLevelInApp()) {
			Resolver.myActionResolver.showIndustrialAds(PanGame.GIFT_ADDS);
		}
		checkPaused = false;
		soundEnable = new Rectangle(300, 300, 100, 100);
		soundDiable = new Rectangle(600, 300, 100, 100);
		if (Resolver.myActionResolver!=null)
		Resolver.myActionResolver.submitScoreGooglePlay(score);
		// Both buttons sit at y 241 on either side of x 512, the middle of the 1024-wide view.
		// With 100-wide images, retry starts at 612 and exit at 292.
		retryRec = new Rectangle(512 + (Assets.retry.getRegionWidth()),
				241,Assets.retry.getRegionWidth(), Assets.retry.getRegionHeight());
		exitRec = new Rectangle(512 - (Assets.exit.getRegionWidth())-120,
				241,Assets.exit.getRegionWidth(), Assets.exit.getRegionHeight());
		preference = new SharedPreference();
		this.score = score;
		InitializeSpineCharacter();
		Assets.stopMusic(Assets.bgmusic);
		if (preference.getSoundEnabled()) {
			Assets.playSound(Assets.level_up);
		}
		if (Resolver.myActionResolver!=null)
		Resolver.myActionResolver.submitAchievmentGooglePlay(score);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Paused overlay: the board is drawn again on top, with the two sound icons at twice their
		// size, scaled from their lower-left corner.
		if (checkPaused) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				// Pushing backTime 400 ms ahead keeps the same back press from also counting as a
				// back press on the next frame or the next screen.
				PanMainMenuScreen.backTime = System.currentTimeMillis() + 400;
				checkPaused = false;
				Assets.playMusic(Assets.bgmusic);
			}
			renderDraw();
			batch.begin();
			// With y = 682 - h - 100 and a height of h + 100, the board's top edge lands at 682,
			// the top of the view.
			batch.draw(Assets.gameOverBoard,
					(512 - (Assets.gameOverBoard.getRegionWidth() + 100) / 2),
					(682 - Assets.gameOverBoard.getRegionHeight() - 100),
					(Assets.gameOverBoard.getRegionWidth() + 100),
					Assets.gameOverBoard.getRegionHeight() + 100);
			batch.draw(Assets.sound, soundEnable.x, soundEnable.y, 0, 0,
					Assets.sound.getRegionWidth(),
					Assets.sound.getRegionHeight(), 2, 2, 0);
			batch.draw(Assets.mute, soundDiable.x, soundDiable.y, 0, 0,
					Assets.sound.getRegionWidth(),
					Assets.sound.getRegionHeight(), 2, 2, 0);
			batch.end();
			// A tap on either icon stores the choice and closes the overlay. Taps anywhere else
			// keep it open.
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
		} else {
			// Input is handled before drawing, so a tap that changes screen still draws this
			// screen for the rest of the frame.
			updateDraw(delta);
			renderDraw();
			updateSpineCharacter();
			drawSpineCharacter();
		}
	}

	private void updateDraw(float delta) {
		if (Gdx.input.justTouched()) {
			Vector3 touchPoint = new Vector3(Gdx.input.getX(),
					Gdx.input.getY(), 0);
			camera.unproject(touchPoint);
			// Retry resets the shared Level state, then restores the saved level and score before
			// switching to the game screen.
			if (retryRec.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver!=null)
				Resolver.myActionResolver.flurry("Retry LevelCleared");
				PanScreen screen = new PanScreen(game);
				PanScreen.score = preference.getContinueScore();
				Level.initializeLevel();
				Level.continueLevel(preference.getContinueLevel());
				game.setScreen(screen);
			} else if (exitRec.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver!=null)
				Resolver.myActionResolver.flurry("Exit LevelCleared");
				if (Resolver.myActionResolver!=null)
				if (PanMainMenuScreen.prefLevel.getLevelInApp()) {
					Resolver.myActionResolver.showIndustrialAds(PanGame.END_ADDS);
				}
				game.setScreen(new PanMainMenuScreen(game));
			}
		}
		// Back is honoured only after backTime, so presses within 400 ms of the last handled one
		// are ignored.
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& (PanMainMenuScreen.backTime < System.currentTimeMillis())) {
			Assets.playSound(Assets.click);
			PanMainMenuScreen.backTime = System.currentTimeMillis() + 400;
			if (Resolver.myActionResolver!=null)
			if (PanMainMenuScreen.prefLevel.getLevelInApp()) {
				Resolver.myActionResolver.showIndustrialAds(PanGame.END_ADDS);
			}
			game.setScreen(new PanMainMenuScreen(game));
		}
	}

	private void renderDraw() {
		drawBackground();
	}

	private void drawBackground() {
		batch.begin();
		batch.draw(Assets.backGround1, 0, 0);
		batch.draw(Assets.gameOverBoard,
				(512 - (Assets.gameOverBoard.getRegionWidth() + 100) / 2),
				(682 - Assets.gameOverBoard.getRegionHeight() - 100),
				(Assets.gameOverBoard.getRegionWidth() + 100),
				Assets.gameOverBoard.getRegionHeight() + 100);
		batch.draw(Assets.exit, exitRec.x, exitRec.y);
		batch.draw(Assets.next, retryRec.x, retryRec.y);
		
		// The heading is centred at y 441. The score label ends at x 512, just below the heading's
		// height, and the number starts one label-width to the right of 412.
		batch.draw(Assets.levelCompleted, (512 - (Assets.levelCompleted.getRegionWidth()/2)), 441);
		batch.draw(Assets.score, (512 - (Assets.score.getRegionWidth())), (512-(Assets.levelCompleted.getRegionHeight())-(Assets.score.getRegionHeight())));
		Assets.targetFont.draw(batch, ""+score, (Assets.score.getRegionWidth()+(512 -100)), (512 - (Assets.levelCompleted.getRegionHeight())));
		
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
		// resume does not clear checkPaused, so the overlay stays up until a tap or a back press.
		checkPaused = true;
		Assets.pauseMusic(Assets.bgmusic);
	}

	@Override
	public void resume() {
	}

	public void InitializeSpineCharacter() {
		// Uses the first animation in the shared character data and poses the skeleton once. The
		// root bone is centred horizontally and shrunk to 40% width and 50% height. camera must
		// already exist when the constructor calls this.
		animation = Assets.charSkeletonData.getAnimations().get(0);
		skeleton = new Skeleton(Assets.charSkeletonData);
		skeleton.setToSetupPose();

		Bone root = skeleton.getRootBone();

		renderer = new SkeletonRenderer();
		root.setX(camera.position.x);
		// 341 is half the 682-high view, so the root sits on the bottom edge.
		root.setY(camera.position.y - 341);
		root.setScaleX(0.4f);
		root.setScaleY(0.5f);

		skeleton.updateWorldTransform();

	}

	public void updateSpineCharacter() {
		// Time grows every frame and the animation is applied with looping on. World transforms
		// are then recomputed so the renderer draws the new pose.
		stateTime += Gdx.graphics.getDeltaTime();
		animation.apply(skeleton, stateTime, true);
		skeleton.updateWorldTransform();
		skeleton.update(Gdx.graphics.getDeltaTime());
	}

	public void drawSpineCharacter() {
		batch.begin();
		renderer.draw(batch, skeleton); // Draw the skeleton images.
		batch.end();
	}
}
