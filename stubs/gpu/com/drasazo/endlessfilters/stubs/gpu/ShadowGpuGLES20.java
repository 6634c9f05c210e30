/*
 * GPU stand-in (test class path only): a Robolectric shadow of GLES20 on top of Robolectric's own
 * (ids and compile/link status come back as 1, the rest does nothing). It answers the limits that
 * the app asks for; it computes no pixels (glReadPixels leaves zeros).
 */
package com.drasazo.endlessfilters.stubs.gpu;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGpuGLES20 extends ShadowGLES20 {
    public static final int MAX_TEXTURE_SIZE = 4096;

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (pname == GLES20.GL_MAX_TEXTURE_SIZE || pname == GLES20.GL_MAX_RENDERBUFFER_SIZE) {
            params[offset] = MAX_TEXTURE_SIZE;
        }
    }
}
