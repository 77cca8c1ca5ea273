/*
 * Holds a rectangle and a count. update adds delta and returns true once more than one second has
 * built up, and keeps returning true because stateTime is never reset.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.math.Rectangle;

public class PanCountingAnimation {
    Rectangle countRec;
    int count;
    float stateTime;

    public PanCountingAnimation(float x, float y, float width, float height,int count){
        countRec = new Rectangle(x,y,width,height);
        this.count = count;
        stateTime = 0;
    }

    public boolean update(float delta){
        stateTime += delta;

        if(stateTime > 1){
            return true;
        }
        return false;
    }
}
