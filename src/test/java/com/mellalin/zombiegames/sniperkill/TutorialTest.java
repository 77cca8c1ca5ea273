/*
 * Drives the tutorial screen through player input. Each test opens the tutorial from the main menu
 * and keeps a reference to its screen to read the step counter, state and object lists. One test
 * walks taps, a pause and resume, tilts, flings and planted hits through step 6 and back to the
 * menu. Another backdates the start time, and a third leaves through the menu icon and the back
 * key.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tutorial (T1): its seven steps, no level timer, and leaving at any step. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    Player player;
    PanTutorialClass tutorial;

    @Before
    public void start() throws Exception {
        player = new Player(true);
        // Taps the menu's tutorial entry at world (860, 410); the cast that follows relies on this
        // tap opening PanTutorialClass.
        player.tap(860, 410);
        tutorial = (PanTutorialClass) player.screen();
        // Level.noOfCharacter is static and outlives a single test in the same JVM, so it is
        // zeroed for each test.
        Level.noOfCharacter = 0;
    }

    @After
    public void stop() {
        if (player != null) {
            player.host.stop();
        }
    }

    /**
     * Throws a knife, then plants the bird, or if it is null the zombie, at the newest knife's
     * rectangle and sets it moving. This lets the next ten frames register a hit. Passing null for
     * both would fail.
     */
    private void hitWithAKnife(PanMonsterBird bird, SplineCharacter zombie) throws InterruptedException {
        player.fling(600, 300, 10, 300);
        player.frame();
        PanKnife knife = tutorial.knifes.get(tutorial.knifes.size() - 1);
        if (bird != null) {
            bird.originalRec.setPosition(knife.knifeRec.x - 40, knife.knifeRec.y + 20);
            bird.state = PanMonsterBird.states.MOVING;
            tutorial.monsterbirds.add(bird);
        } else {
            zombie.position.set(knife.knifeRec.x, knife.knifeRec.y);
            zombie.state = SplineCharacter.states.MOVING;
            tutorial.splineCharacters.add(zombie);
        }
        player.frames(10);
    }

    @Test
    public void theStepsRunInOrderToTheMenu() throws Exception {
        player.play(1.8f);
        player.tap(800, 500);
        assertEquals(1, tutorial.steps);
        player.pauseAndResume();
        player.tilt(9);
        player.play(2.8f);
        assertEquals(2, tutorial.steps);
        player.tilt(0);
        player.play(6.5f);
        player.tap(800, 500);
        assertEquals(3, tutorial.steps);
        for (int i = 0; i < 4; i++) {
            player.fling(600, 300, 10, 300);
        }
        assertEquals(4, tutorial.steps);
        player.play(2.5f);
        player.tap(800, 500);
        assertEquals(5, tutorial.steps);
        hitWithAKnife(new PanMonsterBird(0, 0, 80, 100, 1, new Vector2(0, 0), 0), null);
        hitWithAKnife(null, new SplineCharacter(new Vector2(0, 0), 1, 1, 1, 4, new Vector2(0, 0)));
        player.frame();
        assertEquals(6, tutorial.steps);
        player.tap(800, 500);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
    }

    @Test
    public void itRunsNoLevelTimer() throws Exception {
        player.play(1.8f);
        player.tap(800, 500);
        // Backdates the screen's start time by 60.5 s. After five frames the state must still be
        // RUNNING and the tutorial still showing.
        tutorial.time = TimeUtils.millis() - 60500;
        player.frames(5);
        assertEquals(PanScreen.gameState.RUNNING, tutorial.state);
        assertTrue(player.screen() == tutorial);
    }

    @Test
    public void theMenuIconOrBackLeavesAtAnyStep() throws Exception {
        // Leaves once by the icon near the top-left corner, then reopens the tutorial and leaves
        // again with the back key.
        player.tap(30, 650);
        assertTrue(player.screen() instanceof PanMainMenuScreen);
        player.play(0.5f);
        player.tap(860, 410);
        player.back();
        assertTrue(player.screen() instanceof PanMainMenuScreen);
    }
}
