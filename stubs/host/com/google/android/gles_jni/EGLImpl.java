/*
 * Stand-in for the device's EGL (android-all's EGLImpl is native and throws UnsatisfiedLinkError
 * under the JVM). It offers no OpenGL ES 2 config, so libGDX takes its GL10 path, and one RGB565
 * config with a 16-bit depth buffer otherwise.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Answers EGL10 calls in plain Java: one shared display, config and context serve every caller,
 * and nearly all calls report success.
 */
public class EGLImpl implements EGL10 {
    private static final int EGL_OPENGL_ES2_BIT = 4;
    private final EGLDisplay display = new EGLDisplay() {
    };
    private final EGLConfig config = new EGLConfig() {
    };
    private final EGLContext context = new EGLContextImpl(1);

    public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
        for (int i = 0; i + 1 < attribs.length; i += 2) {
            // An EGL_RENDERABLE_TYPE asking for ES 2 matches nothing (count 0); any other
            // attributes are ignored and match the one config, where real EGL filters by them.
            if (attribs[i] == EGL_RENDERABLE_TYPE && (attribs[i + 1] & EGL_OPENGL_ES2_BIT) != 0) {
                count[0] = 0;
                return true;
            }
        }
        if (configs != null && size > 0) {
            configs[0] = config;
        }
        count[0] = 1;
        return true;
    }

    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        switch (attribute) {
            case EGL_RED_SIZE:
            case EGL_BLUE_SIZE:
                value[0] = 5;
                break;
            case EGL_GREEN_SIZE:
                value[0] = 6;
                break;
            case EGL_DEPTH_SIZE:
                value[0] = 16;
                break;
            default:
                value[0] = 0;
        }
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
        return eglChooseConfig(display, new int[] {EGL_NONE}, configs, size, count);
    }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return display;
    }

    public EGLDisplay eglGetCurrentDisplay() {
        return display;
    }

    public EGLContext eglGetCurrentContext() {
        return context;
    }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
        return context;
    }

    public boolean eglInitialize(EGLDisplay display, int[] version) {
        if (version != null) {
            version[0] = 1;
            version[1] = 0;
        }
        return true;
    }

    public int eglGetError() {
        // Always EGL_SUCCESS; real EGL reports the last error.
        return EGL_SUCCESS;
    }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
        return true;
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
        return EGL_NO_SURFACE;
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) {
        return EGL_NO_SURFACE;
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
        // Real EGL creates a window surface; this stub gives EGL_NO_SURFACE.
        return EGL_NO_SURFACE;
    }

    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return true;
    }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    public EGLSurface eglGetCurrentSurface(int readdraw) {
        return EGL_NO_SURFACE;
    }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return true;
    }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        value[0] = 0;
        return true;
    }

    public String eglQueryString(EGLDisplay display, int name) {
        return "";
    }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        value[0] = 0;
        return true;
    }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    public boolean eglTerminate(EGLDisplay display) {
        return true;
    }

    public boolean eglReleaseThread() {
        return true;
    }

    public boolean eglWaitGL() {
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }
}
