/*
 * Creates and owns one OpenGL ES 2 context on the default EGL display, tied to the thread that
 * built it. The constructor initializes the display, picks a config through getConfig and creates
 * the context. Callers then create or pass in surfaces, call makeCurrent, render and swapBuffers,
 * and finally call release. Most public methods compare the calling thread with the creating
 * thread and throw on a mismatch. An optional GLSurfaceView.Renderer is driven by hand:
 * onSurfaceCreated runs on the first successful makeCurrent, and onDrawFrame runs on each render
 * call.
 */
package com.drasazo.endlessfilters.common.gles;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class EglHelper {

    /**
     * Bit flags for EGL_RENDERABLE_TYPE; getConfig always sets the ES2 bit and ORs in the ES3 bit
     * only when asked for version 3 or higher.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;
    private static final int EGL_OPENGL_ES3_BIT_KHR = 0x40;
    /**
     * Id of the constructing thread; checkThread compares every guarded call against it.
     */
    private long threadId = 0;

    /**
     * Bit tested in getConfig; when set, the config request asks for one sample buffer with 4
     * samples.
     */
    public static final int FLAG_MULTISAMPLE = 0x01;

    /**
     * Used only in getConfig's retry path, where they replace the standard sample attribute keys
     * but keep their values.
     */
    private static final int EGL_COVERAGE_BUFFERS_NV = 0x30E0;
    private static final int EGL_COVERAGE_SAMPLES_NV = 0x30E1;
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    public static final String TAG = EglHelper.class.getSimpleName();

    /**
     * Set from the new context at the end of the constructor and handed to both renderer
     * callbacks.
     */
    private GL10 gl = null;
    private EGL10 egl = null;
    private EGLDisplay display = EGL10.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL10.EGL_NO_CONTEXT;
    private EGLConfig eglConfig = null;
    private GLSurfaceView.Renderer renderer;
    /**
     * Stays -1 unless the constructor completes, after which it holds the requested major version,
     * 2.
     */
    private int eglVersion = -1;

    /**
     * Makes sure onSurfaceCreated runs at most once; it stays false while no renderer is set, so a
     * renderer set before the first successful makeCurrent still gets the call.
     */
    private boolean rendererReady = false;

    public EglHelper() {
        this(null, 0);
    }

    /**
     * sharedContext, when given, becomes the share context for eglCreateContext; flags pass
     * through to getConfig.
     */
    public EglHelper(EGLContext sharedContext, int flags) {
        threadId = Thread.currentThread().getId();

        int majorVersion = 2;
        if (display != EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException(getString(463));
        }
        // eglCreateContext takes the EGL_NO_CONTEXT sentinel rather than null for "no sharing".
        if (sharedContext == null) {
            sharedContext = EGL10.EGL_NO_CONTEXT;
        }
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException(getString(551));
        }
        // eglInitialize writes the EGL major and minor version into this two-slot array; the
        // values are not read afterwards.
        int versions[] = new int[2];
        if (!egl.eglInitialize(display, versions)) {
            display = null;
            throw new RuntimeException(getString(739));
        }
        // On a null config the initialized display is terminated before throwing, because no
        // instance will exist to release it.
        EGLConfig config = getConfig(egl, flags, 2);
        if (config == null) {
            egl.eglTerminate(display);
            throw new RuntimeException(getString(621));
        }
        // The attribute list asks for client version majorVersion and ends with EGL_NONE.
        EGLContext context = egl.eglCreateContext(display, config, sharedContext,
                new int[]{
                        EGL_CONTEXT_CLIENT_VERSION, majorVersion,
                        EGL10.EGL_NONE
                });
        // eglCreateContext signals failure through eglGetError, so this turns a failed create into
        // an exception before the context is stored; the display initialized above is terminated
        // first, since no instance will be left to release it.
        try {
            checkError(getString(669));
        } catch (RuntimeException e) {
            egl.eglTerminate(display);
            throw e;
        }
        // Fields are assigned only after the error check passes.
        this.eglConfig = config;
        this.eglContext = context;
        gl = (GL10) eglContext.getGL();
        eglVersion = majorVersion;
    }
    public void setRenderer(GLSurfaceView.Renderer r) {
        checkThread();
        renderer = r;
    }

    public GLSurfaceView.Renderer getRenderer() {
        return renderer;
    }

    /**
     * Builds a config attribute list and asks EGL for at most one matching config. It returns null
     * when none is chosen, and the constructor treats that as fatal. Example: flags =
     * FLAG_MULTISAMPLE and version = 2 give renderableType 4 and the two reserved slots become
     * SAMPLE_BUFFERS=1 and SAMPLES=4.
     */
    protected EGLConfig getConfig(EGL10 egl, int flags, int version) {
        int renderableType = EGL_OPENGL_ES2_BIT;
        if (version >= 3) {
            renderableType |= EGL_OPENGL_ES3_BIT_KHR;
        }

        // Key/value pairs: six real pairs, then two reserved pairs, then the terminator, for 17
        // entries. While the reserved keys stay EGL_NONE, EGL stops reading at the first of them.
        int[] attribs = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_RENDERABLE_TYPE, renderableType,
                EGL10.EGL_NONE, 0,      // placeholder for multisample [@-5, @-4]
                EGL10.EGL_NONE, 0,      // placeholder for multisample [@-3, @-2]
                EGL10.EGL_NONE
        };

        // With 17 entries, length-5..length-2 are indices 12 to 15, exactly the two reserved
        // pairs; the final EGL_NONE at index 16 is left untouched.
        if ((flags & FLAG_MULTISAMPLE) != 0) {
            // Add multi-sample flags.
            attribs[attribs.length - 5] = EGL10.EGL_SAMPLE_BUFFERS;
            attribs[attribs.length - 4] = 1;
            attribs[attribs.length - 3] = EGL10.EGL_SAMPLES;
            attribs[attribs.length - 2] = 4;
        }

        // A one-slot array, so at most one config is returned and numConfigs is at most 1.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGLConfig config = null;
        if (!egl.eglChooseConfig(display, attribs, configs, configs.length,
                numConfigs)) {
            // The retry only happens when multisampling was requested. It swaps the keys at
            // indices 12 and 14 and keeps the values 1 and 4 at indices 13 and 15.
            if ((flags & FLAG_MULTISAMPLE) != 0) {
                // Retry with the NVIDIA coverage sampling attributes.
                attribs[attribs.length - 5] = EGL_COVERAGE_BUFFERS_NV;
                attribs[attribs.length - 3] = EGL_COVERAGE_SAMPLES_NV;
                if (!egl.eglChooseConfig(display, attribs, configs, configs.length,
                        numConfigs)) {
                    Log.w(TAG, getString(1152) +
                            version + getString(1160));
                    return null;
                }
                // The retry found a config, so it is used instead of failing.
                return configs[0];
            }
            // Without multisampling there is no fallback; the warning includes the requested
            // version and null is returned.
            Log.w(TAG, getString(1180) +
                    version + getString(1188));
            config = null;
        } else {
            config = configs[0];
        }
        return config;
    }

    /**
     * Discards all resources held by this class, notably the EGL context.  This must be
     * called from the thread where this helper was created.
     */
    public void release() {
        // Before destroying the context, release makes nothing current, so the context is not
        // bound while it is destroyed; after that the display is terminated.
        checkThread();
        if (display != EGL10.EGL_NO_DISPLAY) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(display, eglContext);
            egl.eglTerminate(display);
        }

        // The fields are reset even when the display was already released, so a second release
        // call, or finalize, skips every EGL call.
        display = EGL10.EGL_NO_DISPLAY;
        eglContext = EGL10.EGL_NO_CONTEXT;
        eglConfig = null;
    }

    @Override
    protected void finalize() throws Throwable {
        // Only a still-open display triggers a release attempt. Any Throwable from that attempt is
        // caught, so super.finalize runs either way.
        try {
            if (display != EGL10.EGL_NO_DISPLAY) {
                // Not released explicitly; warn and try to release here.
                Log.w(TAG, getString(1374));
                release();
            }
            super.finalize();
        } catch (Throwable e) {
            super.finalize();
        }
    }

    /**
     * Destroys the specified surface.
     */
    public void releaseSurface(EGLSurface eglSurface) {
        checkThread();
        // The surface belongs to the caller; this helper does not track surfaces it created.
        egl.eglDestroySurface(display, eglSurface);
    }

    /**
     * Makes our EGL context and surface current.
     */
    public void makeCurrent(EGLSurface eglSurface) {
        // The same surface is used for both drawing and reading.
        makeCurrent(eglSurface, eglSurface);
    }
    public void makeCurrent(EGLSurface drawSurface, EGLSurface readSurface) {
        checkThread();
        // A released display is only logged here; eglMakeCurrent below then decides, and its
        // failure turns into an exception.
        if (display == EGL10.EGL_NO_DISPLAY) {
            // Only possible after release()
            Log.d(TAG, getString(1521));
        }
        if (!egl.eglMakeCurrent(display, drawSurface, readSurface, eglContext)) {
            throw new RuntimeException(getString(1562));
        }

        // The flag is set before the callback, so a throwing onSurfaceCreated is not retried on
        // the next makeCurrent.
        if (!rendererReady && renderer != null) {
            Log.d(TAG, getString(1600));
            rendererReady = true;
            renderer.onSurfaceCreated(gl, eglConfig);
        }
    }

    /**
     * Makes no context current.
     */
    public void releaseCurrent() {
        checkThread();
        // Unbinds both the context and the surfaces from this thread, throwing if EGL reports
        // failure.
        if (!egl.eglMakeCurrent(display,
                EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT)) {
            throw new RuntimeException(getString(1688));
        }
    }

    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @return false on failure
     */
    public boolean swapBuffers(EGLSurface eglSurface) {
        checkThread();
        // Failure is reported only through the return value; no exception is thrown.
        return egl.eglSwapBuffers(display, eglSurface);
    }

    /**
     * Returns true if our context and the specified surface are current.
     */
    public boolean isCurrent(EGLSurface eglSurface) {
        checkThread();
        // Only the draw surface is compared; the read surface passed to the two-surface
        // makeCurrent is not checked.
        return eglContext.equals(egl.eglGetCurrentContext()) &&
                eglSurface.equals(egl.eglGetCurrentSurface(EGL10.EGL_DRAW));
    }

    /**
     * Performs a simple surface query.
     */
    public int querySurface(EGLSurface eglSurface, int what) {
        checkThread();
        // The EGL result is ignored, so a failed query returns the array's default 0.
        int[] value = new int[1];
        egl.eglQuerySurface(display, eglSurface, what, value);
        return value[0];
    }

    /**
     * Queries a string value.
     */
    public String queryString(int what) {
        checkThread();
        // `what` is an EGL string name such as EGL_VENDOR or EGL_EXTENSIONS.
        return egl.eglQueryString(display, what);
    }

    /**
     * glGetIntegerv reads the context current on the calling thread, so a context must already be
     * current; there is no thread check here.
     */
    public int getMaxTextureSize() {
        int[] value = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, value, 0);
        return value[0];
    }

    /**
     * Returns the GLES version this context was created for.
     */
    public int getEglVersion() {
        return eglVersion;
    }

    public EGL10 getEgl() {
        return egl;
    }

    /**
     * Package-private accessors; after release they return EGL_NO_DISPLAY, EGL_NO_CONTEXT and
     * null.
     */
    EGLDisplay getDisplay() {
        return display;
    }

    EGLContext getEglContext() {
        return eglContext;
    }

    EGLConfig getEglConfig() {
        return eglConfig;
    }

    private void checkThread() {
        if (Thread.currentThread().getId() != threadId)
            throw new RuntimeException(getString(2073));
    }

    private void checkError(String step) {
        // eglGetError returns the last error and resets it to EGL_SUCCESS. The message joins the
        // step, the hexadecimal code and GLUtils' readable name for it.
        int err = egl.eglGetError();
        if (err != EGL10.EGL_SUCCESS) {
            throw new RuntimeException(
                    step + getString(2132) + Integer.toHexString(err) +
                            getString(2145)+ GLUtils.getEGLErrorString(err));
        }
    }

    /**
     * Creates an off-screen surface with the stored config. The first EGL_NONE ends the attribute
     * list, so the entries after it are never read.
     */
    public EGLSurface createPbufferSurface(int width, int height) {
        Log.d(TAG, getString(2187) + width + getString(2195) + height);
        return egl.eglCreatePbufferSurface(display, eglConfig,
                new int[] {
                        EGL10.EGL_WIDTH, width,
                        EGL10.EGL_HEIGHT, height,
                        EGL10.EGL_NONE, 0,
                        0, 0,
                        EGL10.EGL_NONE });
    }

    public GL10 getGl() {
        checkThread();
        return gl;
    }

    /**
     * Only forwards to onDrawFrame. The caller makes a surface current beforehand and calls
     * swapBuffers afterwards to publish the frame.
     */
    public void render() {
        checkThread();
        if (renderer != null)
            renderer.onDrawFrame(gl);
    }

    // Decodes the XOR-encoded message with the given id; null for unknown ids.
    static String getString(int id) {
        // Each branch XORs its byte array with the id and decodes the result as UTF-8. Because the
        // compound assignment narrows back to byte, only the id's low eight bits take effect; for
        // example, 463 is 0x1CF, so every byte is XORed with 0xCF. Any exception falls through to
        // the final return.
        try {
            if (id == 463) {
                byte b[] = new byte[]{-118,-120,-125,-17,-82,-93,-67,-86,-82,-85,-74,-17,-68,-86,-69,-17,-70,-65,-31};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 551) {
                byte b[] = new byte[]{82,73,70,69,75,66,7,83,72,7,64,66,83,7,98,96,107,22,23,7,67,78,84,87,75,70,94};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 621) {
                byte b[] = new byte[]{56,3,12,15,1,8,77,25,2,77,11,4,3,9,77,12,77,30,24,4,25,12,15,1,8,77,40,42,33,46,2,3,11,4,10};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 669) {
                byte b[] = new byte[]{-8,-6,-15,-34,-17,-8,-4,-23,-8,-34,-14,-13,-23,-8,-27,-23};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 739) {
                byte b[] = new byte[]{-106,-115,-126,-127,-113,-122,-61,-105,-116,-61,-118,-115,-118,-105,-118,-126,-113,-118,-103,-122,-61,-90,-92,-81,-46,-45};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1152) {
                byte b[] = new byte[]{-11,-18,-31,-30,-20,-27,-96,-12,-17,-96,-26,-23,-18,-28,-96,-31,-16,-16,-14,-17,-16,-14,-23,-31,-12,-27,-96};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1160) {
                byte b[] = new byte[]{-88,-51,-49,-60,-53,-25,-26,-18,-31,-17,-90};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1180) {
                byte b[] = new byte[]{-23,-14,-3,-2,-16,-7,-68,-24,-13,-68,-6,-11,-14,-8,-68,-3,-20,-20,-18,-13,-20,-18,-11,-3,-24,-7,-68};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1188) {
                byte b[] = new byte[]{-124,-31,-29,-24,-25,-53,-54,-62,-51,-61,-118};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1374) {
                byte b[] = new byte[]{9,31,12,16,23,16,25,100,126,27,57,50,29,49,44,59,126,41,63,45,126,48,49,42,126,59,38,46,50,55,61,55,42,50,39,126,44,59,50,59,63,45,59,58,126,115,115,126,45,42,63,42,59,126,51,63,39,126,60,59,126,50,59,63,53,59,58,112};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1521) {
                byte b[] = new byte[]{-65,-66,-91,-76,-53,-47,-100,-112,-102,-108,-78,-124,-125,-125,-108,-97,-123,-47,-122,-34,-98,-47,-107,-104,-126,-127,-99,-112,-120};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1562) {
                byte b[] = new byte[]{127,125,118,87,123,113,127,89,111,104,104,127,116,110,58,124,123,115,118,127,126};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1600) {
                byte b[] = new byte[]{3,33,44,44,41,46,39,96,50,37,46,36,37,50,37,50,110,47,46,19,53,50,38,33,35,37,3,50,37,33,52,37,36};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 1688) {
                byte b[] = new byte[]{-3,-1,-12,-43,-7,-13,-3,-37,-19,-22,-22,-3,-10,-20,-72,-2,-7,-15,-12,-3,-4};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 2073) {
                byte b[] = new byte[]{90,120,117,117,124,125,57,127,107,118,116,57,109,113,107,124,120,125,57,118,109,113,124,107,57,109,113,120,119,57,118,110,119,112,119,126,57,109,113,107,124,120,125,55};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 2132) {
                byte b[] = new byte[]{110,116,17,19,24,116,49,38,38,59,38,110,116,100,44};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 2145) {
                byte b[] = new byte[]{91,65};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 2187) {
                byte b[] = new byte[]{-56,-7,-18,-22,-1,-30,-27,-20,-85,-5,-55,-2,-19,-19,-18,-7,-85,-8,-2,-7,-19,-22,-24,-18,-85,-4,-30,-1,-29,-85,-17,-30,-26,-18,-27,-8,-79,-85};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
            if (id == 2195) {
                byte b[] = new byte[]{-21};
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= id;
                }
                return new String(b, "UTF-8");
            }
        } catch (Exception e) {
        }
        return null;
    }
}
