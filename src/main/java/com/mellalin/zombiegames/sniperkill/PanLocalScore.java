/*
 * Shows the stored highest score centred under a high-scores title, with the same pause overlay
 * for choosing sound on or off as the high-score screen. Render runs the overlay while checkPaused
 * is set and otherwise checks BACK and draws the score. BACK returns to the main menu, guarded by
 * the shared PanMainMenuScreen.backTime.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PanLocalScore extends PanAbstractScreen {

	boolean checkPaused = false;

	Rectangle soundEnable = new Rectangle(300f, 300f, 100f, 100f);
	Rectangle soundDiable = new Rectangle(600, 300f, 100f, 100f);
	/**
	 * Centred on x 512: a 200-wide region starts at x 412.
	 */
	Rectangle localRec = new Rectangle(
			512 - (Assets.local.getRegionWidth()) / 2, 391,
			Assets.local.getRegionWidth(), Assets.local.getRegionHeight());

	/**
	 * Read on every frame for the score text.
	 */
	SharedPreference preference = new SharedPreference();

	private Vector3 touchPoint;

	public PanLocalScore(final Game game) {
		super(game);

	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (checkPaused) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				// Pushing backTime 400 ms ahead stops the same held BACK press from also leaving
				// the screen once checkPaused is cleared.
				PanMainMenuScreen.backTime = System.currentTimeMillis() + 400;
				checkPaused = false;
				Assets.playMusic(Assets.bgmusic);
			}

			// Paused: show the sound on/off choice over the screen
			renderDraw();
			batch.begin();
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

				// Mute is tested first; a tap outside both buttons leaves the overlay open.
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
		// Text is centred by subtracting half its measured width from 512; a score 60 wide is
		// drawn from x 482 at y 341.
		Assets.targetFont
				.draw(batch,
						"" + preference.getHighestScore(),
						512f
								- Assets.targetFont
										.getBounds("" + preference.getHighestScore()).width / 2f, 341);
		batch.draw(Assets.highscores, 512
				- Assets.highscores.getRegionWidth() / 2, 441f);
		batch.end();

	}

	private void updateDraw(float delta) {

		// BACK only acts once backTime has passed, as on the highscore screen, and the time is set
		// so the menu ignores the same press.
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& PanMainMenuScreen.backTime < System.currentTimeMillis()) {
			PanMainMenuScreen.backTime = System.currentTimeMillis() + 400;
			game.setScreen(new PanMainMenuScreen(game));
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
		// Music is paused here and restarted only by BACK or the sound-on button in the overlay.
		checkPaused = true;
		Assets.pauseMusic(Assets.bgmusic);
	}

	@Override
	public void resume() {
	}
}
