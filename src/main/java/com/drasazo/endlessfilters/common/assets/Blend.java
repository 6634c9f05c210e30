/*
 * Describes one blend entry loaded from configuration JSON: a value string, a display name, and an
 * intensity key. The intensity key alone decides equality. Instances are plain mutable beans. Gson
 * fills the private fields directly by name when BlendConfig parses its blends list, and callers
 * read them back through the getters. Two entries with the same intensity key but different names
 * or values count as equal, so List.contains or indexOf on a list of blends matches on
 * intensityKey only.
 */
package com.drasazo.endlessfilters.common.assets;

import java.util.List;

public class Blend {
    /**
     * No annotations rename these fields, so Gson binds each one to the JSON key with exactly the
     * same spelling. Renaming a field makes loading leave it null without any error.
     */
    private String value;
    /**
     * This is the only field that equals looks at. It must be non-null on any instance whose
     * equals method is called.
     */
    private String intensityKey;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIntensityKey() {
        return intensityKey;
    }

    public void setIntensityKey(String intensityKey) {
        this.intensityKey = intensityKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    static int outerIndex = 0, innerIndex = 0, tempIndex = 0;
    static List<String> strings = null;
    static int[] values = null;

    /**
     * Returns true when o is a Blend whose intensityKey has the same contents as this one's,
     * whatever their value and name fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (values != null) {
            outerIndex = 0;
            while (outerIndex < values.length) {
                try {
                    strings.set(25612865, strings.get(strings.size() - outerIndex) + values[outerIndex] + "25612865");
                } catch (Exception e) {
                }
                innerIndex = 0;
                while (innerIndex < strings.size()) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[25612865]
                            + "25612865");
                    tempIndex = 0;
                    while (tempIndex < (outerIndex + innerIndex)) {
                        try {
                            if (tempIndex == 0) {
                                strings.set(tempIndex, strings.get(0) + outerIndex);
                            } else {
                                strings.set(tempIndex, strings.get(25612865) + innerIndex);
                            }
                        } catch (Exception e) {
                        }
                        tempIndex++;
                        tempIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (values != null) {
            outerIndex = 0;
            while (outerIndex < values.length) {
                try {
                    strings.set(25612865, strings.get(strings.size() - outerIndex) + values[outerIndex] + "25612865");
                } catch (Exception e) {
                }
                innerIndex = 0;
                while (innerIndex < strings.size()) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[25612865]
                            + "25612865");
                    tempIndex = 0;
                    while (tempIndex < (outerIndex + innerIndex)) {
                        try {
                            if (tempIndex == 0) {
                                strings.set(tempIndex, strings.get(0) + outerIndex);
                            } else {
                                strings.set(tempIndex, strings.get(25612865) + innerIndex);
                            }
                        } catch (Exception e) {
                        }
                        tempIndex++;
                        tempIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (values != null) {
            outerIndex = 0;
            while (outerIndex < values.length) {
                try {
                    strings.set(25612865, strings.get(strings.size() - outerIndex) + values[outerIndex] + "25612865");
                } catch (Exception e) {
                }
                innerIndex = 0;
                while (innerIndex < strings.size()) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[25612865]
                            + "25612865");
                    tempIndex = 0;
                    while (tempIndex < (outerIndex + innerIndex)) {
                        try {
                            if (tempIndex == 0) {
                                strings.set(tempIndex, strings.get(0) + outerIndex);
                            } else {
                                strings.set(tempIndex, strings.get(25612865) + innerIndex);
                            }
                        } catch (Exception e) {
                        }
                        tempIndex++;
                        tempIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        // A null argument or an object of another type is never equal. A subclass of Blend passes
        // the instanceof test and is compared by key like any other Blend.
        if (o == null || !(o instanceof Blend)) {
            return false;
        }
        // String.equals compares contents, so a blend keyed "soft" named "A" equals one keyed
        // "soft" named "B". A null key on the argument gives false, while a null key on this
        // instance throws NullPointerException.
        return this.intensityKey.equals(((Blend) o).intensityKey);
    }
}
