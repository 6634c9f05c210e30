/*
 * GPU stand-in (test class path only): a Robolectric shadow of GLSurfaceView, which under
 * Robolectric has no surface and never calls its renderer. Here the renderer gets, on the calling
 * thread, onSurfaceCreated and onSurfaceChanged with the view's size once the view is laid out
 * (then a frame), onDrawFrame on requestRender, and queueEvent's work at once. No GL thread is
 * started and no pixels are computed.
 */
package com.drasazo.endlessfilters.stubs.gpu;

import android.opengl.GLSurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGpuGLSurfaceView extends ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private boolean surfaceCreated;
    private int width;
    private int height;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                surfaceSize(right - left, bottom - top);
            }
        });
        surfaceSize(view.getWidth(), view.getHeight());
    }

    private void surfaceSize(int width, int height) {
        if (width <= 0 || height <= 0 || (surfaceCreated && width == this.width && height == this.height)) {
            return;
        }
        if (!surfaceCreated) {
            surfaceCreated = true;
            renderer.onSurfaceCreated(null, null);
        }
        this.width = width;
        this.height = height;
        renderer.onSurfaceChanged(null, width, height);
        renderer.onDrawFrame(null);
    }

    @Implementation
    protected void requestRender() {
        if (surfaceCreated) {
            renderer.onDrawFrame(null);
        }
    }

    @Implementation
    protected void queueEvent(Runnable r) {
        r.run();
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Implementation
    protected int getRenderMode() {
        return renderMode;
    }
}
