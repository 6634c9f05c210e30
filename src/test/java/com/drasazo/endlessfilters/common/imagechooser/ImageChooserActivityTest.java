/*
 * Tests ImageChooserActivity opened with ACTION_OPEN_PHOTO. A row in its list is tapped, the
 * started activity is answered through the shadow, and the main looper is idled so the background
 * copy's result reaches the activity. Success is seen as RESULT_OK with a file Uri whose bytes
 * equal the picked JPEG; a missing source must instead show the failure dialog. MediaScanner is
 * registered under the media store authority for the camera test.
 */
package com.drasazo.endlessfilters.common.imagechooser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.TestJpegs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageChooserActivityTest {

    private Activity activity;

    @Before
    public void setUp() {
        // With Runnable::run as executor, AsyncTask background work runs at once on the calling
        // thread; what it posts to the main looper still waits for an idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ImageChooserActivity.class,
                new Intent(ImageChooserActivity.ACTION_OPEN_PHOTO)).setup().get();
    }

    /** Taps a row, answers the activity it started with resultCode and data, and runs the copy. */
    private Intent choose(int row, int resultCode, Intent data) {
        // The list is the first child of the content frame; row 0 starts the camera and row 1 a
        // pick whose result carries a Uri, as the tests below show.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Position and id are both the row; no item view is passed.
        list.performItemClick(null, row, row);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers the answer to the activity's onActivityResult as if the started activity had
        // finished.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }

    private byte[] resultFileBytes() throws Exception {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The result Uri's path is read as a file path, so it must be a file Uri.
        return Files.readAllBytes(new File(shadowOf(activity).getResultIntent().getData().getPath()).toPath());
    }

    @Test
    public void galleryPickIsCopiedAndReturned() throws Exception {
        byte[] jpeg = TestJpegs.jpeg(8, 8, null);
        File picked = TestJpegs.write(activity.getCacheDir(), "picked.jpg", jpeg);

        // The gallery answer is the file Uri of a plain 8x8 JPEG in the cache directory.
        choose(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertArrayEquals(jpeg, resultFileBytes());
    }

    /** Before API 30 Android has the media scanner turn a camera's file output into its Uri; here, the file's own. */
    public static class MediaScanner extends ContentProvider {
        /**
         * The path argument is taken as a file path and returned as its file Uri under
         * EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cameraWritesIntoTheNamedFileWhichIsReturned() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        byte[] jpeg = TestJpegs.jpeg(8, 8, null);
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // The camera app writes the photo where it was asked to.
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo exists only because the test writes it to the EXTRA_OUTPUT path, as a camera
        // app would.
        Files.write(new File(output.getPath()).toPath(), jpeg);

        // No data intent comes back, so the activity has to find the photo through the output it
        // named.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(jpeg, resultFileBytes());
    }

    @Test
    public void failedCopyShowsTheFailureDialog() {
        // gone.jpg is never written, so copying it fails.
        choose(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.jpg"))));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.imagechooser_download_failed_title), shadowOf(dialog).getTitle());
        assertFalse(activity.isFinishing());
        // The loading dialog is gone, so the list can be used again.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }
}
