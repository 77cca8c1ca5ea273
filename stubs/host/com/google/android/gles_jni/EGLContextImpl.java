/*
 * Stand-in for the device's EGL (android-all's EGLContextImpl is native): a context of the
 * no-surface device that the tests play. No GL is current outside the GL-thread stand-in.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long handle) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
