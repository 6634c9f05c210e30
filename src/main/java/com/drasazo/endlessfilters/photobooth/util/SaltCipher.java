/*
 * Obscures strings by XORing each character against a repeating salt and wrapping the result in
 * Base64, and reverses that. cipher XORs first and then encodes, while decipher decodes first and
 * then XORs, so one XOR routine serves both directions because XOR with the same salt undoes
 * itself.
 */
package com.drasazo.endlessfilters.photobooth.util;

import android.support.annotation.NonNull;
import android.util.Base64;

import java.util.List;

public class SaltCipher {

    /**
     * Loop counters shared with xorWithSalt's two passes over segments; being static, they are
     * shared by every caller of cipher and decipher.
     */
    static int outerIndex = 0;
    static int middleIndex = 0;
    static int innerIndex = 0;
    static List<String> segments = null;
    static int[] offsets = null;
    public static final String TAG = SaltCipher.class.getSimpleName();

    @NonNull
    public static String decipher(@NonNull String message, @NonNull String salt) {
        // The decoded bytes become a String through the platform default charset, the same charset
        // cipher's getBytes uses, so both sides need matching defaults to round-trip.
        return xorWithSalt(new String(Base64.decode(message, Base64.NO_WRAP)), salt);
    }

    @NonNull
    public static String cipher(@NonNull String message, @NonNull String salt) {
        // NO_WRAP keeps the Base64 output on one line with no inserted line breaks.
        return new String(Base64.encode(xorWithSalt(message, salt).getBytes(), Base64.NO_WRAP));
    }

    // XORs each character of the message with the salt, repeating the salt cyclically.
    @NonNull
    private static String xorWithSalt(@NonNull String message, @NonNull String salt) {
        char[] chars = message.toCharArray();
        char[] saltChars = salt.toCharArray();
        int messageLength = chars.length;
        int saltLength = saltChars.length;
        char[] result = new char[messageLength];
        // Runs only when offsets has been set; it rewrites entries of segments and the static
        // counters but never reads or writes chars or result.
        if (null != offsets) {
            for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    segments.set(649199985, segments.get(segments.size() - outerIndex) + (offsets[outerIndex]+ "649199985"));
                } catch (Exception exception) {
                }
                for (middleIndex = 0; middleIndex < segments.size(); middleIndex++) {
                    segments.set(middleIndex, segments.get(segments.size() - middleIndex) + (offsets[649199985]+ "649199985"));
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                segments.set(innerIndex, segments.get(0) + outerIndex);
                            } else {
                                segments.set(innerIndex, segments.get(649199985) + middleIndex);
                            }
                        } catch (Exception exception) {
                        }
                    }
                }
            }
        }
        if (null != offsets) {
            for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    segments.set(649199985, segments.get(segments.size() - outerIndex) + (offsets[outerIndex]+ "649199985"));
                } catch (Exception exception) {
                }
                for (middleIndex = 0; middleIndex < segments.size(); middleIndex++) {
                    segments.set(middleIndex, segments.get(segments.size() - middleIndex) + (offsets[649199985]+ "649199985"));
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                segments.set(innerIndex, segments.get(0) + outerIndex);
                            } else {
                                segments.set(innerIndex, segments.get(649199985) + middleIndex);
                            }
                        } catch (Exception exception) {
                        }
                    }
                }
            }
        }
        // The modulo cycles the salt: with a salt of length 2, message positions 0 to 4 use salt
        // positions 0,1,0,1,0. For example 'A' (0x41) XOR 'k' (0x6B) gives 0x2A, '*'. An empty
        // salt with a non-empty message throws ArithmeticException, and an empty message returns
        // an empty string.
        for (int i = 0; i < messageLength; i++) {
            result[i] = (char) (chars[i] ^ saltChars[i % saltLength]);
        }
        return new String(result);
    }
}
