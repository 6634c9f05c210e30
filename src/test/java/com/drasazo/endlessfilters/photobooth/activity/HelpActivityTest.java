/*
 * Exercises HelpActivity in Robolectric: its window size, the pager's page count with and without
 * the tutorial page, paging through the captioned tutorial videos by tapping the page indicator,
 * and how a video page copes with a player that fails to open its file or whose texture is
 * destroyed. The tests reach the activity's pager and indicator fields directly and find video
 * pages by a tag equal to their position. Playback goes through Robolectric's ShadowMediaPlayer,
 * which needs each data source registered with media info or an exception before a page opens it.
 */
package com.drasazo.endlessfilters.photobooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.photobooth.view.TutorialVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * setup() runs the activity through create, start, resume and visible, so the pager has built
     * its first pages before the test reads it.
     */
    private static HelpActivity open(Intent intent) {
        return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
    }

    private static String caption(HelpActivity activity, int position) {
        // Video pages are tagged with their position; findViewWithTag returns null when no
        // attached page carries that tag, so callers first move the pager onto or next to the
        // page.
        TutorialVideoView page = activity.pager.findViewWithTag(position);
        return ((TextView) page.findViewById(R.id.enddddd_caption)).getText().toString();
    }

    // A tap on the indicator's right side moves the pager one page on from the indicator's page.
    private static void tapIndicatorRight(HelpActivity activity) {
        // One pixel in from the indicator's right edge and one pixel down from its top keeps the
        // tap inside the view's right side.
        float x = activity.indicator.getWidth() - 1, y = 1;
        long t = SystemClock.uptimeMillis();
        activity.indicator.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.indicator.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the tap posted, so the pager's current item has changed before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtDialogSizeWithTheTutorialFirstUnlessControlsAreOff() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class);
        HelpActivity help = open(intent);
        // The window's layout params carry exactly the dialog dimensions from resources.
        assertEquals(help.getResources().getDimensionPixelSize(R.dimen.help_dialog_height),
                help.getWindow().getAttributes().height);
        assertEquals(help.getResources().getDimensionPixelOffset(R.dimen.help_dialog_width),
                help.getWindow().getAttributes().width);
        // Four pages: the tutorial page followed by three videos.
        assertEquals(4, help.pager.getAdapter().getCount());
        assertNull(help.pager.findViewWithTag(0)); // the tutorial page carries no tag

        // putExtra changes the same intent object, so this launch differs from the first only by
        // the extra.
        HelpActivity noControls = open(intent.putExtra(HelpActivity.KEY_SHOW_CONTROLS, false));
        assertEquals(3, noControls.pager.getAdapter().getCount());
        // With the tutorial page gone, the first video sits at position 0 and carries the first
        // caption.
        assertEquals(help.getString(R.string.tutorial_video_1), caption(noControls, 0));
    }

    @Test
    public void swipingShowsEachVideoCaptionAndTheIndicatorFollows() {
        HelpActivity help = open(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        int[] captions = {R.string.tutorial_video_1, R.string.tutorial_video_2, R.string.tutorial_video_3};
        // With the tutorial at position 0, page n is video n, so its caption is entry n-1 of the
        // array.
        for (int page = 1; page <= 3; page++) {
            tapIndicatorRight(help);
            assertEquals(page, help.pager.getCurrentItem());
            assertEquals(help.getString(captions[page - 1]), caption(help, page));
        }
        // setCurrentItem with false skips the smooth scroll. The next tap must then land on 2, one
        // past where the pager now is, not on a page counted from earlier taps.
        help.pager.setCurrentItem(1, false);
        tapIndicatorRight(help);
        assertEquals(2, help.pager.getCurrentItem());
    }

    @Test
    public void aVideoThatCannotOpenKeepsItsCaptionAndThePagerGoesOn() {
        HelpActivity help = open(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        tapIndicatorRight(help);
        TutorialVideoView page = help.pager.findViewWithTag(1);
        // The hidden video file is not in the app: the player fails to open it, as on a device.
        Uri video = Uri.parse(HelpActivity.text(682) + help.getPackageName() + HelpActivity.text(696));
        // Registered before the texture is offered, so ShadowMediaPlayer throws this IOException
        // when the page sets that data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(help, video), new IOException());
        // Offering a texture is what makes the page open and start its player; a texture name of 0
        // is enough under Robolectric.
        page.onSurfaceTextureAvailable(new SurfaceTexture(0), 300, 300);
        assertEquals(help.getString(R.string.tutorial_video_1), caption(help, 1));
        tapIndicatorRight(help);
        assertEquals(2, help.pager.getCurrentItem());
        assertEquals(help.getString(R.string.tutorial_video_2), caption(help, 2));
        // The failure must leave the help screen open.
        assertFalse(help.isFinishing());
    }

    @Test
    public void aVideoPageWhoseTextureGoesReleasesItsPlayer() {
        HelpActivity help = open(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        tapIndicatorRight(help);
        TutorialVideoView page = help.pager.findViewWithTag(1);
        Uri video = Uri.parse(HelpActivity.text(682) + help.getPackageName() + HelpActivity.text(696));
        // MediaInfo(1000, 0) describes a 1000 ms clip with no preparation delay, so the player can
        // reach STARTED without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(help, video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SurfaceTexture texture = new SurfaceTexture(0);
        page.onSurfaceTextureAvailable(texture, 300, 300);
        // Reads the page's private field by its name, so renaming that field breaks this test.
        MediaPlayer player = ReflectionHelpers.getField(page, "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // The page is paged away or the help screen closes: its texture is destroyed.
        assertTrue(page.onSurfaceTextureDestroyed(texture));
        // The true return above tells the framework it may release the texture. The page must also
        // have released its player, which ShadowMediaPlayer reports as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
