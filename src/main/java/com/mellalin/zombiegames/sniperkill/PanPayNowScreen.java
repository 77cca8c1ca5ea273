/*
 * Offers an in-app purchase. The pay-now button asks the platform resolver to open the purchase
 * flow, and the later button or the back key returns to the main menu. pause sets checkPaused,
 * which switches rendering to a sound on/off overlay; the overlay clears on a sound tap or a back
 * press.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PanPayNowScreen extends PanAbstractScreen {
	private Vector3 touchPoint;
	boolean checkPaused = false;
	/**
	 * These field initializers read image sizes from Assets, so the textures must be loaded before
	 * this screen is built.
	 */
	Rectangle soundEnable = new Rectangle(300, 300, 100, 100);
	Rectangle soundDiable = new Rectangle(600, 300, 100, 100);
	/**
	 * Both buttons sit at y 341, half of the 682-high view. With 200-wide images, Later starts at
	 * 712 and payNow at 232.
	 */
	Rectangle Later = new Rectangle(
			Assets.later.getRegionWidth() / 2 + 512 + 100, 341,
			Assets.later.getRegionWidth(), Assets.later.getRegionHeight());
	Rectangle payNow = new Rectangle(512 - (Assets.payNow.getRegionWidth()) - 80,
			341, Assets.payNow.getRegionWidth(),
			Assets.payNow.getRegionHeight());
	SharedPreference preference = new SharedPreference();

	public PanPayNowScreen(Game game) {
		super(game);
		
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if(checkPaused){
			if(Gdx.input.isKeyPressed(Keys.BACK)){
				PanMainMenuScreen.backTime= System.currentTimeMillis()+400;
				checkPaused = false;
				Assets.playMusic(Assets.bgmusic);
			}
			renderDraw();
			batch.begin();
			// The board's top edge lands at 682: its y is 682 - h - 100 and its height is h + 100.
			batch.draw(Assets.gameOverBoard,(512-(Assets.gameOverBoard.getRegionWidth()+100)/2),(682-Assets.gameOverBoard.getRegionHeight()-100),(Assets.gameOverBoard.getRegionWidth()+100),Assets.gameOverBoard.getRegionHeight()+100);
			batch.draw(Assets.sound, soundEnable.x, soundEnable.y,0,0,Assets.sound.getRegionWidth(),Assets.sound.getRegionHeight(),2,2,0);
			batch.draw(Assets.mute, soundDiable.x, soundDiable.y,0,0,Assets.sound.getRegionWidth(),Assets.sound.getRegionHeight(),2,2,0);
			batch.end();
			// A tap on either sound icon stores the choice and closes the overlay. Taps anywhere
			// else keep it open.
			if(Gdx.input.justTouched()){
				touchPoint = new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
				camera.unproject(touchPoint);
				if(soundDiable.contains(touchPoint.x,touchPoint.y)){
					Assets.preferences.setSoundEnabled(false);
					checkPaused = false;
				}
				else if(soundEnable.contains(touchPoint.x,touchPoint.y)){
					Assets.preferences.setSoundEnabled(true);
					Assets.playMusic(Assets.bgmusic);
					checkPaused = false;
				}
			}
		}
		else{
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
		batch.draw(Assets.gameOverBoard,(512-(Assets.gameOverBoard.getRegionWidth()+100)/2),(682-Assets.gameOverBoard.getRegionHeight()-100),(Assets.gameOverBoard.getRegionWidth()+100),Assets.gameOverBoard.getRegionHeight()+100);
		batch.draw(Assets.payNow, payNow.x, payNow.y);
		batch.draw(Assets.later, Later.x, Later.y);
		batch.draw(Assets.payNowHeading, 512 - Assets.payNowHeading.getRegionWidth()/2, 441);
		batch.end();
	}

	private void updateDraw(float delta) {
		if (Gdx.input.justTouched()) {
			Vector3 touchPoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPoint);
			// Without a resolver, a pay-now tap does nothing and the screen stays.
			if (payNow.contains(touchPoint.x,touchPoint.y)) {
				if(Resolver.myActionResolver!=null)
				Resolver.myActionResolver.showInapp();
			} else if (Later.contains(touchPoint.x,touchPoint.y)) {
				game.setScreen(new PanMainMenuScreen(game));
			}
		}
		// Back is honoured only after backTime. Setting backTime again keeps the main menu from
		// acting on the same press.
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& (PanMainMenuScreen.backTime < System.currentTimeMillis())) {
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
		// resume does not clear checkPaused, so the overlay stays up until a sound tap or a back
		// press.
		checkPaused = true;
		Assets.pauseMusic(Assets.bgmusic);
	}

	@Override
	public void resume() {
		
	}
	
}
