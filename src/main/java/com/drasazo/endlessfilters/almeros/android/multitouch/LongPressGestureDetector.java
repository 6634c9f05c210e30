package com.drasazo.endlessfilters.almeros.android.multitouch;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects a long press that lasts while the finger stays down: onLongPressBegin once a single
 * finger has rested for the long-press timeout within the touch slop, onLongPressEnd when it
 * lifts or the gesture is cancelled.
 */
public class LongPressGestureDetector {

    public interface OnLongPressGestureListener {
        void onLongPressBegin(LongPressGestureDetector detector);

        void onLongPressEnd(LongPressGestureDetector detector);
    }

    private final OnLongPressGestureListener listener;
    private final Handler handler = new Handler();
    private final int touchSlop;
    private float downX, downY;
    private boolean inLongPress;
    private final Runnable begin = new Runnable() {
        @Override
        public void run() {
            inLongPress = true;
            listener.onLongPressBegin(LongPressGestureDetector.this);
        }
    };

    public LongPressGestureDetector(Context context, OnLongPressGestureListener listener) {
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                handler.removeCallbacks(begin);
                handler.postDelayed(begin, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    handler.removeCallbacks(begin);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger makes it a scale or rotate gesture instead.
                handler.removeCallbacks(begin);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(begin);
                if (inLongPress) {
                    inLongPress = false;
                    listener.onLongPressEnd(this);
                }
                break;
        }
        return inLongPress;
    }
}
