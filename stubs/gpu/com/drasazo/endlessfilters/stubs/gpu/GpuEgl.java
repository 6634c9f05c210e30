/*
 * GPU stand-in (test class path only): stands in for the device's EGL 1.0 (android-all's
 * com.google.android.gles_jni.EGLImpl, native). Every call succeeds with plain handles; the current
 * context and surfaces are kept per thread, pbuffers keep their size. No pixels are computed: GL
 * drawing goes to Robolectric's no-op GLES20, and glReadPixels leaves zeros.
 */
package com.drasazo.endlessfilters.stubs.gpu;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

public class GpuEgl implements EGL10 {

    static class Display extends EGLDisplay {
    }

    static class Config extends EGLConfig {
    }

    static class Context extends EGLContext {
        @Override
        public GL getGL() {
            return null;
        }
    }

    static class Surface extends EGLSurface {
        final int width;
        final int height;

        Surface(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final EGLDisplay DISPLAY = new Display();
    private static final EGLConfig CONFIG = new Config();

    private final ThreadLocal<EGLContext> currentContext = new ThreadLocal<>();
    private final ThreadLocal<EGLSurface> currentDraw = new ThreadLocal<>();
    private final ThreadLocal<EGLSurface> currentRead = new ThreadLocal<>();

    private static int attribute(int[] attribs, int name) {
        for (int i = 0; attribs != null && i + 1 < attribs.length && attribs[i] != EGL_NONE; i += 2) {
            if (attribs[i] == name) {
                return attribs[i + 1];
            }
        }
        return 0;
    }

    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
        // Gives the single config whatever the attribs ask for, and a count of 1, whereas EGL
        // returns only the configs that match the attributes.
        if (configs != null && size > 0) {
            configs[0] = CONFIG;
        }
        if (count != null) {
            count[0] = 1;
        }
        return true;
    }

    @Override
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
        return true;
    }

    @Override
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
        return new Context();
    }

    @Override
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
        return new Surface(attribute(attribs, EGL_WIDTH), attribute(attribs, EGL_HEIGHT));
    }

    @Override
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) {
        return new Surface(0, 0);
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
        // A window surface reports a 0 by 0 size from eglQuerySurface here, whereas EGL reports
        // the window's size.
        return new Surface(0, 0);
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return true;
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        // Every attribute reads as 0 here, whereas EGL gives the config's real value, such as its
        // color bit depths.
        value[0] = 0;
        return true;
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
        return eglChooseConfig(display, null, configs, size, count);
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        EGLContext context = currentContext.get();
        return context != null ? context : EGL_NO_CONTEXT;
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        return currentContext.get() != null ? DISPLAY : EGL_NO_DISPLAY;
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int readdraw) {
        EGLSurface surface = readdraw == EGL_READ ? currentRead.get() : currentDraw.get();
        return surface != null ? surface : EGL_NO_SURFACE;
    }

    @Override
    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return DISPLAY;
    }

    @Override
    public int eglGetError() {
        // Always EGL_SUCCESS here, whereas EGL reports the thread's last error.
        return EGL_SUCCESS;
    }

    @Override
    public boolean eglInitialize(EGLDisplay display, int[] version) {
        if (version != null) {
            version[0] = 1;
            version[1] = 4;
        }
        return true;
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        boolean none = context == EGL_NO_CONTEXT;
        currentContext.set(none ? null : context);
        currentDraw.set(none ? null : draw);
        currentRead.set(none ? null : read);
        return true;
    }

    @Override
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        value[0] = attribute == EGL_CONFIG_ID ? 1 : 0;
        return true;
    }

    @Override
    public String eglQueryString(EGLDisplay display, int name) {
        // Empty for every name here, whereas EGL gives the vendor, version and extension strings.
        return "";
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        Surface s = surface instanceof Surface ? (Surface) surface : new Surface(0, 0);
        value[0] = attribute == EGL_WIDTH ? s.width : attribute == EGL_HEIGHT ? s.height : 0;
        return true;
    }

    @Override
    public boolean eglReleaseThread() {
        return true;
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
        return true;
    }

    @Override
    public boolean eglWaitGL() {
        return true;
    }

    @Override
    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }
}
