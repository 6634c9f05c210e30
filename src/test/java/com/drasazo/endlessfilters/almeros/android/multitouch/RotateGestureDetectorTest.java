/*
 * Feeds a RotateGestureDetector hand-built two-finger events and records, for each onRotate, the
 * reported angle delta and focus point. The listener's return value is switched during the test.
 * This shows that only a consumed event moves the angle later deltas are measured from, and that
 * lifting a finger resets that angle.
 */
package com.drasazo.endlessfilters.almeros.android.multitouch;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RotateGestureDetectorTest {

    /**
     * Pointer ids are 0 and 1 at the given coordinates; down and event times are 0 and both
     * precisions 1.
     */
    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] xy = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i][0];
            coords[i].y = xy[i][1];
        }
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void reportsTheAngleBetweenTwoFingerEventsAroundTheirMidpoint() {
        final List<float[]> rotations = new ArrayList<>();
        // An array, so the anonymous listener reads the flag the test changes between events.
        final boolean[] consume = {false};
        RotateGestureDetector detector = new RotateGestureDetector(RuntimeEnvironment.getApplication(),
                new RotateGestureDetector.SimpleOnRotateGestureListener() {
                    @Override
                    public boolean onRotate(RotateGestureDetector d) {
                        rotations.add(new float[]{d.getRotationDegreesDelta(), d.getFocusX(), d.getFocusY()});
                        return consume[0];
                    }
                });
        // Pointer index 1 in the action bits: the second finger goes down with the fingers on a
        // horizontal line, angle 0.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        detector.onTouchEvent(twoFingers(pointerDown, 0, 0, 100, 0));
        // Fingers turn clockwise on screen by 45 degrees, then by 90 in all: an unconsumed delta
        // keeps counting from the last consumed angle.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 100, 100));
        consume[0] = true;
        // Fingers now vertical, 90 degrees from the last consumed angle 0, so -90 with focus at
        // the midpoint (0, 50); being consumed, 90 becomes the new base.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 0, 100));
        // Back to 45 degrees, so the delta from base 90 is +45.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 100, 100));

        assertEquals(3, rotations.size());
        assertEquals(-45f, rotations.get(0)[0], 1e-4f);
        assertEquals(-90f, rotations.get(1)[0], 1e-4f);
        assertEquals(0f, rotations.get(1)[1], 0f);
        assertEquals(50f, rotations.get(1)[2], 0f);
        assertEquals(45f, rotations.get(2)[0], 1e-4f);

        // A lifted finger ends the gesture; the next pair starts from its own angle.
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        detector.onTouchEvent(twoFingers(pointerUp, 0, 0, 100, 100));
        // The new base is this pair's vertical angle, 90; moving to 45 degrees gives +45 again,
        // not a delta from the old base.
        detector.onTouchEvent(twoFingers(pointerDown, 0, 0, 0, 100));
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 100, 100));
        assertEquals(45f, rotations.get(3)[0], 1e-4f);
    }
}
