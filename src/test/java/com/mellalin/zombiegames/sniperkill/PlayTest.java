/*
 * Exercises the running level screen, PanScreen: knives thrown by flings, hits on flyers and
 * spline characters, the combo score, the tilt-driven character, stones, the bomb blast, the level
 * clock and pausing. Setup skips the tutorial through the first-time flag and taps Play. The tests
 * then add their own characters, advance frames through Player and read the screen's public lists
 * and the static score.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Play (P1-P7): throwing, hits, moving, stones, the blast, the level timer and the pause. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    Player player;
    PanScreen screen;

    @Before
    public void start() throws Exception {
        player = new Player(true);
        SharedPreference saved = new SharedPreference();
        saved.setFirstTime(true);
        saved.prefLevelScore.flush();
        player.tap(450, 360);
        screen = (PanScreen) player.screen();
        // With noOfCharacter at 0, only characters that a test adds are on screen, which fixes
        // counts such as the two in the blast test.
        Level.noOfCharacter = 0;
    }

    @After
    public void stop() {
        if (player != null) {
            player.host.stop();
        }
    }

    /** Flings upwards from the bottom and returns the knife after its first frame. */
    private PanKnife throwKnife() throws InterruptedException {
        player.fling(600, 300, 10, 300);
        player.frame();
        // The newest knife is the last in screen.knifes.
        return screen.knifes.get(screen.knifes.size() - 1);
    }

    @Test
    public void aFlingThrowsAKnifeThatRisesFallsAndLeaves() throws Exception {
        PanKnife knife = throwKnife();
        assertEquals(1, screen.knifes.size());
        assertEquals(1, screen.manPosition);
        float highest = knife.knifeRec.y;
        // At most 400 frames run; a peak above the starting height, followed by an empty list,
        // shows that the knife rose and then left.
        for (int i = 0; i < 400 && !screen.knifes.isEmpty(); i++) {
            player.frame();
            highest = Math.max(highest, knife.knifeRec.y);
        }
        assertTrue(highest > 300);
        assertTrue(screen.knifes.isEmpty());
    }

    /** Puts a flyer of the kind on the knife and runs the hit check. */
    private void hit(PanKnife knife, int kind) {
        // The 100 by 100 flyer is centred on the knife's collisionDetection point, so
        // checkMonsterCollision finds them overlapping at once.
        PanMonsterBird bird = new PanMonsterBird((int) knife.collisionDetection.x - 50,
                (int) knife.collisionDetection.y - 50, 100, 100, 1, new Vector2(0, 0), kind);
        bird.state = PanMonsterBird.states.MOVING;
        screen.monsterbirds.add(bird);
        screen.checkMonsterCollision();
    }

    /** Throws a knife that meets a flyer of the kind (none if negative); returns what it scored once it left. */
    private int throwUntilItLeaves(int kind) throws InterruptedException {
        int before = PanScreen.score;
        PanKnife knife = throwKnife();
        if (kind >= 0) {
            hit(knife, kind);
        }
        // The score is read only after the knife has left, or after 400 frames, so any award paid
        // when it leaves is included.
        for (int i = 0; i < 400 && !screen.knifes.isEmpty(); i++) {
            player.frame();
        }
        return PanScreen.score - before;
    }

    @Test
    public void hitsInARowAddUpAndAMissedKnifeRestartsTheCombo() throws Exception {
        // Kind 1 is an ordinary flyer, -1 throws at nothing and kind 0 is the bonus bird; 1, then
        // 2 for a second hit in a row, 0 for a miss, then 1 again shows that the miss reset the
        // combo.
        assertEquals(1, throwUntilItLeaves(1));
        assertEquals(2, throwUntilItLeaves(1));
        assertEquals(0, throwUntilItLeaves(-1));
        assertEquals(1, throwUntilItLeaves(1));
        // A bonus bird in a combo adds 10 to it.
        assertEquals(11, throwUntilItLeaves(0));
    }

    @Test
    public void aKnifeThatMeetsAFlyerScoresIt() throws Exception {
        PanKnife knife = throwKnife();
        // The ghost starts 20 above the knife, so the frames must bring them together; the hit
        // gives DOWN_HIT, a score of 1, one blood splatter and a counter showing 1.
        PanMonsterBird ghost = new PanMonsterBird((int) knife.knifeRec.x - 50, (int) knife.knifeRec.y + 20, 100, 100,
                1, new Vector2(0, 0), 1);
        ghost.state = PanMonsterBird.states.MOVING;
        screen.monsterbirds.add(ghost);
        player.frames(10);
        assertEquals(PanMonsterBird.states.DOWN_HIT, ghost.state);
        assertEquals(1, PanScreen.score);
        assertEquals(1, screen.bloodSplatters.size());
        assertEquals(1, screen.countingAnimations.get(0).count);
    }

    @Test
    public void aKnifeThatMeetsAWitchDrawsItsBlood() throws Exception {
        List<TextureRegion> drawn = new ArrayList<TextureRegion>();
        // The batch records every region drawn through the rotate-and-scale overload, so the test
        // can see whether the witch's blood keyframe was drawn.
        screen.batch = new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
                    float height, float scaleX, float scaleY, float rotation) {
                drawn.add(region);
                super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
            }
        };
        PanKnife knife = throwKnife();
        // The witch is placed just above the knife's collision point so that the rising knife
        // meets it within the ten frames.
        SplineCharacter witch = new SplineCharacter(new Vector2(knife.collisionDetection.x - 10,
                knife.collisionDetection.y + 20), 0, 1, 1, 3, new Vector2(0, 0));
        witch.state = SplineCharacter.states.MOVING;
        screen.splineCharacters.add(witch);
        player.frames(10);
        assertEquals(SplineCharacter.states.DOWN_HIT, witch.state);
        assertEquals(1, screen.bloodSplattersSpline.size());
        assertTrue(drawn.contains(screen.bloodSplattersSpline.get(0).getKeyframe()));
    }

    @Test
    public void theCharacterFollowsTheTiltAndStaysOnScreen() throws Exception {
        float start = screen.bob.bobRec.x;
        // After the tilt, the x position must change, and after two more seconds it must rest at
        // either edge of the 1024-wide screen; either edge passes, since the direction is not
        // fixed.
        player.tilt(5);
        player.play(0.3f);
        assertTrue(screen.bob.bobRec.x != start);
        player.play(2);
        float x = screen.bob.bobRec.x;
        assertTrue(x == 0 || x == 1024 - screen.bob.bobRec.width);
    }

    @Test
    public void aStoneThatHitsTheCharacterStunsItForASecondAndAHalf() throws Exception {
        // A stone placed inside the character's box in the THORW state hits on the first frame.
        PanStone stone = new PanStone(screen.bob.bobRec.x + 10, screen.bob.bobRec.y + 10, 29, 29, null, 1);
        stone.state = PanStone.stoneStates.THORW;
        screen.stones.add(stone);
        player.frame();
        assertEquals(PanBob.bobstates.HIT, screen.bob.state);
        player.fling(600, 300, 10, 300);
        // While the character is hit, a fling throws nothing; after 1.6 seconds, past the
        // 1.5-second stun, it is NORMAL and throws again.
        assertTrue(screen.knifes.isEmpty());
        player.play(1.6f);
        assertEquals(PanBob.bobstates.NORMAL, screen.bob.state);
        throwKnife();
        assertEquals(1, screen.knifes.size());
    }

    @Test
    public void hittingTheBombZombieClearsTheFieldAndPaysABonus() throws Exception {
        PanKnife knife = throwKnife();
        // The bomb zombie starts 80 above the knife; frames run, 400 at most, until the screen
        // enters BLAST.
        SplineCharacter zombie = new SplineCharacter(new Vector2(knife.knifeRec.x, knife.knifeRec.y + 80), 1, 1, 1, 4,
                new Vector2(0, 0));
        zombie.state = SplineCharacter.states.MOVING;
        screen.splineCharacters.add(zombie);
        PanMonsterBird ghost = new PanMonsterBird(100, 500, 90, 80, 1, new Vector2(0, 0), 2);
        ghost.state = PanMonsterBird.states.MOVING;
        screen.monsterbirds.add(ghost);
        for (int i = 0; i < 400 && screen.state != PanScreen.gameState.BLAST; i++) {
            player.frame();
        }
        assertEquals(PanScreen.gameState.BLAST, screen.state);
        // A 1.3-second blast returns the screen to RUNNING with both lists emptied.
        player.play(1.3f);
        assertEquals(PanScreen.gameState.RUNNING, screen.state);
        assertTrue(screen.monsterbirds.isEmpty() && screen.splineCharacters.isEmpty());
        // Two characters were on screen: combo 1 becomes 2, and the bonus is 2 + 3.
        assertEquals(5, PanScreen.score);
    }

    /** A bomb zombie whose bomb lands in the next frame, unhit. */
    private void landABomb() {
        SplineCharacter zombie = new SplineCharacter(new Vector2(500, -5), 1, 1, 1, 4, new Vector2(0, 0));
        zombie.state = SplineCharacter.states.MOVING;
        screen.splineCharacters.add(zombie);
        player.frame();
        assertEquals(PanScreen.gameState.BLAST, screen.state);
    }

    @Test
    public void aBombThatLandsUnhitBlastsWithNoBonus() throws Exception {
        // A bomb that lands unhit still clears the field, but pays nothing: the score and the
        // counter stay at 0.
        landABomb();
        player.play(1.3f);
        assertEquals(PanScreen.gameState.RUNNING, screen.state);
        assertTrue(screen.splineCharacters.isEmpty());
        assertEquals(0, PanScreen.score);
        assertEquals(0, screen.countingAnimations.get(0).count);
    }

    private void timeRunsOut(int score) {
        PanScreen.score = score;
        // 60500 ms puts the level start more than a minute in the past, so two frames end the
        // level.
        screen.time = TimeUtils.millis() - 60500;
        player.frames(2);
    }

    @Test
    public void reachingTheTargetInTimeClearsTheLevelAndSavesIt() {
        // 30 meets the first level's target, so the next-level screen opens; the saved values are
        // continue level 1, continue score 30, level score 30 under key "0" and best 30.
        timeRunsOut(30);
        assertTrue(player.screen() instanceof PanNextLevelScreen);
        SharedPreference saved = new SharedPreference();
        assertEquals(1, saved.getContinueLevel());
        assertEquals(30, saved.getContinueScore());
        assertEquals(30, saved.getLevelScore("0"));
        assertEquals(30, saved.getHighestScore());
    }

    @Test
    public void missingTheTargetEndsTheGameAndKeepsTheBestScore() {
        SharedPreference saved = new SharedPreference();
        saved.setHighestScore(40);
        // 10 misses the target; the best stays 40, because 10 is lower, while the level's own
        // score records 10.
        timeRunsOut(10);
        assertTrue(player.screen() instanceof PanGameOverScreen);
        assertEquals(40, new SharedPreference().getHighestScore());
        assertEquals(10, new SharedPreference().getLevelScore("0"));
    }

    @Test
    public void aLevelWhoseClockPassesZeroDuringABlastStillEnds() throws Exception {
        landABomb();
        // The clock passes its end while the blast runs; once the 1.3-second blast is over, the
        // expiry still ends the level, and with score 0 it is game over.
        screen.time = TimeUtils.millis() - 61500;
        player.play(1.3f);
        assertTrue(player.screen() instanceof PanGameOverScreen);
    }

    @Test
    public void pauseResumesWithoutCountingThePauseAndExitLeaves() throws Exception {
        // The banner shows during play, is hidden while paused and returns on resume at (700,
        // 275).
        assertEquals(View.VISIBLE, player.activity.adView.getVisibility());
        player.back();
        assertEquals(PanScreen.gameState.PAUSED, screen.state);
        assertEquals(View.GONE, player.activity.adView.getVisibility());
        long time = screen.time;
        player.play(0.5f);
        // A second Back while paused does not restart the pause.
        player.back();
        player.tap(700, 275);
        assertEquals(PanScreen.gameState.RUNNING, screen.state);
        // The start time moves forward by at least the 500 ms spent paused, so pause time does not
        // count against the level clock.
        assertTrue(screen.time - time >= 500);
        assertEquals(View.VISIBLE, player.activity.adView.getVisibility());

        // (30, 590) is the pause button; a system pause and resume while paused also leaves the
        // clock adjustment intact.
        player.tap(30, 590);
        assertEquals(PanScreen.gameState.PAUSED, screen.state);
        time = screen.time;
        player.play(0.5f);
        // Nor does a system pause of the paused game.
        player.pauseAndResume();
        player.tap(700, 275);
        assertTrue(screen.time - time >= 500);
        player.tap(30, 590);
        // Pause, then exit at (310, 275), returns to the menu; Flurry has logged both pause-screen
        // button events.
        player.tap(310, 275);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
        assertTrue(Player.log("Flurry").contains("event retryPause Btn clicked"));
        assertTrue(Player.log("Flurry").contains("event ExitPause Btn clicked"));
    }
}
