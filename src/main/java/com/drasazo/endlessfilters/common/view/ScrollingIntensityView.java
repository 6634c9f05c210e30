package com.drasazo.endlessfilters.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The intensity slider: a bar filled to its value, from 0 to 1, that the user scrolls along its
 * long side. A view taller than wide is vertical and fills from the bottom; scrolling up or right
 * raises the value by the distance over the bar's length.
 */
public class ScrollingIntensityView extends View {

    public interface OnIntensityChangeListener {
        void onValueChange(ScrollingIntensityView intensityView, float value);
    }

    private final Paint trackPaint = new Paint();
    private final Paint valuePaint = new Paint();
    private OnIntensityChangeListener listener;
    private float value;
    private float lastPosition;

    public ScrollingIntensityView(Context context) {
        this(context, null);
    }

    public ScrollingIntensityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x40FFFFFF);
        valuePaint.setColor(Color.WHITE);
    }

    public void setOnIntensityChangeListener(OnIntensityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the value without telling the listener, clamped to 0..1.
     */
    public void setValue(float value) {
        this.value = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    /**
     * Taller than wide; before its first layout, as its layout params ask: a height that fills
     * beside a set width.
     */
    public boolean isVertical() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (getWidth() == 0 && getHeight() == 0 && params != null) {
            return params.height == ViewGroup.LayoutParams.MATCH_PARENT && params.width >= 0;
        }
        return getHeight() > getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Up counts as more, so the vertical position is negated.
        float position = isVertical() ? -event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float length = isVertical() ? getHeight() : getWidth();
                setValue(value + (position - lastPosition) / length);
                if (listener != null) {
                    listener.onValueChange(this, value);
                }
                break;
        }
        lastPosition = position;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        if (isVertical()) {
            canvas.drawRect(0, getHeight() * (1 - value), getWidth(), getHeight(), valuePaint);
        } else {
            canvas.drawRect(0, 0, getWidth() * value, getHeight(), valuePaint);
        }
    }
}
