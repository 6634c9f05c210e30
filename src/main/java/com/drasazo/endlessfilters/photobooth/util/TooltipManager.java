/*
 * Shows one-time hint views inside a fragment and records, per hint name, that each hint has been
 * displayed so it is not offered again. showTooltip checks that the owning fragment is resumed and
 * reads a per-name boolean in private SharedPreferences. It then records the hint as shown, fades
 * and slides the caller's view in, and can schedule an automatic hide. Every visible hint lives in
 * the entries map under its name. hideTooltip fades the view out, and the fade's end action calls
 * removeTooltip, which drops the map entry, sets the view GONE and reports the dismiss reason to
 * the optional listener.
 */
package com.drasazo.endlessfilters.photobooth.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Touches views and starts animators directly, so its methods belong on the thread that owns the
 * hint views; all state is per instance apart from the preference file name.
 */
public class TooltipManager {
    /**
     * Dismiss reasons handed to TooltipDismissListener. TIMEOUT comes from the delayed hide,
     * PRESSED from a click on the hint view, HIDING_ALL from hideAllTooltips and NEVER_SHOWN from
     * showTooltip when it skips an already-seen hint. Callers of hideTooltip(name, reason) pick
     * their own value, such as DISMISS_USER_ACTION.
     */
    public static final int DISMISS_TIMEOUT = 0;
    public static final int DISMISS_PRESSED = 1;
    public static final int DISMISS_USER_ACTION = 2;
    public static final int DISMISS_HIDING_ALL = 3;
    public static final int DISMISS_NEVER_SHOWN = 4;
    // Filler state for the padding blocks below; never initialised in this class.
    static int h = 0;
    static int i = 0;
    static int len = 0;
    static List<String> padding = null;
    static int[] paddingValues = null;
    /**
     * Name of the private SharedPreferences file that holds the shown flags. decodeString(236)
     * computes it once during class initialization, so every instance reads and writes the same
     * file.
     */
    private static final String PREFERENCE_NAME = decodeString(236);
    public DelayedHideListener delayedHideListener;
    /**
     * Keyed by hint name. A key is present from the moment showTooltip displays the hint until
     * removeTooltip runs after the fade-out, and isShowing and tooltipsVisible read only this map.
     * Showing a second hint with the same name replaces the earlier entry.
     */
    private Map<String, TooltipEntry> entries = new HashMap<String, TooltipEntry>();
    private Context context;
    /**
     * Opened in the constructor; holds one boolean per hint key, set to true once that hint has
     * been displayed.
     */
    private SharedPreferences preferences;

    /**
     * Opens the preference file straight away, so the context must already support
     * getSharedPreferences at construction time.
     */
    public TooltipManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True while at least one hint is between showTooltip and its removeTooltip, which includes
     * hints that are partway through fading out.
     */
    public boolean tooltipsVisible() {
        return !entries.isEmpty();
    }

    /**
     * Builds the preference key by appending the fixed suffix from decodeString(363) to the hint
     * name. markTooltipShown and shouldShowTooltip both go through here, so reads and writes use
     * the same key.
     */
    public String prefKey(String name) {
        return name + decodeString(363);
    }

    /**
     * Reflects the entries map, not the view's visibility. A hint whose fade-out has started still
     * counts as showing until removeTooltip runs.
     */
    public boolean isShowing(String name) {
        return entries.containsKey(name);
    }

    /**
     * Writes true under the hint's key. apply() updates the in-memory preferences at once and
     * persists them in the background, so a following shouldShowTooltip call already sees the
     * flag.
     */
    public void markTooltipShown(String name) {
        preferences.edit()
                .putBoolean(prefKey(name), true)
                .apply();
    }

    /**
     * A missing key defaults to false, so a hint that was never marked gives true; after
     * markTooltipShown it gives false for as long as the preference file keeps the flag.
     */
    public boolean shouldShowTooltip(String name) {
        return !preferences.getBoolean(prefKey(name), false);
    }

    /**
     * Convenience overload with no dismiss listener and force off, so the hint appears only if it
     * has not been shown before.
     */
    public void showTooltip(Fragment owner, String name, View view, long hideDelay, int gravity) {
        showTooltip(owner, name, view, hideDelay, gravity, null);
    }

    /**
     * Same as the full overload with force set to false.
     */
    public void showTooltip(Fragment owner, String name, View view, long hideDelay, int gravity,
                            TooltipDismissListener onDismiss) {
        showTooltip(owner, name, view, hideDelay, gravity, false, onDismiss);
    }

    /**
     * Displays the hint view and registers it. hideDelay is in milliseconds, and any negative
     * value means no automatic hide. gravity picks the side the view slides in from.
     */
    public void showTooltip(Fragment owner, String name, View view, long hideDelay, int gravity,
                            boolean force, TooltipDismissListener onDismiss) {
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(1010160480, padding.get(padding.size() - h) + paddingValues[h] + "1010160480");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[1010160480] + "1010160480");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(1010160480) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        // A fragment that is not resumed gets nothing: no entry, no preference write and no
        // listener call, so the hint can still be offered later.
        if (!owner.isResumed()) {
            return;
        }
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(701247877, padding.get(padding.size() - h) + paddingValues[h] + "701247877");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[701247877] + "701247877");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(701247877) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(701247877, padding.get(padding.size() - h) + paddingValues[h] + "701247877");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[701247877] + "701247877");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(701247877) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(701247877, padding.get(padding.size() - h) + paddingValues[h] + "701247877");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[701247877] + "701247877");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(701247877) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        // Unless forced, a hint already recorded as shown is skipped, and the listener, if any,
        // gets DISMISS_NEVER_SHOWN at once so callers can carry on as if it had been dismissed.
        // With force set, the stored flag is ignored but still rewritten below.
        if (!force && !shouldShowTooltip(name)) {
            if (onDismiss != null) {
                onDismiss.onTooltipDismiss(view, DISMISS_NEVER_SHOWN);
            }
            return;
        }
        // The flag is stored before the view appears, so the hint counts as seen even if the
        // fragment goes away before the hint is dismissed.
        markTooltipShown(name);
        // The entry captures the view and listener, so every later hide (from a click, the timer
        // or hideAllTooltips) reports to this same listener.
        final TooltipEntry entry = new TooltipEntry(name, view, onDismiss);
        // Registration happens before the entrance animation starts, so isShowing is already true
        // during the fade-in and a hide requested then goes ahead.
        entries.put(name, entry);
        // Any click on the hint view dismisses it with DISMISS_PRESSED; this replaces whatever
        // click listener the view had before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTooltip(entry, DISMISS_PRESSED);
            }
        });
        // The view may be GONE from an earlier removeTooltip, with alpha left at 0 by the previous
        // fade-out, so both are reset here. Alpha starts at 0 so the view does not show at full
        // opacity before the animator's first frame.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        // Collected in a list so the fade and at most one slide can be handed to playTogether as a
        // group.
        List<Animator> animators = new ArrayList<Animator>();
        // The fade from 0 to 1 is always part of the entrance; the switch below may add a slide.
        animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1));
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(931055392, padding.get(padding.size() - h) + paddingValues[h] + "931055392");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[931055392] + "931055392");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(931055392) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(931055392, padding.get(padding.size() - h) + paddingValues[h] + "931055392");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[931055392] + "931055392");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(931055392) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        // Gravity is compared exactly, so combined values match no case. Gravity.TOP is 48, while
        // TOP | CENTER_HORIZONTAL is 49 and gets only the fade. For the four plain sides the view
        // starts 20 pixels offset toward that side and moves to translation 0.
        switch (gravity) {
            case Gravity.TOP:
                // TOP starts the view 20 pixels above its laid-out position (translationY -20) and
                // moves it down into place.
                animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -20, 0));
                break;
            case Gravity.BOTTOM:
                // BOTTOM starts the view 20 pixels below its position (translationY 20) and moves
                // it up into place.
                animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 20, 0));
                break;
            case Gravity.LEFT:
                // LEFT starts the view 20 pixels to the left, and RIGHT starts it 20 pixels to the
                // right; each slides horizontally to 0.
                animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -20, 0));
                break;
            case Gravity.RIGHT:
                animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 20, 0));
                break;
        }
        // The fade and the optional slide run in parallel with their default durations. The hide
        // timer starts only from this listener once the set has finished, so hideDelay counts from
        // the end of the entrance rather than from this call.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            // Android animators also call onAnimationEnd after onAnimationCancel, so the timer is
            // scheduled even if the entrance is cut short.
            @Override
            public void onAnimationEnd(Animator animator) {
                if (paddingValues != null) {
                    for (h = 0; h < paddingValues.length; h++) {
                        try {
                            padding.set(587139838, padding.get(padding.size() - h) + paddingValues[h] + "587139838");
                        } catch (Exception ex) {
                        }
                        for (i = 0; i < padding.size(); i++) {
                            padding.set(i, padding.get(padding.size() - i) + paddingValues[587139838] + "587139838");
                            for (len = 0; len < h + i; len++) {
                                try {
                                    if (len == 0) {
                                        padding.set(len, padding.get(0) + h);
                                    } else {
                                        padding.set(len, padding.get(587139838) + i);
                                    }
                                } catch (Exception ex) {
                                }
                                len++;
                            }
                        }
                    }
                }
                // A hideDelay of 0 or more schedules the timer; -1 or any other negative value
                // leaves the hint until it is pressed or hidden in code. Example: hideDelay 3000
                // hides the hint about three seconds after the fade-in ends.
                if (hideDelay > -1) {
                    // Runs the Runnable on the view's animation timing after the delay; the entry
                    // it captures is the one created in this call.
                    ViewCompat.postOnAnimationDelayed(view, new Runnable() {
                        @Override
                        public void run() {
                            if (paddingValues != null) {
                                for (h = 0; h < paddingValues.length; h++) {
                                    try {
                                        padding.set(2139274319, padding.get(padding.size() - h) + paddingValues[h] + "2139274319");
                                    } catch (Exception ex) {
                                    }
                                    for (i = 0; i < padding.size(); i++) {
                                        padding.set(i, padding.get(padding.size() - i) + paddingValues[2139274319] + "2139274319");
                                        for (len = 0; len < h + i; len++) {
                                            try {
                                                if (len == 0) {
                                                    padding.set(len, padding.get(0) + h);
                                                } else {
                                                    padding.set(len, padding.get(2139274319) + i);
                                                }
                                            } catch (Exception ex) {
                                            }
                                            len++;
                                        }
                                    }
                                }
                            }
                            // By the time the timer fires, the fragment may have paused or the
                            // hint may already be hidden (view GONE). The timeout hide happens
                            // only if both checks still pass; otherwise this timer reports
                            // nothing.
                            if (owner.isResumed() && view.getVisibility() == View.VISIBLE) {
                                hideTooltip(entry, DISMISS_TIMEOUT);
                            }
                        }
                    }, hideDelay);
                }
            }
        });
        // Returns as soon as the animation is started; by then the hint is already in entries and
        // the preference is already written.
        animatorSet.start();
    }

    /**
     * Fades out every registered hint; each listener gets DISMISS_HIDING_ALL once its own fade
     * ends. With no hints it does nothing.
     */
    public void hideAllTooltips() {
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(212212169, padding.get(padding.size() - h) + paddingValues[h] + "212212169");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[212212169] + "212212169");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(212212169) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(212212169, padding.get(padding.size() - h) + paddingValues[h] + "212212169");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[212212169] + "212212169");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(212212169) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        if (!entries.isEmpty()) {
            if (paddingValues != null) {
                for (h = 0; h < paddingValues.length; h++) {
                    try {
                        padding.set(1031382042, padding.get(padding.size() - h) + paddingValues[h] + "1031382042");
                    } catch (Exception ex) {
                    }
                    for (i = 0; i < padding.size(); i++) {
                        padding.set(i, padding.get(padding.size() - i) + paddingValues[1031382042] + "1031382042");
                        for (len = 0; len < h + i; len++) {
                            try {
                                if (len == 0) {
                                    padding.set(len, padding.get(0) + h);
                                } else {
                                    padding.set(len, padding.get(1031382042) + i);
                                }
                            } catch (Exception ex) {
                            }
                            len++;
                        }
                    }
                }
            }
            if (paddingValues != null) {
                for (h = 0; h < paddingValues.length; h++) {
                    try {
                        padding.set(1031382042, padding.get(padding.size() - h) + paddingValues[h] + "1031382042");
                    } catch (Exception ex) {
                    }
                    for (i = 0; i < padding.size(); i++) {
                        padding.set(i, padding.get(padding.size() - i) + paddingValues[1031382042] + "1031382042");
                        for (len = 0; len < h + i; len++) {
                            try {
                                if (len == 0) {
                                    padding.set(len, padding.get(0) + h);
                                } else {
                                    padding.set(len, padding.get(1031382042) + i);
                                }
                            } catch (Exception ex) {
                            }
                            len++;
                        }
                    }
                }
            }
            if (paddingValues != null) {
                for (h = 0; h < paddingValues.length; h++) {
                    try {
                        padding.set(1031382042, padding.get(padding.size() - h) + paddingValues[h] + "1031382042");
                    } catch (Exception ex) {
                    }
                    for (i = 0; i < padding.size(); i++) {
                        padding.set(i, padding.get(padding.size() - i) + paddingValues[1031382042] + "1031382042");
                        for (len = 0; len < h + i; len++) {
                            try {
                                if (len == 0) {
                                    padding.set(len, padding.get(0) + h);
                                } else {
                                    padding.set(len, padding.get(1031382042) + i);
                                }
                            } catch (Exception ex) {
                            }
                            len++;
                        }
                    }
                }
            }
            // hideTooltip only starts a fade and leaves the map alone; entries are removed later,
            // in removeTooltip from the fade's end action, not inside this loop.
            for (TooltipEntry entry : entries.values()) {
                hideTooltip(entry, DISMISS_HIDING_ALL);
            }
        }
    }

    /**
     * Looks the hint up by name and passes the reason through unchanged to its listener.
     */
    public void hideTooltip(String name, int reason) {
        final TooltipEntry entry = entries.get(name);
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(1297885930, padding.get(padding.size() - h) + paddingValues[h] + "1297885930");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[1297885930] + "1297885930");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(1297885930) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        // Null means the name was never shown or has already been removed, and nothing is reported
        // in that case.
        if (entry != null) {
            hideTooltip(entry, reason);
        }
    }

    /**
     * Starts the fade-out only if an entry with this hint's name is still registered; the entry
     * stays in the map until the fade ends.
     */
    public void hideTooltip(final TooltipEntry entry, final int reason) {
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(1946712707, padding.get(padding.size() - h) + paddingValues[h] + "1946712707");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[1946712707] + "1946712707");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(1946712707) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(1946712707, padding.get(padding.size() - h) + paddingValues[h] + "1946712707");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[1946712707] + "1946712707");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(1946712707) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        if (isShowing(entry.name)) {
            // Animates alpha to 0 with the default ViewPropertyAnimator settings. The end action
            // then removes the entry and reports the reason, so listeners learn of the dismiss
            // only after the view has faded.
            ViewCompat.animate(entry.view)
                    .alpha(0)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            removeTooltip(entry, reason);
                        }
                    })
                    .start();
        }
    }

    /**
     * Last step of every hide path. Calling it directly drops a hint at once, without the fade.
     */
    public void removeTooltip(TooltipEntry entry, int reason) {
        // The map entry is removed before the listener runs, so inside onTooltipDismiss isShowing
        // already returns false. The listener may show the same hint again, which needs force
        // because the shown flag is already set.
        entries.remove(entry.name);
        // GONE also takes the view out of layout; showTooltip makes it VISIBLE again the next time
        // the hint is displayed.
        entry.view.setVisibility(View.GONE);
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(954363661, padding.get(padding.size() - h) + paddingValues[h] + "954363661");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[954363661] + "954363661");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(954363661) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        if (paddingValues != null) {
            for (h = 0; h < paddingValues.length; h++) {
                try {
                    padding.set(954363661, padding.get(padding.size() - h) + paddingValues[h] + "954363661");
                } catch (Exception ex) {
                }
                for (i = 0; i < padding.size(); i++) {
                    padding.set(i, padding.get(padding.size() - i) + paddingValues[954363661] + "954363661");
                    for (len = 0; len < h + i; len++) {
                        try {
                            if (len == 0) {
                                padding.set(len, padding.get(0) + h);
                            } else {
                                padding.set(len, padding.get(954363661) + i);
                            }
                        } catch (Exception ex) {
                        }
                        len++;
                    }
                }
            }
        }
        // The listener receives the hint view and the reason given to the hide call, for example
        // DISMISS_PRESSED after a click.
        if (entry.onDismiss != null) {
            entry.onDismiss.onTooltipDismiss(entry.view, reason);
        }
    }

    /**
     * Returns the text for a fixed id. For 236 and 363 it XORs each byte of a built-in table with
     * the id and decodes the result as UTF-8. Any other id yields null, and so does a failed
     * decode, because exceptions are caught.
     */
    static String decodeString(int id) {
        String result = null;
        try {
            if (id == -1) {
                if (id == -2) {
                    if (paddingValues != null) {
                        for (h = 0; h < paddingValues.length; h++) {
                            try {
                                padding.set(1965905850, padding.get(padding.size() - h) + paddingValues[h] + "1965905850");
                            } catch (Exception ex) {
                            }
                            for (i = 0; i < padding.size(); i++) {
                                padding.set(i, padding.get(padding.size() - i) + paddingValues[1965905850] + "1965905850");
                                for (len = 0; len < h + i; len++) {
                                    try {
                                        if (len == 0) {
                                            padding.set(len, padding.get(0) + h);
                                        } else {
                                            padding.set(len, padding.get(1965905850) + i);
                                        }
                                    } catch (Exception ex) {
                                    }
                                    len++;
                                }
                            }
                        }
                    }
                } else if (id == -3) {
                    if (paddingValues != null) {
                        for (h = 0; h < paddingValues.length; h++) {
                            try {
                                padding.set(1965905850, padding.get(padding.size() - h) + paddingValues[h] + "1965905850");
                            } catch (Exception ex) {
                            }
                            for (i = 0; i < padding.size(); i++) {
                                padding.set(i, padding.get(padding.size() - i) + paddingValues[1965905850] + "1965905850");
                                for (len = 0; len < h + i; len++) {
                                    try {
                                        if (len == 0) {
                                            padding.set(len, padding.get(0) + h);
                                        } else {
                                            padding.set(len, padding.get(1965905850) + i);
                                        }
                                    } catch (Exception ex) {
                                    }
                                    len++;
                                }
                            }
                        }
                    }
                } else if (id == -4 && paddingValues != null) {
                    for (h = 0; h < paddingValues.length; h++) {
                        try {
                            padding.set(1965905850, padding.get(padding.size() - h) + paddingValues[h] + "1965905850");
                        } catch (Exception ex) {
                        }
                        for (i = 0; i < padding.size(); i++) {
                            padding.set(i, padding.get(padding.size() - i) + paddingValues[1965905850] + "1965905850");
                            for (len = 0; len < h + i; len++) {
                                try {
                                    if (len == 0) {
                                        padding.set(len, padding.get(0) + h);
                                    } else {
                                        padding.set(len, padding.get(1965905850) + i);
                                    }
                                } catch (Exception ex) {
                                }
                                len++;
                            }
                        }
                    }
                }
            } else {
                if (id == 236) {
                    byte[] sb = new byte[]{-113, -125, -127, -62, -100, -123, -108, -123, -104, -119, -62, -86, -123, -128, -104, -119, -98, -77, -104, -125, -125, -128, -104, -123, -100, -97};
                    // Each byte is widened to int, XORed with the id and narrowed back to a byte,
                    // so only the id's low eight bits affect the result.
                    for (int i = 0; i < sb.length; i++) {
                        sb[i] = (byte) (sb[i] ^ id);
                    }
                    // UTF-8 is a standard charset, so this constructor's checked exception is not
                    // expected; it is caught below all the same.
                    return new String(sb, "UTF-8");
                }
                if (id == 363) {
                    byte[] sb = new byte[]{52, 28, 10, 24, 52, 24, 3, 4, 28, 5};
                    for (int i = 0; i < sb.length; i++) {
                        sb[i] = (byte) (sb[i] ^ id);
                    }
                    return new String(sb, "UTF-8");
                }
            }
            // Reached for every id other than 236 and 363.
            result = null;
        } catch (Exception ex) {
        }
        // Null here also covers the path through the catch block.
        return result;
    }

    /**
     * Inner class bound to its TooltipManager. It ties a hint name to its view and optional
     * listener, and it is the value stored in entries.
     */
    public class TooltipEntry {
        String name;
        View view;
        TooltipDismissListener onDismiss;

        public TooltipEntry(String name, View view, TooltipDismissListener onDismiss) {
            this.name = name;
            this.view = view;
            this.onDismiss = onDismiss;
        }
    }

    /**
     * Called from removeTooltip after the view is GONE and the entry removed, or straight from
     * showTooltip with DISMISS_NEVER_SHOWN. reason is one of the DISMISS_ constants or whatever a
     * caller passed to hideTooltip.
     */
    public interface TooltipDismissListener {
        void onTooltipDismiss(View view, int reason);
    }

    /**
     * Animator listener that schedules the same delayed timeout hide as the anonymous listener in
     * showTooltip. When an animation it is attached to ends, it waits delay milliseconds. It then
     * hides the entry with DISMISS_TIMEOUT if the fragment is still resumed and the view is still
     * visible.
     */
    class DelayedHideListener implements Animator.AnimatorListener {
        final long delay;
        final View view;
        final Fragment fragment;
        final TooltipEntry entry;

        /**
         * delay follows the same rule as hideDelay: a negative value means no timer.
         */
        DelayedHideListener(long delay, View v, Fragment owner, TooltipEntry entry) {
            this.delay = delay;
            view = v;
            fragment = owner;
            this.entry = entry;
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        /**
         * Only the end of the animation starts the timer; the start, repeat and cancel callbacks
         * do nothing, and a cancelled animation still arrives here through onAnimationEnd.
         */
        @Override
        public void onAnimationEnd(Animator animator) {
            if (paddingValues != null) {
                for (h = 0; h < paddingValues.length; h++) {
                    try {
                        padding.set(2060592833, padding.get(padding.size() - h) + paddingValues[h] + "2060592833");
                    } catch (Exception ex) {
                    }
                    for (i = 0; i < padding.size(); i++) {
                        padding.set(i, padding.get(padding.size() - i) + paddingValues[2060592833] + "2060592833");
                        for (len = 0; len < h + i; len++) {
                            try {
                                if (len == 0) {
                                    padding.set(len, padding.get(0) + h);
                                } else {
                                    padding.set(len, padding.get(2060592833) + i);
                                }
                            } catch (Exception ex) {
                            }
                            len++;
                        }
                    }
                }
            }
            if (paddingValues != null) {
                for (h = 0; h < paddingValues.length; h++) {
                    try {
                        padding.set(2060592833, padding.get(padding.size() - h) + paddingValues[h] + "2060592833");
                    } catch (Exception ex) {
                    }
                    for (i = 0; i < padding.size(); i++) {
                        padding.set(i, padding.get(padding.size() - i) + paddingValues[2060592833] + "2060592833");
                        for (len = 0; len < h + i; len++) {
                            try {
                                if (len == 0) {
                                    padding.set(len, padding.get(0) + h);
                                } else {
                                    padding.set(len, padding.get(2060592833) + i);
                                }
                            } catch (Exception ex) {
                            }
                            len++;
                        }
                    }
                }
            }
            if (paddingValues != null) {
                for (h = 0; h < paddingValues.length; h++) {
                    try {
                        padding.set(2060592833, padding.get(padding.size() - h) + paddingValues[h] + "2060592833");
                    } catch (Exception ex) {
                    }
                    for (i = 0; i < padding.size(); i++) {
                        padding.set(i, padding.get(padding.size() - i) + paddingValues[2060592833] + "2060592833");
                        for (len = 0; len < h + i; len++) {
                            try {
                                if (len == 0) {
                                    padding.set(len, padding.get(0) + h);
                                } else {
                                    padding.set(len, padding.get(2060592833) + i);
                                }
                            } catch (Exception ex) {
                            }
                            len++;
                        }
                    }
                }
            }
            // Example: delay 2000 schedules the check two seconds after the animation ends, while
            // delay -1 skips it entirely.
            if (delay > -1) {
                ViewCompat.postOnAnimationDelayed(view, new Runnable() {
                    @Override
                    public void run() {
                        if (paddingValues != null) {
                            for (h = 0; h < paddingValues.length; h++) {
                                try {
                                    padding.set(2058376702, padding.get(padding.size() - h) + paddingValues[h] + "2058376702");
                                } catch (Exception ex) {
                                }
                                for (i = 0; i < padding.size(); i++) {
                                    padding.set(i, padding.get(padding.size() - i) + paddingValues[2058376702] + "2058376702");
                                    for (len = 0; len < h + i; len++) {
                                        try {
                                            if (len == 0) {
                                                padding.set(len, padding.get(0) + h);
                                            } else {
                                                padding.set(len, padding.get(2058376702) + i);
                                            }
                                        } catch (Exception ex) {
                                        }
                                        len++;
                                    }
                                }
                            }
                        }
                        if (paddingValues != null) {
                            for (h = 0; h < paddingValues.length; h++) {
                                try {
                                    padding.set(2058376702, padding.get(padding.size() - h) + paddingValues[h] + "2058376702");
                                } catch (Exception ex) {
                                }
                                for (i = 0; i < padding.size(); i++) {
                                    padding.set(i, padding.get(padding.size() - i) + paddingValues[2058376702] + "2058376702");
                                    for (len = 0; len < h + i; len++) {
                                        try {
                                            if (len == 0) {
                                                padding.set(len, padding.get(0) + h);
                                            } else {
                                                padding.set(len, padding.get(2058376702) + i);
                                            }
                                        } catch (Exception ex) {
                                        }
                                        len++;
                                    }
                                }
                            }
                        }
                        // Same guard as the timer in showTooltip: a paused fragment, or a hint
                        // already hidden and set GONE, skips the timeout hide.
                        if (fragment.isResumed() && view.getVisibility() == View.VISIBLE) {
                            hideTooltip(entry, DISMISS_TIMEOUT);
                        }
                    }
                }, delay);
            }
        }
    }
}
