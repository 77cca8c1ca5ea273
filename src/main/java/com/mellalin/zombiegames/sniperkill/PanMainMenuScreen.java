/*
 * Main menu screen. Each frame it draws a fixed background, a looping Spine character and a set of
 * buttons. A touch is unprojected through the camera and matched against the button rectangles in
 * a fixed order; the first match switches screens, calls the platform resolver or toggles sound.
 * Back exits the app once the 400 ms guard in the static backTime has passed. After pause() sets
 * checkPaused, render shows only a sound on/off board over the buttons until a choice or Back
 * clears it, and the play button pulses in size except while resume is true.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class PanMainMenuScreen extends PanAbstractScreen {
	SkeletonRenderer renderer;
	SkeletonData skeletonData;
	Bone root;
	Skeleton skeleton;
	float stateTime;
	private Animation animation;
	/**
	 * Direction of the play button pulse; it persists between frames and is flipped only inside
	 * updatePlayButton.
	 */
	boolean shrinking;
	Rectangle moreGames1;
	Rectangle moreGames2;
	
	/**
	 * Set by pause(). While true, render skips updateDraw and the Spine character, so the menu
	 * buttons ignore touches and the animation stops until the sound board is answered.
	 */
	boolean checkPaused=false;
	/**
	 * Hit areas of the on and off choices on the sound board. They are drawn at twice the sound
	 * region's size, so their drawn size only matches these 100 by 100 areas for a region of 50 by
	 * 50.
	 */
	Rectangle soundEnable = new Rectangle(300,300,100,100);
	Rectangle soundDiable = new Rectangle(600,300,100,100);
	private Vector3 touchPoint = new Vector3();
	
	/**
	 * Earliest time at which the back button is handled again, so repeated presses are ignored
	 */
	public static long backTime;
	/**
	 * Static, and replaced by a new instance each time a menu screen is constructed.
	 */
	public static PrefrencesLevel prefLevel;

	Rectangle continue1;
	Rectangle continue2;
	Rectangle share;
	Rectangle help;
	Rectangle highscores1;
	Rectangle highscores2;
	Rectangle feedBack1;
	Rectangle feedBack2;
	Rectangle googleServices1;
	Rectangle googleServices2;
	Rectangle play;
	Rectangle googlePlus;
	Rectangle whatsapp;
	Rectangle facebook;
	Rectangle removeAdds;// removeAds
	Rectangle moreGames;
	Rectangle mute;// mute
	Rectangle sound;
	/**
	 * Unpulsed size of the play button, captured after the constructor builds its rectangle;
	 * updatePlayButton uses it as the pulse reference.
	 */
	float initialWidth;
	float initialHeight;
	SharedPreference preference;
	BitmapFont font;
	public PanMainMenuScreen(Game game) {
		super(game);
		prefLevel = new PrefrencesLevel();

		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showIndustrialAds(PanGame.START_ADDS);
			Resolver.myActionResolver.showAds(false);
			Resolver.myActionResolver.callIntheBegin();
		}
		// Several actions have two rectangles because each hit test accepts either one.
		// Coordinates assume a 1024-wide, 682-high layout, as the constants below do.
		continue1=	 new Rectangle(156, 490,134,81);
		continue2=	 new Rectangle(32, 511,124,88);
		share=	 new Rectangle(106, 380,138, 55);
		help=	 new Rectangle(810, 383,108,55);
		highscores1=	 new Rectangle(700, 480,195,71);
		highscores2=	 new Rectangle(839, 507,155,71);
		feedBack1=	 new Rectangle(49, 223,136,64);
		feedBack2=	 new Rectangle(189, 254,157,64);
		googleServices1=	 new Rectangle(627, 275,167,76);
		googleServices2=	 new Rectangle(813, 233,186,84);
		play=	 new Rectangle(512-Assets.play.getRegionWidth()/2,341,Assets.play.getRegionWidth(),Assets.play.getRegionHeight());
		googlePlus = new Rectangle(5,682 - Assets.goooglePlus.getRegionHeight()-5,Assets.goooglePlus.getRegionWidth(),Assets.goooglePlus.getRegionHeight());

		// Placed right after the Google Plus button on the top row. For example, a 60-wide Google
		// Plus region at x 5 puts WhatsApp at x 65 and Facebook at 65 plus the WhatsApp width.
		whatsapp = new Rectangle(googlePlus.width+5,682 - Assets.goooglePlus.getRegionHeight()-5,Assets.whatsApp.getRegionWidth(),Assets.whatsApp.getRegionHeight());

		facebook = new Rectangle(googlePlus.width+5+whatsapp.width,682 - Assets.goooglePlus.getRegionHeight()-5,Assets.facebook.getRegionWidth(),Assets.facebook.getRegionHeight());



		removeAdds = new Rectangle(10,10,Assets.removeAdds.getRegionWidth(),Assets.removeAdds.getRegionHeight());
		moreGames = new Rectangle(1024 - Assets.morefungames.getRegionWidth()-10,10,Assets.morefungames.getRegionWidth(),Assets.morefungames.getRegionHeight());
		mute = new Rectangle(1024 - Assets.mute.getRegionWidth()-10,682 - Assets.mute.getRegionHeight()-10,Assets.mute.getRegionWidth(),Assets.mute.getRegionHeight());

		// Same rectangle as mute. Only sound is hit-tested, and renderDraw picks the mute or sound
		// image for it from the stored preference.
		sound = new Rectangle(1024 - Assets.mute.getRegionWidth()-10,682 - Assets.mute.getRegionHeight()-10,Assets.mute.getRegionWidth(),Assets.mute.getRegionHeight());



		initialWidth = play.width;
		initialHeight = play.height;
		preference=new SharedPreference();
		if(preference.getSoundEnabled()){
			Assets.playMusic(Assets.bgmusic);
		}
		else{
			Assets.stopMusic(Assets.bgmusic);
		}
		font = new BitmapFont();
		font.setScale(2);
		// Starts 400 ms in the future so a Back press still held when the menu opens is not taken
		// as a request to exit.
		backTime=System.currentTimeMillis()+400;
		InitializeSpineCharacter();
		resume=false;
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		Gdx.app.log("MenuScreen", ""+checkPaused);
		// Back, the on choice and the off choice all clear the flag. The on choice and Back also
		// restart the music; the off choice only stores the setting.
		if(checkPaused){
			if(Gdx.input.isKeyPressed(Keys.BACK)){
				backTime = System.currentTimeMillis()+400;
				checkPaused = false;
				Assets.playMusic(Assets.bgmusic);
			}
			renderBackground();
			renderDraw();	
			batch.begin();
			// The board is drawn 100 units wider and taller than its region, centred horizontally
			// and kept 100 units below the top edge.
			batch.draw(Assets.gameOverBoard,512-(Assets.gameOverBoard.getRegionWidth()+100)/2,682-Assets.gameOverBoard.getRegionHeight()-100,Assets.gameOverBoard.getRegionWidth()+100, Assets.gameOverBoard.getRegionHeight()+100);
			batch.draw(Assets.sound, soundEnable.x, soundEnable.y, 0, 0, Assets.sound.getRegionWidth(), Assets.sound.getRegionHeight(), 2, 2, 0);
			batch.draw(Assets.mute, soundDiable.x, soundDiable.y, 0, 0, Assets.sound.getRegionWidth(), Assets.sound.getRegionHeight(), 2, 2, 0);

			batch.end();
			if (Gdx.input.justTouched()) {
				
				touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0);
				// Converts the y-down screen position into the camera's world coordinates so it
				// can be compared with the rectangles.
				camera.unproject(touchPoint);
				if(soundDiable.contains(touchPoint.x, touchPoint.y)){
					Assets.preferences.setSoundEnabled(false);
					checkPaused = false;
					
				}
				else if(soundEnable.contains(touchPoint.x, touchPoint.y)){
					Assets.preferences.setSoundEnabled(true);
					Assets.playMusic(Assets.bgmusic);
					checkPaused = false;
				}
			}
			
		}

		else{
			updateDraw(delta);
			renderBackground();
			drawSpineCharacter();
			renderDraw();
		}

	}

	private void renderBackground(){
		// The background is drawn with blending off, so its alpha is ignored; blending is switched
		// back on for the buttons and character drawn over it.
		batch.disableBlending();
		batch.begin();
		batch.draw(Assets.mainMenuBackground, 0, 0);
		batch.end();

		batch.enableBlending();
	}
	private void updateDraw(float delta){
		// Back leaves the app whenever the 400 ms delay has passed. When a resolver is present and
		// getLevelInApp is true, the exit interstitial is requested, and its handler shows the ad
		// and finishes the activity; otherwise the process exits at once.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)&&backTime<System.currentTimeMillis()) {
			if (Resolver.myActionResolver != null && prefLevel.getLevelInApp()) {
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.showIndustrialAds(PanGame.EXIT_ADDS);

			}else{
				System.exit(0); 
			}
			// Pushes the next accepted Back press 400 ms ahead so one long press does not fire
			// again on every frame.
			backTime=System.currentTimeMillis()+400;

		}
		
		if(Gdx.input.justTouched()){
			Vector3 touchPoint = new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
			camera.unproject(touchPoint);
			// The rectangles are tested in this order and only the first match acts, so where
			// buttons overlap the earlier test wins.
			if(feedBack1.contains(touchPoint.x, touchPoint.y)||feedBack2.contains(touchPoint.x, touchPoint.y))
			{

				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("feedback Btn clicked");
				game.setScreen(new PanFeedbackScreen(game));
				Assets.playSound(Assets.click);

			}else if(play.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("play Btn clicked");

				Assets.playSound(Assets.click);
				// The first Play stores the first-time flag and opens the tutorial; each later
				// Play resets the saved level and score to 0 before starting a new game.
				if(!preference.getFirstTime()){
					preference.setFirstTime(true);
					preference.prefLevelScore.flush();
					game.setScreen(new PanTutorialClass(game));
				}else{
					preference.setContinueLevel(0);
					preference.prefLevelScore.flush();
					preference.setContinueScore(0);
					preference.prefLevelScore.flush();
					game.setScreen(new PanScreen(game));
				}

			}else if(highscores1.contains(touchPoint.x, touchPoint.y)||highscores2.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("highscore Btn clicked");
				Assets.playSound(Assets.click);
				game.setScreen(new PanLocalScore(game));
			}
			else if(continue1.contains(touchPoint.x, touchPoint.y)||continue2.contains(touchPoint.x, touchPoint.y)){
				Assets.playSound(Assets.click);
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("continue Btn clicked");
				// The saved score is put on the new game screen, and the level table is
				// initialised before it is moved to the saved level.
				PanScreen screen = new PanScreen(game);
				screen.score=	preference.getContinueScore();
				Level.initializeLevel();
				Level.continueLevel(preference.getContinueLevel());
				game.setScreen(screen);
			}
			else if(googleServices1.contains(touchPoint.x, touchPoint.y)||googleServices2.contains(touchPoint.x, touchPoint.y)){
				Assets.playSound(Assets.click);
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("googleServices Btn clicked");
				game.setScreen(new PanGoogleServices(game));
			}
			else if(share.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("share Btn clicked");
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.share();

				Assets.playSound(Assets.click);
			}
			else if(help.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("help Btn clicked");
				Assets.playSound(Assets.click);
				game.setScreen(new PanTutorialClass(game));
			}
			else if(sound.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("sound Btn clicked");
				// Toggles the stored setting, flushes it, then starts or stops the music to match
				// the new value.
				preference.setSoundEnabled(!preference.getSoundEnabled());
				preference.prefLevelScore.flush();
				if(preference.getSoundEnabled()){
					Assets.playMusic(Assets.bgmusic);
				}else{
					Assets.stopMusic(Assets.bgmusic);
				}

			}else if (removeAdds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.click);
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("removeAdds Btn clicked");
				game.setScreen(new PanPayNowScreen(game));

			}
			else if (moreGames.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("moreGames Btn clicked");

					Resolver.myActionResolver.showMoreApp();
				}


			} else if (googlePlus.contains(touchPoint.x, touchPoint.y)) {
				// Alternates on each tap: with the flag set it asks for the rating with true and
				// clears the flag, and otherwise it asks with false and sets the flag again.
				if (preference.getGooglePlus()) {
					if (Resolver.myActionResolver != null){
						Resolver.myActionResolver
						.flurry("googlePlusBtn Btn clicked");
						Resolver.myActionResolver.googlePlusRating(true);
					}
					preference.setGooglePlusEnable(false);
					preference.prefLevelScore.flush();

				} else {
					if (Resolver.myActionResolver != null){
						Resolver.myActionResolver
						.flurry("googlePlusBtn Btn clicked");
						Resolver.myActionResolver.googlePlusRating(false);
					}
					preference.setGooglePlusEnable(true);
					preference.prefLevelScore.flush();
				}
			}else if (whatsapp.contains(touchPoint.x, touchPoint.y)) {

				if (Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("whatsApp Btn clicked");
					Resolver.myActionResolver.openWhatsAppSharing();
				}
			}else if (facebook.contains(touchPoint.x, touchPoint.y)) {

				if (Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("facebook Btn clicked");
					Resolver.myActionResolver.facebookPostScore(Integer.toString(0));
				}
			}
		}
		// resume is set by pause() and cleared by show(), so the pulse stays frozen after a pause
		// until the screen is shown again.
		if(!resume	)
			updatePlayButton(delta);
		updateSpineCharacter();

	}

	/**
	 * Pulses the play button at 50 units per second. It grows until its height reaches 1.2 times
	 * the initial height, then shrinks until it is half the initial height. For example, an
	 * initial height of 100 grows to 120, shrinks to 50, then grows again. shrinking keeps the
	 * direction between frames.
	 */
	public void updatePlayButton(float delta) {
		// The grow step runs only while the button is below the upper limit and not shrinking.
		// Reaching the limit sets shrinking, so the shrink step in the same call starts at once;
		// falling to the lower limit clears it.
		if (play.height < 1.2 * initialHeight&&!shrinking) {

			play.width += 50 * delta;
			play.height += 50 * delta;
		} else {
			shrinking = true;

		}
		if (play.height > initialHeight / 2&&shrinking) {

			play.width -= 50* delta;
			play.height -= 50 * delta;
		} else {
			shrinking = false;
		}
	}
	
	private void renderDraw(){

		batch.begin();
		// Drawn centred on (512, 341 + 20) using the current pulsing size, and the hit rectangle is
		// moved onto the drawn image.
		play.setX(512-play.width/2);
		// Recentred every frame, so the x and y set in the constructor are only a starting value.
		play.setY(341-play.height/2+20);
		batch.draw(Assets.play, play.x, play.y, play.width, play.height);
		batch.draw(Assets.removeAdds, removeAdds.x, removeAdds.y, removeAdds.width, removeAdds.height);
		batch.draw(Assets.morefungames, moreGames.x, moreGames.y, moreGames.width, moreGames.height);
		batch.draw(Assets.goooglePlus, googlePlus.x, googlePlus.y, googlePlus.width, googlePlus.height);
		batch.draw(Assets.whatsApp, whatsapp.x, whatsapp.y, whatsapp.width, whatsapp.height);
		batch.draw(Assets.facebook, facebook.x, facebook.y);


		if (preference.getSoundEnabled())
			batch.draw(Assets.sound, sound.x, sound.y);
		else
			batch.draw(Assets.mute, sound.x, sound.y);


			batch.end();
		}
		
		public void InitializeSpineCharacter(){
			// The first animation in the menu skeleton data is the one looped on this screen.
			animation = Assets.menuSkeletonData.getAnimations().get(0);
			skeleton = new Skeleton(Assets.menuSkeletonData);
			skeleton.setToSetupPose();
			Bone root = skeleton.getRootBone();
			renderer = new SkeletonRenderer();
			// The root bone is placed on the camera centre horizontally and 341 units below it.
			root.setX(camera.position.x);
			root.setY(camera.position.y-341);
			root.setScaleX(1);
			root.setScaleY(1);
			skeleton.updateWorldTransform();
		}
		
		public void updateSpineCharacter(){
			// stateTime keeps growing, and apply is called with loop set to true, so the animation
			// wraps around instead of stopping at its end.
			stateTime+=Gdx.graphics.getDeltaTime();
			animation.apply(skeleton, stateTime, true);
			skeleton.updateWorldTransform();
			skeleton.update(Gdx.graphics.getDeltaTime());
			
		}
		
		public void drawSpineCharacter(){
			batch.begin();
			renderer.draw(batch, skeleton);
			batch.end();
		}
		@Override
		public void resize(int width, int height) {

		}
		/**
		 * Also cleared in the constructor; true only between pause() and the next show().
		 */
		boolean	resume=false;

		@Override
		public void show() {
			resume=false;

		}

		@Override
		public void hide() {
			// Leaving the menu always resets the Google Plus state to enabled, whatever the button
			// last toggled.
			if (Resolver.myActionResolver != null)
				Resolver.myActionResolver.googlePlusRating(false);
			preference.setGooglePlusEnable(true);
			preference.prefLevelScore.flush();

		}

		@Override
		public void dispose() {
			super.dispose();
			font.dispose();
		}

		@Override
		public void pause() {
			// Only pauses the music; it is started again by Back or the on choice on the sound
			// board that checkPaused brings up.
			resume=true;
			checkPaused = true;
			Assets.pauseMusic(Assets.bgmusic);
			
		}

		@Override
		public void resume() {
			
		}

		
	}
