package com.drasazo.endlessfilters.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import com.drasazo.endlessfilters.common.exif.ExifParseException;
import com.drasazo.endlessfilters.common.exif.ExifTag;
import com.drasazo.endlessfilters.common.exif.IfdData;
import com.drasazo.endlessfilters.common.exif.ParserOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reading image sizes and writing JPEG files.
 */
public class ImageFiles {

    public static final String JPEG_MIME_TYPE = "image/jpeg";

    private final static String TAG = ImageFiles.class.getSimpleName();

    /**
     * The image's pixel bounds as it is shown upright: width and height are swapped when its EXIF
     * orientation (5 to 8) turns it by 90 or 270 degrees. An image that can't be read gives empty
     * bounds.
     */
    public static Rect loadOrientedBitmapBounds(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            Log.w(TAG, e);
            return new Rect();
        } finally {
            IoUtils.closeStream(is);
        }
        int orientation = readOrientation(context, uri);
        return orientation >= 5 && orientation <= 8 ? new Rect(0, 0, options.outHeight, options.outWidth)
                : new Rect(0, 0, options.outWidth, options.outHeight);
    }

    /**
     * The EXIF orientation of the image, 1 (upright) when it has none or its EXIF can't be read.
     */
    public static int readOrientation(Context context, Uri uri) {
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            ExifTag tag = new ParserOptions(ParserOptions.OPTION_IFD_0).readExif(is)
                    .getTag(ExifTag.TAG_ORIENTATION, IfdData.IFD_0);
            return tag == null ? 1 : tag.getValueAsInt(1);
        } catch (IOException | ExifParseException e) {
            Log.w(TAG, e);
            return 1;
        } finally {
            IoUtils.closeStream(is);
        }
    }

    public static void saveJpeg(Bitmap bitmap, int quality, File file) throws FileNotFoundException {
        FileOutputStream os = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            IoUtils.closeStream(os);
        }
    }
}
