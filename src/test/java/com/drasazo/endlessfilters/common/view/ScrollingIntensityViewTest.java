/*
 * Drives a ScrollingIntensityView with synthetic touches and records every value it reports. The
 * view must pick its axis from its longer side, move its value by the drag distance along that
 * axis as a fraction of the track length, and clamp the value to 0..1. The slider helper measures
 * and lays out the view at an exact size before any touch, because the axis and scale come from
 * that size, and it wires a listener into the shared values list.
 */
package com.drasazo.endlessfilters.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScrollingIntensityViewTest {

    /**
     * Every slider built here reports into this one list, so the test clears it before reading a
     * second view's values.
     */
    private final List<Float> values = new ArrayList<>();

    private ScrollingIntensityView slider(int width, int height) {
        ScrollingIntensityView view = new ScrollingIntensityView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.setOnIntensityChangeListener(new ScrollingIntensityView.OnIntensityChangeListener() {
            @Override
            public void onValueChange(ScrollingIntensityView intensityView, float value) {
                values.add(value);
            }
        });
        return view;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, because the view's result here depends
        // only on positions; the event is recycled after dispatch to return it to the pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void reportsValuesAsItScrollsAlongItsLongSide() {
        ScrollingIntensityView horizontal = slider(200, 20);
        assertFalse(horizontal.isVertical());
        horizontal.setValue(0.5f);
        touch(horizontal, MotionEvent.ACTION_DOWN, 100, 10);
        // From 0.5, a move 50 px right on a 200 px track adds 50/200 = 0.25, giving 0.75.
        touch(horizontal, MotionEvent.ACTION_MOVE, 150, 10);
        // Both ways of counting give 0.55 on the 200 px track: 10 px right of the down point, or
        // 40 px back from the last move. The 2 px vertical drift has no effect.
        touch(horizontal, MotionEvent.ACTION_MOVE, 110, 12);
        // x 400 is far past the track's end, so the value clamps to exactly 1, hence the zero
        // tolerance below.
        touch(horizontal, MotionEvent.ACTION_MOVE, 400, 12);
        // Neither setValue nor ACTION_DOWN reported anything: three values for three moves.
        assertEquals(3, values.size());
        assertEquals(0.75f, values.get(0), 1e-6f);
        assertEquals(0.55f, values.get(1), 1e-6f);
        assertEquals(1f, values.get(2), 0f);

        values.clear();
        ScrollingIntensityView vertical = slider(20, 200);
        assertTrue(vertical.isVertical());
        vertical.setValue(0.5f);
        touch(vertical, MotionEvent.ACTION_DOWN, 10, 100);
        // On the vertical slider a move 50 px up raises the value by 50/200 to 0.75, so up is the
        // increasing direction.
        touch(vertical, MotionEvent.ACTION_MOVE, 10, 50);
        // A move far below the track clamps to exactly 0.
        touch(vertical, MotionEvent.ACTION_MOVE, 10, 500);
        assertEquals(0.75f, values.get(0), 1e-6f);
        assertEquals(0f, values.get(1), 0f);
    }
}
