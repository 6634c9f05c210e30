package com.drasazo.endlessfilters.common.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Returns a copy of source scaled to width x height. When memory runs out, the copy is tried
     * again at half the size on each axis, as long as both stay at least one pixel; after that the
     * OutOfMemoryError is thrown.
     */
    public static Bitmap createScaledBitmapWithBackouts(Bitmap source, int width, int height) {
        while (true) {
            try {
                return Bitmap.createScaledBitmap(source, width, height, true);
            } catch (OutOfMemoryError e) {
                if (width < 2 || height < 2) {
                    throw e;
                }
                width /= 2;
                height /= 2;
            }
        }
    }
}
