/*
 * Shows a high-score menu with local and global buttons, and after a pause shows a sound on/off
 * chooser instead. Each render calls the base render, then either runs the pause overlay or
 * handles taps and BACK in updateDraw before drawing. pause() sets checkPaused, and BACK or a tap
 * on a sound button clears it. PanMainMenuScreen.backTime is shared with other screens so that one
 * BACK press is not acted on twice.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PanHighscoreScreen extends PanAbstractScreen {

	boolean checkPaused = false;
	/**
	 * Hit areas for the sound and mute buttons in camera coordinates; each icon is drawn from
	 * these corners at twice its region size.
	 */
	Rectangle soundEnable = new Rectangle(300f, 300f, 100f, 100f);
	Rectangle soundDiable = new Rectangle(600, 300f, 100f, 100f);
	/**
	 * Local sits right of x 512 by one region width, global left of it by its width plus 120; with
	 * both 200 wide, local starts at x 712 and global at 192.
	 */
	Rectangle localRec = new Rectangle(512 + (Assets.local
			.getRegionWidth()), 341, Assets.local.getRegionWidth(),
			Assets.local.getRegionHeight());
	Rectangle globalRec = new Rectangle(512
			- (Assets.global.getRegionWidth()) - 120, 341, Assets.global
			.getRegionWidth(), Assets.global.getRegionHeight());
	SharedPreference preference = new SharedPreference();

	private Vector3 touchPoint;

	public PanHighscoreScreen(final Game game) {
		super(game);
		// Asks for a name only while the stored name still equals the prompt text, which also
		// fills the dialog's default value.
		if ("Enter Your Name".equals(preference.getUserName())) {
			UserTextInputListener listener = new UserTextInputListener();
			Gdx.input.getTextInput(listener,
					"Kindly Enter Your Name to Show in Global Score",
					preference.getUserName());
		}

	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (checkPaused) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				// Pushing backTime 400 ms ahead stops a held BACK key from also leaving the screen
				// through updateDraw on the next frames.
				PanMainMenuScreen.backTime = System.currentTimeMillis() + 400;
				checkPaused = false;
				Assets.playMusic(Assets.bgmusic);
			}

			// Paused: show the sound on/off choice over the screen
			renderDraw();
			batch.begin();
			// Board is 100 larger each way, centred on x 512 with its top at 582; a 400-wide
			// region is drawn 500 wide from x 262.
			batch.draw(Assets.gameOverBoard,
					512
							- ((Assets.gameOverBoard.getRegionWidth()+100) / 2),
					682
							- Assets.gameOverBoard.getRegionHeight()-100,
					Assets.gameOverBoard.getRegionWidth() + 100,
					Assets.gameOverBoard.getRegionHeight()+100);
			batch.draw(Assets.sound, soundEnable.x, soundEnable.y, 0f,
					0f, Assets.sound.getRegionWidth(), Assets.sound
							.getRegionHeight(), 2f, 2f, 0f);
			batch.draw(Assets.mute, soundDiable.x, soundDiable.y,
					0f, 0f, Assets.sound.getRegionWidth(), Assets.sound
							.getRegionHeight(), 2f, 2f, 0f);

			batch.end();

			if (Gdx.input.justTouched()) {
				touchPoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPoint);

				if (soundDiable.contains(touchPoint.x, touchPoint.y)) {
					// Muting only clears the preference and closes the overlay; the music stays
					// paused from pause().
					Assets.preferences.setSoundEnabled(false);
					checkPaused = false;

				} else if (soundEnable.contains(touchPoint.x, touchPoint.y)) {
					Assets.preferences.setSoundEnabled(true);
					Assets.playMusic(Assets.bgmusic);
					checkPaused = false;
				}
			}
		} else {
			updateDraw(delta);
			renderDraw();
		}
	}

	private void renderDraw() {

		drawBackground();

	}

	private void drawBackground() {

		batch.begin();
		batch.draw(Assets.backGround1, 0, 0);
		batch.draw(Assets.gameOverBoard,
				512
						-((Assets.gameOverBoard.getRegionWidth()+100) / 2),
				682
						- Assets.gameOverBoard.getRegionHeight() -100,
						Assets.gameOverBoard.getRegionWidth() + 100,
						Assets.gameOverBoard.getRegionHeight()+100);
		batch.draw(Assets.local, localRec.x, localRec.y);
		batch.draw(Assets.global, globalRec.x, globalRec.y);
		batch.draw(Assets.highscores, 512
				- Assets.highscores.getRegionWidth() / 2, 441f);
		batch.end();

	}

	private void updateDraw(float delta) {
		if (Gdx.input.justTouched()) {
			Vector3 touchPoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(),
					0);
			camera.unproject(touchPoint);
			if (localRec.contains(touchPoint.x, touchPoint.y)) {
				// Each resolver call is skipped when no resolver is registered, so a global tap
				// then does nothing.
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver
							.flurry("LocalScore Btn clicked");
				game.setScreen(new PanLocalScore(game));

			} else if (globalRec.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Global Score Btn clicked");
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.showGlobalScore();

			}

		}
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// Acts only once backTime has passed, then pushes it 400 ms ahead so the new menu
			// ignores the same press.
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
		// resume() is empty, so the overlay stays up until a sound button or BACK is pressed.
		checkPaused = true;
		Assets.pauseMusic(Assets.bgmusic);
	}

	@Override
	public void resume() {
	}
}
