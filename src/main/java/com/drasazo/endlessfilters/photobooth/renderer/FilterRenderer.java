/*
 * Draws the photo through one GLSL fragment shader that applies a FilterPreset's point blends,
 * texture overlay and hue turn, or falls back to the base ImageRenderer drawing when filtering is
 * off or no preset is set. Setters store into volatile fields from any thread, and the GL thread
 * reads them while drawing. Texture images are decoded and turned into GlTextures at the start of
 * the next onDrawFrame after setPendingTextures, and again after each onSurfaceCreated, so they
 * are built on the rendering thread for the current surface.
 */
package com.drasazo.endlessfilters.photobooth.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.drasazo.endlessfilters.common.gl.GlProgram;
import com.drasazo.endlessfilters.common.gl.GlTexture;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.photobooth.assets.TextureAsset;
import com.drasazo.endlessfilters.photobooth.model.BlendSettings;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the photo with the filter of a FilterPreset. Each point, within pointRadius of its position
 * (image-relative, y down, in units of the image's longer side), blends its colour into the photo
 * by its seven weights, scaled by filterStrength; the texture named by textureName is overlaid with
 * its strength, invert, outside (only away from the points) and transform; hueFilter turns the hue
 * (1 = a full turn). Textures are drawable resources named as the assets name them.
 */
public class FilterRenderer extends ImageRenderer {

    /**
     * Sizes both the GLSL uniform arrays and the Java arrays filled in drawImage, since the shader
     * source embeds this value; drawImage drops points beyond it.
     */
    private static final int MAX_POINTS = BlendSettings.BLEND_COUNT;

    /**
     * The loop runs to the constant MAX_POINTS and breaks at uPointCount because GLSL ES 1.0 loops
     * need a constant bound. A point's falloff is 1 at its centre and 0 at uPointRadius: with
     * radius 0.2 and distance 0.1, smoothstep gives 0.5, so falloff is 0.5. coverage keeps the
     * largest falloff of any point and is what uTextureOutside masks by. Clamping after each point
     * keeps the next point's blends working on 0..1 colours. hueTurn rotates the colour about the
     * grey axis, so a turn of 1 returns the same colour.
     */
    private static final String FILTER_FRAGMENT_SHADER =
            "precision highp float;\n" +
            "const int MAX_POINTS = " + MAX_POINTS + ";\n" +
            "uniform sampler2D uImage;\n" +
            "uniform sampler2D uTexture;\n" +
            "uniform int uPointCount;\n" +
            "uniform vec2 uPointPosition[MAX_POINTS];\n" +
            "uniform vec3 uPointColor[MAX_POINTS];\n" +
            // overlay, multiply, brightness, contrast
            "uniform vec4 uPointBlendA[MAX_POINTS];\n" +
            // additive, difference, saturation
            "uniform vec3 uPointBlendB[MAX_POINTS];\n" +
            "uniform vec2 uAspect;\n" +
            "uniform float uPointRadius;\n" +
            "uniform float uFilterStrength;\n" +
            "uniform float uHueFilter;\n" +
            "uniform float uTextureStrength;\n" +
            "uniform float uTextureInvert;\n" +
            "uniform float uTextureOutside;\n" +
            "uniform mat4 uTextureTransform;\n" +
            "varying vec2 vTexCoord;\n" +
            "vec3 overlay(vec3 base, vec3 blend) {\n" +
            "    return mix(2.0 * base * blend, 1.0 - 2.0 * (1.0 - base) * (1.0 - blend), step(0.5, base));\n" +
            "}\n" +
            "vec3 hueTurn(vec3 c, float turns) {\n" +
            "    float angle = turns * 6.2831853;\n" +
            "    vec3 k = vec3(0.57735027);\n" +
            "    float cosA = cos(angle);\n" +
            "    return c * cosA + cross(k, c) * sin(angle) + k * dot(k, c) * (1.0 - cosA);\n" +
            "}\n" +
            "void main() {\n" +
            "    vec3 color = texture2D(uImage, vTexCoord).rgb;\n" +
            "    vec2 spot = vTexCoord * uAspect;\n" +
            "    float coverage = 0.0;\n" +
            "    for (int i = 0; i < MAX_POINTS; i++) {\n" +
            "        if (i >= uPointCount) break;\n" +
            "        float falloff = 1.0 - smoothstep(0.0, uPointRadius, distance(spot, uPointPosition[i] * uAspect));\n" +
            "        coverage = max(coverage, falloff);\n" +
            "        float w = falloff * uFilterStrength;\n" +
            "        vec3 p = uPointColor[i];\n" +
            "        vec4 a = uPointBlendA[i] * w;\n" +
            "        vec3 b = uPointBlendB[i] * w;\n" +
            "        color = mix(color, overlay(color, p), a.x);\n" +
            "        color = mix(color, color * p, a.y);\n" +
            "        color = mix(color, 1.0 - (1.0 - color) * (1.0 - p), a.z);\n" +
            "        color = mix(color, (color - 0.5) * (1.0 + p) + 0.5, a.w);\n" +
            "        color = mix(color, color + p, b.x);\n" +
            "        color = mix(color, abs(color - p), b.y);\n" +
            "        color = mix(color, mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 2.0), b.z);\n" +
            "        color = clamp(color, 0.0, 1.0);\n" +
            "    }\n" +
            "    if (uTextureStrength > 0.0) {\n" +
            "        vec2 uv = vec2(vTexCoord.x, 1.0 - vTexCoord.y) * uAspect;\n" +
            "        vec3 t = texture2D(uTexture, (uTextureTransform * vec4(uv, 0.0, 1.0)).xy).rgb;\n" +
            "        t = mix(t, 1.0 - t, uTextureInvert);\n" +
            "        float mask = mix(1.0, 1.0 - coverage, uTextureOutside);\n" +
            "        color = mix(color, overlay(color, t), uTextureStrength * mask);\n" +
            "    }\n" +
            "    gl_FragColor = vec4(clamp(hueTurn(color, uHueFilter), 0.0, 1.0), 1.0);\n" +
            "}\n";

    /**
     * Read once into a local per drawImage call, so the null check and all uniform reads see one
     * preset even if setState runs meanwhile.
     */
    private volatile FilterPreset state;
    private volatile boolean drawFilters = true;
    /**
     * Also searched by findTexture on every frame; a list whose textures are not loaded yet can be
     * in place here.
     */
    private volatile List<TextureAsset> textures;
    /**
     * Set true whenever a non-null list is given or a surface is created; onDrawFrame clears it
     * and loads.
     */
    private volatile boolean texturesPending;
    /**
     * Built in onSurfaceCreated, so drawImage must not run before the surface exists.
     */
    private GlProgram filterProgram;

    public FilterRenderer(Context context) {
        super(context);
    }

    /** The preset is kept by reference and read on every frame drawn. */
    public void setState(FilterPreset state) {
        this.state = state;
    }

    /** With false, the plain photo is drawn. */
    public void setDrawFilters(boolean drawFilters) {
        this.drawFilters = drawFilters;
    }

    /** The textures' images are loaded on the next frame drawn and set on each TextureAsset. */
    public void setPendingTextures(List<TextureAsset> textures) {
        this.textures = textures;
        // The list is written before the flag, so the GL thread that sees the flag set also sees
        // this list.
        texturesPending = textures != null;
    }

    public List<TextureAsset> getTextures() {
        return textures;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        filterProgram = createProgram(VERTEX_SHADER, FILTER_FRAGMENT_SHADER);
        // A new surface needs its textures rebuilt, so the current list is loaded again on the
        // next frame.
        texturesPending = textures != null;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (texturesPending) {
            // Cleared before loading, so a setPendingTextures call during the load sets it again
            // and is not lost.
            texturesPending = false;
            loadTextures();
        }
        super.onDrawFrame(gl);
    }

    @Override
    protected void drawImage(GlTexture image, RectF rect, int width, int height, boolean flipped) {
        FilterPreset state = this.state;
        if (!drawFilters || state == null) {
            super.drawImage(image, rect, width, height, flipped);
            return;
        }
        filterProgram.use();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        image.use();
        GLES20.glUniform1i(filterProgram.getUniformIndex("uImage"), 0);

        // Presets with more than MAX_POINTS points draw only the first MAX_POINTS.
        int count = Math.min(state.points.size(), MAX_POINTS);
        // Every array holds MAX_POINTS entries because the uploads below send that many; unused
        // slots stay zero and the shader stops at uPointCount anyway.
        float[] positions = new float[MAX_POINTS * 2];
        float[] colors = new float[MAX_POINTS * 3];
        float[] blendA = new float[MAX_POINTS * 4];
        float[] blendB = new float[MAX_POINTS * 3];
        for (int i = 0; i < count; i++) {
            BlendSettings point = state.points.get(i);
            System.arraycopy(point.getPositionArray(), 0, positions, i * 2, 2);
            System.arraycopy(point.getColorArray(), 0, colors, i * 3, 3);
            System.arraycopy(new float[]{point.getOverlay(), point.getMultiply(), point.getBrightness(),
                    point.getContrast()}, 0, blendA, i * 4, 4);
            System.arraycopy(new float[]{point.getAdditive(), point.getDifference(), point.getSaturation()},
                    0, blendB, i * 3, 3);
        }
        GLES20.glUniform1i(filterProgram.getUniformIndex("uPointCount"), count);
        GLES20.glUniform2fv(filterProgram.getUniformIndex("uPointPosition"), MAX_POINTS, positions, 0);
        GLES20.glUniform3fv(filterProgram.getUniformIndex("uPointColor"), MAX_POINTS, colors, 0);
        GLES20.glUniform4fv(filterProgram.getUniformIndex("uPointBlendA"), MAX_POINTS, blendA, 0);
        GLES20.glUniform3fv(filterProgram.getUniformIndex("uPointBlendB"), MAX_POINTS, blendB, 0);

        // Spots and the texture are measured in units of the image's longer side.
        float longer = Math.max(rect.width(), rect.height());
        // For a 400 x 300 rect this gives (1, 0.75); scaling texture coordinates by it keeps point
        // spots round and the texture unstretched.
        GLES20.glUniform2f(filterProgram.getUniformIndex("uAspect"), rect.width() / longer, rect.height() / longer);
        GLES20.glUniform1f(filterProgram.getUniformIndex("uPointRadius"), state.pointRadius);
        GLES20.glUniform1f(filterProgram.getUniformIndex("uFilterStrength"), state.filterStrength);
        GLES20.glUniform1f(filterProgram.getUniformIndex("uHueFilter"), state.hueFilter);

        GlTexture texture = findTexture(state.textureName);
        // A strength of 0 makes the shader skip the overlay, so when no texture is found the
        // texture, invert, outside and transform uniforms can stay unset.
        GLES20.glUniform1f(filterProgram.getUniformIndex("uTextureStrength"), texture != null ? state.textureStrength : 0f);
        if (texture != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            texture.use();
            GLES20.glUniform1i(filterProgram.getUniformIndex("uTexture"), 1);
            GLES20.glUniform1f(filterProgram.getUniformIndex("uTextureInvert"), state.textureInvert);
            GLES20.glUniform1f(filterProgram.getUniformIndex("uTextureOutside"), state.textureOutside);
            GLES20.glUniformMatrix4fv(filterProgram.getUniformIndex("uTextureTransform"), 1, false,
                    state.textureTransform, 0);
            // Leaves unit 0 active again, so any later texture binding goes to unit 0 and does not
            // replace the overlay on unit 1.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
        drawQuad(filterProgram, rect, width, height, flipped);
    }

    /**
     * Matches the preset's textureName against asset names in list order; the first match wins,
     * and a null name or no list gives null.
     */
    private GlTexture findTexture(String name) {
        List<TextureAsset> textures = this.textures;
        if (name == null || textures == null) {
            return null;
        }
        for (TextureAsset texture : textures) {
            if (name.equals(texture.getName())) {
                return texture.getTexture();
            }
        }
        return null;
    }

    private void loadTextures() {
        for (TextureAsset texture : textures) {
            // The drawable is looked up by the asset's name among this package's resources.
            int id = context.getResources().getIdentifier(texture.getName(), "drawable", context.getPackageName());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Keeps the drawable at its stored pixel size instead of scaling it for the screen
            // density.
            options.inScaled = false;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
            texture.setTexture(new GlTexture(bitmap));
            // The bitmap is recycled once the GlTexture has been made from it.
            bitmap.recycle();
        }
    }
}
