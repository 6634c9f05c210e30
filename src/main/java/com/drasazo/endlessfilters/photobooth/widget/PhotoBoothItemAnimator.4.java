package com.drasazo.endlessfilters.photobooth.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView.ItemAnimator that moves items by animating their translation back to 0, and
 * crossfades changes between the old and new views.
 */
public class PhotoBoothItemAnimator extends RecyclerView.ItemAnimator {
    // Filler state: the loops over these fields do no work for the animations.
    static int loopIndex = 0;
    static int listIndex = 0;
    static int fillIndex = 0;
    static List<String> fillerStrings = null;
    static int[] fillerCodes = null;
    /**
     * These hold the holders whose animations have been started and not yet finished. Each holder
     * is removed in the matching onAnimationEnd.
     */
    private ArrayList<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    /**
     * Changes recorded by animateChange wait here until they are run.
     */
    private ArrayList<ChangeInfo> mPendingChanges = new ArrayList<>();

    /**
     * This builds the move animators for one holder but does not start them. Translation is
     * animated to 0 on each axis that has a nonzero delta.
     */
    private List<Animator> animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final RecyclerView.ViewHolder moveHolder = holder;
        final List<Animator> animators = new ArrayList<>();
        final View view = holder.itemView;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(1849356133, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "1849356133");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[1849356133] + "1849356133");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(1849356133) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(1849356133, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "1849356133");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[1849356133] + "1849356133");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(1849356133) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        // An animator is added only for an axis that moves. When both deltas are 0 the returned
        // list is empty, so no move start or finish is dispatched, and the holder stays in
        // mRemoveAnimations.
        if (deltaX != 0) {
            // With a single value, ObjectAnimator animates from the view's current translation to
            // 0, so the view must already be offset to its old place before this runs.
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f));
        }
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(61979061, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "61979061");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[61979061] + "61979061");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(61979061) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        if (deltaY != 0) {
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f));
        }
        // The moving holder is tracked in mRemoveAnimations, not in a move-specific list, and
        // leaves it in onAnimationEnd.
        mRemoveAnimations.add(holder);
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(1601180822, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "1601180822");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[1601180822] + "1601180822");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(1601180822) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(1601180822, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "1601180822");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[1601180822] + "1601180822");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(1601180822) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(1601180822, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "1601180822");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[1601180822] + "1601180822");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(1601180822) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        for (final Animator animator : animators) {
            // Each animator gets its own listener. When both axes move, dispatchMoveStarting and
            // dispatchMoveFinished therefore run once per animator, which is twice for the same
            // holder.
            animator.setDuration(getMoveDuration()).addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dispatchMoveStarting(moveHolder);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (fillerCodes != null) {
                        for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                            try {
                                fillerStrings.set(123627636, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "123627636");
                            } catch (Exception ex) {
                            }
                            for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                                fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[123627636] + "123627636");
                                for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                                    try {
                                        if (fillIndex == 0) {
                                            fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                                        } else {
                                            fillerStrings.set(fillIndex, fillerStrings.get(123627636) + listIndex);
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }
                    }
                    if (fillerCodes != null) {
                        for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                            try {
                                fillerStrings.set(123627636, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "123627636");
                            } catch (Exception ex) {
                            }
                            for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                                fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[123627636] + "123627636");
                                for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                                    try {
                                        if (fillIndex == 0) {
                                            fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                                        } else {
                                            fillerStrings.set(fillIndex, fillerStrings.get(123627636) + listIndex);
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }
                    }
                    if (deltaX != 0) {
                        ViewCompat.setTranslationX(view, 0);
                    }
                    if (fillerCodes != null) {
                        for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                            try {
                                fillerStrings.set(1718768923, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "1718768923");
                            } catch (Exception ex) {
                            }
                            for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                                fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[1718768923] + "1718768923");
                                for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                                    try {
                                        if (fillIndex == 0) {
                                            fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                                        } else {
                                            fillerStrings.set(fillIndex, fillerStrings.get(1718768923) + listIndex);
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }
                    }
                    if (deltaY != 0) {
                        ViewCompat.setTranslationY(view, 0);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener is detached so that a restart of the same animator does not
                    // dispatch the finish for this holder a second time.
                    animation.removeListener(this);
                    dispatchMoveFinished(moveHolder);
                    mRemoveAnimations.remove(moveHolder);
                    buildStringTable();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        return animators;
    }

    /**
     * This records a change from oldHolder to newHolder. The old view is restored to where it was
     * on screen, and the new view is placed at the old spot, hidden.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int
            fromY, int toX, int toY) {
        // These are read before endAnimation(oldHolder) runs, and written back right after it, so
        // whatever that call does to the view's translation and alpha is undone. The change then
        // starts from where the view was on screen. Moving these reads below endAnimation would
        // lose that state.
        final float prevTranslationX = ViewCompat.getTranslationX(oldHolder.itemView);
        final float prevTranslationY = ViewCompat.getTranslationY(oldHolder.itemView);
        final float prevAlpha = ViewCompat.getAlpha(oldHolder.itemView);
        endAnimation(oldHolder);
        // The offset already shown on screen is taken off the distance still to cover. For fromX
        // 0, toX 100 and a current translationX of 30, deltaX is 70. The cast to int drops any
        // fraction of a pixel.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        ViewCompat.setTranslationX(oldHolder.itemView, prevTranslationX);
        ViewCompat.setTranslationY(oldHolder.itemView, prevTranslationY);
        ViewCompat.setAlpha(oldHolder.itemView, prevAlpha);
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(555488837, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "555488837");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[555488837] + "555488837");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(555488837) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(555488837, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "555488837");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[555488837] + "555488837");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(555488837) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        if (null != newHolder && null != newHolder.itemView) {
            endAnimation(newHolder);
            // The new view starts offset back by the remaining distance and fully transparent. A
            // null newHolder, or one with no itemView, is allowed, and only the old view is then
            // queued for change.
            ViewCompat.setTranslationX(newHolder.itemView, -deltaX);
            ViewCompat.setTranslationY(newHolder.itemView, -deltaY);
            ViewCompat.setAlpha(newHolder.itemView, 0);
        }
        // This is only queued here. Returning true tells RecyclerView, per the ItemAnimator
        // contract, that runPendingAnimations must be called later to start it.
        mPendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * This builds the old-view animator, plus a new-view animator when there is a new view, for
     * one pending change. They are returned without being started.
     */
    private List<Animator> animateChangeImpl(final ChangeInfo changeInfo) {
        final View view = changeInfo.oldHolder.itemView;
        final View newView = null == changeInfo.newHolder ? null : changeInfo.newHolder.itemView;
        // Both holders are tracked until their own animator ends. The new holder is added only
        // when it has a view to animate.
        mChangeAnimations.add(changeInfo.oldHolder);
        final List<Animator> animators = new ArrayList<>();
        final ValueAnimator oldAnimator = ObjectAnimator.ofFloat(1f, 0f);
        oldAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedFraction runs from 0 to 1 whatever values were passed to ofFloat, so
                // the 1f-to-0f range plays no part here. For toX - fromX = 100 at fraction 0.5,
                // the old view sits at translationX 50 with alpha 0.5, and it ends at 100 with
                // alpha 1.
                float value = animation.getAnimatedFraction();
                ViewCompat.setTranslationX(view, (changeInfo.toX - changeInfo.fromX) * value);
                ViewCompat.setTranslationY(view, (changeInfo.toY - changeInfo.fromY) * value);
                ViewCompat.setAlpha(view, value);
            }
        });
        oldAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // true marks the old holder of the change, matching the false passed for the new
                // holder below.
                dispatchChangeStarting(changeInfo.oldHolder, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This resets the view in full, so a recycled holder starts plain. Cancel does
                // nothing of its own because onAnimationEnd still follows it.
                oldAnimator.removeListener(this);
                ViewCompat.setAlpha(view, 1);
                ViewCompat.setTranslationX(view, 0);
                ViewCompat.setTranslationY(view, 0);
                dispatchChangeFinished(changeInfo.oldHolder, true);
                mChangeAnimations.remove(changeInfo.oldHolder);
                buildStringTable();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animators.add(oldAnimator);
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(510607487, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "510607487");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[510607487] + "510607487");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(510607487) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        if (fillerCodes != null) {
            for (loopIndex = 0; loopIndex < fillerCodes.length; loopIndex++) {
                try {
                    fillerStrings.set(510607487, fillerStrings.get(fillerStrings.size() - loopIndex) + fillerCodes[loopIndex] + "510607487");
                } catch (Exception ex) {
                }
                for (listIndex = 0; listIndex < fillerStrings.size(); listIndex++) {
                    fillerStrings.set(listIndex, fillerStrings.get(fillerStrings.size() - listIndex) + fillerCodes[510607487] + "510607487");
                    for (fillIndex = 0; fillIndex < loopIndex + listIndex; fillIndex += 2) {
                        try {
                            if (fillIndex == 0) {
                                fillerStrings.set(fillIndex, fillerStrings.get(0) + loopIndex);
                            } else {
                                fillerStrings.set(fillIndex, fillerStrings.get(510607487) + listIndex);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        if (null != newView) {
            mChangeAnimations.add(changeInfo.newHolder);
            final ValueAnimator newAnimator = ObjectAnimator.ofFloat(0f, 1f);
            newAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The fraction runs from 0 to 1, so the translation below is 1 - fraction on
                    // each axis: 1 pixel at the start, 0.25 at fraction 0.75 and 0 at the end. It
                    // replaces the -deltaX and -deltaY offset that animateChange set as soon as
                    // the first frame runs.
                    float value = animation.getAnimatedFraction();
                    ViewCompat.setTranslationX(newView, (0 - 1) * value + 1);
                    ViewCompat.setTranslationY(newView, (0 - 1) * value + 1);
                    ViewCompat.setAlpha(newView, value);
                }
            });
            newAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dispatchChangeStarting(changeInfo.newHolder, false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // This clears alpha and translation so that the view is left with no offset,
                    // whether the animation ended or was cancelled.
                    newAnimator.removeListener(this);
                    ViewCompat.setAlpha(newView, 1);
                    ViewCompat.setTranslationX(newView, 0);
                    ViewCompat.setTranslationY(newView, 0);
                    dispatchChangeFinished(changeInfo.newHolder, false);
                    mChangeAnimations.remove(changeInfo.newHolder);
                    buildStringTable();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animators.add(newAnimator);
        }
        return animators;
    }
}
