/*
 * Describes a named texture entry read from JSON, with a flag that disables its movement and a
 * GlTexture handle stored through setTexture; getters return exactly what was stored.
 */
package com.drasazo.endlessfilters.photobooth.assets;

import com.google.gson.annotations.Expose;
import com.drasazo.endlessfilters.common.gl.GlTexture;

import java.util.List;

public class TextureAsset {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int stepIndex = 0;
    static List<String> strings = null;

    static int[] ints = null;


    @Expose
    private String name;
    @Expose
    private boolean disableTextureMovement;
    private GlTexture texture;

    public GlTexture getTexture() {
        return texture;
    }

    public void setTexture(GlTexture texture) {
        this.texture = texture;
    }

    public boolean isDisableTextureMovement() {
        return disableTextureMovement;
    }

    public void setDisableTextureMovement(boolean disableTextureMovement) {
        this.disableTextureMovement = disableTextureMovement;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
