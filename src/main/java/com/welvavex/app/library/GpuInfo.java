/*
 * Captures the OpenGL vendor and renderer strings when a GLSurfaceView using this renderer creates
 * its surface, and keeps them in static fields read through the static getters. Both getters
 * return null until onSurfaceCreated has run, and the drawing and resizing callbacks do nothing.
 */
package com.welvavex.app.library;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GpuInfo implements GLSurfaceView.Renderer {

    private static final String TAG = GpuInfo.class.getCanonicalName();

    /**
     * Static, so every instance writes the same fields and the most recent surface creation wins.
     */
    private static String glVendor;
    private static String glRenderer;

    public static String getGlVendor() {
        return glVendor;
    }

    public static String getGlRenderer() {
        return glRenderer;
    }

    @Override
    public void onDrawFrame(GL10 gl) {}

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {}

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Logger.log(TAG, "gl renderer: " + gl.glGetString(GL10.GL_RENDERER));
        Logger.log(TAG, "gl vendor: " + gl.glGetString(GL10.GL_VENDOR));
        Logger.log(TAG, "gl version: " + gl.glGetString(GL10.GL_VERSION));
        Logger.log(TAG, "gl extensions: " + gl.glGetString(GL10.GL_EXTENSIONS));
        glVendor = gl.glGetString(GL10.GL_VENDOR);
        glRenderer = gl.glGetString(GL10.GL_RENDERER);
    }
}
