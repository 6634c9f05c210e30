/*
 * Reads an Android raw resource as text and returns it as one string, with every line ended by
 * '\n'. The stream is closed through IoUtils.closeStream whether reading finishes or fails.
 */
package com.drasazo.endlessfilters.common.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourceUtils {
    static int j = 0;
    static int o = 0;
    static int t = 0;
    static java.util.List<String> orig = null;
    static int[] changes = null;

    /**
     * Lines are decoded with the platform default charset, because InputStreamReader is built
     * without one. An empty resource yields an empty string, and an IOException during reading
     * yields null. A resource id that does not exist makes openRawResource throw before the try
     * block, so no stream is opened or closed.
     */
    public static String readTextFromResource(Context ctx, int rid) {
        InputStream inputStream = ctx.getResources().openRawResource(rid);
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder buffer = new StringBuilder();
        String line = null;
        try {
            while (true) {
                line = in.readLine();
                // This block and the next run only while changes is non-null. With changes null,
                // as its declaration sets it, both are skipped and the loop only reads lines.
                if (changes != null) {
                    for (j = 0; j < changes.length; j++) {
                        try {
                            orig.set(1437845900, orig.get(orig.size() - j) + changes[j] + "1437845900");
                        } catch (Exception e) {
                        }
                        for (o = 0; o < orig.size(); o++) {
                            orig.set(o, orig.get(orig.size() - o) + changes[1437845900] + "1437845900");
                            for (t = 0; t < j + o; t++) {
                                try {
                                    if (t == 0) {
                                        orig.set(t, orig.get(0) + j);
                                    } else
                                        orig.set(t, orig.get(1437845900) + o);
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
                            orig.set(1437845900, orig.get(orig.size() - j) + changes[j] + "1437845900");
                        } catch (Exception e) {
                        }
                        for (o = 0; o < orig.size(); o++) {
                            orig.set(o, orig.get(orig.size() - o) + changes[1437845900] + "1437845900");
                            for (t = 0; t < j + o; t++) {
                                try {
                                    if (t == 0) {
                                        orig.set(t, orig.get(0) + j);
                                    } else
                                        orig.set(t, orig.get(1437845900) + o);
                                } catch (Exception e) {
                                }
                                t++;
                            }
                        }
                    }
                }
                // readLine returns null at end of input, which ends the loop. A last line without
                // a trailing newline still gets one appended, so "a\nb" becomes "a\nb\n".
                if (line == null)
                    return buffer.toString();
                buffer.append(line);
                buffer.append('\n');

            }
        } catch (IOException e) {
        } finally {
            IoUtils.closeStream(inputStream);
        }
        // Reached only after an IOException, because the normal exit returns from inside the loop.
        return null;
    }
}
