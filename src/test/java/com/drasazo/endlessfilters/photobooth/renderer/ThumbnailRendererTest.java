/*
 * Tests background thumbnail rendering in ThumbnailRenderer and config selection in EglHelper. The
 * first test queues one readable photo and one missing file. It then polls the main looper until
 * both callbacks have arrived, and checks the success first and the failure second. The second
 * test hands EglHelper a stub EGL that rejects any request naming EGL_SAMPLES.
 */
package com.drasazo.endlessfilters.photobooth.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.gles.EglHelper;
import com.drasazo.endlessfilters.photobooth.model.BlendSettings;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;
import com.drasazo.endlessfilters.stubs.gpu.GpuEgl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailRendererTest {

    @Test
    public void rendersAFavouriteAtTheIconSizeAndReportsAPhotoThatCantBeRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both callbacks append here; the assertions assume results arrive in the order the
        // renders were queued.
        final List<Object> results = new ArrayList<>();
        ThumbnailRenderer thumbnails = new ThumbnailRenderer(app);
        thumbnails.setCallbacks(new ThumbnailRenderer.Callbacks() {
            @Override
            public void onImageRendered(ThumbnailRenderer.RenderResult result) {
                results.add(result);
            }

            @Override
            public void onRenderFailed(Throwable t) {
                results.add(t);
            }
        });
        FilterPreset state = new FilterPreset();
        state.points.add(new BlendSettings(new PointF(0.3f, 0.6f), 0xFF2196F3, 0.4f, 0.3f, 0.2f, 0.1f, 0f, 0.2f, 0.5f));
        state.filterStrength = 0.6f;
        state.pointRadius = 1f;

        // The shared helper writes a blank 300 x 200 PNG; the thumbnail is expected to be square
        // despite that shape.
        thumbnails.renderThumbnail("favourite", FilterRendererTest.photo(300, 200), state);
        // This file is never written, so reading it must fail and go to onRenderFailed.
        thumbnails.renderThumbnail("missing", Uri.fromFile(new File(app.getCacheDir(), "missing.jpg")), state);
        // Sleeping and idling the main looper in turns lets callbacks posted there run; the 20
        // second deadline ends the loop if one never comes.
        long end = System.currentTimeMillis() + 20000;
        while (results.size() < 2 && end > System.currentTimeMillis()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        thumbnails.destroy();

        ThumbnailRenderer.RenderResult rendered = (ThumbnailRenderer.RenderResult) results.get(0);
        // The expected thumbnail size comes from the favourite icon dimension, so the test follows
        // whatever that resource holds.
        int iconSize = app.getResources().getDimensionPixelSize(R.dimen.favorite_icon_size);
        assertEquals("favourite", rendered.key);
        assertEquals(iconSize, rendered.bitmap.getWidth());
        assertEquals(iconSize, rendered.bitmap.getHeight());
        // A photo that can't be read is reported as a RuntimeException.
        assertTrue(results.get(1) instanceof RuntimeException);
    }

    @Test
    public void multisampleUsesTheCoverageSamplingConfigWhenPlainSamplesAreRefused() {
        // An EGL that refuses EGL_SAMPLES but takes the coverage sampling attributes.
        EGL10 egl = new GpuEgl() {
            @Override
            public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
                // Attributes come as key/value pairs, so stepping by two checks only keys; any
                // list naming EGL_SAMPLES is refused.
                for (int i = 0; i < attribs.length; i += 2) {
                    if (attribs[i] == EGL10.EGL_SAMPLES) {
                        return false;
                    }
                }
                return super.eglChooseConfig(display, attribs, configs, size, count);
            }
        };
        // The local subclass exposes the protected getConfig to the test.
        class Helper extends EglHelper {
            EGLConfig choose(EGL10 egl) {
                return getConfig(egl, FLAG_MULTISAMPLE, 2);
            }
        }
        // A non-null config means getConfig found an attribute list without EGL_SAMPLES after the
        // plain one was refused.
        assertNotNull(new Helper().choose(egl));
    }
}
