/*
 * Moves a player-controlled rectangle sideways each frame, clamped to x from 0 to 1024. On Android
 * the accelerometer's Y reading drives it; elsewhere the left and right arrow keys do. A HIT state
 * turns back to NORMAL once more than 1500 ms of wall-clock time have passed since time, and
 * movement applies in both states.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

public class PanBob {

        enum bobstates{
        NORMAL , HIT
    }

    Rectangle bobRec;
    bobstates state;
    float statetime;
    boolean throwState;
    long time;
   SharedPreference preference;


    PanBob(float x , float y, float width , float height){
        bobRec = new Rectangle(x,y,width,height);
        preference = new SharedPreference();
    }

    public void update(float delta){

        switch (state) {

            case HIT:
                statetime += delta;
                if(TimeUtils.millis() - time > 1500){
                    state = bobstates.NORMAL;
                }
                // falls through: movement still applies while hit

            case NORMAL:
                if (Gdx.app.getType() == Application.ApplicationType.Android){
                        float deviceAccelaration = Gdx.input.getAccelerometerY();
                        // Readings between -1.5 and 1.5 are ignored as a dead zone. Past it, speed
                        // scales with tilt, so a reading of 2 at delta 0.016 moves 150*2*0.016 =
                        // 4.8 units.
                        if (deviceAccelaration > 1.5f || deviceAccelaration < -1.5f) {
                            bobRec.x += 150 * deviceAccelaration * delta;
                        }
                } else {
                    if(Gdx.input.isKeyPressed(Input.Keys.LEFT))
                        bobRec.x -= 150 * delta;
                    if(Gdx.input.isKeyPressed(Input.Keys.RIGHT))
                        bobRec.x += 150 * delta;
                }

                if(bobRec.x < 0)
                    bobRec.x = 0;
                // Clamping the right edge rather than x: a 100-wide rectangle at x 950 is pulled
                // back to 924.
                if(bobRec.x + bobRec.width > 1024)
                    bobRec.x = 1024 - bobRec.width;
                break;

            default:
                break;

        }

    }





}
