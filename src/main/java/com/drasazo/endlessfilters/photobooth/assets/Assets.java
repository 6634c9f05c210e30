/*
 * Root model for a JSON raw resource holding colour schemes, colour strings, names, texture
 * presets, texture entries and a list of noise-texture strings. readAssetsFromResource streams the
 * resource through Gson, which builds this object and, through the generic list types, the nested
 * ColorScheme, TexturePreset (with its BlendIntensity list) and TextureAsset objects.
 */
package com.drasazo.endlessfilters.photobooth.assets;

import android.content.Context;

import com.drasazo.endlessfilters.common.util.IoUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Assets {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int stepIndex = 0;
    static List<String> strings = null;

    static int[] ints = null;


    /**
     * The JSON key for this field is the annotation value, not the field name; the same holds for
     * texturePresets and for texturesNoise, whose key contains a hyphen that a Java name cannot.
     */
    @SerializedName("\u00ba\u00e7\u00a2s")
    @Expose
    private List<ColorScheme> colorSchemes = new ArrayList<>();
    /**
     * Because Assets has a no-argument constructor, Gson runs these initializers, so a key absent
     * from the JSON leaves an empty list rather than null.
     */
    @Expose
    private List<String> colors = new ArrayList<>();
    @Expose
    private List<String> names = new ArrayList<>();
    @SerializedName("\u00ba\u00f0\u00des")
    @Expose
    private List<TexturePreset> texturePresets = new ArrayList<>();
    @Expose
    private List<TextureAsset> textures = new ArrayList<>();
    @SerializedName("textures-noise")
    @Expose
    private List<String> texturesNoise = new ArrayList<>();

    public static Assets readAssetsFromResource(Context context, int resourceId) {
        // An unknown id throws Resources.NotFoundException here, before the try, so there is
        // nothing to close.
        InputStream in = context.getResources().openRawResource(resourceId);
        // Characters are decoded with the platform default charset.
        InputStreamReader isr = new InputStreamReader(in);
        // Throws JsonSyntaxException on malformed JSON and returns null for an empty resource.
        // The stream is closed either way.
        Assets assets;
        try {
            assets = new Gson().fromJson(isr, Assets.class);
        } finally {
            IoUtils.closeStream(in);
        }
        return assets;
    }

    /**
     * Getters and setters hand over the stored list itself, so edits through a returned list
     * change this object, and a setter given null makes the matching getter return null.
     */
    public List<ColorScheme> getColorSchemes() {
        return colorSchemes;
    }

    public void setColorSchemes(List<ColorScheme> colorSchemes) {
        this.colorSchemes = colorSchemes;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public List<TexturePreset> getTexturePresets() {
        return texturePresets;
    }

    public void setTexturePresets(List<TexturePreset> texturePresets) {
        this.texturePresets = texturePresets;
    }

    public List<TextureAsset> getTextures() {
        return textures;
    }

    public void setTextures(List<TextureAsset> textures) {
        this.textures = textures;
    }

    public List<String> getTexturesNoise() {
        return texturesNoise;
    }

    public void setTexturesNoise(List<String> texturesNoise) {
        this.texturesNoise = texturesNoise;
    }

}
