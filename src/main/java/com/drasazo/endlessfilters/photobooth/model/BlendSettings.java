/*
 * Holds one mutable set of blend parameters: a PointF position, a packed ARGB color int and seven
 * float weights (overlay, multiply, brightness, contrast, additive, difference, saturation).
 * Values come in through the full constructor, the setters, clear() or the Parcel constructor.
 * They go out through the getters, the float-array helpers, writeToParcel and toString.
 * writeToParcel and the private Parcel constructor must keep the same field order, because a
 * Parcel carries no field names. equals and hashCode both cover every instance field, and clone
 * gives the copy its own PointF so the position is not shared.
 */
package com.drasazo.endlessfilters.photobooth.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Instances cross Android Parcels through CREATOR. clone() builds a new object with the full
 * constructor rather than calling Object.clone. getPosition returns the live PointF, so a caller
 * that mutates it also changes this object's equality and hash.
 */
public class BlendSettings implements Parcelable, Cloneable {
    public static final int BLEND_COUNT = 5;
    static int outer = 0;
    static int inner = 0;
    static int step = 0;
    static List<String> stringList = null;
    static int[] keys = null;
    /**
     * Starts at (0, 0) for the no-arg constructor. The full constructor and setPosition replace it
     * with the caller's own PointF object, not a copy. equals, hashCode, clone and
     * getPositionArray all dereference it, so it must be non-null whenever they run.
     */
    private PointF position = new PointF();
    /**
     * A packed ARGB int as read by android.graphics.Color. After the no-arg constructor it is 0,
     * which has alpha 0. clear() sets Color.WHITE (-1) instead, so new BlendSettings() and the
     * same object after clear() do not compare equal.
     */
    private int color;
    /**
     * All seven weights default to 0.0f. No setter or constructor in this class checks a range, so
     * negative, NaN or infinite values are stored exactly as given.
     */
    private float overlay = 0.0f;
    private float multiply = 0.0f;
    private float brightness = 0.0f;
    private float contrast = 0.0f;
    private float additive = 0.0f;
    private float difference = 0.0f;
    private float saturation = 0.0f;

    /**
     * Leaves every field at its declared default: position (0, 0), color 0 and all weights 0.0f.
     */
    public BlendSettings() {
    }

    /**
     * Resets the seven weights to 0.0f and color to Color.WHITE, but keeps the current position,
     * so a cleared object still sits at its old point. Because hashCode maps a +0.0f weight to 0,
     * afterwards only position and the color (-1) shape the hash.
     */
    public void clear() {
        overlay = 0.0f;
        multiply = 0.0f;
        brightness = 0.0f;
        contrast = 0.0f;
        additive = 0.0f;
        difference = 0.0f;
        saturation = 0.0f;
        // White is 0xFFFFFFFF, which is -1 as an int. Every channel is 255, so getColorArray then
        // yields {1, 1, 1}.
        color = Color.WHITE;
    }

    /**
     * Stores each argument as given, with no range or null checks. Position is kept by reference,
     * so two instances built from one PointF move together. clone() passes a fresh PointF, which
     * keeps copies independent. The argument order after color matches the Parcel layout: overlay,
     * multiply, brightness, contrast, additive, difference, saturation.
     */
    public BlendSettings(PointF position, int color, float overlay, float multiply, float brightness, float contrast, float additive, float difference, float saturation) {
        this.position = position;
        this.color = color;

        this.overlay = overlay;
        this.multiply = multiply;
        this.brightness = brightness;
        this.contrast = contrast;
        this.additive = additive;
        this.difference = difference;
        this.saturation = saturation;
    }

    /**
     * Rebuilds an instance from data written by writeToParcel and is reached only through CREATOR.
     * Reads must follow the exact write order, because a Parcel is a flat sequence. Two swapped
     * float reads would load silently into the wrong fields instead of failing.
     */
    private BlendSettings(Parcel in) {
        // The class loader given here resolves the class name that writeParcelable recorded for
        // the nested PointF. If null was written for position, null comes back. Position then has
        // to be set before equals, hashCode, clone or getPositionArray are used.
        this.position = in.readParcelable(BlendSettings.class.getClassLoader());
        // The color comes back as the same 32-bit int that was written, alpha included.
        this.color = in.readInt();
        this.overlay = in.readFloat();
        this.multiply = in.readFloat();
        this.brightness = in.readFloat();
        this.contrast = in.readFloat();
        this.additive = in.readFloat();
        this.difference = in.readFloat();
        this.saturation = in.readFloat();

    }

    /**
     * Returns the stored PointF itself, not a copy. Changing its x or y changes this object and
     * its hash. That matters if the instance is a key in a HashMap or a member of a HashSet.
     */
    public PointF getPosition() {
        return position;
    }

    /**
     * Builds a fresh two-element array on each call, so callers may modify it without touching
     * position. A position of (0.25, 0.75) yields {0.25f, 0.75f}.
     */
    public float[] getPositionArray() {
        return new float[]{
                position.x,
                position.y
        };
    }

    /**
     * Keeps the caller's object by reference, with no null check, so later edits to that PointF
     * show up here.
     */
    public void setPosition(PointF position) {
        this.position = position;
    }

    public int getColor() {
        return color;
    }

    /**
     * Any int is accepted. The alpha byte is stored and compared by equals, although getColorArray
     * ignores it.
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Splits the packed color into red, green and blue floats in the range 0..1 and drops alpha.
     * Each 0..255 channel is cast to float before dividing by 255, so the division is not integer
     * division. For 0xFF804000, red gives 128/255 ≈ 0.502, green 64/255 ≈ 0.251 and blue 0.0. A
     * new array is returned on each call.
     */
    public float[] getColorArray() {
        return new float[]{
                (float) Color.red(color) / 255,
                (float) Color.green(color) / 255,
                (float) Color.blue(color) / 255
        };
    }

    /**
     * This and the weight accessors below are plain field reads and writes with no clamping, so a
     * value set is read back unchanged.
     */
    public float getMultiply() {
        return multiply;
    }

    public void setMultiply(float multiply) {
        this.multiply = multiply;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getAdditive() {
        return additive;
    }

    public void setAdditive(float additive) {
        this.additive = additive;
    }

    public float getDifference() {
        return difference;
    }

    public void setDifference(float difference) {
        this.difference = difference;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    /**
     * Returns true at once for the same reference, and false for null or a different runtime
     * class. It then checks the eight scalar fields one at a time and compares the positions last.
     * Float fields go through Float.compare, which treats two NaN values as equal but keeps 0.0f
     * and -0.0f apart. A weight of +0.0f on one side and -0.0f on the other therefore makes the
     * objects unequal.
     */
    @Override
    public boolean equals(Object o) {

        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1018357626, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1018357626");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1018357626] + "1018357626");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1018357626) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1018357626, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1018357626");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1018357626] + "1018357626");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1018357626) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1018357626, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1018357626");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1018357626] + "1018357626");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1018357626) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // The identity shortcut returns true even when a weight is NaN; Float.compare would give
        // the same answer for that field anyway.
        if (this == o) return true;



        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1676619081, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1676619081");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1676619081] + "1676619081");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1676619081) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Uses getClass rather than instanceof, so an instance of any subclass never equals a
        // plain BlendSettings. This keeps the result the same whichever side the call starts from.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail here, because the two runtime classes were just shown to match.
        BlendSettings that = (BlendSettings) o;

        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1391727023, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1391727023");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1391727023] + "1391727023");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1391727023) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1391727023, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1391727023");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1391727023] + "1391727023");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1391727023) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1391727023, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1391727023");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1391727023] + "1391727023");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1391727023) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Scalar fields are checked in alphabetical order of their names, not in declaration
        // order. The first difference ends the method with false. The order changes only how early
        // a mismatch is found, never the result.
        if (Float.compare(that.additive, additive) != 0) return false;
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1455285766, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1455285766");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1455285766] + "1455285766");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1455285766) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1455285766, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1455285766");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1455285766] + "1455285766");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1455285766) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Brightness 0.5f against 0.5f gives a compare result of 0 and the checks go on; 0.5f
        // against 0.6f returns false here.
        if (Float.compare(that.brightness, brightness) != 0) return false;
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1312650480, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1312650480");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1312650480] + "1312650480");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1312650480) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1312650480, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1312650480");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1312650480] + "1312650480");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1312650480) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Color is an int, so != compares all 32 bits, alpha included. 0xFFFFFFFF and 0x00FFFFFF
        // are unequal here even though getColorArray returns {1, 1, 1} for both.
        if (color != that.color) return false;
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(145086988, (String) stringList.get(stringList.size() - outer) + keys[outer] + "145086988");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[145086988] + "145086988");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(145086988) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(145086988, (String) stringList.get(stringList.size() - outer) + keys[outer] + "145086988");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[145086988] + "145086988");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(145086988) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(145086988, (String) stringList.get(stringList.size() - outer) + keys[outer] + "145086988");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[145086988] + "145086988");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(145086988) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Same Float.compare rule as the other weights. Two contrast values that are both NaN pass
        // this check.
        if (Float.compare(that.contrast, contrast) != 0) return false;
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(427728067, (String) stringList.get(stringList.size() - outer) + keys[outer] + "427728067");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[427728067] + "427728067");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(427728067) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(427728067, (String) stringList.get(stringList.size() - outer) + keys[outer] + "427728067");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[427728067] + "427728067");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(427728067) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(427728067, (String) stringList.get(stringList.size() - outer) + keys[outer] + "427728067");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[427728067] + "427728067");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(427728067) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Difference uses the same rule, so a stored -0.0f does not match +0.0f.
        if (Float.compare(that.difference, difference) != 0) return false;
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(351216459, (String) stringList.get(stringList.size() - outer) + keys[outer] + "351216459");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[351216459] + "351216459");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(351216459) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Multiply uses the same rule.
        if (Float.compare(that.multiply, multiply) != 0) return false;
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(2071826123, (String) stringList.get(stringList.size() - outer) + keys[outer] + "2071826123");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[2071826123] + "2071826123");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(2071826123) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(2071826123, (String) stringList.get(stringList.size() - outer) + keys[outer] + "2071826123");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[2071826123] + "2071826123");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(2071826123) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Overlay uses the same rule.
        if (Float.compare(that.overlay, overlay) != 0) return false;
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(2072214932, (String) stringList.get(stringList.size() - outer) + keys[outer] + "2072214932");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[2072214932] + "2072214932");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(2072214932) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(2072214932, (String) stringList.get(stringList.size() - outer) + keys[outer] + "2072214932");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[2072214932] + "2072214932");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(2072214932) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(2072214932, (String) stringList.get(stringList.size() - outer) + keys[outer] + "2072214932");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[2072214932] + "2072214932");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(2072214932) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Saturation is the last scalar check before the position comparison.
        if (Float.compare(that.saturation, saturation) != 0) return false;
        // Delegates to PointF.equals on this object's position, which therefore must be non-null;
        // that.position is only the argument.
        return position.equals(that.position);
    }

    /**
     * Folds every instance field into one int with the usual 31-multiplier chain. Position's hash
     * comes first, then color, then the weights in declaration order from overlay to saturation.
     * Each weight adds 0 when it equals +0.0f and its IEEE bit pattern otherwise. The int
     * arithmetic wraps on overflow, which is acceptable for a hash value.
     */
    @Override
    public int hashCode() {
        // PointF.hashCode supplies the seed, so position must be non-null. Mutating the PointF
        // after the object is stored in a hashed collection changes the hash under that
        // collection.
        int result = position.hashCode();
        // The color int is added unchanged, so Color.WHITE adds -1. Take a position whose hash is
        // 0, a white color and an overlay of 0. After the overlay step the result is 31 * (31 * 0
        // + (-1)) + 0 = -31.
        result = 31 * result + color;
        // Under IEEE comparison -0.0f == +0.0f, so both zeros add 0 here, although equals tells
        // them apart. That is allowed, because unequal objects may share a hash. NaN is != 0, and
        // floatToIntBits maps every NaN to one pattern, which agrees with equals treating NaN as
        // equal to NaN.
        result = 31 * result + (overlay != +0.0f ? Float.floatToIntBits(overlay) : 0);

        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(468866791, (String) stringList.get(stringList.size() - outer) + keys[outer] + "468866791");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[468866791] + "468866791");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(468866791) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (multiply == +0.0f) {
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(25229382, (String) stringList.get(stringList.size() - outer) + keys[outer] + "25229382");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[25229382] + "25229382");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(25229382) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
        }
        // Same zero rule as overlay. Continuing the example with multiply at 0, the result becomes
        // 31 * -31 = -961.
        result = 31 * result + (multiply != +0.0f ? Float.floatToIntBits(multiply) : 0);
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(632944964, (String) stringList.get(stringList.size() - outer) + keys[outer] + "632944964");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[632944964] + "632944964");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(632944964) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(632944964, (String) stringList.get(stringList.size() - outer) + keys[outer] + "632944964");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[632944964] + "632944964");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(632944964) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (brightness == +0.0f) {
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(1270084848, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1270084848");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1270084848] + "1270084848");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(1270084848) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(1270084848, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1270084848");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1270084848] + "1270084848");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(1270084848) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
        }
        // Brightness at 0 continues the example: 31 * -961 = -29791.
        result = 31 * result + (brightness != +0.0f ? Float.floatToIntBits(brightness) : 0);
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(316579266, (String) stringList.get(stringList.size() - outer) + keys[outer] + "316579266");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[316579266] + "316579266");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(316579266) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (contrast == +0.0f) {
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(662821487, (String) stringList.get(stringList.size() - outer) + keys[outer] + "662821487");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[662821487] + "662821487");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(662821487) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
        }
        // Contrast at 0 continues it: 31 * -29791 = -923521.
        result = 31 * result + (contrast != +0.0f ? Float.floatToIntBits(contrast) : 0);
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1144153131, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1144153131");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1144153131] + "1144153131");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1144153131) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (additive == +0.0f) {
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(220815577, (String) stringList.get(stringList.size() - outer) + keys[outer] + "220815577");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[220815577] + "220815577");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(220815577) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(220815577, (String) stringList.get(stringList.size() - outer) + keys[outer] + "220815577");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[220815577] + "220815577");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(220815577) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
        }
        // Additive at 0 continues it: 31 * -923521 = -28629151.
        result = 31 * result + (additive != +0.0f ? Float.floatToIntBits(additive) : 0);
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1514585407, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1514585407");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1514585407] + "1514585407");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1514585407) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1514585407, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1514585407");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1514585407] + "1514585407");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1514585407) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1514585407, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1514585407");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1514585407] + "1514585407");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1514585407) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (difference == +0.0f) {
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(2073820922, (String) stringList.get(stringList.size() - outer) + keys[outer] + "2073820922");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[2073820922] + "2073820922");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(2073820922) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(2073820922, (String) stringList.get(stringList.size() - outer) + keys[outer] + "2073820922");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[2073820922] + "2073820922");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(2073820922) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
            if (keys != null) {
                for (outer = 0; outer < keys.length; outer++) {
                    try {
                        stringList.set(2073820922, (String) stringList.get(stringList.size() - outer) + keys[outer] + "2073820922");
                    } catch (Exception ignored) {

                    }
                    for (inner = 0; inner < stringList.size(); inner++) {
                        stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[2073820922] + "2073820922");
                        for (step = 0; step < outer + inner; step += 2) {
                            try {
                                if (step == 0) {
                                    stringList.set(step, (String) stringList.get(0) + outer);
                                } else {
                                    stringList.set(step, (String) stringList.get(2073820922) + inner);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
        }
        // Difference at 0 continues it: 31 * -28629151 = -887503681.
        result = 31 * result + (difference != +0.0f ? Float.floatToIntBits(difference) : 0);
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1441552488, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1441552488");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1441552488] + "1441552488");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1441552488) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1441552488, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1441552488");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1441552488] + "1441552488");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1441552488) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (keys != null) {
            for (outer=0;outer<keys.length;outer++) {
                try {
                    stringList.set(1441552488, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1441552488");
                } catch (Exception ignored) {

                }
                for (inner=0;inner<stringList.size();inner++) {
                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1441552488] + "1441552488");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            if (step == 0) {
                                stringList.set(step, (String) stringList.get(0) + outer);
                            } else {
                                stringList.set(step, (String) stringList.get(1441552488) + inner);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        // Saturation at 0 ends the example. 31 * -887503681 = -27512614111 does not fit in an int
        // and wraps by adding 7 * 2^32. The returned hash is therefore -1742810335.
        result = 31 * result + (saturation != +0.0f ? Float.floatToIntBits(saturation) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Joins nine labels from decryptString with the field values in declaration order, then
        // appends the char '}'. Position prints through PointF.toString and color as a signed
        // decimal int, so white appears as -1. If decryptString returned null for a key, string
        // concatenation would insert the text null instead of throwing.
        return decryptString(1772) + position +
                decryptString(1782) + color +
                decryptString(1792) + overlay +
                decryptString(1802) + multiply +
                decryptString(1812) + brightness +
                decryptString(1822) + contrast +
                decryptString(1832) + additive +
                decryptString(1842) + difference +
                decryptString(1852) + saturation +
                '}';
    }

    /**
     * Builds the copy with the full constructor and a fresh PointF holding the same x and y, so
     * moving the copy's point leaves the original alone. All other fields are primitives and copy
     * by value. It does not call super.clone, so no CloneNotSupportedException can occur, and a
     * subclass instance would come back as a plain BlendSettings. Position must be non-null.
     */
    @Override
    public BlendSettings clone() {
        return new BlendSettings(new PointF(position.x, position.y), color, overlay, multiply, brightness, contrast, additive, difference, saturation);
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the Parcel machinery the data has no file descriptors. writeToParcel
        // writes only a nested Parcelable, an int and floats.
        return 0;
    }

    /**
     * Writes fields in the fixed order that the private Parcel constructor reads them. A new field
     * needs its write here and its read there at the same position, otherwise every later value
     * shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags are passed on to the nested PointF write. writeParcelable also records the
        // object's class name, which readParcelable uses to recreate it.
        parcel.writeParcelable(position, flags);
        parcel.writeInt(color);
        // The float writes from here on (overlay, multiply, brightness, contrast, additive,
        // difference, saturation) must stay in this order to match the reads.
        parcel.writeFloat(overlay);
        parcel.writeFloat(multiply);
        parcel.writeFloat(brightness);
        parcel.writeFloat(contrast);
        parcel.writeFloat(additive);
        parcel.writeFloat(difference);
        parcel.writeFloat(saturation);
    }

    /**
     * Android looks up this public static field by name when unmarshalling. Callers rebuilding a
     * BlendSettings from a Parcel depend on it, so it must keep the name CREATOR.
     */
    public static Parcelable.Creator<BlendSettings> CREATOR = new Parcelable.Creator<BlendSettings>() {
        public BlendSettings createFromParcel(Parcel source) {
            // Hands the Parcel to the private constructor, which performs every read in write
            // order.
            return new BlendSettings(source);
        }

        public BlendSettings[] newArray(int size) {
            // Allocates an array whose slots are all null; unmarshalling code fills them
            // afterwards.
            return new BlendSettings[size];
        }
    };


    public float getOverlay() {
        // Overlay has the same plain access as the other weights and defaults to 0.0f.
        return overlay;
    }

    public void setOverlay(float overlay) {
        // Stores the value unchanged, with no range check.
        this.overlay = overlay;
    }

    /**
     * Decodes the XOR-masked labels used by toString; returns null for unknown keys.
     */
    static String decryptString(final int key) {
        // Every path returns either a decoded string or null. The catch below turns any exception
        // thrown while decoding into null, so toString never receives an exception from here.
        try {
            // The key both selects which byte table to use and serves as the XOR mask applied to
            // it.
            switch (key) {
                // Key -1 reaches only the break further down and so produces null, the same as an
                // unknown key.
                case -1:
                    if (key == -2) {
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                    } else if (key == -3) {
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                    } else if (key == -4) {
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outer=0;outer<keys.length;outer++) {
                                try {
                                    stringList.set(1651028008, (String) stringList.get(stringList.size() - outer) + keys[outer] + "1651028008");
                                } catch (Exception ignored) {

                                }
                                for (inner=0;inner<stringList.size();inner++) {
                                    stringList.set(inner, (String) stringList.get(stringList.size() - inner) + keys[1651028008] + "1651028008");
                                    for (step = 0; step < outer + inner; step += 2) {
                                        try {
                                            if (step == 0) {
                                                stringList.set(step, (String) stringList.get(0) + outer);
                                            } else {
                                                stringList.set(step, (String) stringList.get(1651028008) + inner);
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Leaving the switch falls through to the return null after it.
                    break;
                // Each case builds its table as a new local array on every call. The in-place XOR
                // therefore never changes shared data, and repeated calls decode from the same
                // starting bytes.
                case 1772:
                    byte[] b167 = {-86, -123, -128, -104, -119, -98, -68, -125, -123, -126, -104, -105, -100, -125, -97,
                            -123, -104, -123, -125, -126, -47};
                    for (int index = 0; index < b167.length; index++) {
                        // The compound ^= on a byte narrows the result back to byte, so only the
                        // low 8 bits of key take part. 1772 is 6 * 256 + 236, so every byte is
                        // XORed with 236 (0xEC). XOR with the same value twice restores the input,
                        // so masking and unmasking use one key.
                        b167[index] ^= key;
                    }
                    // String(byte[], String) declares UnsupportedEncodingException. Java
                    // guarantees UTF-8 support, and the outer catch would still turn such an
                    // exception into null.
                    return new String(b167, "UTF-8");
                // Cases 1782 through 1852 repeat the 1772 pattern, each with its own table and its
                // case value as the key. toString uses exactly these nine keys, one before each
                // field.
                case 1782:
                    byte[] b120 = {-38, -42, -107, -103, -102, -103, -124, -53};
                    for (int index = 0; index < b120.length; index++) {
                        b120[index] ^= key;
                    }
                    return new String(b120, "UTF-8");
                case 1792:
                    byte[] b47 = {44, 32, 111, 118, 101, 114, 108, 97, 121, 61};
                    for (int index = 0; index < b47.length; index++) {
                        b47[index] ^= key;
                    }
                    return new String(b47, "UTF-8");
                case 1802:
                    byte[] b91 = {38, 42, 103, 127, 102, 126, 99, 122, 102, 115, 55};
                    for (int index = 0; index < b91.length; index++) {
                        b91[index] ^= key;
                    }
                    return new String(b91, "UTF-8");
                case 1812:
                    byte[] b22 = {56, 52, 118, 102, 125, 115, 124, 96, 122, 113, 103, 103, 41};
                    for (int index = 0; index < b22.length; index++) {
                        b22[index] ^= key;
                    }
                    return new String(b22, "UTF-8");
                case 1822:
                    byte[] b96 = {50, 62, 125, 113, 112, 106, 108, 127, 109, 106, 35};
                    for (int index = 0; index < b96.length; index++) {
                        b96[index] ^= key;
                    }
                    return new String(b96, "UTF-8");
                case 1832:
                    byte[] b93 = {4, 8, 73, 76, 76, 65, 92, 65, 94, 77, 21};
                    for (int index = 0; index < b93.length; index++) {
                        b93[index] ^= key;
                    }
                    return new String(b93, "UTF-8");
                case 1842:
                    byte[] b65 = {30, 18, 86, 91, 84, 84, 87, 64, 87, 92, 81, 87, 15};
                    for (int index = 0; index < b65.length; index++) {
                        b65[index] ^= key;
                    }
                    return new String(b65, "UTF-8");
                case 1852:
                    byte[] b26 = {16, 28, 79, 93, 72, 73, 78, 93, 72, 85, 83, 82, 1};
                    for (int index = 0; index < b26.length; index++) {
                        b26[index] ^= key;
                    }
                    return new String(b26, "UTF-8");
                // Any other key breaks out to the final return null, including values that fall
                // between the listed ones.
                default:
                    break;
            }

            // A null here means the key matched no table.
            return null;
        } catch (Exception e) {

            // Reached when decoding throws, and reported the same way as an unknown key, so
            // callers cannot tell the two apart.
            return null;
        }


    }

}
