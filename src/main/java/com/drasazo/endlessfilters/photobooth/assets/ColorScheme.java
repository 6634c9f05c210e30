/*
 * Gson model for one named colour scheme holding two string lists, colorArray and colors, each
 * starting empty so an absent JSON key gives an empty list rather than null; accessors store and
 * return the lists directly.
 */
package com.drasazo.endlessfilters.photobooth.assets;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ColorScheme {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int stepIndex = 0;
    static List<String> strings = null;

    static int[] ints = null;


    /**
     * Left null when the JSON has no name key.
     */
    @Expose
    private String name;
    @Expose
    private List<String> colorArray = new ArrayList<>();
    @Expose
    private List<String> colors = new ArrayList<>();

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getColorArray() {
        return colorArray;
    }

    public void setColorArray(List<String> colorArray) {
        this.colorArray = colorArray;
    }

}
