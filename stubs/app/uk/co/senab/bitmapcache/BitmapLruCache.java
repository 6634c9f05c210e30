/*
 * Stand-in for Android-BitmapCache's BitmapLruCache (the library is not served): a small working
 * replacement with the members the app calls, a memory LRU and, when enabled, PNG files in the
 * given disk cache folder.
 */
package uk.co.senab.bitmapcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapLruCache {

    private final Context context;
    private final LruCache<String, CacheableBitmapDrawable> memory;
    private final File diskLocation;

    BitmapLruCache(Context context, File diskLocation) {
        this.context = context;
        this.diskLocation = diskLocation;
        int maxBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        memory = new LruCache<String, CacheableBitmapDrawable>(maxBytes) {
            @Override protected int sizeOf(String key, CacheableBitmapDrawable value) {
                return value.getBitmap().getByteCount();
            }
        };
    }

    public boolean containsInMemoryCache(String url) {
        return memory.get(url) != null;
    }

    /** The bitmap of url from memory, else from the disk cache, else null. */
    public CacheableBitmapDrawable get(String url) {
        CacheableBitmapDrawable drawable = memory.get(url);
        if (drawable == null && diskLocation != null) {
            File file = diskFile(url);
            Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
            if (bitmap != null) {
                drawable = new CacheableBitmapDrawable(url, context.getResources(), bitmap);
                memory.put(url, drawable);
            }
        }
        return drawable;
    }

    public CacheableBitmapDrawable put(String url, Bitmap bitmap) {
        CacheableBitmapDrawable drawable = new CacheableBitmapDrawable(url, context.getResources(), bitmap);
        memory.put(url, drawable);
        if (diskLocation != null) {
            try (OutputStream out = new FileOutputStream(diskFile(url))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ignored) {
                // The memory cache still holds it.
            }
        }
        return drawable;
    }

    /**
     * Files here are never evicted, so the disk folder grows without bound; the library's disk
     * cache evicts entries to stay within a configured maximum size.
     */
    private File diskFile(String url) {
        return new File(diskLocation, Integer.toHexString(url.hashCode()) + "_" + url.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    public static class Builder {
        private final Context context;
        private boolean diskCacheEnabled;
        private File diskCacheLocation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDiskCacheEnabled(boolean enabled) {
            diskCacheEnabled = enabled;
            return this;
        }

        public Builder setDiskCacheLocation(File location) {
            diskCacheLocation = location;
            return this;
        }

        public BitmapLruCache build() {
            if (diskCacheEnabled && diskCacheLocation != null) {
                diskCacheLocation.mkdirs();
            }
            return new BitmapLruCache(context, diskCacheEnabled ? diskCacheLocation : null);
        }
    }
}
