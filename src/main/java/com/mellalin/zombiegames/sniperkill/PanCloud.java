/*
 * Scrolls two cloud rectangles left at velocity units per second and moves each one to x = 1024
 * once it passes x = -1024.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.math.Rectangle;

public class PanCloud {

  Rectangle cloud1 , cloud2;

    float velocity = 50f;

    public PanCloud(float x1 , float y1 , float width1 , float height1 , float x2, float y2, float width2, float height2){
        cloud1 = new Rectangle(x1 , y1 , width1 , height1);
        cloud2 = new Rectangle(x2 , y2 , width2 , height2);
    }

    public void update(float deltatime){

        // The else-if wraps at most one cloud per frame, so the other one waits for a later frame.
        if(cloud1.x < -1024){
            cloud1.x = 1024;
        }
        else if(cloud2.x < -1024){
            cloud2.x = 1024;
        }
        cloud1.x -= velocity * deltatime;
        cloud2.x -= velocity * deltatime;

    }

}
