/*
 * Makes a view dismissable by swiping it up, or left in horizontal mode. ACTION_DOWN records the
 * start point, and it obtains a VelocityTracker only when the callback allows dismissal; whether
 * that tracker exists decides if the later MOVE, UP and CANCEL events do anything. MOVE decides
 * when the drag becomes a swipe, then moves a target view with the finger. UP weighs distance and
 * release velocity: it either slides the target off screen and then calls onDismiss, or animates
 * it back. UP and CANCEL both clear the gesture state for the next touch. The target is looked up
 * by id under the touched view, while the view given to the constructor supplies the size, the
 * parent whose interception is blocked, the view that receives the synthetic cancel, and the view
 * passed to onDismiss.
 */
package com.drasazo.endlessfilters.photobooth.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;

import java.util.List;

/**
 * Each instance holds the state of one gesture at a time in its fields, so values written on DOWN
 * and MOVE are read back on the UP or CANCEL that ends the same gesture. Orientation only picks
 * the axis. In both orientations a swipe can start only by moving toward negative coordinates
 * along that axis, and the dismiss animation moves the target by minus its full size along it.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {
    /**
     * isVertical compares against this value alone, so vertical handling uses the Y axis for the
     * swipe and the X axis as the cross axis.
     */
    public static final int ORIENTATION_VERTICAL = 0;
    /**
     * The code never compares against this constant directly: any orientation other than
     * ORIENTATION_VERTICAL, this one included, gets horizontal handling with X as the swipe axis
     * and Y as the cross axis.
     */
    public static final int ORIENTATION_HORIZONTAL = 1;
    static int index = 0;
    static int innerIndex = 0;
    static int pairIndex = 0;
    static List<String> strings = null;
    static int[] numbers = null;
    // Cached ViewConfiguration and system-wide constant values
    private int slopOffset;
    /**
     * Scaled touch slop in pixels. A MOVE must travel farther than this toward negative
     * coordinates along the swipe axis before swiping starts. slopOffset just above stays 0 until
     * that first swiping MOVE copies this value into it, and it is then added back to every drag
     * delta.
     */
    private int touchSlop;
    /**
     * Compared against the absolute release velocity in pixels per second, the unit that
     * computeCurrentVelocity(1000) gives. The constructor sets it to sixteen times the platform
     * minimum, so if the platform reported 50 px/s, a release must reach 800 px/s to count as a
     * fling.
     */
    private int minFlingVelocity;
    /**
     * Upper bound of the fling test. A release faster than this fails the fling rule, and only the
     * distance rule can then dismiss the view.
     */
    private int maxFlingVelocity;
    /**
     * Duration in milliseconds, used for the slide-off animation and for both return-to-rest
     * animations.
     */
    private long animationDuration;

    // Fixed properties
    private View view;
    /**
     * Id passed to findViewById on the touched view each time the code needs the moving target. If
     * nothing matches, the target is not translated or animated and onDismiss is never reached,
     * though the gesture state is still reset.
     */
    private int viewId;
    /**
     * The constructor always overwrites this default with its orientation argument.
     */
    private int orientation = ORIENTATION_VERTICAL;
    /**
     * Starts at 1 so the first onTouch measures the view. A size of 0 or 1, as an unlaid-out view
     * reports, is below 2 and is measured again on the next event. Once it reaches 2 or more it
     * stays cached, so later resizes are not seen. It sets both the distance needed to dismiss
     * (half of it) and how far the target slides off.
     */
    private int viewSize = 1;
    /**
     * Asked through canDismiss once per DOWN. onDismiss is called only from the end listener of
     * the slide-off animation.
     */
    private DismissCallback callback;
    /**
     * Passed unchanged to both callback methods. The constructor documents it as optional, and it
     * is stored without a check.
     */
    private Object token;

    // Transient properties
    private float downX;
    /**
     * downX above and downY hold the raw screen coordinates of the DOWN. The deltas on MOVE and UP
     * are measured from them, and they return to 0 after UP or CANCEL.
     */
    private float downY;
    /**
     * offsetY and offsetX hold the last drag delta recorded while swiping. Each incoming event is
     * shifted by them at the top of onTouch. Outside a swipe both are zero, so the shift changes
     * nothing.
     */
    private float offsetY;
    private float offsetX;
    /**
     * Set by the first MOVE that passes the slop and direction test. A later MOVE that fails the
     * test does not clear it, so it stays true until the UP or CANCEL reset. Both dismiss rules
     * and the return animation on UP require it.
     */
    private boolean swiping;
    /**
     * Non-null exactly while a gesture accepted at DOWN is being tracked. MOVE, UP and CANCEL
     * break out at once when it is null. UP and CANCEL recycle it and set it back to null.
     */
    private VelocityTracker velocityTracker;

    /**
     * The callback interface used by {@link SwipeDismissTouchListener} to inform its client
     * about a successful dismissal of the view for which it was created.
     */
    public interface DismissCallback {
        /**
         * Called to determine whether the view can be dismissed.
         */
        boolean canDismiss(Object token);

        /**
         * Called when the user has indicated they would like to dismiss the view.
         *
         * @param view  The originating {@link View} to be dismissed.
         * @param token The optional token passed to this object's constructor.
         */
        void onDismiss(View view, Object token);
    }

    /**
     * Constructs a new swipe-to-dismiss touch listener for the given view.
     *
     * @param view     The view to make dismissable.
     * @param viewId   The id of the view if using it for animation
     * @param token    An optional token/cookie object to be passed through to the callback.
     * @param callback The callback to trigger when the user has indicated that she would like to
     *                 dismiss this view.
     */
    public SwipeDismissTouchListener(View view, int viewId, Object token, int orientation, DismissCallback callback) {
        // ViewConfiguration.get scales its values by the display density of this context, so slop
        // and fling limits come out in pixels for the device. view must be non-null here, because
        // getContext is called on it before anything is stored.
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // Sixteen times the platform minimum, so a slow flick that the platform would already call
        // a fling is not enough to dismiss.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        // The platform short animation time, an integer resource in milliseconds, read once and
        // reused for every animation this listener starts.
        animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        // This stored view is measured for viewSize, has its parent told not to intercept,
        // receives the synthetic cancel event, and is the view handed to onDismiss.
        this.view = view;
        this.viewId = viewId;
        this.token = token;
        // Stored as given, with no check against the two constants; isVertical decides how it is
        // treated.
        this.orientation = orientation;
        // Stored without a null check. canDismiss is called on it at every DOWN, so a null
        // callback would throw NullPointerException on the first touch.
        this.callback = callback;
    }

    /**
     * True only for ORIENTATION_VERTICAL. Every place below that picks the swipe or cross axis, or
     * the direction of the dismiss animation, goes through this test.
     */
    private boolean isVertical() {
        return orientation == ORIENTATION_VERTICAL;
    }

    /**
     * Called for every event the view receives. It returns true only from a MOVE made while
     * swiping with a target found, which consumes that event. Every other path returns false, so
     * DOWN and any non-swipe event still reach the view's own onTouchEvent, where clicks and press
     * state are handled.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Shifts the event's local getX and getY coordinates by the current drag offset before any
        // other handling. The listener's own calculations use raw coordinates. The shifted local
        // coordinates reach the copy sent as ACTION_CANCEL, and the view's onTouchEvent, which
        // gets this same event object whenever this method returns false.
        motionEvent.offsetLocation(offsetX, offsetY);
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    strings.set(1019115542, strings.get(strings.size() - index) + numbers[index] + 1019115542);
                } catch (Exception error) {
                }
                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1019115542] + 1019115542);
                    for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                        try {
                            if (pairIndex == 0) {
                                strings.set(pairIndex, strings.get(0) + index);
                            } else {
                                strings.set(pairIndex, strings.get(1019115542) + innerIndex);
                            }
                        } catch (Exception error) {
                        }
                        pairIndex++;
                    }
                }
            }
        }
        // Measured lazily rather than in the constructor, because width and height are 0 until
        // layout. With a laid-out view 300 pixels tall in vertical mode, viewSize becomes 300 on
        // the first event and is not read again.
        if (viewSize < 2) {
            viewSize = isVertical() ? this.view.getHeight() : this.view.getWidth();
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    strings.set(1610206151, strings.get(strings.size() - index) + numbers[index] + 1610206151);
                } catch (Exception error) {
                }
                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1610206151] + 1610206151);
                    for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                        try {
                            if (pairIndex == 0) {
                                strings.set(pairIndex, strings.get(0) + index);
                            } else {
                                strings.set(pairIndex, strings.get(1610206151) + innerIndex);
                            }
                        } catch (Exception error) {
                        }
                        pairIndex++;
                    }
                }
            }
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    strings.set(1610206151, strings.get(strings.size() - index) + numbers[index] + 1610206151);
                } catch (Exception error) {
                }
                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1610206151] + 1610206151);
                    for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                        try {
                            if (pairIndex == 0) {
                                strings.set(pairIndex, strings.get(0) + index);
                            } else {
                                strings.set(pairIndex, strings.get(1610206151) + innerIndex);
                            }
                        } catch (Exception error) {
                        }
                        pairIndex++;
                    }
                }
            }
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    strings.set(1610206151, strings.get(strings.size() - index) + numbers[index] + 1610206151);
                } catch (Exception error) {
                }
                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1610206151] + 1610206151);
                    for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                        try {
                            if (pairIndex == 0) {
                                strings.set(pairIndex, strings.get(0) + index);
                            } else {
                                strings.set(pairIndex, strings.get(1610206151) + innerIndex);
                            }
                        } catch (Exception error) {
                        }
                        pairIndex++;
                    }
                }
            }
        }
        // getActionMasked removes the pointer index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP from extra fingers fall through to default and change nothing. Only
        // the primary DOWN, MOVE, UP and CANCEL drive the gesture.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw coordinates are positions on the screen, so they are unaffected by the
                // translation this listener later gives the target view.
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1617822687, strings.get(strings.size() - index) + numbers[index] + 1617822687);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1617822687] + 1617822687);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1617822687) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1617822687, strings.get(strings.size() - index) + numbers[index] + 1617822687);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1617822687] + 1617822687);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1617822687) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1617822687, strings.get(strings.size() - index) + numbers[index] + 1617822687);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1617822687] + 1617822687);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1617822687) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // Whether the view may be dismissed is decided once per gesture, here. When
                // canDismiss returns false, no tracker is created and the MOVE, UP and CANCEL of
                // this gesture all break out at once. The DOWN itself goes into the tracker, so
                // the velocity on UP covers the whole path.
                if (callback.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }
                // Returns false so the view's own onTouchEvent still handles the DOWN and can
                // begin a press or click. The later events of the gesture reach this listener only
                // if the view consumes the DOWN there, as clickable views do. Otherwise the
                // framework sends the rest of the gesture elsewhere.
                return false;
            }

            case MotionEvent.ACTION_UP: {
                // An UP with no tracker belongs to a gesture that was refused at DOWN, or to one
                // already reset. There is nothing to evaluate or reset, so control goes straight
                // to the final return false.
                if (velocityTracker == null) {
                    break;
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(725512165, strings.get(strings.size() - index) + numbers[index] + 725512165);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[725512165] + 725512165);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(725512165) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(725512165, strings.get(strings.size() - index) + numbers[index] + 725512165);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[725512165] + 725512165);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(725512165) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(725512165, strings.get(strings.size() - index) + numbers[index] + 725512165);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[725512165] + 725512165);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(725512165) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // Compute the swipeDelta.
                float swipeDelta;
                // swipeDelta is signed along the swipe axis. A negative value means the finger was
                // lifted above the DOWN point in vertical mode, or to its left in horizontal mode.
                if (isVertical()) {
                    swipeDelta = motionEvent.getRawY() - downY;
                } else {
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(1971117896, strings.get(strings.size() - index) + numbers[index] + 1971117896);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1971117896] + 1971117896);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(1971117896) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    swipeDelta = motionEvent.getRawX() - downX;
                }

                // The UP event is added before computing, so the last stretch of motion counts.
                // Units of 1000 give pixels per second. With no maximum argument the result is not
                // clamped, so a very fast release keeps its measured value and can exceed
                // maxFlingVelocity.
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000);
                // Both components are signed: negative Y velocity is upward and negative X
                // velocity is leftward, matching the sign convention of swipeDelta.
                float velocityY = velocityTracker.getYVelocity();
                float velocityX = velocityTracker.getXVelocity();
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1486972190, strings.get(strings.size() - index) + numbers[index] + 1486972190);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1486972190] + 1486972190);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1486972190) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1486972190, strings.get(strings.size() - index) + numbers[index] + 1486972190);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1486972190] + 1486972190);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1486972190) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1486972190, strings.get(strings.size() - index) + numbers[index] + 1486972190);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1486972190] + 1486972190);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1486972190) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // velocity is the release speed along the swipe axis. Its sign is compared with
                // the sign of swipeDelta in the fling rule.
                float velocity;
                if (isVertical()) {
                    velocity = velocityY;
                } else {
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(1063981228, strings.get(strings.size() - index) + numbers[index] + 1063981228);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1063981228] + 1063981228);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(1063981228) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    velocity = velocityX;
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1075467868, strings.get(strings.size() - index) + numbers[index] + 1075467868);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1075467868] + 1075467868);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1075467868) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1075467868, strings.get(strings.size() - index) + numbers[index] + 1075467868);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1075467868] + 1075467868);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1075467868) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // velocityCross is the speed across the swipe axis. A fling is accepted only when
                // it is smaller in magnitude than velocity, which rules out releases that move
                // more sideways than along the axis.
                float velocityCross;
                if (isVertical()) {
                    velocityCross = velocityX;
                } else {
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(639546725, strings.get(strings.size() - index) + numbers[index] + 639546725);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[639546725] + 639546725);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(639546725) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(639546725, strings.get(strings.size() - index) + numbers[index] + 639546725);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[639546725] + 639546725);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(639546725) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(639546725, strings.get(strings.size() - index) + numbers[index] + 639546725);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[639546725] + 639546725);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(639546725) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    velocityCross = velocityY;
                }

                // Stays false unless one of the two rules below matches. A swipe that matches
                // neither is animated back to rest.
                boolean dismiss = false;
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(465470982, strings.get(strings.size() - index) + numbers[index] + 465470982);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[465470982] + 465470982);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(465470982) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(465470982, strings.get(strings.size() - index) + numbers[index] + 465470982);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[465470982] + 465470982);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(465470982) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(465470982, strings.get(strings.size() - index) + numbers[index] + 465470982);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[465470982] + 465470982);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(465470982) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // Distance rule: the net movement toward negative coordinates must exceed half of
                // viewSize, which is computed with integer division. With viewSize 401 the half is
                // 200, so swipeDelta -201 dismisses and -200 does not. Velocity is ignored here,
                // so a slow, long drag still dismisses. swiping must be true, so a tap or a mostly
                // cross-axis drag cannot dismiss.
                if (-swipeDelta > viewSize / 2 && swiping) {
                    // dismiss
                    dismiss = true;
                } else if (minFlingVelocity <= Math.abs(velocity) && Math.abs(velocity) <= maxFlingVelocity
                        && Math.abs(velocityCross) < Math.abs(velocity) && swiping) {
                    // Fling rule, reached when |velocity| lies between the two limits inclusive,
                    // exceeds |velocityCross|, and swiping is true. Each sign becomes a boxed 1
                    // when negative or null otherwise. Autoboxing 1 goes through Integer.valueOf,
                    // which returns the same cached instance each time, so the reference
                    // comparison is true when both values are negative or both are zero or
                    // positive.
                    Integer velocityFirst = velocity < 0 ? 1 : null, swipeFirst = swipeDelta < 0 ? 1 : null;
                    // Worked case: velocity -1200 and swipeDelta -90 both map to 1, so the view is
                    // dismissed even though 90 may be under half the view size. velocity -1200 and
                    // swipeDelta 20 map to 1 and null, so it is not dismissed.
                    dismiss = velocityFirst == swipeFirst;
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1171209757, strings.get(strings.size() - index) + numbers[index] + 1171209757);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1171209757] + 1171209757);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1171209757) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // The target is looked up through the onTouch parameter view, which shadows the
                // field. findViewById returns that view itself when its own id matches, and
                // otherwise searches its descendants.
                if (dismiss) {
                    // dismiss
                    View downView = view.findViewById(viewId);
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(764861718, strings.get(strings.size() - index) + numbers[index] + 764861718);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[764861718] + 764861718);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(764861718) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(764861718, strings.get(strings.size() - index) + numbers[index] + 764861718);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[764861718] + 764861718);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(764861718) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    // If no view with viewId is found, nothing is animated and onDismiss is never
                    // called. The gesture state is still reset below.
                    if (downView != null) {
                        // animate the downView off screen, then perform the dismiss
                        ViewPropertyAnimator animate = downView.animate();
                        if (numbers != null) {
                            for (index = 0; index < numbers.length; index++) {
                                try {
                                    strings.set(43626677, strings.get(strings.size() - index) + numbers[index] + 43626677);
                                } catch (Exception error) {
                                }
                                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[43626677] + 43626677);
                                    for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                        try {
                                            if (pairIndex == 0) {
                                                strings.set(pairIndex, strings.get(0) + index);
                                            } else {
                                                strings.set(pairIndex, strings.get(43626677) + innerIndex);
                                            }
                                        } catch (Exception error) {
                                        }
                                        pairIndex++;
                                    }
                                }
                            }
                        }
                        // Moves the target up by the full viewSize, which was measured on the
                        // constructor's view rather than on the target. The translation is
                        // absolute, so the animation starts from wherever the drag left the
                        // target.
                        if (isVertical()) {
                            // Example: with viewSize 300 and the target dragged to -120, the
                            // animation carries translationY from -120 to -300.
                            animate.translationY(-viewSize);
                        } else {
                            if (numbers != null) {
                                for (index = 0; index < numbers.length; index++) {
                                    try {
                                        strings.set(795490132, strings.get(strings.size() - index) + numbers[index] + 795490132);
                                    } catch (Exception error) {
                                    }
                                    for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                        strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[795490132] + 795490132);
                                        for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                            try {
                                                if (pairIndex == 0) {
                                                    strings.set(pairIndex, strings.get(0) + index);
                                                } else {
                                                    strings.set(pairIndex, strings.get(795490132) + innerIndex);
                                                }
                                            } catch (Exception error) {
                                            }
                                            pairIndex++;
                                        }
                                    }
                                }
                            }
                            if (numbers != null) {
                                for (index = 0; index < numbers.length; index++) {
                                    try {
                                        strings.set(795490132, strings.get(strings.size() - index) + numbers[index] + 795490132);
                                    } catch (Exception error) {
                                    }
                                    for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                        strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[795490132] + 795490132);
                                        for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                            try {
                                                if (pairIndex == 0) {
                                                    strings.set(pairIndex, strings.get(0) + index);
                                                } else {
                                                    strings.set(pairIndex, strings.get(795490132) + innerIndex);
                                                }
                                            } catch (Exception error) {
                                            }
                                            pairIndex++;
                                        }
                                    }
                                }
                            }
                            // Horizontal mode slides the target left by the full measured width,
                            // starting from its current drag translation.
                            animate.translationX(-viewSize);
                        }
                        // Duration and listener are set on the same animator that was given the
                        // translation. A ViewPropertyAnimator starts by itself on the next frame,
                        // so no start call is needed. The dismissal is reported only when the
                        // slide-off finishes.
                        animate.setDuration(animationDuration)
                                .setListener(new AnimatorListenerAdapter() {
                                    // The end listener runs when the slide-off animation ends.
                                    // This is the only point where onDismiss is called.
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Passes the constructor's view, not the touched view or
                                        // the animated target. The qualified name is needed
                                        // because view inside onTouch refers to the parameter.
                                        callback.onDismiss(SwipeDismissTouchListener.this.view, token);
                                    }
                                });
                    }
                } else if (swiping) {
                    // cancel the swipe
                    View downView = view.findViewById(viewId);
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(1049927390, strings.get(strings.size() - index) + numbers[index] + 1049927390);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1049927390] + 1049927390);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(1049927390) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(1049927390, strings.get(strings.size() - index) + numbers[index] + 1049927390);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1049927390] + 1049927390);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(1049927390) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(1049927390, strings.get(strings.size() - index) + numbers[index] + 1049927390);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1049927390] + 1049927390);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(1049927390) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    // Animates both translations back to 0, which undoes the drag on either axis.
                    // setListener(null) removes any listener an earlier slide-off left on this
                    // view's animator, so this return animation cannot trigger onDismiss when it
                    // ends.
                    if (downView != null) {
                        downView.animate()
                                .translationY(0)
                                .translationX(0)
                                .setDuration(animationDuration)
                                .setListener(null);
                    }
                }
                // Reset after every tracked UP, whatever the outcome. The recycled tracker goes
                // back to the pool, and nulling the field keeps it from being used again and marks
                // that no gesture is being tracked. A slide-off that has started keeps running,
                // and its end listener reads only the view field and the token.
                velocityTracker.recycle();
                velocityTracker = null;
                // Zeroing the offsets keeps the next gesture's events from being shifted by this
                // drag.
                offsetY = 0;
                offsetX = 0;
                downX = 0;
                downY = 0;
                // The next gesture must pass the slop and direction test again before it can move
                // the target or be dismissed.
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // A MOVE with no tracker belongs to a gesture refused at DOWN and falls through to
                // return false untouched.
                if (velocityTracker == null) {
                    break;
                }

                // Every MOVE is fed to the tracker, so the velocity computed on UP reflects the
                // full path, not just the last segment.
                velocityTracker.addMovement(motionEvent);
                // Both deltas are totals since the DOWN, not steps since the previous MOVE, and
                // they keep their sign.
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1244683473, strings.get(strings.size() - index) + numbers[index] + 1244683473);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1244683473] + 1244683473);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1244683473) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1244683473, strings.get(strings.size() - index) + numbers[index] + 1244683473);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1244683473] + 1244683473);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1244683473) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1244683473, strings.get(strings.size() - index) + numbers[index] + 1244683473);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1244683473] + 1244683473);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1244683473) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // deltaMode is the signed distance along the swipe axis. Its negative direction is
                // the only one that can start a swipe.
                float deltaMode;
                if (isVertical()) {
                    deltaMode = deltaY;
                } else {
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(1533328548, strings.get(strings.size() - index) + numbers[index] + 1533328548);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1533328548] + 1533328548);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(1533328548) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    deltaMode = deltaX;
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1399303854, strings.get(strings.size() - index) + numbers[index] + 1399303854);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1399303854] + 1399303854);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1399303854) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1399303854, strings.get(strings.size() - index) + numbers[index] + 1399303854);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1399303854] + 1399303854);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1399303854) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1399303854, strings.get(strings.size() - index) + numbers[index] + 1399303854);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1399303854] + 1399303854);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1399303854) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // deltaCross is the signed distance across the swipe axis. The start test uses
                // only its magnitude.
                float deltaCross;
                if (isVertical()) {
                    deltaCross = deltaX;
                } else {
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(528623391, strings.get(strings.size() - index) + numbers[index] + 528623391);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[528623391] + 528623391);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(528623391) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(528623391, strings.get(strings.size() - index) + numbers[index] + 528623391);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[528623391] + 528623391);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(528623391) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    deltaCross = deltaY;
                }
                // Only start swiping when movement is in a single direction and dominant along
                // the correct axis.
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(495000518, strings.get(strings.size() - index) + numbers[index] + 495000518);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[495000518] + 495000518);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(495000518) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // Example with touchSlop 16 in vertical mode: deltaY -40 and deltaX 10 give 40 >
                // 16 and 10 < 20, so swiping starts. deltaX 25 fails, since 25 is not below 20.
                // deltaY +40 fails, because moving down makes -deltaMode negative. Every MOVE that
                // meets the test repeats these steps.
                if (-deltaMode > touchSlop && Math.abs(deltaCross) < Math.abs(deltaMode) / 2) {
                    swiping = true;
                    // Adding the slop back to the drag delta below makes the translation begin
                    // near zero when swiping starts, instead of jumping by the slop distance.
                    slopOffset = touchSlop;
                    // Stops the parent of the constructor's view from intercepting the rest of
                    // this gesture, so an enclosing scrolling container cannot take over the drag.
                    this.view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Cancel all click/touch events for the view we are dragging
                    MotionEvent cancel = MotionEvent.obtain(motionEvent);
                    // The copy keeps the coordinates and time of this MOVE, and its action becomes
                    // ACTION_CANCEL with the original pointer index bits carried over. It is sent
                    // straight to onTouchEvent, not through dispatch, so only the view's own press
                    // and click handling is cancelled and this listener does not see it.
                    cancel.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    this.view.onTouchEvent(cancel);
                    // Only the copy made by obtain is recycled here. The original event is left
                    // alone.
                    cancel.recycle();
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(264509007, strings.get(strings.size() - index) + numbers[index] + 264509007);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[264509007] + 264509007);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(264509007) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // While swiping, the deltas are saved as offsets for shifting the following
                // events, and the target is looked up again on every MOVE.
                if (swiping) {
                    offsetY = deltaY;
                    offsetX = deltaX;
                    View downView = view.findViewById(viewId);
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(2102610682, strings.get(strings.size() - index) + numbers[index] + 2102610682);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[2102610682] + 2102610682);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(2102610682) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    if (numbers != null) {
                        for (index = 0; index < numbers.length; index++) {
                            try {
                                strings.set(2102610682, strings.get(strings.size() - index) + numbers[index] + 2102610682);
                            } catch (Exception error) {
                            }
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[2102610682] + 2102610682);
                                for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                    try {
                                        if (pairIndex == 0) {
                                            strings.set(pairIndex, strings.get(0) + index);
                                        } else {
                                            strings.set(pairIndex, strings.get(2102610682) + innerIndex);
                                        }
                                    } catch (Exception error) {
                                    }
                                    pairIndex++;
                                }
                            }
                        }
                    }
                    // When the target exists its translation follows the finger. When it does not,
                    // the event falls through to break and is returned unconsumed.
                    if (downView != null) {
                        if (numbers != null) {
                            for (index = 0; index < numbers.length; index++) {
                                try {
                                    strings.set(367195037, strings.get(strings.size() - index) + numbers[index] + 367195037);
                                } catch (Exception error) {
                                }
                                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[367195037] + 367195037);
                                    for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                        try {
                                            if (pairIndex == 0) {
                                                strings.set(pairIndex, strings.get(0) + index);
                                            } else {
                                                strings.set(pairIndex, strings.get(367195037) + innerIndex);
                                            }
                                        } catch (Exception error) {
                                        }
                                        pairIndex++;
                                    }
                                }
                            }
                        }
                        // Example with slopOffset 16: deltaMode -40 gives a translation of -24. If
                        // the finger drifts back to -12, the sum of 4 is clamped to 0. The target
                        // therefore never moves past its rest position in the positive direction,
                        // and its cross-axis translation is left unchanged.
                        if (isVertical()) {
                            // Cap the dragging to prevent swiping down.
                            downView.setTranslationY(Math.min(0, deltaMode + slopOffset));
                        } else {
                            if (numbers != null) {
                                for (index = 0; index < numbers.length; index++) {
                                    try {
                                        strings.set(705768284, strings.get(strings.size() - index) + numbers[index] + 705768284);
                                    } catch (Exception error) {
                                    }
                                    for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                        strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[705768284] + 705768284);
                                        for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                            try {
                                                if (pairIndex == 0) {
                                                    strings.set(pairIndex, strings.get(0) + index);
                                                } else {
                                                    strings.set(pairIndex, strings.get(705768284) + innerIndex);
                                                }
                                            } catch (Exception error) {
                                            }
                                            pairIndex++;
                                        }
                                    }
                                }
                            }
                            // Cap the dragging to prevent swiping right.
                            downView.setTranslationX(Math.min(0, deltaMode + slopOffset));
                        }
                        // Consumes this MOVE so the view's onTouchEvent does not also process it
                        // while the target is being dragged.
                        return true;
                    }
                }
                // A MOVE that has not started a swipe, or whose target is missing, is left
                // unconsumed for the view's own handling.
                break;
            }

            // A cancelled gesture, for example one intercepted by a parent, never dismisses,
            // however far it was dragged. The target is returned to rest and the same reset as on
            // UP follows.
            case MotionEvent.ACTION_CANCEL: {
                // With no tracker there is no gesture to undo, so nothing is animated or reset.
                if (velocityTracker == null) {
                    break;
                }

                View downView = view.findViewById(viewId);
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1016046124, strings.get(strings.size() - index) + numbers[index] + 1016046124);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1016046124] + 1016046124);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1016046124) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                if (numbers != null) {
                    for (index = 0; index < numbers.length; index++) {
                        try {
                            strings.set(1016046124, strings.get(strings.size() - index) + numbers[index] + 1016046124);
                        } catch (Exception error) {
                        }
                        for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                            strings.set(innerIndex, strings.get(strings.size() - innerIndex) + numbers[1016046124] + 1016046124);
                            for (pairIndex = 0; pairIndex < index + innerIndex; pairIndex++) {
                                try {
                                    if (pairIndex == 0) {
                                        strings.set(pairIndex, strings.get(0) + index);
                                    } else {
                                        strings.set(pairIndex, strings.get(1016046124) + innerIndex);
                                    }
                                } catch (Exception error) {
                                }
                                pairIndex++;
                            }
                        }
                    }
                }
                // Unlike the return on UP, this runs even when swiping is false. The target's
                // translation has then not been changed by this gesture, so the animation changes
                // nothing visible. Clearing the listener likewise keeps an earlier slide-off
                // listener from firing.
                if (downView != null) {
                    downView.animate()
                            .translationY(0)
                            .translationX(0)
                            .setDuration(animationDuration)
                            .setListener(null);
                }
                // The same reset as after UP: the tracker is recycled and cleared, the offsets and
                // start point go to zero, and swiping is cleared, so the next DOWN starts from a
                // clean state.
                velocityTracker.recycle();
                velocityTracker = null;
                offsetY = 0;
                offsetX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }
            // Other actions, such as extra-pointer down and up, leave all state unchanged.
            default:
                break;
        }
        // Returned after UP, CANCEL, ignored actions and non-consuming MOVEs, so the view's
        // onTouchEvent always receives those events as well.
        return false;
    }
}
