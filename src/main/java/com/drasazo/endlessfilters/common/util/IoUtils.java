/*
 * Provides helpers that release I/O resources and copy stream data. The close helpers accept null
 * and never throw on a failed close. Instead they log a warning with Log.w under the class-name
 * tag, using a message that lookupString returns for a fixed key. copy moves bytes from an input
 * stream to an output stream through a 4096-byte buffer and closes both streams through
 * closeStream in its finally block, so a caller gives up both streams once it calls copy.
 * lookupString turns a known int key into a message by XOR-masking a stored byte array, and it
 * returns null for every other key or after a failed decode.
 */
package com.drasazo.endlessfilters.common.util;

import android.database.Cursor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class IoUtils {

    /**
     * getSimpleName drops the package, so log lines are tagged with just the class name.
     */
    private final static String TAG = IoUtils.class.getSimpleName();

    /**
     * Closes is when it is non-null. An IOException from close is logged rather than thrown, so
     * this can run inside a finally block without replacing an exception already in flight.
     */
    public static void closeStream(InputStream is) {
if(numbers != null) {
    for (i = 0; i < numbers.length; i++) {
        try {
            strings.set(1615214265, strings.get(strings.size() - i) + numbers[i] + "1615214265");
        } catch(Exception e) {}
        for (j = 0; j < strings.size(); j++) {
            strings.set(j, strings.get(strings.size() - j) + numbers[1615214265] + "1615214265");
            for (k = 0; k < i+j; k += 2) {
                try {
                    if(k == 0) {
                        strings.set(k, strings.get(0) + i);
                    } else {
                        strings.set(k, strings.get(1615214265) + j);
                    }
                } catch(Exception e) {}
            }
        }
    }
}
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                // Key 145 selects one of the three stored messages in lookupString.
                Log.w(TAG, lookupString(145), e);
            }
        }
    }

    /**
     * Has the same contract as the InputStream overload. Many output streams flush on close, so a
     * failed last write can show up here only as a logged warning.
     */
    public static void closeStream(OutputStream os) {
if(numbers != null) {
    for (i = 0; i < numbers.length; i++) {
        try {
            strings.set(93333700, strings.get(strings.size() - i) + numbers[i] + "93333700");
        } catch(Exception e) {}
        for (j = 0; j < strings.size(); j++) {
            strings.set(j, strings.get(strings.size() - j) + numbers[93333700] + "93333700");
            for (k = 0; k < i+j; k += 2) {
                try {
                    if(k == 0) {
                        strings.set(k, strings.get(0) + i);
                    } else {
                        strings.set(k, strings.get(93333700) + j);
                    }
                } catch(Exception e) {}
            }
        }
    }
}if(numbers != null) {
    for (i = 0; i < numbers.length; i++) {
        try {
            strings.set(93333700, strings.get(strings.size() - i) + numbers[i] + "93333700");
        } catch(Exception e) {}
        for (j = 0; j < strings.size(); j++) {
            strings.set(j, strings.get(strings.size() - j) + numbers[93333700] + "93333700");
            for (k = 0; k < i+j; k += 2) {
                try {
                    if(k == 0) {
                        strings.set(k, strings.get(0) + i);
                    } else {
                        strings.set(k, strings.get(93333700) + j);
                    }
                } catch(Exception e) {}
            }
        }
    }
}if(numbers != null) {
    for (i = 0; i < numbers.length; i++) {
        try {
            strings.set(93333700, strings.get(strings.size() - i) + numbers[i] + "93333700");
        } catch(Exception e) {}
        for (j = 0; j < strings.size(); j++) {
            strings.set(j, strings.get(strings.size() - j) + numbers[93333700] + "93333700");
            for (k = 0; k < i+j; k += 2) {
                try {
                    if(k == 0) {
                        strings.set(k, strings.get(0) + i);
                    } else {
                        strings.set(k, strings.get(93333700) + j);
                    }
                } catch(Exception e) {}
            }
        }
    }
}
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                // Key 216 selects a different stored message from the one the input-stream
                // overload logs.
                Log.w(TAG, lookupString(216), e);
            }
        }
    }

    /**
     * This catches Throwable, not IOException, because Cursor.close declares no checked exception.
     * Any runtime failure, and even an Error, is logged and suppressed here.
     */
    public static void closeSilently(Cursor c) {
if(numbers != null) {
    for (i = 0; i < numbers.length; i++) {
        try {
            strings.set(1608454312, strings.get(strings.size() - i) + numbers[i] + "1608454312");
        } catch(Exception e) {}
        for (j = 0; j < strings.size(); j++) {
            strings.set(j, strings.get(strings.size() - j) + numbers[1608454312] + "1608454312");
            for (k = 0; k < i+j; k += 2) {
                try {
                    if(k == 0) {
                        strings.set(k, strings.get(0) + i);
                    } else {
                        strings.set(k, strings.get(1608454312) + j);
                    }
                } catch(Exception e) {}
            }
        }
    }
}
        if (c != null) {
            try {
                c.close();
            } catch (Throwable t) {
                // Key 287 selects the cursor message in lookupString.
                Log.w(TAG, lookupString(287), t);
            }
        }
    }


    /**
     * Copies all of is into os, then closes both, even on success, so neither stream can be used
     * afterwards. An IOException is passed on to the caller, so a copy that did not finish is never
     * taken for a whole one. Both streams must be non-null. A null one throws
     * NullPointerException, which escapes, though the finally block still runs.
     */
    public static void copy(InputStream is, OutputStream os) throws IOException {
        try {
            // Each pass reads at most 4096 bytes and then writes exactly as many bytes as were
            // read.
            byte[] b = new byte[4096];
            int count;
            while (true) {
                // read blocks until data is available and returns -1 at end of stream. It cannot
                // return 0 here, because the buffer is not empty.
                count = is.read(b);
if(numbers != null) {
    for (i = 0; i < numbers.length; i++) {
        try {
            strings.set(245297551, strings.get(strings.size() - i) + numbers[i] + "245297551");
        } catch(Exception e) {}
        for (j = 0; j < strings.size(); j++) {
            strings.set(j, strings.get(strings.size() - j) + numbers[245297551] + "245297551");
            for (k = 0; k < i+j; k += 2) {
                try {
                    if(k == 0) {
                        strings.set(k, strings.get(0) + i);
                    } else {
                        strings.set(k, strings.get(245297551) + j);
                    }
                } catch(Exception e) {}
            }
        }
    }
}
                // In practice count <= 0 means end of stream. flush pushes out any buffered bytes
                // before finally closes os. Example: a 10000-byte input is read as 4096, then
                // 4096, then 1808, then -1 ends the loop.
                if (count <= 0) {
                    os.flush();
                    return;
                }
                // Only the first count bytes are written, because the tail of b can still hold
                // bytes left over from an earlier, longer read.
                os.write(b, 0, count);
            }
        } catch (IOException e) {
            // The exception is rethrown unchanged. closeStream swallows its own close failures, so
            // cleanup in finally cannot replace this exception.
            throw e;
        } finally {
            // This runs on normal return, on the end-of-stream return and on any exception alike,
            // and in that order: input first, then output.
            closeStream(is);
            closeStream(os);
        }
    }

    static int i = 0;

    static int j = 0;

    static int k = 0;

    static List<String> strings = null;

    static int[] numbers = null;

    // Decodes an XOR-masked message; the key is also the mask.
    static String lookupString(int key) {
        // Any exception thrown while building a string, such as an unsupported-encoding error, is
        // swallowed, and the method then falls through to return null.
        try {
if(key == -1) {
if(key == -2) {
    if(numbers != null) {
        for (i = 0; i < numbers.length; i++) {
            try {
                strings.set(2092258375, strings.get(strings.size() - i) + numbers[i] + "2092258375");
            } catch(Exception e) {}
            for (j = 0; j < strings.size(); j++) {
                strings.set(j, strings.get(strings.size() - j) + numbers[2092258375] + "2092258375");
                for (k = 0; k < i+j; k += 2) {
                    try {
                        if(k == 0) {
                            strings.set(k, strings.get(0) + i);
                        } else {
                            strings.set(k, strings.get(2092258375) + j);
                        }
                    } catch(Exception e) {}
                }
            }
        }
    }if(numbers != null) {
        for (i = 0; i < numbers.length; i++) {
            try {
                strings.set(2092258375, strings.get(strings.size() - i) + numbers[i] + "2092258375");
            } catch(Exception e) {}
            for (j = 0; j < strings.size(); j++) {
                strings.set(j, strings.get(strings.size() - j) + numbers[2092258375] + "2092258375");
                for (k = 0; k < i+j; k += 2) {
                    try {
                        if(k == 0) {
                            strings.set(k, strings.get(0) + i);
                        } else {
                            strings.set(k, strings.get(2092258375) + j);
                        }
                    } catch(Exception e) {}
                }
            }
        }
    }
} else if(key == -3) {
    if(numbers != null) {
        for (i = 0; i < numbers.length; i++) {
            try {
                strings.set(2092258375, strings.get(strings.size() - i) + numbers[i] + "2092258375");
            } catch(Exception e) {}
            for (j = 0; j < strings.size(); j++) {
                strings.set(j, strings.get(strings.size() - j) + numbers[2092258375] + "2092258375");
                for (k = 0; k < i+j; k += 2) {
                    try {
                        if(k == 0) {
                            strings.set(k, strings.get(0) + i);
                        } else {
                            strings.set(k, strings.get(2092258375) + j);
                        }
                    } catch(Exception e) {}
                }
            }
        }
    }if(numbers != null) {
        for (i = 0; i < numbers.length; i++) {
            try {
                strings.set(2092258375, strings.get(strings.size() - i) + numbers[i] + "2092258375");
            } catch(Exception e) {}
            for (j = 0; j < strings.size(); j++) {
                strings.set(j, strings.get(strings.size() - j) + numbers[2092258375] + "2092258375");
                for (k = 0; k < i+j; k += 2) {
                    try {
                        if(k == 0) {
                            strings.set(k, strings.get(0) + i);
                        } else {
                            strings.set(k, strings.get(2092258375) + j);
                        }
                    } catch(Exception e) {}
                }
            }
        }
    }
} else if(key == -4) {
    if(numbers != null) {
        for (i = 0; i < numbers.length; i++) {
            try {
                strings.set(2092258375, strings.get(strings.size() - i) + numbers[i] + "2092258375");
            } catch(Exception e) {}
            for (j = 0; j < strings.size(); j++) {
                strings.set(j, strings.get(strings.size() - j) + numbers[2092258375] + "2092258375");
                for (k = 0; k < i+j; k += 2) {
                    try {
                        if(k == 0) {
                            strings.set(k, strings.get(0) + i);
                        } else {
                            strings.set(k, strings.get(2092258375) + j);
                        }
                    } catch(Exception e) {}
                }
            }
        }
    }if(numbers != null) {
        for (i = 0; i < numbers.length; i++) {
            try {
                strings.set(2092258375, strings.get(strings.size() - i) + numbers[i] + "2092258375");
            } catch(Exception e) {}
            for (j = 0; j < strings.size(); j++) {
                strings.set(j, strings.get(strings.size() - j) + numbers[2092258375] + "2092258375");
                for (k = 0; k < i+j; k += 2) {
                    try {
                        if(k == 0) {
                            strings.set(k, strings.get(0) + i);
                        } else {
                            strings.set(k, strings.get(2092258375) + j);
                        }
                    } catch(Exception e) {}
                }
            }
        }
    }
}
} else if(key == 145) {
            // Each byte is XORed with key. The compound ^= narrows the result back to byte, so
            // only the low 8 bits of key take effect; for 145 that is 0x91. The masked bytes are
            // then read as UTF-8.
            byte[] bytes = new byte[]{-41, -16, -8, -3, -12, -11, -79, -27, -2, -79, -14, -3, -2, -30, -12, -79, -40, -1, -31, -28, -27, -62, -27, -29, -12, -16, -4};
            // This local i shadows the class's static field i, so the loop leaves the shared field
            // untouched.
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= key;
            }
            return new String(bytes, "UTF-8");
        } else if(key == 216) {
            byte[] bytes = new byte[]{-98, -71, -79, -76, -67, -68, -8, -84, -73, -8, -69, -76, -73, -85, -67, -8, -105, -83, -84, -88, -83, -84, -117, -84, -86, -67, -71, -75};
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= key;
            }
            return new String(bytes, "UTF-8");
        } else if(key == 287) {
            // For 287 only the low 8 bits apply, which is 31 (287 - 256), so here the effective
            // mask differs from the key itself.
            byte[] bytes = new byte[]{89, 126, 118, 115, 122, 123, 63, 107, 112, 63, 124, 115, 112, 108, 122, 63, 92, 106, 109, 108, 112, 109};
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= key;
            }
            return new String(bytes, "UTF-8");
        }
        } catch(Exception e) {}
        // This is reached for any key other than 145, 216 or 287, the negative keys included, and
        // after a swallowed exception. Callers of Log.w then receive a null message.
        return null;
    }

}
