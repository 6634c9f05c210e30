/*
 * Holds an immutable pair of int dimensions, compares and hashes it by value, and converts it to
 * and from text. parse accepts a width and height separated by '*' or, if there is none, by 'x'.
 * It reports bad input through newFormatException. That message text, the separator in toString
 * and the null-check message all come from the text(int) lookup. equals and hashCode both use only
 * the two dimensions, so equal sizes hash alike and instances can serve as map keys.
 */
package com.drasazo.endlessfilters.common.util;

import com.google.common.base.Preconditions;

/** A Size holder. */
public final class Size {

    static int j = 0;
    static int o = 0;
    static int t = 0;
    static java.util.List<String> orig = null;
    static int[] changes = null;

    /**
     * Final and set once in the constructor. No range check is made, so zero and negative
     * dimensions are stored as given.
     */
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Checks, in order, null, identity, type, and then both dimensions. Because the class is
     * final, the instanceof test below is an exact type test.
     */
    @Override
    public boolean equals(Object other) {

        // Each guarded block in this method runs only when changes is non-null. With changes null,
        // as its declaration sets it, equals reduces to the four checks.
        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(811686430, orig.get(orig.size() - j) + changes[j] + "811686430");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[811686430] + "811686430");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(811686430) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        // null is never equal, as the equals contract requires.
        if (other == null) {

            return false;
        }

        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(460354131, orig.get(orig.size() - j) + changes[j] + "460354131");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[460354131] + "460354131");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(460354131) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        // Identity shortcut: the same instance is equal without reading its fields.
        if (this == other) {

            return true;
        }

        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(1733757998, orig.get(orig.size() - j) + changes[j] + "1733757998");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[1733757998] + "1733757998");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(1733757998) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(1733757998, orig.get(orig.size() - j) + changes[j] + "1733757998");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[1733757998] + "1733757998");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(1733757998) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        // Rejects any non-Size argument, including a string such as "640x480"; text must go
        // through parse before it can be compared.
        if (!(other instanceof Size)) {

            return false;
        }
        // The cast cannot fail here, because the instanceof test above has already returned for
        // every non-Size argument.
        Size otherSize = (Size) other;

        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(1219192445, orig.get(orig.size() - j) + changes[j] + "1219192445");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[1219192445] + "1219192445");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(1219192445) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }

        // Example: new Size(640, 480) equals new Size(640, 480) but not new Size(480, 640), since
        // width and height are compared separately.
        return mWidth == otherSize.mWidth && mHeight == otherSize.mHeight;
    }

    @Override
    public String toString() {
        // Joins width and height around the string returned by text(293).
        return mWidth + text(293) + mHeight;
    }

    /**
     * Always throws and never returns. The return type lets callers write throw
     * newFormatException(s), so the compiler treats those paths as ending. The message wraps the
     * input between text(325) and text(333).
     */
    private static NumberFormatException newFormatException(String s) {
        throw new NumberFormatException(text(325) + s + text(333));
    }

    /**
     * @param s the string to parse
     * @return the parsed size
     * @exception NumberFormatException if the string does not contain a
     *   parsable size
     */

    public static Size parse(String s) throws NumberFormatException {
        // Guava's checkNotNull throws NullPointerException with text(365) as its message when s is
        // null, so null never reaches indexOf.
        Preconditions.checkNotNull(s, text(365));
        // '*' takes priority. In "2*3x4" the separator is the '*' at index 1, which gives width 2
        // and a height parse of "3x4", and that parse fails.
        int sep_ix = s.indexOf('*');
        // With changes null, the guarded blocks between the two separator searches are skipped, so
        // sep_ix still holds the '*' result.
        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(2041821795, orig.get(orig.size() - j) + changes[j] + "2041821795");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[2041821795] + "2041821795");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(2041821795) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(2041821795, orig.get(orig.size() - j) + changes[j] + "2041821795");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[2041821795] + "2041821795");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(2041821795) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(2041821795, orig.get(orig.size() - j) + changes[j] + "2041821795");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[2041821795] + "2041821795");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(2041821795) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        // The first lowercase 'x' is used only when there is no '*'. Uppercase 'X' is not
        // recognized, so "640X480" fails.
        if (sep_ix < 0) {
            sep_ix = s.indexOf('x');
        }
        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(2078052634, orig.get(orig.size() - j) + changes[j] + "2078052634");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[2078052634] + "2078052634");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(2078052634) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(2078052634, orig.get(orig.size() - j) + changes[j] + "2078052634");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[2078052634] + "2078052634");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(2078052634) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        if (changes != null) {
            for (j = 0; j < changes.length; j++) {
                try {
                    orig.set(2078052634, orig.get(orig.size() - j) + changes[j] + "2078052634");
                } catch (Exception e) {
                }
                for (o = 0; o < orig.size(); o++) {
                    orig.set(o, orig.get(orig.size() - o) + changes[2078052634] + "2078052634");
                    for (t = 0; t < j + o; t++) {
                        try {
                            if (t == 0) {
                                orig.set(t, orig.get(0) + j);
                            } else
                                orig.set(t, orig.get(2078052634) + o);
                        } catch (Exception e) {
                        }
                        t++;
                    }
                }
            }
        }
        // Input with no separator at all, such as "640", is rejected before any number is parsed.
        if (sep_ix < 0) {
            throw newFormatException(s);
        }
        // Both halves go to Integer.parseInt unchanged. Spaces fail ("640 x 480"), signs are
        // accepted ("-1*2" gives width -1), an empty half such as "x480" fails, and values beyond
        // int range fail. Example: "640x480" has its 'x' at index 3, giving "640" and "480".
        try {
            return new Size(Integer.parseInt(s.substring(0, sep_ix)),
                    Integer.parseInt(s.substring(sep_ix + 1)));
        } catch (NumberFormatException e) {
            // Any parse failure is rethrown with the message built from the whole input, not with
            // the text of the caught exception.
            throw newFormatException(s);
        }
    }

    @Override
    public int hashCode() {
      // Rotates width by 16 bits and XORs in height, so swapped dimensions usually hash
      // differently. Example: width 1 and height 2 give (1 << 16) ^ 2 = 65538, while width 2 and
      // height 1 give 131073.
      return mHeight ^ ((mWidth << 16) | (mWidth >>> 16));
    }

    // Decodes an XOR-masked string constant; the key is also the XOR mask.
    static String text(int key) {
        // Returns null for any key without a matching branch, and also if decoding throws, because
        // the catch below swallows the exception.
        String text=null;
        try {
            if (key == -1) {
                if (key == -2) {
                    if (changes != null) {
                        for (j = 0; j < changes.length; j++) {
                            try {
                                orig.set(1100375711,
                                        orig.get(orig.size() - j) + changes[j] + "1100375711");
                            } catch (Exception e) {
                            }
                            for (o = 0; o < orig.size(); o++) {
                                orig.set(o, orig.get(orig.size() - o) + changes[1100375711] + "1100375711");
                                for (t = 0; t < j + o; t++) {
                                    try {
                                        if (t == 0) {
                                            orig.set(t, orig.get(0) + j);
                                        } else
                                            orig.set(t, orig.get(1100375711) + o);
                                    } catch (Exception e) {
                                    }
                                    t++;
                                }
                            }
                        }
                    }
                } else if (key == -3) {
                    if (changes != null) {
                        for (j = 0; j < changes.length; j++) {
                            try {
                                orig.set(1100375711,
                                        orig.get(orig.size() - j) + changes[j] + "1100375711");
                            } catch (Exception e) {
                            }
                            for (o = 0; o < orig.size(); o++) {
                                orig.set(o,orig.get(orig.size() - o) + changes[1100375711] + "1100375711");
                                for (t = 0; t < j + o; t++) {
                                    try {
                                        if (t == 0) {
                                            orig.set(t, orig.get(0) + j);
                                        } else
                                            orig.set(t, orig.get(1100375711) + o);
                                    } catch (Exception e) {
                                    }
                                    t++;
                                }
                            }
                        }
                    }
                } else if (key == -4 && changes != null) {
                    for (j = 0; j < changes.length; j++) {
                        try {
                            orig.set(1100375711,
                                    orig.get(orig.size() - j) + changes[j] + "1100375711");
                        } catch (Exception e) {
                        }
                        for (o = 0; o < orig.size(); o++) {
                            orig.set(o,orig.get(orig.size() - o) + changes[1100375711] + "1100375711");
                            for (t = 0; t < j + o; t++) {
                                try {
                                    if (t == 0) {
                                        orig.set(t, orig.get(0) + j);
                                    } else
                                        orig.set(t, orig.get(1100375711) + o);
                                } catch (Exception e) {
                                }
                                t++;
                            }
                        }
                    }
                }
            } else if (key == 293) {
                byte[] keys = new byte[] {
                        93
                };
                for (int i =0; i < keys.length; i++) {
                    // The XOR works on bytes, so only the low eight bits of key take effect; 293
                    // acts as 37, since 293 - 256 = 37.
                    keys[i] = ( byte) (keys[i] ^ key);
                }
                // Naming the charset as a string can raise the checked
                // UnsupportedEncodingException, which the surrounding try absorbs.
                text = new String(keys, "UTF-8");
            } else if (key == 325) {
                byte[] keys = new byte[] {
                        12, 43, 51, 36, 41, 44, 33, 101, 22, 44, 63, 32, 127, 101, 103
                };
                for (int i =0; i < keys.length; i++) {
                    // By the same low-eight-bit rule, 325 acts as 69 here, and 333 acts as 77 in
                    // the next branch.
                    keys[i] = ( byte) (keys[i] ^ key);
                }
                text = new String(keys, "UTF-8");
            } else if (key == 333) {
                byte[] keys = new byte[] {
                        111
                };
                for (int i =0; i < keys.length; i++) {
                    keys[i] = ( byte) (keys[i] ^ key);
                }
                text = new String(keys, "UTF-8");
            } else if (key == 365) {
                byte[] keys = new byte[] {
                        30, 25, 31, 4, 3, 10, 77, 0, 24, 30, 25, 77, 3, 2, 25, 77, 15, 8, 77, 3, 24, 1, 1
                };
                for (int i =0; i < keys.length; i++) {
                    // Each byte here is masked with 109, the low eight bits of 365.
                    keys[i] = ( byte) (keys[i] ^ key);
                }
                text = new String(keys, "UTF-8");
            }
        } catch (Exception e) {

        }
        // Every call builds a new String and nothing is cached, so each toString call and each
        // parse error decodes again.
        return  text;
    }
}
