/*
 * Tests how FilterRenderer lays out and exports a photo through a GLSurfaceView under Robolectric,
 * and how GlProgram reports a failed link. Layout and export callbacks append to the shared
 * results list in arrival order, so each test reads entries by the order of its own calls. The
 * photo helper writes a blank PNG of a chosen size. The show helper attaches a renderer to a 100 x
 * 100 view and records every image rectangle the renderer reports.
 */
package com.drasazo.endlessfilters.photobooth.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Looper;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.gl.GlProgram;
import com.drasazo.endlessfilters.common.gl.GlUtil;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.util.Size;
import com.drasazo.endlessfilters.photobooth.assets.Assets;
import com.drasazo.endlessfilters.photobooth.model.BlendSettings;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;

import com.drasazo.endlessfilters.common.TestJpegs;
import com.drasazo.endlessfilters.stubs.gpu.ShadowGpuGLES20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterRendererTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds RectF layouts and exported Bitmaps together; in the export test, entry 0 is the layout
     * from show, so bitmaps start at index 1.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * The name carries the size, so two calls with the same size overwrite one file; the pixels
     * stay blank because only the dimensions matter here.
     */
    static Uri photo(int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A square 100 x 100 view showing the photo through a FilterRenderer. */
    private GLSurfaceView show(FilterRenderer renderer, Uri photo) {
        GLSurfaceView view = new GLSurfaceView(app);
        // The listener is registered before the renderer and image are set, so the first layout is
        // not missed.
        renderer.setOnImageLayoutListener(new ImageRenderer.OnImageLayoutListener() {
            @Override
            public void onImageLayoutComplete(RectF imageRect) {
                results.add(imageRect);
            }
        });
        view.setRenderer(renderer);
        renderer.setImageUri(photo);
        // Giving the view its 100 x 100 size is what the callers expect to produce the layout
        // callback before show returns.
        view.layout(0, 0, 100, 100);
        return view;
    }

    @Test
    public void imageRectShowsTheWholePhotoOrFillsTheViewWithCrop() throws IOException {
        FilterRenderer renderer = new FilterRenderer(app);
        // With no image set there is no rectangle yet.
        assertNull(renderer.getImageRect());
        show(renderer, photo(200, 100));
        // Fit scales by min(100/200, 100/100) = 0.5, giving 100 x 50, centred with top (100 - 50)
        // / 2 = 25.
        assertEquals(new RectF(0, 25, 100, 75), results.get(0));
        assertEquals(new RectF(0, 25, 100, 75), renderer.getImageRect());

        show(new FilterRenderer(app), photo(100, 200));
        // A tall 100 x 200 photo scales by 0.5 to 50 x 100, centred with left (100 - 50) / 2 = 25.
        assertEquals(new RectF(25, 0, 75, 100), results.get(1));

        FilterRenderer cropping = new FilterRenderer(app);
        cropping.setScaleType(ImageRenderer.ScaleType.CROP);
        show(cropping, photo(200, 100));
        // Crop scales by max(0.5, 1) = 1, giving 200 x 100, centred with left (100 - 200) / 2 =
        // -50, so both sides overflow the view.
        assertEquals(new RectF(-50, 0, 150, 100), results.get(2));

        // A wide JPEG whose EXIF orientation turns it a quarter is laid out upright, tall.
        File turned = TestJpegs.write(app.getCacheDir(), "turned.jpg", TestJpegs.jpeg(200, 100, TestJpegs.orientationTiff(6)));
        show(new FilterRenderer(app), Uri.fromFile(turned));
        // After the quarter turn the image is 100 x 200, so it lands where the tall photo did.
        assertEquals(new RectF(25, 0, 75, 100), results.get(3));
    }

    @Test
    public void exportHandsOverABitmapOfTheSizeAskedFor() throws IOException {
        FilterRenderer renderer = new FilterRenderer(app);
        Assets assets = Assets.readAssetsFromResource(app, R.raw.assets);
        // The textures are handed to the renderer before it draws, so the state below can name one
        // of them.
        renderer.setPendingTextures(assets.getTextures());
        FilterPreset state = new FilterPreset();
        state.points.add(new BlendSettings(new PointF(0.5f, 0.5f), 0xFFFF8000, 0.5f, 0.2f, 0.3f, 0.1f, 0.1f, 0f, 0.4f));
        state.filterStrength = 0.7f;
        state.pointRadius = 1f;
        // The preset names the first loaded texture, so the export draws with a texture that was
        // actually handed over.
        state.textureName = assets.getTextures().get(0).getName();
        state.textureStrength = 0.7f;
        state.textureTransform = GlUtil.newIdentityMatrix();
        renderer.setState(state);
        GLSurfaceView view = show(renderer, photo(300, 150));

        ImageRenderer.OnImageExportListener listener = new ImageRenderer.OnImageExportListener() {
            @Override
            public void onImageExported(Bitmap bitmap) {
                results.add(bitmap);
            }
        };
        // The exported bitmaps are read only after the main looper is idled, so any delivery
        // posted there has run first.
        renderer.export(view, new Size(300, 150), listener);
        // Past the GL texture limit the bitmap is drawn smaller and scaled up to the size asked for.
        renderer.export(view, new Size(4200, 10), listener);
        shadowOf(Looper.getMainLooper()).idle();

        // Index 1 because index 0 is the RectF recorded by show.
        Bitmap exported = (Bitmap) results.get(1);
        assertEquals(300, exported.getWidth());
        assertEquals(150, exported.getHeight());
        exported = (Bitmap) results.get(2);
        // Even the oversized request comes back at exactly 4200 x 10.
        assertEquals(4200, exported.getWidth());
        assertEquals(10, exported.getHeight());
    }

    @Test
    @Config(shadows = FilterRendererTest.ShaderLogs.class)
    public void aFailedLinkLeavesTheShaderLogsToRead() {
        GlProgram program = new GlProgram("vertex", "fragment");
        assertFalse(program.link());
        // Both logs read the same text because the shadow answers every shader alike.
        assertEquals("shader log", program.getVertexShaderLog());
        assertEquals("shader log", program.getFragmentShaderLog());
    }

    /** A GL whose shaders compile with a log and whose link fails; program queries answer 0. */
    @Implements(GLES20.class)
    public static class ShaderLogs extends ShadowGpuGLES20 {
        /**
         * Answers every shader query, so the compile check sees success.
         */
        @Implementation
        protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
            // The log length counts the text plus one for its terminating NUL, as GL reports it;
            // every other query, compile status included, answers 1.
            params[offset] = pname == GLES20.GL_INFO_LOG_LENGTH ? "shader log".length() + 1 : 1;
        }

        @Implementation
        protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
            // Link status and every other program query answer 0, so link() returns false.
            params[offset] = 0;
        }

        @Implementation
        protected static String glGetShaderInfoLog(int shader) {
            return "shader log";
        }
    }
}
