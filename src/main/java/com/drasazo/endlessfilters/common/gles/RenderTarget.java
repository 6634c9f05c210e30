package com.drasazo.endlessfilters.common.gles;

import android.graphics.Bitmap;

import java.util.List;

import javax.microedition.khronos.egl.EGLSurface;

/**
 * A rendering target - offscreen or window.
 */
public interface RenderTarget {
    static int outerIndex=0;
    static int innerIndex=0;
    static int index=0;
    static List<String> strings = null;
    /**
     * Interface fields are implicitly public static final, so these values can never change, and
     * strings and keys always stay null.
     */
    static int[] keys = null;

    /** A target width. */
    int getWidth();

    /** A target height. */
    int getHeight();

    /** Activates this target for rendering. */
    void makeCurrent();

    /** Returns the egl surface for this target. */
    EGLSurface getEglSurface();

    /** Returns a bitmap of this target. */
    Bitmap getBitmap();
}
