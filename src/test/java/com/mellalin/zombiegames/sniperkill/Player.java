package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import host.GameHost;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;
import java.util.List;

/** Plays the game as a player does: touches, flings and keys on the game view, in world units. */
class Player {
    final GameHost host;
    final MainActivity activity;
    Game game;

    /** Starts the app; with the game loop, runs it to the main menu. */
    Player(boolean gameLoop) throws Exception {
        if (gameLoop) {
            assumeTrue("libGDX 0.9.9's natives, which the game loop needs, are built for x86_64 only",
                    GameHost.GAME_LOOP_RUNS);
        }
        host = new GameHost();
        activity = host.activity;
        // The app's statics outlive one test's application; this one holds its preferences.
        Assets.preferences = new SharedPreference();
        if (gameLoop) {
            runToMenu();
        }
    }

    /** Starts the game loop and runs it until the main menu shows. */
    void runToMenu() throws InterruptedException {
        host.startGameLoop();
        game = (Game) activity.getApplicationListener();
        for (int i = 0; i < 2000 && !(game.getScreen() instanceof PanMainMenuScreen); i++) {
            host.frame();
            Thread.sleep(5);
        }
    }

    Screen screen() {
        return game.getScreen();
    }

    void frame() {
        host.frame();
    }

    void frames(int count) {
        host.frames(count);
    }

    /** Runs frames about 16 ms apart, as a device would, for the given seconds. */
    void play(float seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            host.frame();
            Thread.sleep(16);
        }
    }

    private View view() {
        return ((AndroidGraphics) Gdx.graphics).getView();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 682 - y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Touches the world point and lifts, a frame for each. */
    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        host.frame();
        touch(MotionEvent.ACTION_UP, x, y);
        host.frame();
    }

    /** Swipes from the world point by (dx, dy) in 40 ms. */
    void fling(float x, float y, float dx, float dy) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        Thread.sleep(20);
        touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        Thread.sleep(20);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        host.frame();
    }

    void back() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.frame();
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.frame();
    }

    /** Tilts the device sideways; the game reads it as its accelerometer y. */
    void tilt(float sideways) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {-sideways, sideways, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    /** A system pause and resume of the activity. */
    void pauseAndResume() throws InterruptedException {
        host.whileFramesRun(() -> host.controller.pause());
        host.controller.resume();
        host.frame();
    }

    /** The next activity that the app started, or null. */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The Android log lines of the tag so far. */
    static List<String> log(String tag) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
