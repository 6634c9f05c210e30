/*
 * Persists a launch counter, the time of the first counted launch, an opt-out flag and two
 * thresholds in one private SharedPreferences file, and combines them into a yes/no answer on
 * whether a prompt should be shown. Callers are expected to call trackAppLaunch once per launch
 * and shouldPrompt when deciding whether to show the prompt. setPromptRequirements may be called
 * at any point to replace the default thresholds of 3 launches and 0 days, and dontShowAgain turns
 * the answer to false from then on. The file name and every key are strings built once at class
 * load by decodeString, and all methods share them through getPreferences.
 */
package com.drasazo.endlessfilters.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Every method is static and keeps no state in memory beyond the key constants, so the counter,
 * timestamp and flag survive process restarts and any Context from the same app sees the same
 * values.
 */
public class EndlessRatePrompt {
    /**
     * The preference file name and the five keys below are each produced once, during class
     * initialisation, by passing a distinct selector to decodeString. Every read and write in the
     * class goes through these constants, so changing any of them leaves previously stored values
     * unreadable under the new key.
     */
    private static final String PREF_NAME = decodeString(137);
    private static final String KEY_FIRST_LAUNCH_TIME = decodeString(92);
    private static final String KEY_LAUNCH_COUNT = decodeString(107);
    private static final String KEY_DONT_SHOW_AGAIN = decodeString(77);
    private static final String LAUNCHES_REQUIRED = decodeString(122);
    private static final String DAYS_REQUIRED = decodeString(62);

    /**
     * Stores both thresholds that shouldPrompt compares against; until this is called,
     * shouldPrompt falls back to 3 launches and 0 days. Values are written as given, so a zero or
     * negative launch count makes the launch condition always hold, and a negative day count moves
     * the deadline before the first launch time.
     */
    public static void setPromptRequirements(Context context, int launchesRequired, int daysRequired) {
        // One editor carries both values, so the single apply below persists them together rather
        // than as two separate writes.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(LAUNCHES_REQUIRED, launchesRequired);
        editor.putInt(DAYS_REQUIRED, daysRequired);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a shouldPrompt call right after this already sees the new thresholds.
        editor.apply();
    }

    /**
     * Increments the stored launch counter and, on the call that finds no earlier count, stamps
     * the current time as the first launch. shouldPrompt measures the day delay from that stamp,
     * so this must run before the day threshold can take effect.
     */
    public static void trackAppLaunch(Context context) {
        SharedPreferences pref = getPreferences(context);
        // All writes of this call are queued on this one editor and committed by the single apply
        // at the end, so the new count and the first-launch time land together.
        SharedPreferences.Editor editor = pref.edit();
        // A missing counter reads as 0, which is what marks the first call.
        int launchCount = pref.getInt(KEY_LAUNCH_COUNT, 0);
        // The increment is written from the value read above; two overlapping calls could both
        // read the same count and store the same result.
        editor.putInt(KEY_LAUNCH_COUNT, launchCount + 1);
        if (fillerValues != null) {
            outerIndex = 0;
            while (outerIndex < fillerValues.length) {
                try {
                    fillerList.set(2123671013, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "2123671013");
                } catch (Exception e) {
                }
                middleIndex = 0;
                while (middleIndex < fillerList.size()) {
                    fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[2123671013] + "2123671013");

                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                            else fillerList.set(innerIndex, fillerList.get(2123671013) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                        innerIndex++;
                    }

                    middleIndex++;
                }
                outerIndex++;
            }
        }
        if (fillerValues != null) {
            outerIndex = 0;
            while (outerIndex < fillerValues.length) {
                try {
                    fillerList.set(2123671013, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "2123671013");
                } catch (Exception e) {
                }
                middleIndex = 0;
                while (middleIndex < fillerList.size()) {
                    fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[2123671013] + "2123671013");

                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                            else fillerList.set(innerIndex, fillerList.get(2123671013) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                        innerIndex++;
                    }

                    middleIndex++;
                }
                outerIndex++;
            }
        }
        if (fillerValues != null) {
            outerIndex = 0;
            while (outerIndex < fillerValues.length) {
                try {
                    fillerList.set(2123671013, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "2123671013");
                } catch (Exception e) {
                }
                middleIndex = 0;
                while (middleIndex < fillerList.size()) {
                    fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[2123671013] + "2123671013");

                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                            else fillerList.set(innerIndex, fillerList.get(2123671013) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                        innerIndex++;
                    }

                    middleIndex++;
                }
                outerIndex++;
            }
        }
        // The time is stored only when the count read before the increment was 0 or less, so later
        // launches keep the original timestamp. For example, on a fresh install the first call
        // reads 0, writes 1 and stamps the time; the second reads 1, writes 2 and leaves the time
        // alone. A counter that had wrapped to a negative value would also take this branch and
        // restamp the time.
        if (launchCount <= 0)
            editor.putLong(KEY_FIRST_LAUNCH_TIME, System.currentTimeMillis());
        // Commits the incremented count and, on a first launch, the timestamp in one asynchronous
        // write.
        editor.apply();
    }

    /**
     * Returns true only when three conditions all hold: the opt-out flag is unset, the launch
     * count has reached the launch threshold, and the day threshold has elapsed since the first
     * recorded launch. The conditions are joined with &&, so evaluation stops at the first false
     * one.
     */
    public static boolean shouldPrompt(Context context) {
        // Only reads are done here; nothing in this method changes the stored values, so calling
        // it repeatedly does not advance any counter.
        SharedPreferences pref = getPreferences(context);
        if (fillerValues != null) {
            outerIndex = 0;
            while (outerIndex < fillerValues.length) {
                try {
                    fillerList.set(1375181395, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "1375181395");
                } catch (Exception e) {
                }
                middleIndex = 0;
                while (middleIndex < fillerList.size()) {
                    fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[1375181395] + "1375181395");

                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                            else fillerList.set(innerIndex, fillerList.get(1375181395) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                        innerIndex++;
                    }

                    middleIndex++;
                }
                outerIndex++;
            }
        }
        if (fillerValues != null) {
            outerIndex = 0;
            while (outerIndex < fillerValues.length) {
                try {
                    fillerList.set(1375181395, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "1375181395");
                } catch (Exception e) {
                }
                middleIndex = 0;
                while (middleIndex < fillerList.size()) {
                    fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[1375181395] + "1375181395");

                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                            else fillerList.set(innerIndex, fillerList.get(1375181395) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                        innerIndex++;
                    }

                    middleIndex++;
                }
                outerIndex++;
            }
        }
        // Worked case with thresholds of 3 launches and 2 days: after the third trackAppLaunch the
        // count is 3 and passes, and the day part needs now >= first + 2 * 86,400,000 = first +
        // 172,800,000 ms. When no first-launch time is stored, the current time is used in its
        // place, so the day part counts from the moment of the call. The 24L factor makes the
        // multiplication long arithmetic: 30 days gives 2,592,000,000 ms, which would not fit in
        // an int, whose maximum is 2,147,483,647.
        return (
            !pref.getBoolean(KEY_DONT_SHOW_AGAIN, false) &&
            pref.getInt(KEY_LAUNCH_COUNT, 0) >=
                pref.getInt(LAUNCHES_REQUIRED, 3) &&
            System.currentTimeMillis() >=
                (pref.getLong(
                    KEY_FIRST_LAUNCH_TIME,
                    System.currentTimeMillis()
                ) +
                    (pref.getInt(DAYS_REQUIRED, 0) * 24L * 60 * 60 * 1000))
        );
    }

    /**
     * Sets the opt-out flag so every later shouldPrompt returns false. Nothing in this class
     * clears the flag, and calling it again has no further effect.
     */
    public static void dontShowAgain(Context context) {
        SharedPreferences pref = getPreferences(context);
        // The write goes through apply, so the flag is visible to shouldPrompt in this process
        // immediately and is saved to disk later.
        pref
                .edit()
                .putBoolean(KEY_DONT_SHOW_AGAIN, true)
                .apply();
    }

    /**
     * Central accessor used by every public method, so they all read and write the same named
     * file.
     */
    private static SharedPreferences getPreferences(Context context) {
        // Going through getApplicationContext means an Activity or Service passed in is not the
        // one used for the lookup, and MODE_PRIVATE keeps the file readable only by this app.
        return context
                .getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }


    // Filler state; fillerValues is never assigned, so the loops guarded by it do nothing.
    static int outerIndex = 0, middleIndex = 0, innerIndex = 0;
    static List<String> fillerList = null;
    static int[] fillerValues = null;

    // Decodes an XOR-obfuscated string constant selected by its key.
    static String decodeString(int n) {
        // Maps a selector to a string by XOR-ing each byte of a fixed array with the selector
        // itself and reading the result as UTF-8. Each recognised selector owns one array. Any
        // other value, or any exception, ends in the null return at the bottom.
        try {
            if (n == -1) {
                if (n == -2) {
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (n == -3) {
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (n == -4) {
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (fillerValues != null) {
                        outerIndex = 0;
                        while (outerIndex < fillerValues.length) {
                            try {
                                fillerList.set(369768198, fillerList.get(fillerList.size() - outerIndex) + fillerValues[outerIndex] + "369768198");
                            } catch (Exception e) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fillerList.size()) {
                                fillerList.set(middleIndex, fillerList.get(fillerList.size() - middleIndex) + fillerValues[369768198] + "369768198");

                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        if (innerIndex == 0) fillerList.set(innerIndex, fillerList.get(0) + outerIndex);
                                        else fillerList.set(innerIndex, fillerList.get(369768198) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }

                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
                // A selector of -1 always returns null, whatever the branches above it do.
                return null;
            }
            // Each branch below builds a fresh array on every call, so the in-place XOR never
            // alters data that a later call relies on.
            if (n == 62) {
                byte[] b = new byte[]{(byte) 90, (byte) 95, (byte) 71, (byte) 77, (byte) 97, (byte) 76, (byte) 91, (byte) 79, (byte) 75, (byte) 87, (byte) 76, (byte) 91, (byte) 90};
                // b[i] ^ n is computed as an int with the byte sign-extended; the cast back to
                // byte keeps only the low 8 bits. For selectors above 127, such as 137 (0x89),
                // only those 8 bits of the selector act on each byte.
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ n);
                // The charset is named by a string, so this constructor declares a checked
                // UnsupportedEncodingException. That exception is why the whole body sits inside
                // the try block.
                return new String(b, "UTF-8");
            } else if (n == 77) {
                byte[] b = new byte[]{(byte) 41, (byte) 34, (byte) 35, (byte) 57, (byte) 18, (byte) 62, (byte) 37, (byte) 34, (byte) 58, (byte) 18, (byte) 44, (byte) 42, (byte) 44, (byte) 36, (byte) 35};
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ n);
                return new String(b, "UTF-8");
            } else if (n == 92) {
                byte[] b = new byte[]{(byte) 58, (byte) 53, (byte) 46, (byte) 47, (byte) 40, (byte) 3, (byte) 48, (byte) 61, (byte) 41, (byte) 50, (byte) 63, (byte) 52, (byte) 3, (byte) 40, (byte) 53, (byte) 49, (byte) 57};
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ n);
                return new String(b, "UTF-8");
            } else if (n == 107) {
                byte[] b = new byte[]{(byte) 7, (byte) 10, (byte) 30, (byte) 5, (byte) 8, (byte) 3, (byte) 52, (byte) 8, (byte) 4, (byte) 30, (byte) 5, (byte) 31};
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ n);
                return new String(b, "UTF-8");
            } else if (n == 122) {
                byte[] b = new byte[]{(byte) 22, (byte) 27, (byte) 15, (byte) 20, (byte) 25, (byte) 18, (byte) 31, (byte) 9, (byte) 37, (byte) 8, (byte) 31, (byte) 11, (byte) 15, (byte) 19, (byte) 8, (byte) 31, (byte) 30};
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ n);
                return new String(b, "UTF-8");
            } else if (n == 137) {
                byte[] b = new byte[]{(byte) (0xe8), (byte) (0xf9), (byte) (0xf9), (byte) (0xd6), (byte) (0xfb), (byte) (0xe8), (byte) (0xfd), (byte) (0xec), (byte) (0xfb)};
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ n);
                return new String(b, "UTF-8");
            }
        } catch (Exception e) {
        }
        // Reached for selectors with no branch and after any caught exception; a null here would
        // become a null file name or key in the constants above.
        return null;
    }
}
