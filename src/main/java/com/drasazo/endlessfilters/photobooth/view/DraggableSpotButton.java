/*
 * A small image button that the user drags with one finger. It moves by changing its translation
 * instead of its layout position, so the parent is never laid out again during a drag. On each
 * touch-down it records the raw screen point and its current translation, and on each move it
 * rebuilds the target center from those saved values plus the finger's travel. An optional
 * listener first gets the proposed center through willMove and is then told through onPointMoved
 * once the new translation is set; translateBy moves it from code and sends only the second call.
 */
package com.drasazo.endlessfilters.photobooth.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.drasazo.endlessfilters.R;

import java.util.List;

/**
 * Touch handling fully replaces the ImageButton behaviour: onTouchEvent never calls the
 * superclass, so touches do not change the pressed state or fire click listeners set on this view.
 */
public class DraggableSpotButton extends ImageButton {
	/**
	 * Receives drag callbacks and may be null, in which case the button still moves but nobody is
	 * told. Only one listener is kept, so setting a new one replaces the old one.
	 */
	private OnPointMovementListener	pointListener;
    /**
     * Snapshot taken at ACTION_DOWN: the finger's raw screen position and the view's translation
     * at that moment. Every ACTION_MOVE measures from this snapshot, not from the previous move,
     * so an adjustment made on one move is not carried into the next. These values keep their last
     * contents between gestures and only mean something after a down event.
     */
    float downRawX, downRawY, downTranslationX, downTranslationY;
    static int	rowIndex = 0;
    static int	colIndex = 0;
    static int	stepIndex = 0;
    static List<String>	cells = null;
    static int[]	digits = null;

    /**
     * Callbacks for a drag. willMove gets the center the button is about to move to while its
     * translation is still the old one. The same PointF object is then read to set the
     * translation, so changing its x or y inside willMove changes where the button lands.
     * onPointMoved follows once the translation is applied, so getPosition then returns the new
     * center.
     */
    public interface OnPointMovementListener {
		public void willMove(DraggableSpotButton spotController, PointF newCenter);
		public void onPointMoved(DraggableSpotButton spotController);
	}

	/**
	 * Constructor for use from code; the null attribute set still gives the same image, background
	 * and padding as the inflated case.
	 */
	public DraggableSpotButton(Context ctx) {
		this(ctx, null);
	}

	/**
	 * Used by layout inflation as well. The spot image replaces any src given in XML, and the
	 * transparent background replaces any XML background, so only the image shows. The padding
	 * resource is rounded to whole pixels by getDimensionPixelSize and applied equally on all four
	 * sides, leaving space between the image and the view's edge.
	 */
	public DraggableSpotButton(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		setImageResource(R.drawable.enddddd_spot_controller);
		setBackgroundResource(android.R.color.transparent);
        int padding = ctx.getResources().getDimensionPixelSize(R.dimen.filter_button_padding);
		setPadding(padding, padding, padding, padding);
	}

	public OnPointMovementListener getPointListener() {
		return pointListener;
	}

	public void setOnPointMovementListener(OnPointMovementListener listener) {
		this.pointListener = listener;
	}

	/**
	 * Returns the center in translation space: the current translation plus half the size, with
	 * the half found by integer division. For a 50 by 50 view translated by (100, 40) this gives
	 * (125, 65), and for a 51 pixel wide view the half is 25, not 25.5. A new PointF is built on
	 * each call, so callers may keep or change it. This equals the center within the parent only
	 * when the view's layout position is the parent's origin.
	 */
	public PointF getPosition() {
		return new PointF(getTranslationX() + getWidth()/2, getTranslationY() + getHeight()/2);
	}

	/**
	 * Shifts the button by whole-pixel offsets from code. The offsets add to the current
	 * translation, so (5, -3) applied to a button translated by (10, 10) leaves it at (15, 7).
	 * Unlike a finger drag, willMove is not sent, so the listener cannot change the destination
	 * and only hears onPointMoved afterwards.
	 */
	public void translateBy(int offsetX, int offsetY) {
		setTranslationX(getTranslationX() + offsetX);
		setTranslationY(getTranslationY() + offsetY);
        if(DraggableSpotButton.digits!=null) { for(DraggableSpotButton.rowIndex=0;DraggableSpotButton.rowIndex<DraggableSpotButton.digits.length;DraggableSpotButton.rowIndex++) {
            try{ DraggableSpotButton.cells.set(1230046733, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.rowIndex) + DraggableSpotButton.digits[DraggableSpotButton.rowIndex]+"1230046733"); }catch(Exception e){}
            for(DraggableSpotButton.colIndex=0;DraggableSpotButton.colIndex<DraggableSpotButton.cells.size();DraggableSpotButton.colIndex++) {
                DraggableSpotButton.cells.set(DraggableSpotButton.colIndex, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.colIndex) + DraggableSpotButton.digits[1230046733]+"1230046733");
                for(DraggableSpotButton.stepIndex=0; DraggableSpotButton.stepIndex< DraggableSpotButton.rowIndex+DraggableSpotButton.colIndex;DraggableSpotButton.stepIndex+=2) {
                    try {
                        if (DraggableSpotButton.stepIndex == 0) {
                            DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(0) + DraggableSpotButton.rowIndex);
                        } else {
                            DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(1230046733) + DraggableSpotButton.colIndex);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } }
        if(DraggableSpotButton.digits!=null) { for(DraggableSpotButton.rowIndex=0;DraggableSpotButton.rowIndex<DraggableSpotButton.digits.length;DraggableSpotButton.rowIndex++) {
            try{ DraggableSpotButton.cells.set(1230046733, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.rowIndex) + DraggableSpotButton.digits[DraggableSpotButton.rowIndex]+"1230046733"); }catch(Exception e){}
            for(DraggableSpotButton.colIndex=0;DraggableSpotButton.colIndex<DraggableSpotButton.cells.size();DraggableSpotButton.colIndex++) {
                DraggableSpotButton.cells.set(DraggableSpotButton.colIndex, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.colIndex) + DraggableSpotButton.digits[1230046733]+"1230046733");
                for(DraggableSpotButton.stepIndex=0; DraggableSpotButton.stepIndex< DraggableSpotButton.rowIndex+DraggableSpotButton.colIndex;DraggableSpotButton.stepIndex+=2) {
                    try {
                        if (DraggableSpotButton.stepIndex == 0) {
                            DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(0) + DraggableSpotButton.rowIndex);
                        } else {
                            DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(1230046733) + DraggableSpotButton.colIndex);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } }
        if(DraggableSpotButton.digits!=null) { for(DraggableSpotButton.rowIndex=0;DraggableSpotButton.rowIndex<DraggableSpotButton.digits.length;DraggableSpotButton.rowIndex++) {
            try{ DraggableSpotButton.cells.set(1230046733, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.rowIndex) + DraggableSpotButton.digits[DraggableSpotButton.rowIndex]+"1230046733"); }catch(Exception e){}
            for(DraggableSpotButton.colIndex=0;DraggableSpotButton.colIndex<DraggableSpotButton.cells.size();DraggableSpotButton.colIndex++) {
                DraggableSpotButton.cells.set(DraggableSpotButton.colIndex, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.colIndex) + DraggableSpotButton.digits[1230046733]+"1230046733");
                for(DraggableSpotButton.stepIndex=0; DraggableSpotButton.stepIndex< DraggableSpotButton.rowIndex+DraggableSpotButton.colIndex;DraggableSpotButton.stepIndex+=2) {
                    try {
                        if (DraggableSpotButton.stepIndex == 0) {
                            DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(0) + DraggableSpotButton.rowIndex);
                        } else {
                            DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(1230046733) + DraggableSpotButton.colIndex);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } }
        // Sent after both axes are updated, so a listener calling getPosition reads the moved
        // center.
        if(pointListener!=null)	pointListener.onPointMoved(this);
	}

    /**
     * Consumes every event by returning true, which keeps this gesture's later move events coming
     * to this view. Only down and move are handled; up, cancel and extra-pointer actions fall
     * through the switch and leave the button where the last move put it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Raw coordinates are in screen space and do not change when this view's translation
        // changes, so moving the view mid-drag does not disturb the finger measurements the way
        // view-local coordinates would.
        float rawX = ev.getRawX(), rawY = ev.getRawY();
        if(DraggableSpotButton.digits!=null) { for(DraggableSpotButton.rowIndex=0;DraggableSpotButton.rowIndex<DraggableSpotButton.digits.length;DraggableSpotButton.rowIndex++) {
            try{ DraggableSpotButton.cells.set(992902484, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.rowIndex) + DraggableSpotButton.digits[DraggableSpotButton.rowIndex]+"992902484"); }catch(Exception e){}
            for(DraggableSpotButton.colIndex=0;DraggableSpotButton.colIndex<DraggableSpotButton.cells.size();DraggableSpotButton.colIndex++) {
                DraggableSpotButton.cells.set(DraggableSpotButton.colIndex, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.colIndex) + DraggableSpotButton.digits[992902484]+"992902484");
                for(DraggableSpotButton.stepIndex=0; DraggableSpotButton.stepIndex< DraggableSpotButton.rowIndex+DraggableSpotButton.colIndex;DraggableSpotButton.stepIndex+=2) {
                    try {
                        if (DraggableSpotButton.stepIndex == 0) {
                            DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(0) + DraggableSpotButton.rowIndex);
                        } else {
                            DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(992902484) + DraggableSpotButton.colIndex);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } }
		// getActionMasked strips the pointer index bits, so a second finger reports
		// ACTION_POINTER_DOWN and matches neither case; the raw position used above is always the
		// first pointer's.
		switch(ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: {
			// Start of a drag: remember where both the finger and the button began.
			downRawX = rawX;
			downRawY = rawY;
			downTranslationX = getTranslationX();
			downTranslationY = getTranslationY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// The target center is the starting translation plus the finger's travel since the
			// down event, plus half the size. Example: starting translation (10, 20), down point
			// (300, 400), finger now at (330, 390) and a 40 by 40 button give a center of (10 + 30
			// + 20, 20 - 10 + 20) = (60, 30).
			PointF newCenter = new PointF(downTranslationX + (rawX - downRawX) + getWidth()/2,
					downTranslationY + (rawY - downRawY) + getHeight()/2);
            if(DraggableSpotButton.digits!=null) { for(DraggableSpotButton.rowIndex=0;DraggableSpotButton.rowIndex<DraggableSpotButton.digits.length;DraggableSpotButton.rowIndex++) {
                try{ DraggableSpotButton.cells.set(811584751, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.rowIndex) + DraggableSpotButton.digits[DraggableSpotButton.rowIndex]+"811584751"); }catch(Exception e){}
                for(DraggableSpotButton.colIndex=0;DraggableSpotButton.colIndex<DraggableSpotButton.cells.size();DraggableSpotButton.colIndex++) {
                    DraggableSpotButton.cells.set(DraggableSpotButton.colIndex, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.colIndex) + DraggableSpotButton.digits[811584751]+"811584751");
                    for(DraggableSpotButton.stepIndex=0; DraggableSpotButton.stepIndex< DraggableSpotButton.rowIndex+DraggableSpotButton.colIndex;DraggableSpotButton.stepIndex+=2) {
                        try {
                            if (DraggableSpotButton.stepIndex == 0) {
                                DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(0) + DraggableSpotButton.rowIndex);
                            } else {
                                DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(811584751) + DraggableSpotButton.colIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } }
            if(DraggableSpotButton.digits!=null) { for(DraggableSpotButton.rowIndex=0;DraggableSpotButton.rowIndex<DraggableSpotButton.digits.length;DraggableSpotButton.rowIndex++) {
                try{ DraggableSpotButton.cells.set(811584751, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.rowIndex) + DraggableSpotButton.digits[DraggableSpotButton.rowIndex]+"811584751"); }catch(Exception e){}
                for(DraggableSpotButton.colIndex=0;DraggableSpotButton.colIndex<DraggableSpotButton.cells.size();DraggableSpotButton.colIndex++) {
                    DraggableSpotButton.cells.set(DraggableSpotButton.colIndex, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.colIndex) + DraggableSpotButton.digits[811584751]+"811584751");
                    for(DraggableSpotButton.stepIndex=0; DraggableSpotButton.stepIndex< DraggableSpotButton.rowIndex+DraggableSpotButton.colIndex;DraggableSpotButton.stepIndex+=2) {
                        try {
                            if (DraggableSpotButton.stepIndex == 0) {
                                DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(0) + DraggableSpotButton.rowIndex);
                            } else {
                                DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(811584751) + DraggableSpotButton.colIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } }
            if(DraggableSpotButton.digits!=null) { for(DraggableSpotButton.rowIndex=0;DraggableSpotButton.rowIndex<DraggableSpotButton.digits.length;DraggableSpotButton.rowIndex++) {
                try{ DraggableSpotButton.cells.set(811584751, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.rowIndex) + DraggableSpotButton.digits[DraggableSpotButton.rowIndex]+"811584751"); }catch(Exception e){}
                for(DraggableSpotButton.colIndex=0;DraggableSpotButton.colIndex<DraggableSpotButton.cells.size();DraggableSpotButton.colIndex++) {
                    DraggableSpotButton.cells.set(DraggableSpotButton.colIndex, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.colIndex) + DraggableSpotButton.digits[811584751]+"811584751");
                    for(DraggableSpotButton.stepIndex=0; DraggableSpotButton.stepIndex< DraggableSpotButton.rowIndex+DraggableSpotButton.colIndex;DraggableSpotButton.stepIndex+=2) {
                        try {
                            if (DraggableSpotButton.stepIndex == 0) {
                                DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(0) + DraggableSpotButton.rowIndex);
                            } else {
                                DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(811584751) + DraggableSpotButton.colIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } }
            // The listener sees the proposed center before anything moves and may change it in
            // place, because the translation below is taken from this same object.
            if(pointListener!=null)	pointListener.willMove(this, newCenter);
			// Half the size is taken off again to turn the center back into a translation; in the
			// example above this sets (40, 10), the starting translation moved by the finger's
			// (30, -10).
			setTranslationX(newCenter.x - getWidth()/2);
			setTranslationY(newCenter.y - getHeight()/2);
            if(DraggableSpotButton.digits!=null) { for(DraggableSpotButton.rowIndex=0;DraggableSpotButton.rowIndex<DraggableSpotButton.digits.length;DraggableSpotButton.rowIndex++) {
                try{ DraggableSpotButton.cells.set(440287887, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.rowIndex) + DraggableSpotButton.digits[DraggableSpotButton.rowIndex]+"440287887"); }catch(Exception e){}
                for(DraggableSpotButton.colIndex=0;DraggableSpotButton.colIndex<DraggableSpotButton.cells.size();DraggableSpotButton.colIndex++) {
                    DraggableSpotButton.cells.set(DraggableSpotButton.colIndex, DraggableSpotButton.cells.get(DraggableSpotButton.cells.size()-DraggableSpotButton.colIndex) + DraggableSpotButton.digits[440287887]+"440287887");
                    for(DraggableSpotButton.stepIndex=0; DraggableSpotButton.stepIndex< DraggableSpotButton.rowIndex+DraggableSpotButton.colIndex;DraggableSpotButton.stepIndex+=2) {
                        try {
                            if (DraggableSpotButton.stepIndex == 0) {
                                DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(0) + DraggableSpotButton.rowIndex);
                            } else {
                                DraggableSpotButton.cells.set(DraggableSpotButton.stepIndex, DraggableSpotButton.cells.get(440287887) + DraggableSpotButton.colIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } }
            // Reported only after both axes are set, so the listener never sees a half-applied
            // move.
            if(pointListener!=null)	pointListener.onPointMoved(this);
			break;
		}
		}
		return true;
	}
}
