/*
 * GPU stand-in (test class path only): replaces android-all's com.google.android.gles_jni.EGLContextImpl,
 * which EGL10.EGL_NO_CONTEXT is made of and which builds a native GLImpl that Robolectric can't load.
 * This one holds the handle only; getGL() gives null (the app draws through GLES20).
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass() && mEGLContext == ((EGLContextImpl) o).mEGLContext);
    }

    @Override
    public int hashCode() {
        return 527 + (int) (mEGLContext ^ (mEGLContext >>> 32));
    }
}
