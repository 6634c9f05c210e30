package com.drasazo.endlessfilters.common.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;

import com.drasazo.endlessfilters.common.gl.GlProgram;
import com.drasazo.endlessfilters.common.gl.GlTexture;
import com.drasazo.endlessfilters.common.gl.GlUtil;
import com.drasazo.endlessfilters.common.util.BitmapUtils;
import com.drasazo.endlessfilters.common.util.ImageFiles;
import com.drasazo.endlessfilters.common.util.IoUtils;
import com.drasazo.endlessfilters.common.util.Size;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one photo into a GL surface: loads the photo of setImageUri on the GL thread, scaled to the
 * view (times the view scale) and to the GL texture limit, lays it out in the view (whole photo
 * shown, or the view filled with CROP) and reports the image's rect in view pixels to its
 * OnImageLayoutListener. Subclasses draw the photo their own way by overriding drawImage.
 */
public class ImageRenderer implements GLSurfaceView.Renderer {
    private static final String TAG = ImageRenderer.class.getSimpleName();

    public enum ScaleType {
        /** The whole photo is shown, centred in the view. */
        FIT,
        /** The photo fills the view, centred; what lies outside is cut off. */
        CROP
    }

    public interface OnImageLayoutListener {
        /** Called on the GL thread with the image's rect in view pixels. */
        void onImageLayoutComplete(RectF imageRect);
    }

    public interface OnImageExportListener {
        /** Called on the thread that asked for the export. */
        void onImageExported(Bitmap bitmap);
    }

    protected static final String VERTEX_SHADER =
            "attribute vec2 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    vTexCoord = aTexCoord;\n" +
            "    gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
            "}\n";

    private static final String IMAGE_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D uImage;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(uImage, vTexCoord);\n" +
            "}\n";

    /** Texture coordinates of the quad's corners: image top-left, bottom-left, top-right, bottom-right. */
    private static final float[] TEX_COORDS = {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};

    /** The turn of each EXIF orientation 1 to 8; 2, 4, 5 and 7 are mirrored after it. */
    private static final float[] ORIENTATION_DEGREES = {0, 0, 180, 180, 90, 90, 270, 270};

    protected final Context context;

    private volatile Uri imageUri;
    private volatile boolean imageChanged;
    private volatile boolean imageDeleted;
    private GlTexture imageTexture;
    private int imageWidth;
    private int imageHeight;

    private int viewWidth;
    private int viewHeight;
    private float viewScale = 1f;
    private ScaleType scaleType = ScaleType.FIT;
    private boolean exporting;

    private volatile RectF imageRect;
    private OnImageLayoutListener onImageLayoutListener;

    private GlProgram imageProgram;
    private final FloatBuffer positionBuffer = GlUtil.createFloatBuffer(new float[8]);
    private final FloatBuffer texCoordBuffer = GlUtil.createFloatBuffer(TEX_COORDS);

    public ImageRenderer(Context context) {
        this.context = context;
    }

    public void setOnImageLayoutListener(OnImageLayoutListener onImageLayoutListener) {
        this.onImageLayoutListener = onImageLayoutListener;
    }

    /** The photo is loaded on the next frame drawn. */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        imageDeleted = false;
        imageChanged = true;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** The image's rect in view pixels, or null while no image is laid out. */
    public RectF getImageRect() {
        return imageRect;
    }

    /** The photo's loaded size relative to the view's size. */
    public void setViewScale(float viewScale) {
        this.viewScale = viewScale;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * For a surface that is read back with glReadPixels (bottom row first): the image is drawn
     * upside down, so the bitmap read comes out upright.
     */
    public void setExporting(boolean exporting) {
        this.exporting = exporting;
    }

    /** The image texture is deleted on the next frame drawn, which then shows no image. */
    public void deleteImage() {
        imageUri = null;
        imageChanged = false;
        imageDeleted = true;
    }

    /**
     * Lays the loaded image out in the view and reports its rect to the OnImageLayoutListener.
     * Does nothing until both the image and the view size are known.
     */
    public void layoutImage() {
        if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float scaleX = (float) viewWidth / imageWidth;
        float scaleY = (float) viewHeight / imageHeight;
        float scale = scaleType == ScaleType.CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        float width = imageWidth * scale;
        float height = imageHeight * scale;
        RectF rect = new RectF((viewWidth - width) / 2f, (viewHeight - height) / 2f,
                (viewWidth + width) / 2f, (viewHeight + height) / 2f);
        imageRect = rect;
        if (onImageLayoutListener != null) {
            onImageLayoutListener.onImageLayoutComplete(rect);
        }
    }

    /**
     * Draws the photo at the given size offscreen on the view's GL thread and hands the bitmap to
     * the listener on the calling thread.
     */
    public void export(GLSurfaceView view, final Size size, final OnImageExportListener listener) {
        final Handler handler = new Handler();
        view.queueEvent(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = exportBitmap(size.getWidth(), size.getHeight());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onImageExported(bitmap);
                    }
                });
            }
        });
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        imageProgram = createProgram(VERTEX_SHADER, IMAGE_FRAGMENT_SHADER);
        // A new context holds none of the old textures.
        imageTexture = null;
        imageChanged = imageUri != null;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        layoutImage();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (imageDeleted) {
            imageDeleted = false;
            releaseImage();
        }
        if (imageChanged && viewWidth > 0 && viewHeight > 0) {
            imageChanged = false;
            loadImage();
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        RectF rect = imageRect;
        if (imageTexture != null && rect != null) {
            drawImage(imageTexture, rect, viewWidth, viewHeight, exporting);
        }
    }

    /** Draws the image texture into rect of a width x height target, upside down when flipped. */
    protected void drawImage(GlTexture image, RectF rect, int width, int height, boolean flipped) {
        imageProgram.use();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        image.use();
        GLES20.glUniform1i(imageProgram.getUniformIndex("uImage"), 0);
        drawQuad(imageProgram, rect, width, height, flipped);
    }

    /** Draws the quad of rect (in target pixels, y down) with the given program in use. */
    protected void drawQuad(GlProgram program, RectF rect, int width, int height, boolean flipped) {
        float left = rect.left / width * 2f - 1f;
        float right = rect.right / width * 2f - 1f;
        float top = 1f - rect.top / height * 2f;
        float bottom = 1f - rect.bottom / height * 2f;
        if (flipped) {
            top = -top;
            bottom = -bottom;
        }
        positionBuffer.put(new float[]{left, top, left, bottom, right, top, right, bottom});
        ((Buffer) positionBuffer).position(0);

        int positionIndex = program.getAttributeIndex("aPosition");
        int texCoordIndex = program.getAttributeIndex("aTexCoord");
        GLES20.glEnableVertexAttribArray(positionIndex);
        GLES20.glVertexAttribPointer(positionIndex, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(texCoordIndex);
        GLES20.glVertexAttribPointer(texCoordIndex, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionIndex);
        GLES20.glDisableVertexAttribArray(texCoordIndex);
        GlUtil.checkGlError("drawQuad");
    }

    protected GlProgram createProgram(String vertexShader, String fragmentShader) {
        GlProgram program = new GlProgram(vertexShader, fragmentShader);
        program.addAttribute("aPosition");
        program.addAttribute("aTexCoord");
        if (!program.link()) {
            throw new RuntimeException("Program link failed: " + program.getProgramLog());
        }
        return program;
    }

    protected int getMaxTextureSize() {
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    private void loadImage() {
        releaseImage();
        Uri uri = imageUri;
        if (uri == null) {
            return;
        }
        Bitmap bitmap = decodeUpright(uri, Math.round(viewWidth * viewScale), Math.round(viewHeight * viewScale),
                scaleType == ScaleType.CROP);
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        imageTexture = new GlTexture(bitmap);
        bitmap.recycle();
        layoutImage();
    }

    /**
     * Decodes the photo as decodeImage does, for a width x height box that is upright: a photo
     * turned by a quarter by its EXIF orientation is decoded for the turned box, then turned upright.
     */
    private Bitmap decodeUpright(Uri uri, int width, int height, boolean cover) {
        int orientation = ImageFiles.readOrientation(context, uri);
        Bitmap bitmap = orientation >= 5 ? decodeImage(uri, height, width, cover) : decodeImage(uri, width, height, cover);
        if (orientation > 1 && orientation <= 8) {
            Matrix upright = new Matrix();
            upright.setRotate(ORIENTATION_DEGREES[orientation - 1]);
            if (orientation == 2 || orientation == 4 || orientation == 5 || orientation == 7) {
                upright.postScale(-1, 1);
            }
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), upright, true);
            bitmap.recycle();
            bitmap = turned;
        }
        return bitmap;
    }

    private void releaseImage() {
        if (imageTexture != null) {
            GLES20.glDeleteTextures(1, new int[]{imageTexture.getTextureId()}, 0);
            imageTexture = null;
        }
        imageWidth = imageHeight = 0;
        imageRect = null;
    }

    /**
     * Decodes the photo at width x height when exact, else scaled to fit in (or, with cover, to
     * fill) width x height; never larger than the photo nor the GL texture limit.
     */
    private Bitmap decodeImage(Uri uri, int width, int height, boolean cover) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decodeStream(uri, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("Can't read image " + uri);
            }
            int sourceWidth = options.outWidth;
            int sourceHeight = options.outHeight;
            int maxSize = getMaxTextureSize();
            float scaleX = (float) width / sourceWidth;
            float scaleY = (float) height / sourceHeight;
            float scale = cover ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            scale = Math.min(scale, Math.min(1f, Math.min((float) maxSize / sourceWidth, (float) maxSize / sourceHeight)));
            int targetWidth = Math.max(1, Math.round(sourceWidth * scale));
            int targetHeight = Math.max(1, Math.round(sourceHeight * scale));

            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (sourceWidth / (options.inSampleSize * 2) >= targetWidth
                    && sourceHeight / (options.inSampleSize * 2) >= targetHeight) {
                options.inSampleSize *= 2;
            }
            Bitmap sampled = decodeStream(uri, options);
            if (sampled == null) {
                throw new IOException("Can't read image " + uri);
            }
            Bitmap scaled = BitmapUtils.createScaledBitmapWithBackouts(sampled, targetWidth, targetHeight);
            if (scaled != sampled) {
                sampled.recycle();
            }
            return scaled;
        } catch (IOException e) {
            Log.e(TAG, "Image load failed", e);
            throw new RuntimeException(e);
        }
    }

    private Bitmap decodeStream(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            IoUtils.closeStream(in);
        }
    }

    /**
     * Renders the photo at width x height into a framebuffer and reads it back. Past the GL
     * texture limit it renders smaller and scales the bitmap up to the size asked for.
     */
    private Bitmap exportBitmap(int width, int height) {
        int maxSize = getMaxTextureSize();
        float scale = Math.min(1f, Math.min((float) maxSize / width, (float) maxSize / height));
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));

        Bitmap photo = decodeUpright(imageUri, targetWidth, targetHeight, false);
        GlTexture image = new GlTexture(photo);
        photo.recycle();

        int targetTexture = GlUtil.createTexture(null, targetWidth, targetHeight, GLES20.GL_RGBA);
        int[] framebuffer = new int[1];
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, targetTexture, 0);
        GlUtil.checkGlError("export framebuffer");
        GLES20.glViewport(0, 0, targetWidth, targetHeight);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        drawImage(image, new RectF(0, 0, targetWidth, targetHeight), targetWidth, targetHeight, true);

        // Read back as OffscreenSurface.getBitmap does: RGBA bytes are ARGB_8888's memory order.
        ByteBuffer pixels = ByteBuffer.allocateDirect(targetWidth * targetHeight * 4);
        pixels.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, targetWidth, targetHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GlUtil.checkGlError("export glReadPixels");
        ((Buffer) pixels).rewind();
        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        GLES20.glDeleteTextures(2, new int[]{targetTexture, image.getTextureId()}, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);

        if (targetWidth != width || targetHeight != height) {
            Bitmap scaled = BitmapUtils.createScaledBitmapWithBackouts(bitmap, width, height);
            bitmap.recycle();
            bitmap = scaled;
        }
        return bitmap;
    }
}
