/*
 * GPU stand-in (test class path only): replaces android-all's javax.microedition.khronos.egl.EGLContext,
 * whose EGL instance (com.google.android.gles_jni.EGLImpl) needs native code that Robolectric lacks.
 * getEGL() answers with GpuEgl, which hands out plain handles and computes no pixels.
 */
package javax.microedition.khronos.egl;

import com.drasazo.endlessfilters.stubs.gpu.GpuEgl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = new GpuEgl();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
