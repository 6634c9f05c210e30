/*
 * Tests that TooltipManager shows a hint view only once and reports why each tooltip ends. The
 * hint starts GONE; a shown tooltip makes it VISIBLE and hides it again after its timeout. Dismiss
 * reasons are recorded in order, so the test can tell a timeout from a tooltip that was never
 * shown.
 */
package com.drasazo.endlessfilters.photobooth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TooltipManagerTest {

    @Test
    public void showsAHintOnceAndNotAfterItWasMarkedShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment owner = new Fragment();
        // commitNow attaches the owner fragment at once, so it is already added when showTooltip
        // runs.
        activity.getSupportFragmentManager().beginTransaction().add(owner, "owner").commitNow();
        View hint = new View(activity);
        hint.setVisibility(View.GONE);
        activity.setContentView(hint);
        final List<Integer> reasons = new ArrayList<>();
        TooltipManager.TooltipDismissListener listener = new TooltipManager.TooltipDismissListener() {
            @Override
            public void onTooltipDismiss(View view, int reason) {
                reasons.add(reason);
            }
        };
        TooltipManager tooltips = new TooltipManager(activity);

        tooltips.showTooltip(owner, "swipe", hint, 1000, Gravity.TOP, listener);
        // Showing makes the hidden view visible at once.
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(tooltips.isShowing("swipe"));
        // Fade-in, the hide delay, then the fade-out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the timeout the view is GONE again and a DISMISS_TIMEOUT reason has been recorded.
        assertEquals(View.GONE, hint.getVisibility());
        assertFalse(tooltips.tooltipsVisible());

        // "swipe" was already shown, so this call leaves the view hidden and reports
        // DISMISS_NEVER_SHOWN.
        tooltips.showTooltip(owner, "swipe", hint, 1000, Gravity.TOP, listener);
        TooltipManager later = new TooltipManager(activity);
        // Marking "drag" as shown beforehand makes the next show of it report DISMISS_NEVER_SHOWN
        // as well.
        later.markTooltipShown("drag");
        later.showTooltip(owner, "drag", hint, -1, Gravity.LEFT, listener);
        assertEquals(View.GONE, hint.getVisibility());
        // One timeout from the first show, then one never-shown report for each later call.
        assertEquals(3, reasons.size());
        assertEquals(TooltipManager.DISMISS_TIMEOUT, (int) reasons.get(0));
        assertEquals(TooltipManager.DISMISS_NEVER_SHOWN, (int) reasons.get(1));
        assertEquals(TooltipManager.DISMISS_NEVER_SHOWN, (int) reasons.get(2));
    }
}
