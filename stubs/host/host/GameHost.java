/*
 * Stand-in for the device that the app runs on under Robolectric: it switches libGDX's natives
 * off on Arm (libGDX 0.9.9 has desktop natives for x86_64 only), gives the device an
 * accelerometer and the media player's info, binds the billing stand-in, starts the ad-settings
 * server stand-in and points the app's two ad-settings URLs at it, and plays the GL thread: it
 * creates and sizes the surface (1024x682) with a no-op GL10 and draws one frame at a time,
 * idling the main looper after each, and keeps frames running on another thread while the
 * activity pauses or is destroyed.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.lanlatia.pushhelper.AdSettingsServer;
import com.mellalin.zombiegames.sniperkill.MainActivity;
import com.mivivel.meditationbanner.ApplicationConstantAppMeditation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GameHost {
    /** libGDX 0.9.9's desktop natives are built for x86_64 only. */
    public static final boolean GAME_LOOP_RUNS = !"aarch64".equals(System.getProperty("os.arch"));

    static {
        if (!GAME_LOOP_RUNS) {
            GdxNativesLoader.disableNativesLoading = true;
        }
    }

    private static final String APP_TYPE_URL = ApplicationConstantAppMeditation.appTypeUrl;
    private static final String RESPONSE_URL = ApplicationConstantAppMeditation.forResponse;

    public final AdSettingsServer server;
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == String.class ? ""
                        : type.isPrimitive() && type != void.class ? 0 : null;
            });
    private AndroidGraphics graphics;
    private volatile boolean framesElsewhere;

    /** Starts the server and builds MainActivity up to resumed and visible. */
    public GameHost() throws Exception {
        server = new AdSettingsServer(APP_TYPE_URL, RESPONSE_URL);
        ApplicationConstantAppMeditation.appTypeUrl = server.url(APP_TYPE_URL);
        ApplicationConstantAppMeditation.forResponse = server.url(RESPONSE_URL);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), new BillingService(app));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Creates and sizes the surface; the next frame runs the game's create. */
    public void startGameLoop() {
        // The game is written for GLES2 devices, which take any texture size; this device offers
        // GL10 only because libGDX's GL20 is native, so it takes any size as GLES2 would.
        GLTexture.setEnforcePotImages(false);
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, 1024, 682);
    }

    /** Draws one frame, then runs what the frame posted to the main looper. */
    public void frame() {
        graphics.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Runs the main looper until the background threads that the activity started have posted. */
    public void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the lifecycle step on the main thread while frames run on another thread. */
    public void whileFramesRun(Runnable lifecycleStep) throws InterruptedException {
        framesElsewhere = true;
        Thread frames = new Thread(() -> {
            while (framesElsewhere) {
                if (graphics != null) {
                    graphics.onDrawFrame(gl);
                }
                Thread.yield();
            }
        });
        frames.start();
        try {
            lifecycleStep.run();
        } finally {
            framesElsewhere = false;
            frames.join();
        }
        idle();
    }

    public void stop() {
        server.stop();
    }
}
