/*
 * Stand-in for Android-BitmapCache's CacheableBitmapDrawable (the library is not served): the
 * BitmapDrawable that BitmapLruCache hands out, with the URL it is cached under.
 */
package uk.co.senab.bitmapcache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class CacheableBitmapDrawable extends BitmapDrawable {

    private final String url;

    CacheableBitmapDrawable(String url, Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
