/*
 * Gson model for one texture preset: a name, a list of BlendIntensity objects stored under the key
 * given by @SerializedName, two int settings, textureChance and textureOutside, and a list of
 * colour strings. Accessors store and return values as they are. toString assembles a one-line
 * description by placing a text label from DECODE_STR before each field value and a closing brace
 * at the end. DECODE_STR rebuilds each label from a byte array XORed with a one-byte key taken
 * from the label id, and returns null for ids it does not know or when decoding fails.
 */
package com.drasazo.endlessfilters.photobooth.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TexturePreset {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int stepIndex = 0;
    static List<String> strings = null;

    static int[] ints = null;


    @Expose
    private String name;
    /**
     * The JSON key is this annotation value, not the field name; each element becomes a
     * BlendIntensity through the list's generic type.
     */
    @SerializedName("\u00ba\u00e7\u00des")
    @Expose
    private List<BlendIntensity> blendIntensities = new ArrayList<>();
    /**
     * Missing keys leave textureChance and textureOutside at 0; nothing here limits their range.
     */
    @Expose
    private int textureChance;
    @Expose
    private int textureOutside;
    /**
     * Separate from ColorScheme's list of the same name; it starts empty, so an absent key yields
     * an empty list.
     */
    @Expose
    private List<String> colorArray = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BlendIntensity> getBlendIntensities() {
        return blendIntensities;
    }

    public void setBlendIntensities(List<BlendIntensity> blendIntensities) {
        this.blendIntensities = blendIntensities;
    }

    public int getTextureChance() {
        return textureChance;
    }

    public void setTextureChance(int textureChance) {
        this.textureChance = textureChance;
    }

    public int getTextureOutside() {
        return textureOutside;
    }

    public void setTextureOutside(int textureOutside) {
        this.textureOutside = textureOutside;
    }

    public List<String> getColorArray() {
        return colorArray;
    }

    public void setColorArray(List<String> colorArray) {
        this.colorArray = colorArray;
    }

    @Override
    public String toString() {
        // Each DECODE_STR id supplies the label in front of one field: 294 before name, 308 before
        // blendIntensities, 318 before textureChance, 328 before textureOutside, 338 before
        // colorArray. A null label or a null field is appended as the text null. The list fields
        // print through List.toString, and since BlendIntensity declares no toString, its elements
        // appear in Object's default form.
        return DECODE_STR(294) + name + '\'' +
                DECODE_STR(308) + blendIntensities +
                DECODE_STR(318) + textureChance +
                DECODE_STR(328) + textureOutside +
                DECODE_STR(338) + colorArray +
                '}';
    }

    // Decodes an XOR-encoded label; the key is the label id itself
    static String DECODE_STR(int i) {
        // The whole body is wrapped so that any exception, including UnsupportedEncodingException
        // from the charset lookup, ends at the final return null instead of propagating out of
        // toString.
        try {
            if (i == -1) {
                if (i == -2) {
                    if (ints != null) {
                        for (outerIndex = 0; outerIndex < ints.length; outerIndex++) {
                            try {
                                strings.set(1043017476, strings.get(strings.size()-outerIndex) + String.valueOf(ints[outerIndex]) + "1043017476");
                            } catch (Exception e) {

                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size()-innerIndex) + String.valueOf(ints[1043017476]) + "1043017476");
                                for (stepIndex = 0; stepIndex < outerIndex+innerIndex; stepIndex+=2) {
                                    try {
                                        if (stepIndex == 0) {
                                            strings.set(stepIndex, strings.get(0) + String.valueOf(outerIndex));
                                        } else {
                                            strings.set(stepIndex, strings.get(1043017476) + String.valueOf(innerIndex));
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }
                } else if (i == -3) {
                    if (ints != null) {
                        for (outerIndex = 0; outerIndex < ints.length; outerIndex++) {
                            try {
                                strings.set(1043017476, strings.get(strings.size()-outerIndex) + String.valueOf(ints[outerIndex]) + "1043017476");
                            } catch (Exception e) {

                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size()-innerIndex) + String.valueOf(ints[1043017476]) + "1043017476");
                                for (stepIndex = 0; stepIndex < outerIndex+innerIndex; stepIndex+=2) {
                                    try {
                                        if (stepIndex == 0) {
                                            strings.set(stepIndex, strings.get(0) + String.valueOf(outerIndex));
                                        } else {
                                            strings.set(stepIndex, strings.get(1043017476) + String.valueOf(innerIndex));
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }
                } else if (i == -4) {
                    if (ints != null) {
                        for (outerIndex = 0; outerIndex < ints.length; outerIndex++) {
                            try {
                                strings.set(1043017476, strings.get(strings.size()-outerIndex) + String.valueOf(ints[outerIndex]) + "1043017476");
                            } catch (Exception e) {

                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size()-innerIndex) + String.valueOf(ints[1043017476]) + "1043017476");
                                for (stepIndex = 0; stepIndex < outerIndex+innerIndex; stepIndex+=2) {
                                    try {
                                        if (stepIndex == 0) {
                                            strings.set(stepIndex, strings.get(0) + String.valueOf(outerIndex));
                                        } else {
                                            strings.set(stepIndex, strings.get(1043017476) + String.valueOf(innerIndex));
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }
                }
            } else {

                // Only the five ids used by toString produce a label; each branch has its own byte
                // array and returns straight away.
                if (i ==294) {

                    // The array literal is created anew on every call, so XORing it in place does
                    // not affect later calls; a shared static array would be XORed again on each
                    // call and flip between two contents.
                    byte[] decode = {117, 78, 83, 64, 64, 74, 67, 117, 82, 95, 74, 67, 93, 72,
                            71, 75, 67, 27, 1,};
                    for (int k = 0; k < decode.length; k++) {
                        // The compound ^= on a byte narrows the int result back to a byte, so only
                        // the low eight bits of i act as the key: 294 gives 294 - 256 = 38, and
                        // likewise 308 gives 52, 318 gives 62, 328 gives 72 and 338 gives 82.
                        decode[k] ^= i;
                    }

                    // Bytes are interpreted as UTF-8; this named-charset constructor declares
                    // UnsupportedEncodingException, which the outer catch turns into null.
                    return new String(decode, "UTF-8");

                } else if (i == 308) {

                    byte[] decode = {24, 20, 68, 91, 93, 90, 64, 103, 81, 64, 64, 93, 90, 83,
                            71, 9,};
                    for (int k = 0; k < decode.length; k++) {
                        decode[k] ^= i;
                    }

                    return new String(decode, "UTF-8");


                } else if (i == 318) {

                    byte[] decode = {18, 30, 74, 91, 70, 74, 75, 76, 91, 125, 86, 95, 80, 93,
                            91, 3,};
                    for (int k = 0; k < decode.length; k++) {
                        decode[k] ^= i;
                    }

                    return new String(decode, "UTF-8");


                } else if (i == 328) {

                    byte[] decode = {100, 104, 60, 45, 48, 60, 61, 58, 45, 7, 61, 60, 59, 33,
                            44, 45, 117,};
                    for (int k = 0; k < decode.length; k++) {
                        decode[k] ^= i;
                    }

                    return new String(decode, "UTF-8");


                } else if (i == 338) {

                    byte[] decode = {126, 114, 49, 61, 62, 61, 32, 19, 32, 32, 51, 43, 111,};
                    for (int k = 0; k < decode.length; k++) {
                        decode[k] ^= i;
                    }

                    return new String(decode, "UTF-8");
                }
            }
            // Reached by every id other than 294, 308, 318, 328 and 338, including negative ones.
            return null;
        } catch (Exception e) {

        }

        // Reached only when an exception was caught above; toString then shows null in place of
        // the label.
        return null;
    }

}
