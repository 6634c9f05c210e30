/*
 * Holds six float intensities, one each for brightness, contrast, saturation, additive, difference
 * and multiply, read by Gson from the objects in a TexturePreset's blend-intensity list. Every
 * field is a plain value with a getter and setter, and any key missing from the JSON leaves its
 * field at 0.0f. No toString is declared, so a list of these prints in Object's default form.
 */
package com.drasazo.endlessfilters.photobooth.assets;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BlendIntensity {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int stepIndex = 0;
    static List<String> strings = null;

    static int[] ints = null;


    /**
     * Values are stored as read; nothing here clamps or checks their range, so negative or large
     * numbers pass through unchanged.
     */
    @Expose
    private float brightnessIntensity;
    @Expose
    private float contrastIntensity;
    @Expose
    private float saturationIntensity;
    @Expose
    private float additiveIntensity;
    @Expose
    private float differenceIntensity;
    @Expose
    private float multiplyIntensity;

    public float getBrightnessIntensity() {
        return brightnessIntensity;
    }

    public void setBrightnessIntensity(float brightnessIntensity) {
        this.brightnessIntensity = brightnessIntensity;
    }

    public float getContrastIntensity() {
        return contrastIntensity;
    }

    public void setContrastIntensity(float contrastIntensity) {
        this.contrastIntensity = contrastIntensity;
    }

    public float getSaturationIntensity() {
        return saturationIntensity;
    }

    public void setSaturationIntensity(int saturationIntensity) {
        this.saturationIntensity = saturationIntensity;
    }

    public float getAdditiveIntensity() {
        return additiveIntensity;
    }

    public void setAdditiveIntensity(float additiveIntensity) {
        this.additiveIntensity = additiveIntensity;
    }

    public float getDifferenceIntensity() {
        return differenceIntensity;
    }

    public void setDifferenceIntensity(float differenceIntensity) {
        this.differenceIntensity = differenceIntensity;
    }

    public float getMultiplyIntensity() {
        return multiplyIntensity;
    }

    public void setMultiplyIntensity(float multiplyIntensity) {
        this.multiplyIntensity = multiplyIntensity;
    }

}
