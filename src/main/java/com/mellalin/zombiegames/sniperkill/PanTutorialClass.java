/*
 * Runs a scripted, step-by-step tutorial on top of the knife-throwing game screen it extends. The
 * `steps` counter chooses what drawTutorial overlays and what updateTutorial animates or waits
 * for. Most steps force the state to PAUSED while an instruction slides in, then wait for a tap;
 * the tap calls updatePaused to resume and advances the counter. Other steps advance through
 * gameplay: callTimer after the character moves, a score above 5, the fling counter once throwing
 * is enabled, and the collision checks counting hits on two enemy kinds. The BACK key or the menu
 * icon leaves to the main menu at any point.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Iterator;

/**
 * Tutorial screen that reuses the game loop, drawing and input of PanScreen and overrides the
 * parts the script needs to control.
 */
public class PanTutorialClass extends PanScreen {

    /**
     * Current tutorial stage, 0 to 6, advanced only forward; stages 3 and 5 draw nothing beyond
     * the menu icon and wait on gameplay.
     */
    int steps=0;
    /**
     * Rotation of the phone image in step 0, swinging between about -45 and 45 degrees at 50
     * degrees per second.
     */
    float degree;
    /**
     * Swing direction for degree: false while the angle rises, true while it falls.
     */
    boolean degreeFalling;
    /**
     * Once true it stays true for the rest of step 1, so the timer keeps counting even if the
     * character walks back to the middle; step 2 clears it.
     */
    boolean timer;
    /**
     * Set after the swipe hand finishes its first sweep; step 2 ignores taps until then.
     */
    boolean handSwept;
    /**
     * Seconds accumulated by callTimer during step 1; reset every frame of step 2.
     */
    float userDuration;
    boolean nextStep;
    /**
     * Counts knives thrown once countFlag is set; the fourth throw advances the tutorial.
     */
    int noOfKnifeThrow;
    float stateTime=0;
    /**
     * Starts above the 682-high view at y = phone width + 682 and slides down to 341 in step 0.
     */
    Rectangle mobileRec=new Rectangle(512-Assets.phone.getRegionWidth()/2,Assets.phone.getRegionWidth()+682,Assets.phone.getRegionWidth(),Assets.phone.getRegionHeight());
    /**
     * Starts just below the bottom edge at y = -height and rises to 341; the size is padded by 30.
     */
    Rectangle useAccelometer=new Rectangle(512-Assets.useAccelometerText.getRegionWidth()/2,-Assets.useAccelometerText.getRegionHeight(),Assets.useAccelometerText.getRegionWidth()+30,Assets.useAccelometerText.getRegionHeight()+30);
    /**
     * Starts fully left of the screen and slides right until centred on x = 512.
     */
    Rectangle swipeTextRec=new Rectangle(-Assets.swipeScreenText.getRegionWidth(),512,Assets.swipeScreenText.getRegionWidth()+60,Assets.swipeScreenText.getRegionHeight()+60);
    /**
     * Starts at the right edge x = 1024 and slides left until centred, placed 40 below the swipe
     * text's top.
     */
    Rectangle LevelTimeRec=new Rectangle(1024,512-Assets.swipeScreenText.getRegionHeight()-40, Assets.levelTimeLimit.getRegionWidth() +30,Assets.levelTimeLimit.getRegionHeight() +30);
    /**
     * Starts fully left of the screen and slides right until centred during step 4.
     */
    Rectangle getText=new Rectangle(-Assets.getBonus.getRegionWidth(),512, Assets.getBonus.getRegionWidth() +30, Assets.getBonus.getRegionHeight() +30);
    /**
     * Parked at (0, 682), the top edge, while unused; steps move it to the centre when a tap is
     * expected and park it again after the tap.
     */
    Rectangle tapRec=new Rectangle(0,682, Assets.tapOnScreen.getRegionWidth(), Assets.tapOnScreen.getRegionHeight());
    /**
     * Top-left icon drawn in every step; touching it leaves to the main menu.
     */
    Rectangle mainMenu=new Rectangle(0,682-Assets.mainMenuIcon.getRegionHeight(), Assets.mainMenuIcon.getRegionWidth(), Assets.mainMenuIcon.getRegionHeight());
    /**
     * Starts at x = -512, out of view, until step 2 moves it to the centre.
     */
    Rectangle swipeHand=new Rectangle(-512,0,Assets.swipeHand.getRegionWidth(),Assets.swipeHand.getRegionHeight());
    /**
     * Makes a hit on spline kind 4 count towards specialBirdHittingTarget at most once.
     */
    boolean oneTimeSplineFlag=true;
    /**
     * Reaches 2 when both required kinds have been hit in step 5, which ends that step.
     */
    int specialBirdHittingTarget;
    /**
     * Makes a hit on a bird with birdIndex 0 count towards specialBirdHittingTarget at most once.
     */
    boolean oneTimeFlag=true;
    /**
     * Enables fling handling; set when step 2 ends.
     */
    boolean countFlag;
    /**
     * Display zombie position: starts at x = 1024 and walks in to x = 712 during step 4.
     */
    Vector2 zomibepos=new Vector2(1024,391);
    /**
     * Display-only character for step 4, built with kind 4, the same kind value
     * checkSplineCollision counts.
     */
    SplineCharacter zombie=new SplineCharacter(new Vector2(zomibepos.x,zomibepos.y),1,1,1,4,new Vector2(0,0));
    /**
     * Starts one animation frame's width left of the screen and moves right to x = 312 in step 4.
     */
    Vector2 funkyBirdAnime=new Vector2(-Assets.birdFunkyAnime.getKeyFrame(0).getRegionWidth(),391);
    /**
     * Makes the fling counter advance the tutorial only once.
     */
    boolean throwStepDone = false;

    public PanTutorialClass(Game game)
    {
        super(game);

    }


    /**
     * Draws the overlay after the base render so the instructions appear on top, then advances the
     * script, so changes made here show from the next frame.
     */
    @Override
    public void render(float delta) {
        super.render(delta);
        drawTutorial();
        updateTutorial(delta);
    }

    /**
     * Touching the pause button records timeElapsed, which updatePaused later uses to take the
     * paused span out of the level time. Collisions are checked after every movement update, so
     * they test this frame's positions.
     */
    @Override
    public void updateRunning(float delta) {
        if (Gdx.input.justTouched()) {
            Vector3 touchpoint = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchpoint);
            if (pause.contains(touchpoint.x, touchpoint.y)) {
                timeElapsed = TimeUtils.millis();
                state = gameState.PAUSED;
            }
        }
        updatebackground(delta);
        super.updateBob(delta);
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
     * Draws nothing in the paused state; the tutorial instructions come from drawTutorial, which
     * render calls in every state.
     */
    @Override
    public void drawPaused() {

    }

    /**
     * A system pause leaves the state alone: the tutorial has no paused board, and only its steps
     * pause and resume it.
     */
    @Override
    public void pause() {
    }

    /**
     * PAUSED has no case, so nothing moves while a tutorial step holds the game paused. RUNNING
     * calls the override above, which runs no level timer. In BLAST the
     * knives and background keep moving while updateBlast counts down. BACK is checked in every
     * state.
     */
    @Override
    public void update(float delta) {
        switch (state) {
            case RUNNING:
                updateRunning(delta);
                break;
            case GAMEOVER:
                super.updateGameOver();
                break;
            case LEVELCLEARED:
                super.updateLevelCleared(delta);
                break;
            case BLAST:
                super.updateknife(delta);
                updateBlast(delta);
                super.updatebackground(delta);
                break;
        }
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game.setScreen(new PanMainMenuScreen(game));
        }
    }

    /**
     * Uses one begin/end pair. The menu icon is always drawn, then the content of the current
     * step; the order of the cases does not matter.
     */
    public void drawTutorial()
    {
        batch.begin();
        batch.draw(Assets.mainMenuIcon,mainMenu.x,mainMenu.y,mainMenu.width,mainMenu.height);
        switch(steps)
        {
            case 4:
                batch.draw(Assets.getBonus,getText.x,getText.y,getText.width,getText.height);
                zombie.renderer.draw(batch,zombie.skeleton);
                batch.draw(Assets.birdFunkyAnime.getKeyFrame(0),funkyBirdAnime.x,funkyBirdAnime.y);
                batch.draw(Assets.tapOnScreen,tapRec.x,tapRec.y,tapRec.width,tapRec.height);
                break;
            case 0:
                batch.draw(Assets.useAccelometerText,useAccelometer.x, useAccelometer.y);
                // The origin is set to the image centre, so rotating by degree pivots the phone
                // around its middle.
                batch.draw(Assets.phone,mobileRec.x,mobileRec.y,mobileRec.width/2,mobileRec.height/2,mobileRec.width ,mobileRec.height,1,1,degree,false);
                batch.draw(Assets.tapOnScreen,tapRec.x,tapRec.y,tapRec.width,tapRec.height);
                break;
            case 1:
                batch.draw(Assets.characterMovementArrow,1024-Assets.characterMovementArrow.getRegionWidth(),20);
                // A negative width drawn from x = arrow width mirrors the arrow horizontally, so
                // it covers 0 to width and points the opposite way.
                batch.draw(Assets.characterMovementArrow,Assets.characterMovementArrow.getRegionWidth(),20,-Assets.characterMovementArrow.getRegionWidth(),Assets.characterMovementArrow.getRegionHeight());
                break;
            case 2:
                batch.draw(Assets.swipeScreenText, swipeTextRec.x,swipeTextRec.y,swipeTextRec.width,swipeTextRec.height);
                batch.draw(Assets.levelTimeLimit, LevelTimeRec.x,LevelTimeRec.y,LevelTimeRec.width,LevelTimeRec.height);
                batch.draw(Assets.tapOnScreen,tapRec.x,tapRec.y,tapRec.width,tapRec.height);
                batch.draw(Assets.swipeHand,swipeHand.x,swipeHand.y,swipeHand.width,swipeHand.height);
                break;
            case 6:
                batch.draw(Assets.tapOnScreen,tapRec.x,tapRec.y,tapRec.width,tapRec.height);
                break;
        }
        batch.end();
    }

    /**
     * manPosition 1 draws the character as is; any other value mirrors it by drawing from x +
     * width with a negative width. After a throw the second frame shows until 200 ms have passed
     * since timePause, which fling sets.
     */
    @Override
    public void drawBob() {
        batch.begin();
        if(manPosition==1)
        {
            if(!bob.throwState)
            {
                batch.draw(Assets.characterleftframe1,bob.bobRec.x,bob.bobRec.y,bob.bobRec.width,bob.bobRec.height);
            }
            else
            {
                batch.draw(Assets.characterleftframe2,bob.bobRec.x,bob.bobRec.y,bob.bobRec.width,bob.bobRec.height);
                if(TimeUtils.millis()-timePause>200)
                {
                    bob.throwState=false;
                }
            }
        }
        else
        {
            if(!bob.throwState)
            {
                batch.draw(Assets.characterleftframe1,bob.bobRec.x+bob.bobRec.width,bob.bobRec.y,-bob.bobRec.width,bob.bobRec.height);
            }
            else
            {
                batch.draw(Assets.characterleftframe2,bob.bobRec.x+bob.bobRec.width,bob.bobRec.y,-bob.bobRec.width,bob.bobRec.height);
                if(TimeUtils.millis()-timePause>200)
                {
                    bob.throwState=false;
                }
            }

        }
        // Target anchored in the top-right corner at (1024 - width, 682 - height).
        batch.draw(Assets.target, 1024 - Assets.target.getRegionWidth(), 682 - Assets.target.getRegionHeight());
        batch.end();

    }

    /**
     * Every bar colour is drawn with darkgreenBar's height so the strip keeps one height whatever
     * wallpaper is chosen.
     */
    @Override
    public void drawLowerRegion() {
        batch.begin();
        switch (wallpaperIndex)
        {
            case 0:
                batch.draw(Assets.blueBar,0,0,1024,Assets.darkgreenBar.getRegionHeight());
                break;
            case 1:
                batch.draw(Assets.lightgreenBar,0,0,1024,Assets.darkgreenBar.getRegionHeight());
                break;
            case 2:
                batch.draw(Assets.darkgreenBar,0,0,1024,Assets.darkgreenBar.getRegionHeight());
                break;
        }

        batch.draw(Assets.pause,pause.x,pause.y,pause.width,pause.height);
        // Banner padded by 20 and centred: x = 512 - (width + 20) / 2, with its top 20 below the
        // view's top edge.
        batch.draw(Assets.tutorial,512-(Assets.tutorial.getRegionWidth()+20)/2,682-Assets.tutorial.getRegionHeight()-20,Assets.tutorial.getRegionWidth()+20,Assets.tutorial.getRegionHeight()+20);
        // Score drawn two line heights above the bottom edge.
        Assets.scoreFont.draw(batch, "" + score, 40, 2 * Assets.scoreFont.getLineHeight());
        batch.end();
    }

    /**
     * Adds the milliseconds since timeElapsed to time, so the paused span is not counted, and
     * resumes running. Tutorial steps call it on the confirming tap.
     */
    @Override
    public void updatePaused() {
        time+= TimeUtils.millis()-timeElapsed;
        state = gameState.RUNNING;
    }

    /**
     * Menu-icon touches are checked before the step logic, so leaving works in every step.
     */
    public void updateTutorial(float delta)
    {
        if (Gdx.input.justTouched()) {
            Vector3 touchVector=new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
            camera.unproject(touchVector);
            if(mainMenu.contains(new Vector2(touchVector.x,touchVector.y)))
                game.setScreen(new PanMainMenuScreen(game));
        }

      switch(steps) {

          // Sets PAUSED on every frame so the game stays frozen while the phone demonstration
          // plays.
          case 0:
            state = gameState.PAUSED;
            // The phone slides down at 300 per second until y reaches 341, then swings: degree
            // rises by 50 * delta until it reaches 45, degreeFalling flips, and it falls until
            // -45, where degreeFalling flips back.
            if (mobileRec.y > 341) {
                mobileRec.y -= 300 * delta;
            } else {
                if (degree < 45 && !degreeFalling) {
                    degree += 50 * delta;
                } else {
                    degreeFalling = true;
                }if (degree > -45 && degreeFalling) {
                    degree -= 50 * delta;
                } else {
                    degreeFalling = false;
                }
            }
            // Only after the text reaches y = 341 is the tap button centred at y = 241 and a tap
            // accepted; the tap parks the button, resumes play and moves to step 1.
            if(useAccelometer.y<341) {
                useAccelometer.y += 300 * delta;
            } else{
                tapRec.x=512-tapRec.width/2;
                tapRec.y=241;
                if (Gdx.input.justTouched()){
                    tapRec.x=0;
                    tapRec.y=682;
                    updatePaused();
                    steps++;
            }
            }


              break;

          case 1:
              // Start the timer once the character has left the middle of the screen
              if(bob.bobRec.x<=392 || bob.bobRec.x>=632 || timer) {
                  timer=true;
                  callTimer(delta);
              }break;

          // PAUSED, userDuration and timer are set on every frame, so step 1's timer starts fresh
          // if it is ever reused.
          case 2:
            state=gameState.PAUSED;
            userDuration=0;
            timer = false;
            // The texts slide in one after the other: first the swipe text until centred, then the
            // time-limit text. The hand is held at x = 512 until both are in place.
            if(swipeTextRec.x<512-swipeTextRec.width/2)
            {
                swipeTextRec.x+=300*delta;

            }else if(LevelTimeRec.x>512-LevelTimeRec.width/2) {
                LevelTimeRec.x -= 300 * delta;
                swipeHand.x = 512;
            }else
            {
                // The hand moves up and right at 300 per second. After 300 pixels, about one
                // second, it snaps back to (512, 10) and the sweep repeats.
                if(swipeHand.x<512+300)
                {
                    swipeHand.x+=300*delta;
                    swipeHand.y+=300*delta;
                }else
                {
                    handSwept = true;
                    swipeHand.x=512;
                    swipeHand.y=10;
                    tapRec.x=512-tapRec.width/2;
                    tapRec.y=341;
                }

            }if (Gdx.input.justTouched() && handSwept) {
                tapRec.x=0;
                tapRec.y=682;
                updatePaused();
                steps++;
                countFlag=true;
            }
          break;

          // Waits for gameplay to raise the score above 5, for example on reaching 6.
          case 3:
              if(score>5)
                  steps++;
              break;

          // Held paused while the bonus text slides in; only after it is centred is the tap button
          // shown at y = 441 and a tap accepted.
          case 4:
              state = gameState.PAUSED;
              if (getText.x < 512 - getText.width / 2) {
                  getText.x += 300 * delta;
              } else {
                  tapRec.x=512-tapRec.width/2;
                  tapRec.y=441;
                  if (Gdx.input.justTouched()){
                      tapRec.x=0;
                      tapRec.y=682;
                      updatePaused();
                      steps++;
                  }
              }
              // Moving the root and updating the world transform makes the skeleton render at the
              // new x; the walk stops once x is 712 or less.
              if (zomibepos.x > 512+200) {
                  zomibepos.x -= 300 * delta;
                  zombie.root.setX(zomibepos.x);
                  zombie.skeleton.update(Gdx.graphics.getDeltaTime());
                  zombie.skeleton.updateWorldTransform();
              }
              if (funkyBirdAnime.x < 512-200) {
                  funkyBirdAnime.x += 300 * delta;
              }break;
          // Waits for checkMonsterCollision and checkSplineCollision to each record their one
          // special hit.
          case 5:
            if(specialBirdHittingTarget==2){
                steps++;
            }break;
          // Final screen: any tap returns to the main menu.
          case 6:
              state=gameState.PAUSED;
              tapRec.x=512-tapRec.width/2;
              tapRec.y=341;
              if (Gdx.input.justTouched()){
                  game.setScreen(new PanMainMenuScreen(game));
              }break;


      }
    }

    /**
     * Adds frame time and, once more than 2 seconds have passed, resumes and advances; at 60 fps
     * that takes about 121 frames. Step 2 no longer calls this, so it advances only once.
     */
    private void callTimer(float delta) {
        userDuration+=delta;
        if(userDuration>2)
        {
            updatePaused();
            steps++;
        }
    }

    /**
     * The full-screen wallpaper is drawn with blending off, since it covers everything beneath it.
     * Blending is turned back on before the clouds, which need their transparency. The bar and
     * pause button then go on the second batch.
     */
    @Override
    public void drawBackground() {
        batch2.begin();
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
        batch2.enableBlending();

        batch2.draw(Assets.cloud, cloud.cloud1.x, cloud.cloud1.y, cloud.cloud1.width, cloud.cloud1.height);
        batch2.draw(Assets.cloud, cloud.cloud2.x, cloud.cloud2.y, cloud.cloud2.width, cloud.cloud2.height);
        batch2.end();
        batch.begin();
        switch (wallpaperIndex)
        {
            case 0:
                batch.draw(Assets.blueBar,0,0,1024,Assets.darkgreenBar.getRegionHeight());
                break;
            case 1:
                batch.draw(Assets.lightgreenBar,0,0,1024,Assets.darkgreenBar.getRegionHeight());
                break;
            case 2:
                batch.draw(Assets.darkgreenBar,0,0,1024,Assets.darkgreenBar.getRegionHeight());
                break;
        }

        batch.draw(Assets.pause,pause.x,pause.y,pause.width,pause.height);
        batch.end();
    }


    @Override
    public void updateMonster(float delta) {

        // Enemies spawn and move only in step 5. At most Level.noOfCharacter may be alive at once,
        // and a new one comes at most once every 1000 ms.
        if(steps==5) {
            if (monsterbirds.size()+splineCharacters.size() < Level.noOfCharacter && TimeUtils.millis() - interval > 1000) {

                // randomDirection is 0 or 1 and randomHeight ranges from 300 to 599. sizedecrease
                // is 10 + random * (variationInSize * 5 + 1) + 1, truncated; with variationInSize
                // 2 that gives 11 to 21.
                int randomDirection = (int) (Math.random() * 2);
                int randomHeight = (int) (Math.random() * 300 + 300);
                int sizedecrease = (int) (10 + Math.random() * (Level.variationInSize * 5 + 11 - 10) + 1);
                float randomNo = (float) Math.random();
                // Kinds 0 to 2 become PanMonsterBird, sized from their atlas regions. Kinds 3 and
                // 4 become SplineCharacter and leave width and height at 0.
                int randomBirdIndex = (int) (Math.random() * 5);
                interval = TimeUtils.millis();
                PanMonsterBird monsterbird = null;
                SplineCharacter spline = null;
                int width = 0, height = 0;
                switch (randomBirdIndex) {
                    case 0:
                        width = Assets.powerupAtlas.findRegion("bird1").getRegionWidth();
                        height = Assets.powerupAtlas.findRegion("bird1").getRegionHeight() + 40;
                        break;
                    case 1:
                        width = Assets.obstaclesAtlas.findRegion("flying1").getRegionWidth() + 20;
                        height = Assets.obstaclesAtlas.findRegion("flying1").getRegionHeight() + 40;
                        break;
                    case 2:
                        width = Assets.obstaclesAtlas.findRegion("fiery_ghost1").getRegionWidth();
                        height = Assets.obstaclesAtlas.findRegion("fiery_ghost1").getRegionHeight();
                        break;
                }
                // Direction 0 enters from the left at x = -(width - sizedecrease); direction 1
                // enters at the right edge, x = 1024.
                if (randomDirection == 0) {
                    if (randomBirdIndex < 3) {
                        monsterbird = new PanMonsterBird(-(width - sizedecrease), randomHeight, -(width - sizedecrease), height - sizedecrease, randomDirection, new Vector2(Level.speed, 0), randomBirdIndex);
                    } else {
                        spline = new SplineCharacter(new Vector2(-(100 - sizedecrease), randomHeight), randomDirection, 1, 1, randomBirdIndex, new Vector2(Level.speed, 0));
                    }
                } else {
                    if (randomBirdIndex < 3) {
                        monsterbird = new PanMonsterBird(1024, randomHeight, width - sizedecrease, height - sizedecrease, randomDirection, new Vector2(Level.speed, 0), randomBirdIndex);
                    } else {
                        spline = new SplineCharacter(new Vector2(1024, randomHeight), randomDirection, 1, 1, randomBirdIndex, new Vector2(Level.speed, 0));
                    }
                }
                // About one spawn in ten gets flagVelocityIncrease.
                if (Math.random() > 0.9f) {
                    if (randomBirdIndex < 3) {
                        monsterbird.flagVelocityIncrease = true;
                    } else {
                        spline.flagVelocityIncrease = true;
                    }

                }
                //The first two bird kinds carry a stone.
                if ((randomNo < 0.3f || randomNo > 0.3f) && randomBirdIndex < 2) {
                    // The stone is twice the stone sprite plus 5, starts at the bird's position in
                    // HOLDING state and is linked to that bird.
                    PanStone stone = new PanStone(monsterbird.originalRec.x, monsterbird.originalRec.y, Assets.stone.getRegionWidth() * 2 + 5, Assets.stone.getRegionHeight() * 2 + 5, monsterbird, monsterbird.birdIndex);
                    stone.state = PanStone.stoneStates.HOLDING;
                    stones.add(stone);
                }

                //Some characters get a special path movement
                if (randomNo < 0.8f && randomNo > 0.45f) {
                    if (randomBirdIndex < 3) {
                        monsterbird.setPathMovement(randomBirdIndex + 2);
                        monsterbird.bombBird = true;
                    } else {
                        spline.setPathMovement(randomBirdIndex);
                    }


                }
                if (randomBirdIndex < 3) {
                    monsterbird.state = PanMonsterBird.states.MOVING;
                    monsterbirds.add(monsterbird);
                } else {
                    spline.state = SplineCharacter.states.MOVING;
                    splineCharacters.add(spline);
                }
            }
            // Birds are dropped once below y = -60, or beyond x = 1138 or x = -114, just past
            // either edge of the 1024-wide view.
            Iterator<PanMonsterBird> monsterbirdsIterator = monsterbirds.iterator();
            while (monsterbirdsIterator.hasNext()) {
                PanMonsterBird monsterbird = monsterbirdsIterator.next();
                monsterbird.update(delta);
                if (monsterbird.originalRec.y < -60) {
                    monsterbirdsIterator.remove();
                } else if (monsterbird.originalRec.x > 1138 || monsterbird.originalRec.x < -114) {
                    monsterbirdsIterator.remove();
                }
            }
        }
    }


    /**
     * Birds already in a hit state are skipped so they cannot score twice.
     */
    @Override
    public void checkMonsterCollision() {
        Iterator<PanMonsterBird> monsterbirdsIterator = monsterbirds.iterator();

        while (monsterbirdsIterator.hasNext()) {

            PanMonsterBird monsterbird = monsterbirdsIterator.next();
            if (monsterbird.state != PanMonsterBird.states.DOWN_HIT && monsterbird.state != PanMonsterBird.states.UP_HIT) {
                for (int j = 0; j < knifes.size(); j++) {
                    PanKnife knife = knifes.get(j);
                    // Two-stage test: a coarse overlap of the outer rectangles, then the finer
                    // collision rectangles. A coarse overlap without a fine one marks the bird
                    // PASSBY with a timestamp.
                    if (OverlapCheck.isOverlapped(monsterbird.originalRec, knife.knifeRec)) {
                    if (OverlapCheck.isOverlapped(monsterbird.collisionRec, knife.collisionDetection)) {
                        // The splatter keeps a reference to the bird it belongs to.
                        PanBloodSplatter splatter = new PanBloodSplatter(monsterbird.collisionRec.x, monsterbird.collisionRec.y);
                        splatter.monsterBird = monsterbird;
                        bloodSplatters.add(splatter);
                        // Only the first kind-0 bird hit during step 5 counts towards the special
                        // target.
                        if(steps==5 && oneTimeFlag && monsterbird.birdIndex==0)
                        {
                            oneTimeFlag=false;
                            specialBirdHittingTarget++;
                        }
                        if (preference.getSoundEnabled()) {
                            Assets.playSound(Assets.zombie_die);
                        }
                        // A rising knife gives DOWN_HIT and a falling or level one gives UP_HIT,
                        // applied to both the knife and the bird.
                        if (knife.velocity.y > 0) {
                            knife.state = PanKnife.states.DOWN_HIT;
                            monsterbird.state = PanMonsterBird.states.DOWN_HIT;
                        } else {
                            knife.state = PanKnife.states.UP_HIT;
                            monsterbird.state = PanMonsterBird.states.UP_HIT;
                        }
                        knife.noOfHit++;
                        monsterbird.sendknife(knife);
                        // With continiousHitting each hit is worth one more than the last,
                        // otherwise 1. Three hits in a row add 1 + 2 + 3 = 6 to score.
                        if (continiousHitting) {
                            scoreCount++;
                        } else
                            scoreCount = 1;
                        countingAnimations.add(new PanCountingAnimation(monsterbird.originalRec.x, monsterbird.originalRec.y, 10, 20, scoreCount));
                        score += scoreCount;
                        break;
                    } else {
                        monsterbird.timeInterval = TimeUtils.millis();
                        monsterbird.state = PanMonsterBird.states.PASSBY;
                    }


                }
            }
            }
        }
    }

    /**
     * Same two-stage test and scoring as checkMonsterCollision, for spline characters, but without
     * a blood splatter.
     */
    @Override
    public void checkSplineCollision() {
        Iterator<SplineCharacter> splineCharactersIterator=splineCharacters.iterator();
        while(splineCharactersIterator.hasNext())
        {
            SplineCharacter splineCharacter=splineCharactersIterator.next();
            if(splineCharacter.state!= SplineCharacter.states.DOWN_HIT
                    && splineCharacter.state!= SplineCharacter.states.UP_HIT) {
                for (int j = 0; j < knifes.size(); j++) {
                    PanKnife knife = knifes.get(j);
                    if (OverlapCheck.isOverlapped(splineCharacter.originalrec,knife.knifeRec)) {

                        if(OverlapCheck.isOverlapped(splineCharacter.collisionRec, knife.collisionDetection)){
                            // Only the first kind-4 character hit during step 5 counts towards the
                            // special target.
                            if(steps==5 && oneTimeSplineFlag && splineCharacter.randomIndex==4)
                            {
                                oneTimeSplineFlag=false;
                                specialBirdHittingTarget++;
                            }
                            if (preference.getSoundEnabled()) {
                                Assets.playSound(Assets.zombie_die);
                            }
                            if (knife.velocity.y > 0) {
                                knife.state = PanKnife.states.DOWN_HIT;
                                splineCharacter.state = SplineCharacter.states.DOWN_HIT;
                            } else {
                                knife.state = PanKnife.states.UP_HIT;
                                splineCharacter.state = SplineCharacter.states.UP_HIT;
                            }
                            knife.noOfHit++;
                            splineCharacter.sendknife(knife);
                            if(continiousHitting)
                                scoreCount++;
                            else
                                scoreCount=1;
                            countingAnimations.add(new PanCountingAnimation(splineCharacter.originalrec.x,splineCharacter.originalrec.y,10,20,scoreCount));
                            score+=scoreCount;
                            break;
                        }else {
                            splineCharacter.timeInterval = TimeUtils.millis();
                            splineCharacter.state = SplineCharacter.states.PASSBY;
                        }
                    }
                }
            }

        }

    }

    /**
     * Ignored until countFlag is set at the end of step 2, and while the character is in HIT
     * state.
     */
    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        if(countFlag)
        {
            if (bob.state != PanBob.bobstates.HIT )
            {

                noOfKnifeThrow++;
                if (preference.getSoundEnabled()) {
                    Assets.playSound(Assets.knifeSound);
                }  if(noOfKnifeThrow>3 && !throwStepDone)
                {
                    throwStepDone=true;
                    steps++;
                }
                bob.throwState = true;
                timePause = TimeUtils.millis();
                // A positive horizontal fling spawns the knife 10 left of the character with
                // directionOfThrow 1 and manPosition 1. Otherwise the knife starts 10 past the
                // character's right side, with both set to 0.
                if (velocityX > 0) {

                    knifeObj = new PanKnife(bob.bobRec.x - 10, bob.bobRec.width / 2 + 5, Assets.knife.getRegionWidth(), Assets.knife.getRegionHeight());
                    knifeObj.directionOfThrow = 1;
                    manPosition=1;
                }
                else {
                    knifeObj = new PanKnife(bob.bobRec.x + bob.bobRec.width + 10, bob.bobRec.width / 2 + 5, Assets.knife.getRegionWidth(), Assets.knife.getRegionHeight());
                    manPosition=0;
                    knifeObj.directionOfThrow = 0;
                }
                knifeObj.normalizeVelocity(velocityX, velocityY);
                knifes.add(knifeObj);

            }
        }

            // Returns false in every case.
            return false;
    }

    /**
     * Picks random colour values every frame to make the screen flicker. Once more than one second
     * has built up, it resets the game, restores the saved colours, clears the timer and resumes
     * running.
     */
    @Override
    public void updateBlast(float delta) {
        redcolor=MathUtils.random();
        blue=MathUtils.random();
        green=MathUtils.random();
        blastStateTime+= delta;
        if( blastStateTime>1)
        {
            super.resetGame();
            redcolor=tempred;
            blue=tempblue;
            green=tempgreen;
            blastStateTime=0;
            state = gameState.RUNNING;

        }
    }
}
