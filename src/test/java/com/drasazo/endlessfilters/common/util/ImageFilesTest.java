/*
 * Checks that ImageFiles.loadOrientedBitmapBounds reports a photo's size as it is meant to be
 * shown. Two JPEGs of the same 40 by 30 pixels are written to the app cache, one with an EXIF
 * orientation of 6 (a quarter turn) and one with none, and only the turned one must come back with
 * its sides swapped.
 */
package com.drasazo.endlessfilters.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;

import com.drasazo.endlessfilters.common.TestJpegs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageFilesTest {

    @Test
    public void boundsAreUprightByExifOrientation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri turned = Uri.fromFile(TestJpegs.write(context.getCacheDir(), "turned.jpg",
                TestJpegs.jpeg(40, 30, TestJpegs.orientationTiff(6))));
        Uri plain = Uri.fromFile(TestJpegs.write(context.getCacheDir(), "plain.jpg",
                TestJpegs.jpeg(40, 30, null)));

        // Orientation 6 swaps width and height, so the 40 wide by 30 high file reads as 30 wide by
        // 40 high, while the plain file keeps 40 by 30.
        assertEquals(new Rect(0, 0, 30, 40), ImageFiles.loadOrientedBitmapBounds(context, turned));
        assertEquals(new Rect(0, 0, 40, 30), ImageFiles.loadOrientedBitmapBounds(context, plain));
    }
}
