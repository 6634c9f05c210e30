/*
 * Checks that SplashActivity, opened by a share of one photo, waits before passing that photo on.
 * Nothing is started at once. After the main looper runs a second of posted work,
 * PhotoLaunchActivity has been started with the same action and with the EXTRA_STREAM photo as its
 * intent data, and the splash is finishing.
 */
package com.drasazo.endlessfilters.photobooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void handsTheSharedPhotoOnAfterItsDelayAndFinishes() {
        Uri photo = Uri.parse("file:///sdcard/photo.jpg");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, photo)).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Only 1000 ms of delayed work runs, so a splash delay longer than that would leave no
        // started activity and fail the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PhotoLaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, next.getAction());
        // The photo arrived as an extra but must be passed on as the intent's data.
        assertEquals(photo, next.getData());
        assertTrue(splash.isFinishing());
    }
}
