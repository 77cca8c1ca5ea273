/*
 * Tests Level's static values and OverlapCheck directly, without an activity or host. Level builds
 * its target from PanScreen.score, so each test sets the score and calls initializeLevel before
 * continueLevel or setLevel.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

/** The level table and the overlap test that play rests on. */
public class LevelRulesTest {

    @Test
    public void continuingReplaysEachLevelStepFromTheStart() {
        PanScreen.score = 40;
        Level.initializeLevel();
        // Continuing at level 1 gives 4 characters, speed 144 and a target of the score plus 50.
        Level.continueLevel(1);
        assertEquals(1, Level.levelNo);
        assertEquals(4, Level.noOfCharacter);
        assertEquals(144, Level.speed);
        assertEquals(40 + 50, Level.maxPoint);

        // Level's fields are static, so they are re-initialized first; continuing at level 3
        // replays each step, giving a target of 40 + 100 (50, then 75, then 100).
        Level.initializeLevel();
        Level.continueLevel(3);
        assertEquals(3, Level.levelNo);
        assertEquals(5, Level.noOfCharacter);
        assertEquals(2, Level.variationInSize);
        assertEquals(206, Level.speed);
        assertEquals(0.7f, Level.scale, 0);
        assertEquals(40 + 100, Level.maxPoint);
    }

    @Test
    public void laterLevelsOnlyRaiseTheTargetUpToSixHundred() {
        PanScreen.score = 0;
        Level.initializeLevel();
        // Level 30 is far past the stepped values: speed 120, 3 characters, and with score 0 a
        // target capped at 600.
        Level.setLevel(30);
        assertEquals(120, Level.speed);
        assertEquals(3, Level.noOfCharacter);
        assertEquals(600, Level.maxPoint);
    }

    @Test
    public void negativeSizesOverlapFromTheirOtherEdge() {
        // A width of -20 and a height of -10 make this box span x 30 to 50 and y 0 to 10. The box
        // at 40 to 45 lies inside it, the one at 55 to 60 lies past 50, and the one at 20 to 30
        // only touches x 30, so only the first overlaps.
        Rectangle mirrored = new Rectangle(50, 10, -20, -10);
        assertTrue(OverlapCheck.isOverlapped(mirrored, new Rectangle(40, 2, 5, 5)));
        assertFalse(OverlapCheck.isOverlapped(mirrored, new Rectangle(55, 2, 5, 5)));
        assertFalse(OverlapCheck.isOverlapped(mirrored, new Rectangle(20, 2, 10, 5)));
    }
}
