/*
 * Runs one level of a knife-throwing game on a 1024x682 virtual screen, with a state machine that
 * update and draw both switch on. Each frame, render calls update and then draw. While the state
 * is RUNNING, update spawns flying characters, moves the knives, stones and effects, and tests for
 * hits. The fling gesture throws knives, and a countdown timer ends the level once it reaches
 * zero. The lists of knives, characters, stones, splatters and score pop-ups are shared by the
 * update and draw methods, and resetGame empties them.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class PanScreen extends PanAbstractScreen implements GestureDetector.GestureListener{

	/**
	 * Chooses the background and the bottom-bar colour (0, 1 or 2). updatebackground overwrites it
	 * every frame with Level.levelNo % 3.
	 */
	int wallpaperIndex=2;
	/**
	 * Tint passed to batch2 for the background. updatebackground ramps it as time runs low, and
	 * updateBlast randomises it.
	 */
	float redcolor = 1.0f, blue = 1.0f, green = 1.0f;
	
	PrefrencesLevel prefLevel;
	Rectangle pause;
	/**
	 * Number of characters on screen when the bomb character was hit. updateBlast uses it to size
	 * the blast bonus, then sets it back to zero.
	 */
	int no_of_birds;
	boolean blast;
	// State of game
	enum gameState {
		RUNNING, PAUSED, GAMEOVER, LEVELCLEARED, BLAST
	}
	gameState state;

	/**
	 * Progress of the low-time tint ramp. It rises to about 9 and is reset to 0 by resetGame
	 * outside the BLAST state.
	 */
	float colorValue;
	/*
	 * array list of knives
	 */
	ArrayList<PanKnife> knifes;
	/*
	 * array list of monster birds
	 */
	ArrayList<PanMonsterBird> monsterbirds;
    int i;
    PanKnife knifeObj;
    /**
     * True when the last knife to leave the screen had hit something. checkNoOfHits sets it, and
     * the hit checks then add to scoreCount instead of restarting it.
     */
    boolean continiousHitting;
    float degrees;
    
    ArrayList<PanStone> stones;
    
    ArrayList<SplineCharacter> splineCharacters;
    ArrayList<PanBloodSplatter> bloodSplatters;
    ArrayList<PanBloodSplatterSpline> bloodSplattersSpline;
    ArrayList<PanCountingAnimation> countingAnimations;
    /**
     * Millisecond stamp of the last spawn, so updateMonster creates at most one character per
     * second.
     */
    long interval;
    BitmapFont font;
    
    PanBob bob;
    PanCloud cloud;
    /**
     * timer variable
     */
    long time,timePause;
    
    /* 
     * Shape renderer object
     */
    ShapeRenderer shaperenderer;
    
    /**
     * Whole seconds left in the level, worked out in updateTime from Level.time and time.
     */
    int timeLeft;
    float location;
    
    /**
     * shared preference object on which you can store or retrieve values
     */
    SharedPreference preference;
    /**
     * Current combo value. Each hit adds it to the score, and it grows while hits continue.
     */
    int scoreCount;
    
    SpriteBatch batch2;
    /**
     * Pixel width of the time fill bar, set from timeLeft in updateTime.
     */
    float width;
	/**
	 * Last tint set by the low-time ramp. It restores the background colour after the random
	 * flashes of the blast.
	 */
	float tempred, tempgreen, tempblue;
	
	/**
	 * navigation variables*/

	long timeElapsed;
	/**
	 * timeElapsed stamps the moment play stopped, so resuming can leave the paused span out of the
	 * countdown.
	 */
	Rectangle resumeRec,exitRec,retry;
	/**
	 * posVector2 is where the bomb character was hit, or where its bomb landed. The blast bonus
	 * pop-up appears there.
	 */
	Vector2 velocity,posVector2;
	/**
	 * Static, so the score is shared by every instance. The constructor sets it back to 0, and the
	 * game-over and next-level screens receive it as an argument.
	 */
	static int score=0;
	float blastStateTime;
	/**
	 * 1 when the last fling went to the positive x side, 0 otherwise. It selects whether the
	 * character and shield are drawn mirrored.
	 */
	int manPosition;
	/**
	 * Sets up one level. Ads show only when the screen is larger than 960x550 and getLevelInApp is
	 * true. Gesture input goes to this class, so a fling throws a knife. The button rectangles use
	 * the 1024x682 layout that the camera unprojects touches into.
	 */
	public PanScreen(Game game) {
		super(game);
		prefLevel=new PrefrencesLevel();
		showBanner();

		 if (Resolver.myActionResolver != null)
               Resolver.myActionResolver.Doquery();
			 // Replaces the input processor, so touch gestures reach the fling handler of this
			 // screen.
			 Gdx.input.setInputProcessor(new GestureDetector(this));
			
		
		// Pause button sits at the left edge, two button heights below the top of the 682-high
		// view.
		pause=new Rectangle(0,682-Assets.pause.getRegionHeight()*2,Assets.pause.getRegionWidth(),Assets.pause.getRegionHeight());
		resumeRec=new Rectangle(512+Assets.resume.getRegionWidth()-50,241,Assets.resume.getRegionWidth(),Assets.resume.getRegionHeight());
		exitRec=new Rectangle(512-Assets.exit.getRegionWidth()-120,241,Assets.exit.getRegionWidth(),Assets.exit.getRegionHeight());
		knifes = new ArrayList<PanKnife>(10);
		monsterbirds = new ArrayList<PanMonsterBird>(5);
		stones = new ArrayList<PanStone>(5);
		splineCharacters=new ArrayList<SplineCharacter>(5);
		bloodSplatters=new ArrayList<PanBloodSplatter>(5);
		bloodSplattersSpline=new ArrayList<PanBloodSplatterSpline>(5);
		countingAnimations = new ArrayList<PanCountingAnimation>(5);
		font = new BitmapFont();
		font.setColor(Color.WHITE);
		font.setScale(2);
		interval = TimeUtils.millis();
		time = TimeUtils.millis();
		shaperenderer = new ShapeRenderer();
		state = gameState.RUNNING;
		// place bob at the bottom centre
		bob = new PanBob(512-Assets.characterleftframe1.getRegionWidth()/2,55,Assets.characterleftframe1.getRegionWidth()-20,Assets.characterleftframe1.getRegionHeight()-20);
		bob.state = PanBob.bobstates.NORMAL;		
		 cloud = new PanCloud(0, -20, 1024, 682, 1024, -20, 1024, 682);
		preference=new SharedPreference();
		score=0;
		scoreCount=1;
		Assets.countingFont.setScale(1.5f);
		batch2=new SpriteBatch();
		// The projection is set once here. batch2 therefore draws the background in the same
		// virtual coordinates as batch.
		batch2.setProjectionMatrix(camera.combined);
		tempred = 1.0f;
		tempgreen = 1.0f;
		tempblue = 1.0f;
		manPosition=1;
		// Loads the level parameters that are read later: time, maxPoint, speed, noOfCharacter,
		// scale and variationInSize.
		Level.initializeLevel();
		if(preference.getSoundEnabled())
			Assets.playMusic(Assets.bgmusic);
		else
			Assets.stopMusic(Assets.bgmusic);
	}
	/**
	 * The banner shows only when the screen is larger than 960x550 and getLevelInApp is true.
	 */
	private void showBanner() {
		if (Resolver.myActionResolver != null && Gdx.graphics.getWidth()>960 && Gdx.graphics.getHeight()>550 &&  prefLevel.getLevelInApp())
			Resolver.myActionResolver.showAds(true);
	}
	@Override
	public void render(float delta) {
			// update runs before draw, so each frame shows the state this frame has just worked
			// out.
			super.render(delta);
			update(delta);
			/**
			 * To draw current frame
			 */
			draw(delta);
			
			
		}

	/**
	 * Order of calls is the painter's order: background first, then the characters and effects,
	 * then the character and the top bar. The pause and blast overlays come last so they cover
	 * everything else.
	 */
	public void draw(float delta) {
		drawBackground();
		drawknife();
		drawMonsterBirds(delta);
		drawBloodSplatters();
		drawSpine();
		drawCountingAnimation();
		drawStone();
		drawBob();
		drawLowerRegion();
		
		switch (state) {
		case RUNNING:
			break;
		case GAMEOVER:
			break;
		case PAUSED:
			drawPaused();
			break;
		case LEVELCLEARED:
			break;
		case BLAST:
			drawBlastAnimation();
			break;
		}
		
	}
	/**
	 * Draws one explosion frame over every flying and spline character, chosen by blastStateTime,
	 * and a shield over the player character. For direction 0 the width is -300, which mirrors the
	 * frame to match the left-to-right flyers.
	 */
	private void drawBlastAnimation() {
		PanMonsterBird tempMonster;
		SplineCharacter splinechar;
		Iterator<PanMonsterBird> monsterBirdsIterator = monsterbirds.iterator();
		batch.begin();
		while (monsterBirdsIterator.hasNext()) {
			tempMonster = monsterBirdsIterator.next();
			if (tempMonster.direction == 0) {
			batch.draw(Assets.bombAnimation.getKeyFrame(blastStateTime),tempMonster.originalRec.x+Assets.bombAnimation.getKeyFrame(blastStateTime).getRegionWidth()-20, tempMonster.originalRec.y-Assets.bombAnimation.getKeyFrame(blastStateTime).getRegionHeight()-20, -300,300);
			}else{
				batch.draw(Assets.bombAnimation.getKeyFrame(blastStateTime),tempMonster.originalRec.x-Assets.bombAnimation.getKeyFrame(blastStateTime).getRegionWidth()-20, tempMonster.originalRec.y-Assets.bombAnimation.getKeyFrame(blastStateTime).getRegionHeight()-20, 300,300);
			}
		}
		
		Iterator<SplineCharacter> splineCharactersIterator= splineCharacters.iterator();
		while (splineCharactersIterator.hasNext()) {
			splinechar = splineCharactersIterator.next();
				batch.draw(Assets.bombAnimation.getKeyFrame(blastStateTime),splinechar.originalrec.x-160, splinechar.originalrec.y-100, 400, 400);
		}
		
		// A negative width mirrors the shield when manPosition is 0. The x shifts by the width so
		// the image stays over the same spot.
		if (manPosition==1) {
			batch.draw(Assets.shield,bob.bobRec.x-5,bob.bobRec.y,bob.bobRec.width+20,200);
		}else{
			batch.draw(Assets.shield,bob.bobRec.x+bob.bobRec.width+5,bob.bobRec.y,-bob.bobRec.width-20,200);
		}
		
		batch.end();
	}
	private void drawBloodSplatters() {
		Iterator<PanBloodSplatter> bloodSplatterIterator;
		PanBloodSplatter splatter;
		bloodSplatterIterator = bloodSplatters.iterator();
		batch.begin();
		while (bloodSplatterIterator.hasNext()) {
			splatter = bloodSplatterIterator.next();
			batch.draw(splatter.getKeyframe(), splatter.position.x,
					splatter.position.y, splatter.originX, splatter.originY,
					splatter.width, splatter.height, 1, 1, splatter.degree);
		}
		for (PanBloodSplatterSpline splineSplatter : bloodSplattersSpline) {
			batch.draw(splineSplatter.getKeyframe(), splineSplatter.position.x,
					splineSplatter.position.y, splineSplatter.originX, splineSplatter.originY,
					splineSplatter.width, splineSplatter.height, 1, 1, splineSplatter.degree);
		}
		batch.end();
		
	}
	private void drawStone() {
		Iterator<PanStone> panStone = stones.iterator();
		PanStone stone;
		 batch.begin();
		 while (panStone.hasNext()) {
			 stone = panStone.next();
			 // Stones carried by index 0 birds are drawn from their animation, and all other
			 // stones use the fixed stone image.
			 if(stone.birdindex!=0)
				batch.draw(Assets.stone, stone.stoneRec.x, stone.stoneRec.y,
						stone.stoneRec.width, stone.stoneRec.height);
			 else
				batch.draw(stone.getAnimationFrame(), stone.stoneRec.x,
						stone.stoneRec.y, stone.stoneRec.width,
						stone.stoneRec.height);
		}
		batch.end();
	}
	/**
	 * Covers the play field with a full background and a board that shows the exit and resume
	 * buttons and the current score. resumeRec and exitRec are the hit areas that updatePaused
	 * tests.
	 */
	public void drawPaused(){
		batch.begin();
			
		batch.draw(Assets.backGround1, 0, 0);
		
		batch.draw(Assets.gameOverBoard, 512 - (Assets.gameOverBoard.getRegionWidth()+100) / 2,682 - Assets.gameOverBoard.getRegionHeight()-100,
				Assets.gameOverBoard.getRegionWidth()+100, Assets.gameOverBoard.getRegionHeight()+100);
		batch.draw(Assets.exit,exitRec.x,exitRec.y);
		batch.draw(Assets.resume,resumeRec.x,resumeRec.y);
		batch.draw(Assets.score, 512-Assets.score.getRegionWidth(), 512-Assets.levelCompleted.getRegionHeight()-Assets.score.getRegionHeight());
		Assets.targetFont.draw(batch, score+"",Assets.score.getRegionWidth()+512-100, 512-Assets.levelCompleted.getRegionHeight()-Assets.score.getRegionHeight()+40);
		batch.draw(Assets.gamePaused,512-Assets.gamePaused.getRegionWidth()/2, 421);
		batch.end();
	}
	/**
	 * Shows the throw frame for 200 ms after a fling and then drops back to the normal frame. The
	 * facing follows manPosition, and a star animation appears while the character is HIT.
	 */
	public void drawBob(){

		
		batch.begin();
		if (manPosition==1) {
			if (!bob.throwState) {
				
				batch.draw(Assets.characterleftframe1,bob.bobRec.x,bob.bobRec.y,bob.bobRec.width,bob.bobRec.height);
			}else{
				
				batch.draw(Assets.characterleftframe2,bob.bobRec.x,bob.bobRec.y,bob.bobRec.width,bob.bobRec.height);
				// timePause is set in fling, so the pose ends about 200 ms after the throw. For
				// example, a throw at t=1000 shows frame 2 until the first draw after t=1200.
				if (TimeUtils.millis()-timePause >200) {
					bob.throwState = false;
					
				}
			}
		}else{
			if (!bob.throwState) {
				// Mirrors the frame by drawing from the right edge with a negative width.
				batch.draw(Assets.characterleftframe1,bob.bobRec.x+bob.bobRec.width,bob.bobRec.y,-bob.bobRec.width,bob.bobRec.height);
			}else{
				
				batch.draw(Assets.characterleftframe2,bob.bobRec.x+bob.bobRec.width,bob.bobRec.y,-bob.bobRec.width,bob.bobRec.height);
				if (TimeUtils.millis()-timePause >200) {
					bob.throwState = false;
					
				}
			}
		}
		
		if (bob.state==PanBob.bobstates.HIT) {
			batch.draw(Assets.starAnimation.getKeyFrame(bob.statetime),bob.bobRec.x-10,bob.bobRec.y+bob.bobRec.height);			
		}
		
		batch.end();
		
	}
	
	
	/**
	 * To draw background
	 */
	public void drawBackground() {
		batch2.begin();
		batch2.setColor(redcolor, green, blue, 1);
		// Blending is off for the opaque backdrop and back on for the clouds, which need alpha.
		batch2.disableBlending();
		switch (wallpaperIndex) {
		case 0:
			batch2.draw(Assets.backGround1, 0, 0);
			break;

		case 1:
			batch2.draw(Assets.backGround2, 0, 0);
			break;

		case 2:
			batch2.draw(Assets.backGround3, 0, 0);
			break;
		}
		// set blending again for alpha calculations
		batch2.enableBlending();
		batch2.draw(Assets.cloud, cloud.cloud1.x, cloud.cloud1.y,cloud.cloud1.width,cloud.cloud1.height);
		batch2.draw(Assets.cloud, cloud.cloud2.x, cloud.cloud2.y,cloud.cloud2.width,cloud.cloud2.height);
		batch2.end();
	}

	/**
	 * to draw the bottom bar, the pause button and the score, target and time display
	 */

	public void drawLowerRegion() {
	
		batch.begin();
		switch (wallpaperIndex) {
		case 0:
			batch.draw(Assets.blueBar, 0, 0, 1024, Assets.darkgreenBar.getRegionHeight());
			break;
		case 1:
			batch.draw(Assets.lightgreenBar, 0, 0, 1024, Assets.darkgreenBar.getRegionHeight());
			break;
		case 2:
			batch.draw(Assets.darkgreenBar, 0, 0, 1024, Assets.darkgreenBar.getRegionHeight());
			break;
		}
		batch.draw(Assets.pause,pause.x,pause.y,pause.width,pause.height);
		// Level numbers are shown counting from 1.
		Assets.scoreFont.draw(batch, (Level.levelNo+1)+"", 50, 50);
		
		batch.draw(Assets.target,1024-Assets.target.getRegionWidth(),682-Assets.target.getRegionHeight());
		Assets.targetFont.draw(batch, " "+Level.maxPoint, 1024-Assets.target.getRegionWidth()/2,682-Assets.targetFont.getLineHeight()+35 );
		
		batch.draw(Assets.targetText,1024-Assets.target.getRegionWidth(),682-Assets.targetText.getRegionHeight()-5);
		
		batch.draw(Assets.target,0,682-Assets.target.getRegionHeight());
		Assets.targetFont.draw(batch, ""+score, Assets.target.getRegionWidth()/2, 682-Assets.targetFont.getLineHeight()+35 );
		
		batch.draw(Assets.scoreText,0,682-Assets.targetText.getRegionHeight()+3);
		
		batch.draw(Assets.emptybar, 512-Assets.emptybar.getRegionWidth()/2+Assets.target.getRegionWidth()/2, 
				682-Assets.emptybar.getRegionHeight()+10);
		// The fill bar is drawn with the width that updateTime computes, so it shrinks as the
		// seconds run out.
		batch.draw(Assets.fillbar, 512-Assets.fillbar.getRegionWidth()/2+Assets.target.getRegionWidth()/2, 682-Assets.fillbar.getRegionHeight()+10,width,Assets.fillbar.getRegionHeight());
		batch.draw(Assets.timeText, 512-Assets.target.getRegionWidth()/2,682-Assets.target.getRegionHeight()+5);
		
		batch.end();
	}
	private void drawMonsterBirds(float delta) {
		Iterator<PanMonsterBird> monsterBirdIterator;
		PanMonsterBird monsterBird;
		monsterBirdIterator = monsterbirds.iterator();
		batch.begin();
		while (monsterBirdIterator.hasNext()) {
			monsterBird = monsterBirdIterator.next();
			if (monsterBird.direction == 0) {
				batch.draw(monsterBird.getKeyFrame(delta),
						monsterBird.originalRec.x, monsterBird.originalRec.y,
						monsterBird.originX, monsterBird.originY,
						monsterBird.originalRec.width,
						monsterBird.originalRec.height, 1, 1,
						monsterBird.degree);
			} else {
				batch.draw(monsterBird.getKeyFrame(delta),
						monsterBird.originalRec.x, monsterBird.originalRec.y,
						monsterBird.originX, monsterBird.originY,
						monsterBird.originalRec.width,
						monsterBird.originalRec.height, 1, 1,
						monsterBird.degree);
			}
		}
		batch.end();
	}
	private void drawSpine() {
		Iterator<SplineCharacter> splineIterator;
		SplineCharacter splineCharacter;
		splineIterator = splineCharacters.iterator();
		batch.begin();
		while (splineIterator.hasNext()) {
			splineCharacter = splineIterator.next();
			splineCharacter.renderer.draw(batch,splineCharacter.skeleton);
			// Only randomIndex 4 characters carry a bomb. updateSpline starts the blast when that
			// bomb drops below y=10.
			if (splineCharacter.randomIndex == 4) {
				batch.draw(Assets.bomb,splineCharacter.bomb.x,splineCharacter.bomb.y,splineCharacter.bomb.width,splineCharacter.bomb.height);
			}
		}
		batch.end();
	}
	private void drawknife(){
		
		for(int i =0;i<knifes.size() ;i++){
		knifeObj = knifes.get(i);
		
		batch.begin();
		
		batch.draw(Assets.knife, knifeObj.knifeRec.x, knifeObj.knifeRec.y, knifeObj.originX, knifeObj.originY,
		 Assets.knife.getRegionWidth(),
		Assets.knife.getRegionHeight(), 1, 1, knifeObj.degree);
		
		batch.end();
		}
		
		
	}
	private void drawCountingAnimation() {
		batch.begin();
		Iterator<PanCountingAnimation> iterator = countingAnimations.iterator();
		PanCountingAnimation countAnime ;
		while (iterator.hasNext()) {
			countAnime = iterator.next();
			Assets.countingFont.draw(batch, "+"+countAnime.count,
					countAnime.countRec.x, countAnime.countRec.y);
		}
		batch.end();
	}


	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	/**
	 * Chooses the per-frame logic by state. GAMEOVER and LEVELCLEARED swap the screen at once. The
	 * back key is checked after the switch, so it pauses from any state.
	 */
	public void update(float delta) {
		
		switch (state) {
		case RUNNING:
			updateRunning(delta);
			break;
		case GAMEOVER:
			updateGameOver();
			break;
		case LEVELCLEARED:
			updateLevelCleared(delta);
			break;
		case PAUSED:
			updatePaused();
			break;
		case BLAST:
			// In BLAST only the knives, the blast timer and the tint move on. The timer, spawning
			// and hit checks stop until updateBlast returns to RUNNING. The blast sound is
			// requested on every update frame in this state.
			if(preference.getSoundEnabled())
				Assets.playSound(Assets.blast, 1);
			updateknife(delta);
			updateBlast(delta);
			updatebackground(delta);
			break;
			
		}
		if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
			
			// Pauses as a system pause does, stamping the start only if not already paused.
			pause();
			if ( Resolver.myActionResolver != null )
				 Resolver.myActionResolver.showAds(false);
		}
	}
	/**
	 * Flashes random tints for one second of delta time, then clears the field and pays a bonus
	 * for every character that was on screen. The bonus is the sum of no_of_birds consecutive
	 * values that start at the updated scoreCount. For example, scoreCount=1 and no_of_birds=3
	 * give scoreCount=3 and a sum of 1.5*(6+2)=12, which is 3+4+5.
	 */
	public void updateBlast(float delta){
		redcolor = MathUtils.random();
		blue = MathUtils.random();
		green = MathUtils.random();
		blastStateTime += delta;
		if (blastStateTime >1)
		{
			// Called while the state is still BLAST, so resetGame leaves the colour fields alone.
			// The temp values saved by the low-time ramp are then restored just below.
			resetGame();
			redcolor = tempred;
			blue = tempblue;
			green = tempgreen;
			scoreCount=scoreCount+no_of_birds-1;
			int tempSum =(int) ((no_of_birds/2.0f)* ((scoreCount*2)+no_of_birds-1));
			score += tempSum;
			countingAnimations.add(new PanCountingAnimation(posVector2.x,posVector2.y,10,20,tempSum));
			blastStateTime = 0;
			no_of_birds=0;
			state = gameState.RUNNING;
		}
	}
	protected void updateGameOver() {
		preference.setHighestScore(score);
		game.setScreen(new PanGameOverScreen(game,score));
	}
	protected void updateLevelCleared(float delta) {
		preference.setHighestScore(score);
		game.setScreen(new PanNextLevelScreen(game,score));
	}
	/**
	 * Resume adds the paused span to time, so timeLeft carries on from where it stopped. For
	 * example, a pause from t=5000 to t=8000 moves time 3000 ms later. Exit leaves for the main
	 * menu.
	 */
	public void updatePaused() {
		if (Gdx.input.justTouched())
		{
			Vector3 touchpoint=new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
			camera.unproject(touchpoint);
			if(resumeRec.contains(touchpoint.x,touchpoint.y)){
				if(Resolver.myActionResolver != null)
		        	Resolver.myActionResolver.flurry("retryPause Btn clicked");
				time += TimeUtils.millis() - timeElapsed;
				state=gameState.RUNNING;
				showBanner();
				if(preference.getSoundEnabled())
					Assets.playSound(Assets.click,1);
			}
			else if(exitRec.contains(touchpoint.x,touchpoint.y)){
				if(preference.getSoundEnabled())
					Assets.playSound(Assets.click, 1);
				if( Resolver.myActionResolver != null && prefLevel.getLevelInApp()){
		        	Resolver.myActionResolver.flurry("ExitPause Btn clicked");
		        	Resolver. myActionResolver.showAds(false);
				}
				game.setScreen(new PanMainMenuScreen(game));
			}
		}
	}

	/**
	 * Order matters here. Everything moves first, and the hit checks run last so they test this
	 * frame's positions. updateknife removes off-screen knives, and updates continiousHitting,
	 * before the hit checks read it.
	 */
	public void updateRunning(float delta) {
		if (Gdx.input.justTouched())
		{
			Vector3 touchpoint=new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
			camera.unproject(touchpoint);
			if(pause.contains(touchpoint.x,touchpoint.y)){
				timeElapsed=TimeUtils.millis();
				state=gameState.PAUSED;
				if(preference.getSoundEnabled())
					Assets.playSound(Assets.click,1);
			}
		}
		updateTime();
		updatebackground(delta);
		updateBob(delta);
		updateknife(delta);
		updateCountingAnimation(delta);
		updateMonster(delta);
		updateBloodSplatter(delta);
		updateSpline(delta);
		updateStone(delta);
		checkMonsterCollision();
		checkSplineCollision();
		
	}
	/**
	 * Drops splatters that have fallen below the screen or left it on either side. The others
	 * advance by delta.
	 */
	protected void updateBloodSplatter(float delta) {
		Iterator<PanBloodSplatter> bloodSplatterIterator;
		PanBloodSplatter splatter;

		bloodSplatterIterator = bloodSplatters.iterator();
		while (bloodSplatterIterator.hasNext()) {
			splatter = bloodSplatterIterator.next();
			if (splatter.position.y < 0 || splatter.position.x < 0 - splatter.width / 2.0f
					|| splatter.position.x > 1024) {
				bloodSplatterIterator.remove();
			}
			splatter.update(delta);
		} 
		Iterator<PanBloodSplatterSpline> splineSplatterIterator = bloodSplattersSpline.iterator();
		while (splineSplatterIterator.hasNext()) {
			PanBloodSplatterSpline splineSplatter = splineSplatterIterator.next();
			if (splineSplatter.position.y < 0 || splineSplatter.position.x < 0 - splineSplatter.width / 2.0f
					|| splineSplatter.position.x > 1024) {
				splineSplatterIterator.remove();
			}
			splineSplatter.update(delta);
		}
	}
	/**
	 * When fewer than 10 seconds remain, the tint ramps over about 0.9 s, because each frame adds
	 * 10/fps to colorValue. On backgrounds 0 and 1, red rises to 0.988 while green and blue fall
	 * to 0.1. On background 2 green rises instead, and red and blue fall.
	 */
	protected void updatebackground(float delta) {
		wallpaperIndex = Level.levelNo%3;
		if (wallpaperIndex != 2 && timeLeft < 10) {
			if (colorValue < 9) {
				colorValue += 10 / (float) Gdx.graphics.getFramesPerSecond();
				redcolor = 0.88f + colorValue * 0.012f;
				blue = green = (10 - colorValue) * 0.10f;
				// Saves the ramped tint so that it can be restored after a blast.
				tempred = redcolor;
				tempblue = tempgreen = green;
			}
		} else if (timeLeft < 10) {
			if (colorValue < 9) {
				colorValue += 10 / (float) Gdx.graphics.getFramesPerSecond();
				green = 0.88f + colorValue * 0.012f;
				blue = redcolor = (10 - colorValue) * 0.10f;
				tempgreen = green;
				tempblue = tempred = redcolor;
			}

		}
		cloud.update(delta);
	}
	
	/**
	 * Removes stones that have fallen below y=0 and advances the others. A stone that is not yet
	 * HIT switches to THORW once its x lies within the character's width, inset 2 px on each side.
	 */
	protected void updateStone(float delta) {
		Iterator<PanStone> stoneIterator;
		PanStone stone;
		
		stoneIterator = stones.iterator();
		while (stoneIterator.hasNext()) {
			stone = stoneIterator.next();
			if(stone.stoneRec.y<0 ){
				stoneIterator.remove();
			}
			else
			{
				stone.update(delta);
			}	
		
			if (stone.stoneRec.x > bob.bobRec.x+2 && stone.stoneRec.x <bob.bobRec.x+bob.bobRec.width-2 && stone.state != PanStone.stoneStates.HIT) {
				stone.state = PanStone.stoneStates.THORW;
				
			}

		}
		
	}
	/**
	 * When a stone overlaps the character, the character enters HIT, which blocks throwing, and
	 * the stone enters HIT and is given the character. Each state change happens only once per
	 * contact, because both states are checked first.
	 */
	protected void updateBob(float delta) {
		Iterator<PanStone> stoneIterator;
		PanStone stone;
		stoneIterator = stones.iterator();
		bob.update(delta);
		while (stoneIterator.hasNext()) {		
			stone = stoneIterator.next();
			if (stone.stoneRec.overlaps(bob.bobRec)) {
				if (bob.state != PanBob.bobstates.HIT) {
					bob.time = TimeUtils.millis();
					bob.state = PanBob.bobstates.HIT;
					Assets.playSound(Assets.health_down);
				}
				if (stone.state != PanStone.stoneStates.HIT) {
					stone.setBob(bob);
					stone.state = PanStone.stoneStates.HIT;
				}
			}
		}
	}
	
	/**
	 * Knives are removed once below the screen or well beyond either side. Before removal,
	 * checkNoOfHits records whether that knife hit anything, and this decides whether the next hit
	 * continues the combo.
	 */
	protected void updateknife(float delta) {
		Iterator<PanKnife> knifeIterator = knifes.iterator();
		while (knifeIterator.hasNext()) {
			knifeObj = knifeIterator.next();
			if (knifeObj.knifeRec.y < 0
					|| knifeObj.knifeRec.x > 1024 + 140
					|| knifeObj.knifeRec.x < -Assets.knife.getRegionWidth() - 24 - 116) {
				checkNoOfHits(knifeObj);
				knifeIterator.remove();
			} else {
				knifeObj.update();
			}
		}
	}
	
	
	/**
	 * A counting pop-up stays in the list until its update returns true.
	 */
	protected void updateCountingAnimation(float delta) {
		Iterator<PanCountingAnimation> iterator = countingAnimations.iterator();
		PanCountingAnimation countAnime ;
		while (iterator.hasNext()) {
			countAnime = iterator.next();
			if (countAnime.update(delta)) {
				iterator.remove();
			}
		}
	}
	/**
	 * Spawns at most one character per second while the total on screen is below
	 * Level.noOfCharacter, then moves and culls the flying ones. Spline characters are moved in
	 * updateSpline.
	 */
	public void updateMonster(float delta) {
		if (monsterbirds.size() + splineCharacters.size() < Level.noOfCharacter) {
			if (TimeUtils.millis() - interval > 1000) {
				int randomDirection = (int) (Math.random() * 2);
				// Spawn height is 300 to 599.
				int randomHeight = (int) (Math.random() * 300)+300;
				// Gives whole values from 11 up to 11 + 5*variationInSize. For example,
				// variationInSize=2 gives 11 to 21. The result is taken off the width and height
				// of the flyer.
				int sizedecrease=(int) (10+Math.random()*(11+(Level.variationInSize*5)-10)+1);
				float randomNo=(float) Math.random();
				int randomBirdIndex = 0;// random numer for bird selection
				interval = TimeUtils.millis();
				PanMonsterBird monsterbird = null;
				SplineCharacter spline = null;
				int width = 0;
				int height = 0;
				float randombirdGen = MathUtils.random();
				// Splits one random draw into kinds. Below 0.02 gives index 0, up to 0.37 gives 1,
				// up to 0.67 gives 2, up to 0.98 gives 3, and from 0.98 gives 4, the bomb carrier.
				// Indexes below 3 become PanMonsterBird, and 3 and 4 become SplineCharacter.
				if (randombirdGen >= 0.02f && randombirdGen < 0.37f) { // 0.02 - 0.37
					randomBirdIndex = 1;
				} else if (randombirdGen >= 0.37f && randombirdGen < 0.67f) {
					randomBirdIndex = 2;
				} else if (randombirdGen >= 0.67f && randombirdGen < 0.98f) {
					randomBirdIndex = 3;
				} else if (randombirdGen >= 0.98f ) { 
					randomBirdIndex = 4;
				}
				//count the width if object at randomIndex
				switch(randomBirdIndex){
				case 0:
					width = Assets.powerupAtlas.findRegion("bird1").getRegionWidth();
					height = Assets.powerupAtlas.findRegion("bird1").getRegionHeight()+40;
					break;
				case 1:
					width =Assets.obstaclesAtlas.findRegion("flying1").getRegionWidth()+20;
					height =Assets.obstaclesAtlas.findRegion("flying1").getRegionHeight()+40;
					break;
				case 2:
					width =Assets.obstaclesAtlas.findRegion("fiery_ghost1").getRegionWidth();
					height =Assets.obstaclesAtlas.findRegion("fiery_ghost1").getRegionHeight();
					break;

				}
				//if direction is left to right
				if (randomDirection == 0) {
						if(randomBirdIndex<3){	
							// Starts just off the left edge with a negative width, which mirrors
							// the sprite for left-to-right flight.
							monsterbird = new PanMonsterBird(-(width-sizedecrease), 
								randomHeight,-(width-sizedecrease),height-sizedecrease,
								randomDirection,new Vector2(Level.speed, 0.0f),randomBirdIndex);
						}else{
							//spline  character
							spline= new SplineCharacter(new Vector2(-(100-sizedecrease), randomHeight), randomDirection,Level.scale,Level.scale,randomBirdIndex,new Vector2(Level.speed, 0));
						}	
					} 
				else {
					//if direction is right to left
						if(randomBirdIndex<3){	
							monsterbird = new PanMonsterBird(1024, randomHeight,width-sizedecrease,height-sizedecrease, randomDirection,new Vector2(Level.speed, 0.0f),randomBirdIndex);
						}else{
							//spline  character
							spline= new SplineCharacter(new Vector2(1024, randomHeight), randomDirection,Level.scale,Level.scale, randomBirdIndex,new Vector2(Level.speed, 0));
						}	
				}
				//randomly raise the velocity of the character
				if (Math.random() > 0.90f) {
					if(randomBirdIndex<3)
						monsterbird.flagVelocityIncrease=true;
					else
						spline.flagVelocityIncrease=true;
				}
				// the first two bird types carry a stone
				if ((randomNo < 0.3f || randomNo > 0.3f) && randomBirdIndex<2) {
					PanStone stone = new PanStone(monsterbird.originalRec.x,
							monsterbird.originalRec.y,
							Assets.stone.getRegionWidth() * 2+5,
							Assets.stone.getRegionHeight() * 2+5,monsterbird,monsterbird.birdIndex);
					stone.state = PanStone.stoneStates.HOLDING;
					stones.add(stone);
				}
				//some characters follow a different path
				if (randomNo < 0.80f && randomNo > 0.45f ) {
						if(randomBirdIndex<3){	
							monsterbird.setPathMovement(randomBirdIndex + 2);
							monsterbird.bombBird=true;
						}else{
							spline.setPathMovement(randomBirdIndex);
						}
				}
				//set appropriate state to character
					if(randomBirdIndex<3){
						monsterbird.state=PanMonsterBird.states.MOVING;
						monsterbirds.add(monsterbird);
					}
					else{
						spline.state = SplineCharacter.states.MOVING;
						splineCharacters.add(spline);
					}		
			}
		}
		 Iterator<PanMonsterBird> monsterbirdsIterator= monsterbirds.iterator();
		while (monsterbirdsIterator.hasNext()) {
			PanMonsterBird monsterbird=monsterbirdsIterator.next();	
			monsterbird.update(delta);
			//if a gost/character crossing the border
			// Normal bird
				if(monsterbird.originalRec.y < -60){
					monsterbirdsIterator.remove();
			
				}else if(monsterbird.originalRec.x > 1024+114 || monsterbird.originalRec.x < -114){
					monsterbirdsIterator.remove();
				}
		} 
	}
	/**
	 * Advances the spline characters and culls those off screen. A bomb carrier whose bomb falls
	 * below y=10 switches the whole screen to BLAST.
	 */
	protected void updateSpline(float delta){
		
		Iterator<SplineCharacter> splineCharactersIterator;
		SplineCharacter splineCharacter;
		splineCharactersIterator = splineCharacters.iterator();
		while (splineCharactersIterator.hasNext()) {
			splineCharacter=splineCharactersIterator.next();
			splineCharacter.updateSpineCharacter(delta);
			
			// if bird of type bomb have reached the end
			if (splineCharacter.randomIndex == 4) {
				if (splineCharacter.bomb.y < 10) {
					// A bomb that lands unhit records where it landed, for the pop-up of its
					// blast, which pays no bonus.
					if (no_of_birds == 0) {
						posVector2 = new Vector2(splineCharacter.bomb.x, splineCharacter.bomb.y);
					}
					state = gameState.BLAST;
				}
			}
			//if a gost/character crossing the border
			if(splineCharacter.position.y < -80 ){
				splineCharactersIterator.remove();
			}
			else if(splineCharacter.position.x > 2162 || splineCharacter.position.x < -114-splineCharacter.originalrec.width){
				splineCharactersIterator.remove();
			}
		}
		
	}
	/**
	 * A hit needs both the outer rectangles and the finer collision rectangles to overlap.
	 * Characters already in a hit state are skipped, so each one scores once. A knife can go on to
	 * hit several characters, and each hit raises its noOfHit.
	 */
	public void checkMonsterCollision() {
		PanKnife knife;
		Iterator<PanMonsterBird> monsterbirdsIterator = monsterbirds.iterator();
		while (monsterbirdsIterator.hasNext()) {
			PanMonsterBird monsterbird = monsterbirdsIterator.next();
			if (monsterbird.state != PanMonsterBird.states.DOWN_HIT && monsterbird.state != PanMonsterBird.states.UP_HIT) {
				for (int j = 0; j < knifes.size(); j++) {
					knife = knifes.get(j);
					if (OverlapCheck.isOverlapped(monsterbird.originalRec,
							knife.knifeRec)
							&& OverlapCheck.isOverlapped(
									monsterbird.collisionRec,
									knife.collisionDetection)) {
						PanBloodSplatter splatter = new PanBloodSplatter(monsterbird.collisionRec.x,monsterbird.collisionRec.y);
						splatter.monsterBird=monsterbird;
						bloodSplatters.add(splatter);
						
						
					    if(monsterbird.birdIndex==0)					
					    	Assets.playSound(Assets.bonus, 0.7f);
					    else
					    	Assets.playSound(Assets.zombie_die);
					    // A knife moving up (velocity.y > 0) gives DOWN_HIT, and any other gives
					    // UP_HIT. The same state goes to the knife and the character.
					    if (knife.velocity.y > 0) {
							knife.state = PanKnife.states.DOWN_HIT;
							monsterbird.state = PanMonsterBird.states.DOWN_HIT;
						}else {
							knife.state = PanKnife.states.UP_HIT;
							monsterbird.state = PanMonsterBird.states.UP_HIT;
						}
					    knife.noOfHit++;
						monsterbird.sendknife(knife);
						// Index 0 birds are worth 10. During a combo, each hit adds 1 (or 10) to
						// scoreCount, and otherwise scoreCount restarts at 1 (or 10). For example,
						// scoreCount 3 in a combo followed by a normal hit gives 4, and the score
						// rises by 4.
						if (continiousHitting) {
							if (monsterbird.birdIndex==0) {
								scoreCount = scoreCount + 10;
							} else {
								scoreCount = scoreCount + 1;
							}

						} else {
							if (monsterbird.birdIndex==0) {
								scoreCount = 10;
							} else {
								scoreCount = 1;
							}

						}
						countingAnimations.add(new PanCountingAnimation(monsterbird.originalRec.x, monsterbird.originalRec.y,10,20,scoreCount));
						score += scoreCount;
						break;
					}
				}
			}
		}
	
	}
	public void checkSplineCollision(){
		PanKnife knife;
		Iterator<SplineCharacter> splineCharactersIterator = splineCharacters.iterator();
		while (splineCharactersIterator.hasNext()) {
			SplineCharacter splineCharacter = splineCharactersIterator.next();
			if (splineCharacter.state != SplineCharacter.states.DOWN_HIT && splineCharacter.state != SplineCharacter.states.UP_HIT) {
				for (int j = 0; j < knifes.size(); j++) {
					knife = knifes.get(j);
					if (OverlapCheck.isOverlapped(splineCharacter.originalrec,knife.knifeRec) && OverlapCheck.isOverlapped(splineCharacter.collisionRec,knife.collisionDetection)) {
						Assets.playSound(Assets.zombie_die, 1.0f);
					    if (knife.velocity.y > 0) {
							knife.state = PanKnife.states.DOWN_HIT;
							splineCharacter.state = SplineCharacter.states.DOWN_HIT;
						}else {
							knife.state = PanKnife.states.UP_HIT;
							splineCharacter.state = SplineCharacter.states.UP_HIT;
						}
					    
						// Hitting the bomb carrier scores nothing at once. It records how many
						// characters are on screen and where the hit happened, and updateBlast
						// uses both.
						if (splineCharacter.randomIndex==4) {
							no_of_birds=splineCharacters.size()+monsterbirds.size();
							posVector2=new Vector2(splineCharacter.originalrec.x,splineCharacter.originalrec.y);
						}else{
							if (continiousHitting) {
								scoreCount = scoreCount + 1;
							} else {
								scoreCount = 1;
							}
							countingAnimations.add(new PanCountingAnimation(splineCharacter.originalrec.x, splineCharacter.originalrec.y,10,20,scoreCount));
							score += scoreCount;
						}	
					PanBloodSplatterSpline splatter = new PanBloodSplatterSpline(splineCharacter.originalrec.x,splineCharacter.originalrec.y);
					splatter.monsterBird=splineCharacter;
					bloodSplattersSpline.add(splatter);
					knife.noOfHit++;
					splineCharacter.sendknife(knife);
					break;
					}
				}
			}
		}
	}
	/**
	 * Called only for knives that are leaving the screen. A knife with zero hits ends the combo.
	 */
	private void checkNoOfHits(PanKnife knife) {
		if (knife.noOfHit == 0)
			continiousHitting = false;
		else
			continiousHitting = true;
	}
	/**
	 * timeLeft counts down in whole seconds. The bar treats 60 s as full, so with a 300 px fill
	 * bar and 30 s left the width is 150. The end check fires on the first frame where timeLeft is
	 * 0 or less, as a blast or a long frame may skip 0. After that the state is no longer RUNNING,
	 * so this method stops running.
	 */
	private void updateTime() { 
		
		timeLeft=Level.time-(int) ((TimeUtils.millis() - time) / 1000);
		width=(Assets.fillbar.getRegionWidth()/60f)*timeLeft;
		if(timeLeft<=0){	
				checkGameOver();
		}	
	}	
	
	/**
	 * A score below Level.maxPoint ends the game. Otherwise the next level number and the score
	 * are saved for continuing. Either way, the score is stored as the highest for this level
	 * number.
	 */
	private void checkGameOver() {
			if (score < Level.maxPoint) {
								resetGame();
								state = gameState.GAMEOVER;
				
			} else {
				timeElapsed = TimeUtils.millis();
				state = gameState.LEVELCLEARED;
				preference.setContinueLevel(Level.levelNo + 1);
				preference.prefLevelScore.flush();
				preference.setContinueScore(score);
				preference.prefLevelScore.flush();
	
			}
		preference.setHighestScore( Integer.toString(Level.levelNo),score);
		preference.prefLevelScore.flush();
	}
	/**
	 * To reset the colours and clear all characters, knives and stones
	 */
	protected void resetGame() {
		if(state!=gameState.BLAST){
			colorValue=0.0f;
			blue =1.0f;
			green=1.0f;
			redcolor=1.0f;
			tempgreen=1.0f;
			tempblue=1.0f;
			tempred=1.0f;
		}
		knifes.clear();
		monsterbirds.clear();
		stones.clear();
		splineCharacters.clear();
		bloodSplatters.clear();
		bloodSplattersSpline.clear();
	}
	
	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		 // A system pause moves the game into the paused state and stamps the time, as the pause
		 // button does, so that resuming does not count the time away. A game already paused keeps
		 // its first stamp.
		 if (state != gameState.PAUSED)
			 timeElapsed = TimeUtils.millis();
		 state = gameState.PAUSED;
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	/**
	 * Throwing is blocked while the character is HIT. A positive x velocity spawns the knife left
	 * of the character and sets manPosition to 1, and any other spawns it right of the character
	 * and sets manPosition to 0. The fling velocity then sets the knife's flight through
	 * normalizeVelocity.
	 */
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {

		if(bob.state != PanBob.bobstates.HIT){
			Assets.playSound(Assets.knifeSound,0.7f);
			bob.throwState = true;
			timePause = TimeUtils.millis();
			if(velocityX>0){
				knifeObj=new PanKnife(bob.bobRec.x-10,bob.bobRec.width/2+5,Assets.knife.getRegionWidth(), Assets.knife.getRegionHeight());
				knifeObj.directionOfThrow=1;
				manPosition=1;
			}else{
				knifeObj=new PanKnife(bob.bobRec.x+bob.bobRec.width+10,bob.bobRec.width/2+5,Assets.knife.getRegionWidth(), Assets.knife.getRegionHeight());
				manPosition=0;
				knifeObj.directionOfThrow=0;
			}
			knifeObj.normalizeVelocity(velocityX, velocityY);
			knifes.add(knifeObj);
		}
		// Returns false, so the detector does not treat the gesture as consumed.
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}
	/**
	 * Frees its own batch, shape renderer and font and empties every list after the parent dispose.
	 */
	@Override
	public void dispose() {
		super.dispose();
		batch2.dispose();
		shaperenderer.dispose();
		font.dispose();
		knifes.clear();
		monsterbirds.clear();
		stones.clear();
		splineCharacters.clear();
		bloodSplatters.clear();
		bloodSplattersSpline.clear();
		countingAnimations.clear();
	}
	 
}
