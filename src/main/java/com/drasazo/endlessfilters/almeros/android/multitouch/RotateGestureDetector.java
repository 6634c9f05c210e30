package com.drasazo.endlessfilters.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Detects a two-finger rotation: the angle of the line between the first two pointers, reported
 * as the change since the last delta the listener consumed, around the pointers' midpoint.
 */
public class RotateGestureDetector {

    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);

        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }

        public boolean onRotateBegin(RotateGestureDetector detector) {
            return true;
        }

        public void onRotateEnd(RotateGestureDetector detector) {
        }
    }

    private final OnRotateGestureListener listener;
    private boolean inProgress;
    private double prevAngle, currAngle;
    private float focusX, focusY;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (inProgress) {
                listener.onRotateEnd(this);
            }
            inProgress = false;
            return false;
        }
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        currAngle = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
        if (!inProgress || action != MotionEvent.ACTION_MOVE) {
            // A new pair of pointers starts from its own angle.
            prevAngle = currAngle;
            if (!inProgress) {
                inProgress = listener.onRotateBegin(this);
            }
        } else if (listener.onRotate(this)) {
            prevAngle = currAngle;
        }
        return true;
    }

    /**
     * Degrees from the previous angle to the current one, positive when the pointers turn
     * counter-clockwise on screen.
     */
    public float getRotationDegreesDelta() {
        return (float) Math.toDegrees(prevAngle - currAngle);
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }
}
