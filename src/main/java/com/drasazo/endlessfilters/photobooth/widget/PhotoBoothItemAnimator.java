/*
 * Animates RecyclerView item removals, additions, moves and changes, and centres the items along
 * the list's axis by giving both ends equal padding. The animate* callbacks end any running work
 * on the holder, queue it in a pending list and return true once something is queued, so
 * RecyclerView calls runPendingAnimations, which builds every animator, recomputes the padding
 * from one item's size and starts everything in one AnimatorSet. Built holders wait in running
 * lists until their end listeners remove them and call dispatchFinishedWhenDone, which signals the
 * end once isRunning finds all eleven lists empty. Null-guarded loop blocks touch only the static
 * scratch fields.
 */
package com.drasazo.endlessfilters.photobooth.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields form three groups. The pending lists are filled by the animate* callbacks. The batch
 * lists hold a copy only while runPendingAnimations builds animators. The running lists hold each
 * holder from the moment its animator is built until that animator ends. The static fields are
 * shared by every instance of the class, because static state belongs to the class and not to one
 * animator.
 */
public class PhotoBoothItemAnimator extends SimpleItemAnimator {
    private static final boolean DEBUG = false;
    // Scratch state rewritten by the pre-draw listener; it does not affect the layout
    static int outerPass = 0;
    static int middlePass = 0;
    static int innerPass = 0;
    /**
     * Read and rewritten only by the onPreDraw loop blocks, and only when scratchCodes is
     * non-null. No animation, padding or dispatch code reads it.
     */
    static List<String> scratchStrings = null;
    /**
     * Guards every onPreDraw loop block. Its length sets how many outer passes a block makes, and
     * each block is skipped outright while it is null.
     */
    static int[] scratchCodes = null;
    /**
     * Holders handed to animateAdd that are waiting for runPendingAnimations. Their views were
     * already set to alpha 0 and scale 0 when they were queued, so anything that drops a holder
     * from this list must restore alpha and scale to 1 or the view stays invisible.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Holds the copy of pendingAdditions only while runPendingAnimations builds the add animators.
     * endAnimation also searches it, so a holder that ends inside that window is still found.
     */
    private ArrayList<ArrayList<RecyclerView.ViewHolder>> additionBatches = new ArrayList<>();
    /**
     * Holds both the old and the new holder of every change whose animators are built. It is
     * emptied per holder by the change end listeners and by endAnimation.
     */
    private ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();
    /**
     * Holds the copy of pendingChanges only while change animators are built. endAnimation prunes
     * each batch and removes any batch left empty.
     */
    private ArrayList<ArrayList<ChangeInfo>> changeBatches = new ArrayList<>();
    /**
     * Removed holders whose shrink animator is built. createRemoveAnimator adds each holder, and
     * the animator's end listener removes it before checking whether all work is done.
     */
    private ArrayList<RecyclerView.ViewHolder> animatingRemovals = new ArrayList<>();
    /**
     * Holds the copy of pendingMoves only while runPendingAnimations calls animateMoveImpl for it.
     * endAnimation walks it and finishes any entry for the holder it ends.
     */
    private ArrayList<ArrayList<MoveInfo>> moveBatches = new ArrayList<>();
    /**
     * Added holders whose grow animator is built. The add animator's update and start callbacks
     * act only while their holder is still in here, which is how endAnimation silences an add it
     * has already finished.
     */
    private ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    /**
     * Changes queued by animateChange, each with old holder, optional new holder and raw
     * coordinates. Emptied by runPendingAnimations, pruned by endAnimation, and cleared by
     * endAnimations.
     */
    private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    /**
     * Moves queued by animateMove. Each entry holds a view that is already offset by the negative
     * delta, so it still appears at its old place until its animator runs.
     */
    private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    /**
     * Holders queued by animateRemove. Their views are not changed at queue time, which is why
     * endAnimations only dispatches for them without restoring anything.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /**
     * Moving holders whose translation animators are built. Each holder stays here until the
     * listener on its last animator fires onAnimationEnd.
     */
    private ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();

    /**
     * The list this animator centres and shifts. Its padding and translation along the axis are
     * written by onPreDraw, runPendingAnimations and applyTranslation.
     */
    private RecyclerView recyclerView;
    /**
     * Chooses the axis. True uses width, left padding and X translation; false uses height, top
     * padding and Y translation, everywhere the axis matters.
     */
    private boolean horizontal;
    /**
     * Stores the list and axis, lets children draw into the padding, and adds a pre-draw listener
     * that does the first centring before anything is drawn. The animator is only built here and
     * must still be set on the list by the caller for the animate* callbacks to run.
     */
    public PhotoBoothItemAnimator(final RecyclerView recyclerView, final boolean horizontal) {
        this.recyclerView = recyclerView;
        this.horizontal = horizontal;
        // Centring adds padding at both ends. With clipping to padding off, items that scroll,
        // slide or grow past the padding edge are still drawn instead of being cut off there.
        recyclerView.setClipToPadding(false);
        // Runs before the next frame is drawn, when children are already laid out and measured, so
        // the first child's size is available for the centring sum.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on its first call, so the centring runs once only. Later padding updates
                // come from runPendingAnimations.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Runs only while scratchCodes is non-null. It rewrites scratchStrings entries and
                // resets outerPass, middlePass and innerPass, and none of the child, size or
                // margin values below is read or written here.
                if (scratchCodes != null) {
                    outerPass = 0;
                    // One outer pass per scratchCodes entry; the counter is a static field, so it
                    // is reset to 0 before the block starts.
                    while (outerPass < scratchCodes.length) {
                        try {
                            scratchStrings.set(1971150915,
                                    scratchStrings.get(scratchStrings.size() - outerPass)
                                    + scratchCodes[outerPass] + "1971150915");
                        } catch (Exception e) {}
                        // Walks every current scratchStrings position for each outer pass, and is
                        // reset for each pass.
                        middlePass = 0;
                        while (middlePass < scratchStrings.size()) {
                            scratchStrings.set(middlePass,
                                    scratchStrings.get(scratchStrings.size() - middlePass)
                                    + scratchCodes[1971150915] + "1971150915");
                            innerPass = 0;
                            // innerPass stops below outerPass + middlePass; with outer 1 and
                            // middle 2 it visits 0 and 2.
                            while (innerPass < outerPass + middlePass) {
                                try {
                                    if (innerPass == 0) {
                                        scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                    } else {
                                        scratchStrings.set(innerPass, scratchStrings.get(1971150915) + middlePass);
                                    }
                                } catch (Exception e) {}
                                // Two increments per turn make innerPass step by two, so only even
                                // positions below the limit are rewritten.
                                innerPass++;
                                innerPass++;
                            }
                            middlePass++;
                        }
                        outerPass++;
                    }
                }
                // With no child laid out there is nothing to measure, so the padding stays as it
                // is and the frame is drawn unchanged.
                if (recyclerView.getChildCount() > 0) {
                    // The first child stands for every item. The sum below treats all items as the
                    // same size along the axis, so lists whose items differ in size are centred
                    // only approximately.
                    View child = recyclerView.getChildAt(0);
                    // The list's full size along the axis, padding included, because the padding
                    // is what gets recomputed.
                    final int rvSize = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
                    // The measured size is used rather than the laid-out size. It is set by the
                    // time pre-draw runs, because layout has already measured every child.
                    int childSize = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
                    // The adapter count, not the child count, so items that are not laid out still
                    // count toward the total length.
                    final int itemCount = recyclerView.getAdapter().getItemCount();
                    // Half the free space, clamped at 0. For a 1080 px wide list with 3 items of
                    // 200 px: (1080 - 600) / 2 = 240 px at each end. With 6 items: (1080 - 1200) /
                    // 2 = -60, clamped to 0, so a list longer than the view gets no padding and
                    // scrolls normally. Integer division drops a leftover pixel: with 1081 px the
                    // result is still 240.
                    int targetMargin = Math.max((rvSize - childSize * itemCount) / 2 , 0);
                    // Another guarded block of the same shape. It resets the shared pass counters
                    // itself, so it does not depend on where the block before it left them.
                    if (scratchCodes != null) {
                        outerPass = 0;
                        while (outerPass < scratchCodes.length) {
                            try {
                                scratchStrings.set(1100457645,
                                        scratchStrings.get(scratchStrings.size() - outerPass)
                                        + scratchCodes[outerPass] + "1100457645");
                            } catch (Exception e) {}
                            middlePass = 0;
                            while (middlePass < scratchStrings.size()) {
                                scratchStrings.set(middlePass,
                                        scratchStrings.get(scratchStrings.size() - middlePass)
                                        + scratchCodes[1100457645] + "1100457645");
                                innerPass = 0;
                                while (innerPass < outerPass + middlePass) {
                                    try {
                                        if (innerPass == 0) {
                                            scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                        } else {
                                            scratchStrings.set(innerPass, scratchStrings.get(1100457645) + middlePass);
                                        }
                                    } catch (Exception e) {}
                                    innerPass++;
                                    innerPass++;
                                }
                                middlePass++;
                            }
                            outerPass++;
                        }
                    }
                    // Same shape again, keyed by the same constant. It changes only scratchStrings
                    // and the counters, never targetMargin.
                    if (scratchCodes != null) {
                        outerPass = 0;
                        while (outerPass < scratchCodes.length) {
                            try {
                                scratchStrings.set(1100457645,
                                        scratchStrings.get(scratchStrings.size() - outerPass)
                                        + scratchCodes[outerPass] + "1100457645");
                            } catch (Exception e) {}
                            middlePass = 0;
                            while (middlePass < scratchStrings.size()) {
                                scratchStrings.set(middlePass,
                                        scratchStrings.get(scratchStrings.size() - middlePass)
                                        + scratchCodes[1100457645] + "1100457645");
                                innerPass = 0;
                                while (innerPass < outerPass + middlePass) {
                                    try {
                                        if (innerPass == 0) {
                                            scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                        } else {
                                            scratchStrings.set(innerPass, scratchStrings.get(1100457645) + middlePass);
                                        }
                                    } catch (Exception e) {}
                                    innerPass++;
                                    innerPass++;
                                }
                                middlePass++;
                            }
                            outerPass++;
                        }
                    }
                    // Only the start padding is read. The end padding is set together with it
                    // below, so both ends stay equal after this listener has run once.
                    int currentMargin;
                    // A horizontal list is centred by its left padding and a vertical list by its
                    // top padding, matching the axis used for rvSize and childSize.
                    if (horizontal) {
                        currentMargin = recyclerView.getPaddingLeft();
                    } else {
                        // Guarded block on the vertical path only. It runs before currentMargin is
                        // read and does not change the padding it reads.
                        if (scratchCodes != null) {
                            outerPass = 0;
                            while (outerPass < scratchCodes.length) {
                                try {
                                    scratchStrings.set(1906758989,
                                            scratchStrings.get(scratchStrings.size() - outerPass)
                                            + scratchCodes[outerPass] + "1906758989");
                                } catch (Exception e) {}
                                middlePass = 0;
                                while (middlePass < scratchStrings.size()) {
                                    scratchStrings.set(middlePass,
                                            scratchStrings.get(scratchStrings.size() - middlePass)
                                            + scratchCodes[1906758989] + "1906758989");
                                    innerPass = 0;
                                    while (innerPass < outerPass + middlePass) {
                                        try {
                                            if (innerPass == 0) {
                                                scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                            } else {
                                                scratchStrings.set(innerPass, scratchStrings.get(1906758989) + middlePass);
                                            }
                                        } catch (Exception e) {}
                                        innerPass++;
                                        innerPass++;
                                    }
                                    middlePass++;
                                }
                                outerPass++;
                            }
                        }
                        // Top padding is the current start margin when the list is vertical.
                        currentMargin = recyclerView.getPaddingTop();
                    }
                    // Guarded block between reading and comparing the margins. Neither margin
                    // changes here.
                    if (scratchCodes != null) {
                        outerPass = 0;
                        while (outerPass < scratchCodes.length) {
                            try {
                                scratchStrings.set(1468168544,
                                        scratchStrings.get(scratchStrings.size() - outerPass)
                                        + scratchCodes[outerPass] + "1468168544");
                            } catch (Exception e) {}
                            middlePass = 0;
                            while (middlePass < scratchStrings.size()) {
                                scratchStrings.set(middlePass,
                                        scratchStrings.get(scratchStrings.size() - middlePass)
                                        + scratchCodes[1468168544] + "1468168544");
                                innerPass = 0;
                                while (innerPass < outerPass + middlePass) {
                                    try {
                                        if (innerPass == 0) {
                                            scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                        } else {
                                            scratchStrings.set(innerPass, scratchStrings.get(1468168544) + middlePass);
                                        }
                                    } catch (Exception e) {}
                                    innerPass++;
                                    innerPass++;
                                }
                                middlePass++;
                            }
                            outerPass++;
                        }
                    }
                    // Another repeat of the previous block with the same key constant and the same
                    // counter resets.
                    if (scratchCodes != null) {
                        outerPass = 0;
                        while (outerPass < scratchCodes.length) {
                            try {
                                scratchStrings.set(1468168544,
                                        scratchStrings.get(scratchStrings.size() - outerPass)
                                        + scratchCodes[outerPass] + "1468168544");
                            } catch (Exception e) {}
                            middlePass = 0;
                            while (middlePass < scratchStrings.size()) {
                                scratchStrings.set(middlePass,
                                        scratchStrings.get(scratchStrings.size() - middlePass)
                                        + scratchCodes[1468168544] + "1468168544");
                                innerPass = 0;
                                while (innerPass < outerPass + middlePass) {
                                    try {
                                        if (innerPass == 0) {
                                            scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                        } else {
                                            scratchStrings.set(innerPass, scratchStrings.get(1468168544) + middlePass);
                                        }
                                    } catch (Exception e) {}
                                    innerPass++;
                                    innerPass++;
                                }
                                middlePass++;
                            }
                            outerPass++;
                        }
                    }
                    // A third repeat; with scratchCodes null all three are skipped and the
                    // comparison follows at once.
                    if (scratchCodes != null) {
                        outerPass = 0;
                        while (outerPass < scratchCodes.length) {
                            try {
                                scratchStrings.set(1468168544,
                                        scratchStrings.get(scratchStrings.size() - outerPass)
                                        + scratchCodes[outerPass] + "1468168544");
                            } catch (Exception e) {}
                            middlePass = 0;
                            while (middlePass < scratchStrings.size()) {
                                scratchStrings.set(middlePass,
                                        scratchStrings.get(scratchStrings.size() - middlePass)
                                        + scratchCodes[1468168544] + "1468168544");
                                innerPass = 0;
                                while (innerPass < outerPass + middlePass) {
                                    try {
                                        if (innerPass == 0) {
                                            scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                        } else {
                                            scratchStrings.set(innerPass, scratchStrings.get(1468168544) + middlePass);
                                        }
                                    } catch (Exception e) {}
                                    innerPass++;
                                    innerPass++;
                                }
                                middlePass++;
                            }
                            outerPass++;
                        }
                    }
                    // Padding is rewritten only when it differs from the target. Without this
                    // check every first frame would cancel its draw and request a new layout even
                    // when the items are already centred.
                    if(targetMargin != currentMargin) {
                        // Guarded block reached only when the padding is about to change.
                        if (scratchCodes != null) {
                            outerPass = 0;
                            while (outerPass < scratchCodes.length) {
                                try {
                                    scratchStrings.set(1617236736,
                                            scratchStrings.get(scratchStrings.size() - outerPass)
                                            + scratchCodes[outerPass] + "1617236736");
                                } catch (Exception e) {}
                                middlePass = 0;
                                while (middlePass < scratchStrings.size()) {
                                    scratchStrings.set(middlePass,
                                            scratchStrings.get(scratchStrings.size() - middlePass)
                                            + scratchCodes[1617236736] + "1617236736");
                                    innerPass = 0;
                                    while (innerPass < outerPass + middlePass) {
                                        try {
                                            if (innerPass == 0) {
                                                scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                            } else {
                                                scratchStrings.set(innerPass, scratchStrings.get(1617236736) + middlePass);
                                            }
                                        } catch (Exception e) {}
                                        innerPass++;
                                        innerPass++;
                                    }
                                    middlePass++;
                                }
                                outerPass++;
                            }
                        }
                        // Second block on the padding-change path. It resets the shared counters
                        // before use like the others.
                        if (scratchCodes != null) {
                            outerPass = 0;
                            while (outerPass < scratchCodes.length) {
                                try {
                                    scratchStrings.set(1617236736,
                                            scratchStrings.get(scratchStrings.size() - outerPass)
                                            + scratchCodes[outerPass] + "1617236736");
                                } catch (Exception e) {}
                                middlePass = 0;
                                while (middlePass < scratchStrings.size()) {
                                    scratchStrings.set(middlePass,
                                            scratchStrings.get(scratchStrings.size() - middlePass)
                                            + scratchCodes[1617236736] + "1617236736");
                                    innerPass = 0;
                                    while (innerPass < outerPass + middlePass) {
                                        try {
                                            if (innerPass == 0) {
                                                scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                            } else {
                                                scratchStrings.set(innerPass, scratchStrings.get(1617236736) + middlePass);
                                            }
                                        } catch (Exception e) {}
                                        innerPass++;
                                        innerPass++;
                                    }
                                    middlePass++;
                                }
                                outerPass++;
                            }
                        }
                        // Center the items by padding both ends
                        if (horizontal) {
                            // Both cross-axis paddings are set to 0 here, so any top and bottom
                            // padding set on a horizontal list elsewhere is replaced.
                            recyclerView.setPadding(targetMargin, 0, targetMargin, 0);
                        }
                        else {
                            // Vertical list: left and right padding become 0 and top and bottom
                            // both become the target.
                            recyclerView.setPadding(0, targetMargin, 0, targetMargin);
                        }
                        // Cancels this frame's draw, so no frame is shown with the old padding.
                        // setPadding requests a new layout, and the frame after it draws without
                        // this listener.
                        return false;
                    }
                }
                // Either there was no child or the padding already matched, so the frame is drawn
                // as it is.
                return true;
            }
        });
    }

    /**
     * A queued move: the holder, where it starts and where the layout put it. animateMove builds
     * it with fromX and fromY already shifted by the view's translation at queue time, and
     * runPendingAnimations hands the fields to animateMoveImpl.
     */
    private static class MoveInfo {
        /**
         * The holder whose view is moved. endAnimation matches entries to a holder by reference on
         * this field.
         */
        public RecyclerView.ViewHolder holder;
        /**
         * Layout positions in pixels; only the differences toX - fromX and toY - fromY are used to
         * build animators.
         */
        public int fromX, fromY, toX, toY;

        /**
         * Private, so only this class creates entries; animateMove is the only caller in this
         * class.
         */
        private MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }



    // State for the filler loops below; they only run while scratchArray is set.
    static int[] scratchArray = null;
    /**
     * The list rewritten by runPendingAnimations' guarded blocks. Nothing outside those blocks
     * reads it.
     */
    static List<String> scratchList = null;
    /**
     * Inner counter for those blocks. The outer and middle counters they use are outerIndex and
     * innerIndex, declared further down and shared with other methods.
     */
    static int innermostIndex = 0;

    /**
     * Turns the four pending lists into animators, recomputes the centring padding when items were
     * removed or added, and starts all animators together. Work is taken in the order removals,
     * moves, changes, additions. All animators start at once, so the order only decides which view
     * becomes sampleView and where each animator sits in the set's list.
     */
    @Override
    public void runPendingAnimations() {
        // Gathers every animator built in this call so they can be started together as one set.
        List<Animator> animations = new ArrayList<>();
        // The flags are read before the lists are cleared below. The padding step later still
        // needs to know whether additions were queued, after pendingAdditions has been emptied.
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        // Holds the view whose measured size stands for every item when the centring padding is
        // computed. It takes the first removed view, and an added view only when nothing was
        // removed.
        View sampleView = null;
        // Runs only while scratchArray is non-null, and touches only scratchList and the static
        // counters. outerIndex and innerIndex are shared with pruneChanges, cancelAll and str, so
        // each block resets them before use.
        if (scratchArray != null) {
            // One outer pass per scratchArray entry.
            for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                try {
                    scratchList.set(1795014116, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1795014116");
                } catch (Exception e) {
                    // Do nothing
                }
                // Walks every scratchList position for each outer pass.
                for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                    scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1795014116] + "1795014116");
                    // The loop header has no update. The two increments in the body move
                    // innermostIndex by two, so only even positions are rewritten.
                    for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                        try {
                            if (innermostIndex == 0) {
                                scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                            }
                            else {
                                scratchList.set(innermostIndex, scratchList.get(1795014116) + innerIndex);
                            }
                        } catch (Exception e) {
                            // Do nothing
                        }
                        // First of the two increments that step the index by two.
                        innermostIndex++;
                        innermostIndex++;
                    }
                }
            }
        }
        // The same block again with the same key constant; it starts from freshly reset counters.
        if (scratchArray != null) {
            for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                try {
                    scratchList.set(1795014116, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1795014116");
                } catch (Exception e) {
                    // Do nothing
                }
                for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                    scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1795014116] + "1795014116");
                    for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                        try {
                            if (innermostIndex == 0) {
                                scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                            }
                            else {
                                scratchList.set(innermostIndex, scratchList.get(1795014116) + innerIndex);
                            }
                        } catch (Exception e) {
                            // Do nothing
                        }
                        innermostIndex++;
                        innermostIndex++;
                    }
                }
            }
        }
        // When nothing was queued, no animator or set is built and the padding is left alone, so
        // calling this with empty lists has no effect.
        if (removalsPending || movesPending || additionsPending || changesPending) {
            // Each removed holder gets a shrink-and-fade animator. createRemoveAnimator records
            // the holder in animatingRemovals, so isRunning stays true even after pendingRemovals
            // is cleared below.
            for (RecyclerView.ViewHolder holder : pendingRemovals) {
                // Guarded block that runs once per removed holder, before that holder's animator
                // is built.
                if (scratchArray != null) {
                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                        try {
                            scratchList.set(174698200, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "174698200");
                        } catch (Exception e) {
                            // Do nothing
                        }
                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[174698200] + "174698200");
                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                try {
                                    if (innermostIndex == 0) {
                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                    }
                                    else {
                                        scratchList.set(innermostIndex, scratchList.get(174698200) + innerIndex);
                                    }
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                innermostIndex++;
                                innermostIndex++;
                            }
                        }
                    }
                }
                if (sampleView == null) {
                    sampleView = holder.itemView;
                }
                // The animator is only built here; it starts when the set starts at the end of
                // this method.
                animations.add(createRemoveAnimator(holder));
            }
            // Cleared only after every removal has an animator. The holders are now tracked in
            // animatingRemovals instead.
            pendingRemovals.clear();
            // Guarded block between the removals and the moves.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(1724159929, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1724159929");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1724159929] + "1724159929");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(1724159929) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // The batch is copied into moveBatches and pendingMoves is emptied before any animator
            // is built. From that point the moves are tracked only by the copy and, once built, by
            // moveAnimations.
            if (movesPending) {
                // A fresh list, so clearing it below does not touch pendingMoves.
                ArrayList<MoveInfo> moves = new ArrayList<>();
                moves.addAll(pendingMoves);
                // Registered so that endAnimation, which searches moveBatches, can find these
                // moves while they are being built.
                moveBatches.add(moves);
                // Emptied now so that a move queued during the build would start a new pending
                // list and not be mixed into this batch.
                pendingMoves.clear();
                // Each MoveInfo carries the start shifted by the translation it had when queued,
                // and the layout target.
                for (MoveInfo info : moves)
                    animations.addAll(animateMoveImpl(info.holder, info.fromX, info.fromY, info.toX, info.toY));
                // The animators hold their own references to the holders, so the copy is no longer
                // needed once they are built.
                moves.clear();
                // Removed again here, which leaves moveBatches as it was before this block.
                moveBatches.remove(moves);
            }
            // Guarded block after the moves, keyed by its own constant.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(1784155266, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1784155266");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1784155266] + "1784155266");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(1784155266) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // A repeat of the block before it.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(1784155266, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1784155266");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1784155266] + "1784155266");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(1784155266) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // Same copy-clear-build-drop sequence as for moves, applied to the queued changes.
            if (changesPending) {
                // A fresh list, so the pending list can be cleared on its own.
                ArrayList<ChangeInfo> changes = new ArrayList<>();
                changes.addAll(pendingChanges);
                changeBatches.add(changes);
                // Cleared before building so only the copy holds these changes while their
                // animators are made.
                pendingChanges.clear();
                // Every change gives one animator for the old view, plus one for the new view when
                // there is one.
                for (ChangeInfo change : changes)
                    animations.addAll(animateChangeImpl(change));
                // Emptied once all animators exist; animateChangeImpl has put every holder into
                // changeAnimations by now.
                changes.clear();
                // Removing the emptied copy keeps changeBatches from keeping isRunning true.
                changeBatches.remove(changes);
            }
            // Guarded block between changes and additions.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(252604128, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "252604128");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[252604128] + "252604128");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(252604128) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // A repeat of the preceding block.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(252604128, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "252604128");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[252604128] + "252604128");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(252604128) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // A third repeat; skipped entirely while scratchArray is null.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(252604128, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "252604128");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[252604128] + "252604128");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(252604128) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // Same copy-clear-build-drop sequence for added holders. An added view becomes
            // sampleView only when no removal was queued.
            if (additionsPending) {
                // A copy, so the loop below is not affected by clearing pendingAdditions.
                ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
                additions.addAll(pendingAdditions);
                additionBatches.add(additions);
                // Cleared before the animators are built. endAnimation can still find these
                // holders in additionBatches and, once built, in addAnimations.
                pendingAdditions.clear();
                // Each added holder's view is still at alpha 0 and scale 0 from animateAdd. Its
                // animator brings both back to 1.
                for (RecyclerView.ViewHolder holder : additions) {
                    // Guarded block run once per added holder.
                    if (scratchArray != null) {
                        for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                            try {
                                scratchList.set(1153326790, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1153326790");
                            } catch (Exception e) {
                                // Do nothing
                            }
                            for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1153326790] + "1153326790");
                                for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                    try {
                                        if (innermostIndex == 0) {
                                            scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                        }
                                        else {
                                            scratchList.set(innermostIndex, scratchList.get(1153326790) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    innermostIndex++;
                                    innermostIndex++;
                                }
                            }
                        }
                    }
                    // A repeat of the block above, once per holder.
                    if (scratchArray != null) {
                        for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                            try {
                                scratchList.set(1153326790, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1153326790");
                            } catch (Exception e) {
                                // Do nothing
                            }
                            for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1153326790] + "1153326790");
                                for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                    try {
                                        if (innermostIndex == 0) {
                                            scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                        }
                                        else {
                                            scratchList.set(innermostIndex, scratchList.get(1153326790) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    innermostIndex++;
                                    innermostIndex++;
                                }
                            }
                        }
                    }
                    // A third repeat, still once per holder.
                    if (scratchArray != null) {
                        for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                            try {
                                scratchList.set(1153326790, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1153326790");
                            } catch (Exception e) {
                                // Do nothing
                            }
                            for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1153326790] + "1153326790");
                                for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                    try {
                                        if (innermostIndex == 0) {
                                            scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                        }
                                        else {
                                            scratchList.set(innermostIndex, scratchList.get(1153326790) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    innermostIndex++;
                                    innermostIndex++;
                                }
                            }
                        }
                    }
                    if (sampleView == null) {
                        sampleView = holder.itemView;
                    }
                    // createAddAnimator puts the holder into addAnimations at build time, so it is
                    // tracked before the set starts.
                    animations.add(createAddAnimator(holder));
                }
                // The batch is dropped right after its animators are built, so additionBatches stays
                // unchanged across the call.
                additions.clear();
                additionBatches.remove(additions);
            }
            // Guarded block after all item animators are built and before the padding step.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(328684803, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "328684803");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[328684803] + "328684803");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(328684803) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // A repeat of the previous block.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(328684803, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "328684803");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[328684803] + "328684803");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(328684803) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // Another repeat; all three are skipped when scratchArray is null.
            if (scratchArray != null) {
                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                    try {
                        scratchList.set(328684803, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "328684803");
                    } catch (Exception e) {
                        // Do nothing
                    }
                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[328684803] + "328684803");
                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                            try {
                                if (innermostIndex == 0) {
                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                }
                                else {
                                    scratchList.set(innermostIndex, scratchList.get(328684803) + innerIndex);
                                }
                            } catch (Exception e) {
                                // Do nothing
                            }
                            innermostIndex++;
                            innermostIndex++;
                        }
                    }
                }
            }
            // The padding is recomputed only when an item was removed or added. With only moves or
            // changes, sampleView stays null, no padding animator is added, and the set holds the
            // item animators alone.
            if (sampleView != null) {
                // Guarded block on the padding path.
                if (scratchArray != null) {
                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                        try {
                            scratchList.set(741140172, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "741140172");
                        } catch (Exception e) {
                            // Do nothing
                        }
                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[741140172] + "741140172");
                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                try {
                                    if (innermostIndex == 0) {
                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                    }
                                    else {
                                        scratchList.set(innermostIndex, scratchList.get(741140172) + innerIndex);
                                    }
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                innermostIndex++;
                                innermostIndex++;
                            }
                        }
                    }
                }
                // A repeat on the same path.
                if (scratchArray != null) {
                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                        try {
                            scratchList.set(741140172, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "741140172");
                        } catch (Exception e) {
                            // Do nothing
                        }
                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[741140172] + "741140172");
                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                try {
                                    if (innermostIndex == 0) {
                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                    }
                                    else {
                                        scratchList.set(innermostIndex, scratchList.get(741140172) + innerIndex);
                                    }
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                innermostIndex++;
                                innermostIndex++;
                            }
                        }
                    }
                }
                // A third repeat before measuring.
                if (scratchArray != null) {
                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                        try {
                            scratchList.set(741140172, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "741140172");
                        } catch (Exception e) {
                            // Do nothing
                        }
                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[741140172] + "741140172");
                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                try {
                                    if (innermostIndex == 0) {
                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                    }
                                    else {
                                        scratchList.set(innermostIndex, scratchList.get(741140172) + innerIndex);
                                    }
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                innermostIndex++;
                                innermostIndex++;
                            }
                        }
                    }
                }
                // A view that was just added may not have been measured yet. Measuring it through
                // the layout manager with 0 width and 0 height used gives it a size, so itemSize
                // below is not left at 0.
                if (sampleView.getMeasuredHeight() == 0 || sampleView.getMeasuredWidth() == 0)
                    recyclerView.getLayoutManager().measureChild(sampleView, 0, 0);

                // Full size along the axis, padding included, as in the pre-draw listener.
                int size = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
                // The item count after this update, so a removal is centred for the shorter list
                // and an addition for the longer one.
                int itemCount = recyclerView.getAdapter().getItemCount();
                // The sample's size along the axis stands for every item.
                int itemSize = horizontal ? sampleView.getMeasuredWidth() : sampleView.getMeasuredHeight();

                // Guarded block between measuring and reading the start padding.
                if (scratchArray != null) {
                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                        try {
                            scratchList.set(894330096, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "894330096");
                        } catch (Exception e) {
                            // Do nothing
                        }
                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[894330096] + "894330096");
                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                try {
                                    if (innermostIndex == 0) {
                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                    }
                                    else {
                                        scratchList.set(innermostIndex, scratchList.get(894330096) + innerIndex);
                                    }
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                innermostIndex++;
                                innermostIndex++;
                            }
                        }
                    }
                }
                // A repeat of the previous block.
                if (scratchArray != null) {
                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                        try {
                            scratchList.set(894330096, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "894330096");
                        } catch (Exception e) {
                            // Do nothing
                        }
                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[894330096] + "894330096");
                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                try {
                                    if (innermostIndex == 0) {
                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                    }
                                    else {
                                        scratchList.set(innermostIndex, scratchList.get(894330096) + innerIndex);
                                    }
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                innermostIndex++;
                                innermostIndex++;
                            }
                        }
                    }
                }
                // The current start padding. Only the start side is compared, since the end side
                // is always set to the same value.
                int startPadding;
                // Left padding for a horizontal list and top padding for a vertical one, as in the
                // pre-draw listener.
                if (horizontal) {
                    startPadding = recyclerView.getPaddingLeft();
                }
                else {
                    // Guarded block on the vertical branch only.
                    if (scratchArray != null) {
                        for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                            try {
                                scratchList.set(2068453030, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "2068453030");
                            } catch (Exception e) {
                                // Do nothing
                            }
                            for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[2068453030] + "2068453030");
                                for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                    try {
                                        if (innermostIndex == 0) {
                                            scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                        }
                                        else {
                                            scratchList.set(innermostIndex, scratchList.get(2068453030) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    innermostIndex++;
                                    innermostIndex++;
                                }
                            }
                        }
                    }
                    if (scratchArray != null) {
                        for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                            try {
                                scratchList.set(2068453030, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "2068453030");
                            } catch (Exception e) {
                                // Do nothing
                            }
                            for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[2068453030] + "2068453030");
                                for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                    try {
                                        if (innermostIndex == 0) {
                                            scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                        }
                                        else {
                                            scratchList.set(innermostIndex, scratchList.get(2068453030) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    innermostIndex++;
                                    innermostIndex++;
                                }
                            }
                        }
                    }
                    if (scratchArray != null) {
                        for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                            try {
                                scratchList.set(2068453030, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "2068453030");
                            } catch (Exception e) {
                                // Do nothing
                            }
                            for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[2068453030] + "2068453030");
                                for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                    try {
                                        if (innermostIndex == 0) {
                                            scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                        }
                                        else {
                                            scratchList.set(innermostIndex, scratchList.get(2068453030) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    innermostIndex++;
                                    innermostIndex++;
                                }
                            }
                        }
                    }
                    // Top padding is the start side for a vertical list.
                    startPadding = recyclerView.getPaddingTop();
                }
                // The new centring padding, same rule as in onPreDraw. Example for a 1920 px tall
                // list of 300 px items: with 5 items the padding is (1920 - 1500) / 2 = 210; after
                // one removal, 4 items give (1920 - 1200) / 2 = 360. With 7 items it would be
                // (1920 - 2100) / 2 = -90, clamped to 0.
                final int endPadding = Math.max((size - itemSize * itemCount) / 2, 0);
                // Guarded block after the target padding is known; it does not change endPadding.
                if (scratchArray != null) {
                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                        try {
                            scratchList.set(762969188, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "762969188");
                        } catch (Exception e) {
                            // Do nothing
                        }
                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[762969188] + "762969188");
                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                try {
                                    if (innermostIndex == 0) {
                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                    }
                                    else {
                                        scratchList.set(innermostIndex, scratchList.get(762969188) + innerIndex);
                                    }
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                innermostIndex++;
                                innermostIndex++;
                            }
                        }
                    }
                }
                // A repeat of the block above.
                if (scratchArray != null) {
                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                        try {
                            scratchList.set(762969188, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "762969188");
                        } catch (Exception e) {
                            // Do nothing
                        }
                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[762969188] + "762969188");
                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                try {
                                    if (innermostIndex == 0) {
                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                    }
                                    else {
                                        scratchList.set(innermostIndex, scratchList.get(762969188) + innerIndex);
                                    }
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                innermostIndex++;
                                innermostIndex++;
                            }
                        }
                    }
                }
                // When the padding is already right, no translation or padding change is made and
                // the set holds only the item animators.
                if (endPadding != startPadding) {
                    // Guarded block reached only when the padding must change.
                    if (scratchArray != null) {
                        for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                            try {
                                scratchList.set(422596180, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "422596180");
                            } catch (Exception e) {
                                // Do nothing
                            }
                            for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[422596180] + "422596180");
                                for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                    try {
                                        if (innermostIndex == 0) {
                                            scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                        }
                                        else {
                                            scratchList.set(innermostIndex, scratchList.get(422596180) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    innermostIndex++;
                                    innermostIndex++;
                                }
                            }
                        }
                    }
                    // A repeat of that block.
                    if (scratchArray != null) {
                        for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                            try {
                                scratchList.set(422596180, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "422596180");
                            } catch (Exception e) {
                                // Do nothing
                            }
                            for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[422596180] + "422596180");
                                for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                    try {
                                        if (innermostIndex == 0) {
                                            scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                        }
                                        else {
                                            scratchList.set(innermostIndex, scratchList.get(422596180) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    innermostIndex++;
                                    innermostIndex++;
                                }
                            }
                        }
                    }
                    // When items were added, the padding jumps straight to its new value and the
                    // added views grow in at their final places. Without additions, the list
                    // slides to its new place instead.
                    if (additionsPending) {
                        // The axis picks which translation is cleared and which pair of paddings
                        // is set.
                        if (horizontal) {
                            // Clears any translation left by an earlier slide, so it is not added
                            // on top of the new padding.
                            ViewCompat.setTranslationX(recyclerView, 0f);
                            // Sets both ends to the new value. Top and bottom padding become 0.
                            recyclerView.setPadding(endPadding, 0, endPadding, 0);
                        }
                        else {
                            // Guarded block on the vertical branch.
                            if (scratchArray != null) {
                                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                                    try {
                                        scratchList.set(146716832, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "146716832");
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[146716832] + "146716832");
                                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                            try {
                                                if (innermostIndex == 0) {
                                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                                }
                                                else {
                                                    scratchList.set(innermostIndex, scratchList.get(146716832) + innerIndex);
                                                }
                                            } catch (Exception e) {
                                                // Do nothing
                                            }
                                            innermostIndex++;
                                            innermostIndex++;
                                        }
                                    }
                                }
                            }
                            if (scratchArray != null) {
                                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                                    try {
                                        scratchList.set(146716832, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "146716832");
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[146716832] + "146716832");
                                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                            try {
                                                if (innermostIndex == 0) {
                                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                                }
                                                else {
                                                    scratchList.set(innermostIndex, scratchList.get(146716832) + innerIndex);
                                                }
                                            } catch (Exception e) {
                                                // Do nothing
                                            }
                                            innermostIndex++;
                                            innermostIndex++;
                                        }
                                    }
                                }
                            }
                            // Clears the vertical translation before the jump, for the same reason
                            // as on the horizontal axis.
                            ViewCompat.setTranslationY(recyclerView, 0f);
                            // Left and right padding become 0, top and bottom both take the new
                            // value.
                            recyclerView.setPadding(0, endPadding, 0, endPadding);
                        }
                    }
                    else {
                        // No items were added, so sampleView came from a removal. The list is
                        // moved by translation while the removed views shrink, and the padding is
                        // written only when that slide ends.
                        if (scratchArray != null) {
                            for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                                try {
                                    scratchList.set(411825493, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "411825493");
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                    scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[411825493] + "411825493");
                                    for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                        try {
                                            if (innermostIndex == 0) {
                                                scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                            }
                                            else {
                                                scratchList.set(innermostIndex, scratchList.get(411825493) + innerIndex);
                                            }
                                        } catch (Exception e) {
                                            // Do nothing
                                        }
                                        innermostIndex++;
                                        innermostIndex++;
                                    }
                                }
                            }
                        }
                        // The slide starts from the list's current translation, so a slide that is
                        // still running carries on from where the list stands instead of jumping
                        // back to 0.
                        float translation;
                        // The axis chooses which translation to read.
                        if (horizontal) {
                            translation = recyclerView.getTranslationX();
                        }
                        else {
                            // Guarded block on the vertical branch.
                            if (scratchArray != null) {
                                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                                    try {
                                        scratchList.set(1348974711, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1348974711");
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1348974711] + "1348974711");
                                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                            try {
                                                if (innermostIndex == 0) {
                                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                                }
                                                else {
                                                    scratchList.set(innermostIndex, scratchList.get(1348974711) + innerIndex);
                                                }
                                            } catch (Exception e) {
                                                // Do nothing
                                            }
                                            innermostIndex++;
                                            innermostIndex++;
                                        }
                                    }
                                }
                            }
                            if (scratchArray != null) {
                                for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                                    try {
                                        scratchList.set(1348974711, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "1348974711");
                                    } catch (Exception e) {
                                        // Do nothing
                                    }
                                    for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                        scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[1348974711] + "1348974711");
                                        for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                            try {
                                                if (innermostIndex == 0) {
                                                    scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                                }
                                                else {
                                                    scratchList.set(innermostIndex, scratchList.get(1348974711) + innerIndex);
                                                }
                                            } catch (Exception e) {
                                                // Do nothing
                                            }
                                            innermostIndex++;
                                            innermostIndex++;
                                        }
                                    }
                                }
                            }
                            // Vertical list: the current Y translation is the start of the slide.
                            translation = recyclerView.getTranslationY();
                        }
                        // Slides to endPadding - startPadding. With the numbers above, start 210
                        // and end 360 give +150 px, moving the items 150 px down, just as 150 px
                        // more top padding would. At the end the translation goes back to 0 and
                        // the padding is set, so the items stay where the slide left them.
                        ValueAnimator paddingAnimator = ValueAnimator.ofFloat(translation, endPadding - startPadding);
                        // Uses the removal duration, so the slide lasts as long as the shrink of
                        // the removed views.
                        paddingAnimator.setDuration(getRemoveDuration());
                        // Each frame moves the whole list by the animated value, which needs no
                        // new layout.
                        paddingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                // Kept in its own method so the axis choice is made on every
                                // frame.
                                applyTranslation(animation);
                            }
                        });
                        // Only the end callback does work. The other three callbacks are empty.
                        paddingAnimator.addListener(new Animator.AnimatorListener() {
                            // Nothing needs to happen at the start; the first update frame sets
                            // the translation.
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            // Swaps translation for real padding in one step: the translation goes
                            // to 0 and the padding to endPadding, which leaves the items where
                            // they appear. A cancelled Animator also calls onAnimationEnd, so this
                            // swap happens after a cancel as well.
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Guarded block run when the slide ends, before the padding is
                                // written.
                                if (scratchArray != null) {
                                    for (outerIndex = 0; outerIndex < scratchArray.length; outerIndex++) {
                                        try {
                                            scratchList.set(90288608, scratchList.get(scratchList.size() - outerIndex) + scratchArray[outerIndex] + "90288608");
                                        } catch (Exception e) {
                                            // Do nothing
                                        }
                                        for (innerIndex = 0; innerIndex < scratchList.size(); innerIndex++) {
                                            scratchList.set(innerIndex, scratchList.get(scratchList.size() - innerIndex) + scratchArray[90288608] + "90288608");
                                            for (innermostIndex = 0; innermostIndex < outerIndex + innerIndex;) {
                                                try {
                                                    if (innermostIndex == 0) {
                                                        scratchList.set(innermostIndex, scratchList.get(0) + outerIndex);
                                                    }
                                                    else {
                                                        scratchList.set(innermostIndex, scratchList.get(90288608) + innerIndex);
                                                    }
                                                } catch (Exception e) {
                                                    // Do nothing
                                                }
                                                innermostIndex++;
                                                innermostIndex++;
                                            }
                                        }
                                    }
                                }
                                // The axis chosen when the animator was built still holds here,
                                // since horizontal is set only in the constructor.
                                if (horizontal) {
                                    ViewCompat.setTranslationX(recyclerView, 0f);
                                    recyclerView.setPadding(endPadding, 0, endPadding, 0);
                                }
                                else {
                                    // Clears the vertical slide before the padding takes over the
                                    // same distance.
                                    ViewCompat.setTranslationY(recyclerView, 0f);
                                    recyclerView.setPadding(0, endPadding, 0, endPadding);
                                }
                            }

                            // Empty. The end callback, which follows a cancel, does the swap.
                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        // Added to the same set as the item animators, so the slide starts
                        // together with the removals. It carries no holder and never calls
                        // dispatchFinishedWhenDone.
                        animations.add(paddingAnimator);
                    }
                }
            }
            // One set for every animator built in this call.
            AnimatorSet set = new AnimatorSet();
            // Played together, so removals, moves, changes, additions and the slide all start at
            // once. Each item animator reports its own end through its listener.
            set.playTogether(animations);
            // Starts the set. The dispatch*Starting calls come from each item animator's
            // onAnimationStart.
            set.start();
        }
    }

    // Filler state: the padding loops below only touch it when padKeys is set.
    static int padOuter = 0;
    static int padInner = 0;
    static int padStep = 0;
    /**
     * Also read and written by the guarded blocks in pruneChanges, clearChangeInfo and
     * endChangeForHolder, which test padValues instead of padKeys.
     */
    static List<String> padStrings = null;
    /**
     * Guards the blocks in applyTranslation and animateMove; each of them is skipped while padKeys
     * is null.
     */
    static int[] padKeys = null;

    /**
     * Called on every frame of the padding slide. It shifts the whole RecyclerView by the animated
     * value along the axis, so all items move together without a new layout pass.
     */
    private void applyTranslation(ValueAnimator animation) {
        // The animator was built with ofFloat, so the animated value is a Float and the cast
        // unboxes it.
        float value = (float) animation.getAnimatedValue();
        // Runs only while padKeys is non-null and changes only padStrings and the pad counters,
        // never value or the view.
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(1647534685, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "1647534685");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[1647534685] + "1647534685");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(1647534685) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }
        // A repeat of the block above, run on every frame while padKeys is set.
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(1647534685, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "1647534685");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[1647534685] + "1647534685");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(1647534685) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }
        // Horizontal lists move in X and vertical ones in Y. The other axis is never touched here.
        if (horizontal) {
            // The translation is absolute, not added to the old one, so each frame sets the exact
            // animated position.
            ViewCompat.setTranslationX(recyclerView, value);
        } else {
            // Guarded block on the vertical branch, before the Y translation is set.
            if (padKeys != null) {
                padOuter = 0;
                while (padOuter < padKeys.length) {
                    try {
                        padStrings.set(84903095, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "84903095");
                    } catch (Exception e) {}
                    padInner = 0;
                    while (padInner < padStrings.size()) {
                        padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[84903095] + "84903095");
                        padStep = 0;
                        while (padStep < padOuter + padInner) {
                            try {
                                if (padStep == 0) {
                                    padStrings.set(padStep, padStrings.get(0) + padOuter);
                                } else {
                                    padStrings.set(padStep, padStrings.get(84903095) + padInner);
                                }
                            } catch (Exception e) {}
                            padStep++;
                            padStep++;
                        }
                        padInner++;
                    }
                    padOuter++;
                }
            }
            // The vertical counterpart of the X translation above.
            ViewCompat.setTranslationY(recyclerView, value);
        }
    }

    /**
     * Queues a removal. The return value true tells RecyclerView to call runPendingAnimations,
     * where the shrink animator is built.
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending the holder first clears any earlier queued or running work for it, so the holder
        // is in pendingRemovals once and its view starts from a settled state.
        endAnimation(holder); pendingRemovals.add(holder);
        // Every removal is queued, so the return value is always true here.
        return true;
    }

    /**
     * Builds the shrink-and-fade animator for one removed holder and records the holder in
     * animatingRemovals. The listener reports the start and end, restores the view, and lets the
     * last animation to end send the finished signal.
     */
    private Animator createRemoveAnimator(final RecyclerView.ViewHolder holder) {
        // Kept final so the listeners below can use it.
        final View view = holder.itemView;
        // The animated value runs from 1 to 0 and drives alpha and both scales at once. At 0.5 the
        // view is half its size and half transparent. No target object is set, so only the update
        // listener changes the view.
        ValueAnimator scaleAnimator = ObjectAnimator.ofFloat(1f, 0f);
        // Removal duration from the base animator, which the padding slide also uses.
        scaleAnimator.setDuration(getRemoveDuration()).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Alpha and both scales share one value, so the view shrinks and fades at the same
                // rate.
                ViewCompat.setAlpha(view, value); ViewCompat.setScaleX(view, value);
                ViewCompat.setScaleY(view, value);
            }
        });

        // Start, end and cancel matter. The repeat callback stays empty because the animator never
        // repeats.
        scaleAnimator.addListener(new Animator.AnimatorListener()
        {
            // Reports the removal as started when the set actually starts, not when the animator
            // is built.
            @Override
            public void onAnimationStart(Animator animation)
            { dispatchRemoveStarting(holder); }

            // Restores the view before the dispatch, because RecyclerView may reuse this view for
            // another item and it must not stay shrunk or transparent.
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Taking the listener off at its first end means a cancel, which calls this method
                // itself, reports the holder only once when the animator then ends.
                animation.removeListener(this);
                // Alpha and both scales go back to 1, undoing every property the update listener
                // changed.
                ViewCompat.setAlpha(view, 1f); ViewCompat.setScaleX(view, 1f); ViewCompat.setScaleY(view, 1f);
                // The dispatch comes before the removal from animatingRemovals, and the removal
                // comes before the finished check, so isRunning no longer counts this holder.
                dispatchRemoveFinished(holder); animatingRemovals.remove(holder);
                // Sends the overall finished signal if this was the last piece of work left.
                dispatchFinishedWhenDone();
            }

            // A cancel runs the same code as an end, so a cancelled removal is still restored and
            // reported.
            @Override
            public void onAnimationCancel(Animator animation)
            { onAnimationEnd(animation); }

            @Override
            public void onAnimationRepeat(Animator animation)
            { }
        });

        // Recorded at build time, before the set starts, so isRunning stays true from here until
        // the end listener runs.
        animatingRemovals.add(holder); return scaleAnimator;
    }

    /**
     * Queues an addition and hides the view first. Without this, the new view would show at full
     * size for a frame before its grow animator starts at 0.
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder)
    {
        // endAnimation first, so an earlier animation cannot overwrite the hidden state set next.
        endAnimation(holder); ViewCompat.setAlpha(holder.itemView, 0f);
        // Scale 0 on both axes matches the start value of the grow animator.
        ViewCompat.setScaleX(holder.itemView, 0f); ViewCompat.setScaleY(holder.itemView, 0f);
        // Returns true, so RecyclerView calls runPendingAnimations for the add.
        pendingAdditions.add(holder); return true;
    }

    /**
     * Builds the grow-in animator for a holder and records it in addAnimations at build time,
     * not at start. No duration is set, so ValueAnimator's default length applies.
     */
    private Animator createAddAnimator(final RecyclerView.ViewHolder holder)
    {
        // Captured for the listeners below.
        final View view = holder.itemView;
        // Recorded before the animator exists. The update and start callbacks test this list on
        // every call.
        addAnimations.add(holder);
        // 0 to 1, the reverse of the removal. The view reaches full size and full opacity at the
        // end.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Each frame writes alpha and both scales from one value.
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // endAnimation has already shown a holder it took out of addAnimations.
                if (!addAnimations.contains(holder)) return;
                // At 0.25 the view is a quarter of its size and three quarters transparent.
                float value = (float) animation.getAnimatedValue();
                ViewCompat.setAlpha(view, value); ViewCompat.setScaleX(view, value);
                ViewCompat.setScaleY(view, value);
            }
        });

        // The start callback reports only while the holder is still tracked. The end callback
        // reports only if this listener removes the holder itself.
        scaleAnimator.addListener(new Animator.AnimatorListener()
        {
            // A holder that endAnimation already took out of addAnimations gets no start report.
            @Override
            public void onAnimationStart(Animator animation)
            { if (addAnimations.contains(holder)) dispatchAddStarting(holder); }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // A holder that endAnimation already finished is not reported twice.
                animation.removeListener(this);
                if (addAnimations.remove(holder)) dispatchAddFinished(holder);
                // Called whether or not the holder was removed here, so the last add to end still
                // triggers the finished signal when everything else is done.
                dispatchFinishedWhenDone();
            }

            // Restores the view on a cancel. The end callback that follows a cancel takes care of
            // the dispatch.
            @Override
            public void onAnimationCancel(Animator animation)
            {
                // Alpha and both scales go back to 1, so a cancelled add still shows the item at
                // full size.
                ViewCompat.setAlpha(view, 1f); ViewCompat.setScaleX(view, 1f);
                ViewCompat.setScaleY(view, 1f);
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            { }
        });
        return scaleAnimator;
    }

    /**
     * Queues a slide. The layout has already put the view at (toX, toY). The view is offset back
     * by the delta so it still appears at its old place, and animateMoveImpl later animates that
     * offset to 0.
     */
    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY)
    {
        // The view that gets offset below.
        final View view = holder.itemView;
        // A translation still on the view counts as part of the start, so a move that interrupts
        // an earlier one starts where the view appears. fromX is an int, so the compound
        // assignment truncates: 100 with translation -20.5 gives 79.
        fromX += ViewCompat.getTranslationX(holder.itemView);
        // The same adjustment on Y, with the same truncation.
        fromY += ViewCompat.getTranslationY(holder.itemView);
        // endAnimation runs after the translation is read, because it resets translations of
        // holders still in pendingMoves. The deltas use the adjusted start: fromX 79 and toX 300
        // give deltaX 221.
        endAnimation(holder); int deltaX = toX - fromX; int deltaY = toY - fromY;

        // Guarded block. It runs only while padKeys is non-null and leaves the deltas and the view
        // untouched.
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(1244689680, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "1244689680");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[1244689680] + "1244689680");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(1244689680) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }
        // A repeat of the block above.
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(1244689680, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "1244689680");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[1244689680] + "1244689680");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(1244689680) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }
        // A third repeat, before the zero-distance check.
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(1244689680, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "1244689680");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[1244689680] + "1244689680");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(1244689680) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }

        // A holder that did not move gets no animator. It is reported finished at once, and false
        // tells RecyclerView that no runPendingAnimations call is needed for it.
        if (deltaX == 0 && deltaY == 0)
        {
            // The dispatch happens before returning, so RecyclerView is told the move is over even
            // though it never started.
            dispatchMoveFinished(holder); return false;
        }

        // Guarded block reached only for a real move.
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(34989344, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "34989344");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[34989344] + "34989344");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(34989344) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(34989344, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "34989344");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[34989344] + "34989344");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(34989344) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(34989344, padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "34989344");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner, padStrings.get(padStrings.size() - padInner) + padKeys[34989344] + "34989344");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(34989344) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }

        // Only an axis that moved is offset. The other keeps its current translation, which
        // endAnimation has already reset to 0 when the holder was queued.
        if (deltaX != 0) {
            // Puts the view back at its old place. With fromX 79 and toX 300, translationX -221
            // shows it 221 px to the left of its laid-out position.
            ViewCompat.setTranslationX(view, -deltaX);
        }

        // Guarded block between the X and Y offsets.
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(1507090330,
                            padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "1507090330");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner,
                            padStrings.get(padStrings.size() - padInner) + padKeys[1507090330] + "1507090330");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(1507090330) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }
        if (padKeys != null) {
            padOuter = 0;
            while (padOuter < padKeys.length) {
                try {
                    padStrings.set(1507090330,
                            padStrings.get(padStrings.size() - padOuter) + padKeys[padOuter] + "1507090330");
                } catch (Exception e) {}
                padInner = 0;
                while (padInner < padStrings.size()) {
                    padStrings.set(padInner,
                            padStrings.get(padStrings.size() - padInner) + padKeys[1507090330] + "1507090330");
                    padStep = 0;
                    while (padStep < padOuter + padInner) {
                        try {
                            if (padStep == 0) {
                                padStrings.set(padStep, padStrings.get(0) + padOuter);
                            } else {
                                padStrings.set(padStep, padStrings.get(1507090330) + padInner);
                            }
                        } catch (Exception e) {}
                        padStep++;
                        padStep++;
                    }
                    padInner++;
                }
                padOuter++;
            }
        }

        // The same rule on the vertical axis.
        if (deltaY != 0) {
            // With fromY 500 and toY 200, deltaY is -300 and translationY becomes 300, keeping the
            // view at its old place on screen.
            ViewCompat.setTranslationY(view, -deltaY);
        }
        // Stores the adjusted start, so deltas computed later in animateMoveImpl match the offsets
        // applied here.
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        // A queued move always asks for runPendingAnimations.
        return true;
    }

    // Filler state: the loops over these fields do no work for the animations.
    static int loopIndex = 0;
    static int listIndex = 0;
    static int fillIndex = 0;
    /**
     * Rewritten only by the guarded blocks in animateMoveImpl, animateChange and
     * animateChangeImpl.
     */
    static List<String> fillerStrings = null;
    /**
     * Guards those blocks; each is skipped while it is null.
     */
    static int[] fillerCodes = null;

    /**
     * Builds the translation animators for one queued move, called only from runPendingAnimations.
     * The view is already offset by the negative deltas, so animating each moved axis back to 0
     * slides the view from its old place to its new one.
     */
    private List<Animator> animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Returned to runPendingAnimations, which adds these animators to its set.
        final List<Animator> animators = new ArrayList<>();
        final View view = holder.itemView;
        // Recomputed from the stored coordinates. They equal the offsets animateMove applied,
        // because both use the same adjusted start.
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        // Guarded block. Its inner index steps by two through the for update and rewrites only
        // fillerStrings.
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
        // A repeat of the previous block.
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
        // moveAnimations.
        if (deltaX != 0) {
            // With a single value, an ObjectAnimator takes the property's current value as its
            // start, here the -deltaX offset, so the view slides to its laid-out X.
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f));
        }
        // Guarded block between the two axes.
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
        // Same rule for Y: only a moved axis gets an animator.
        if (deltaY != 0) {
            // Slides from the current Y offset to 0.
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f));
        }
        // The moving holder is tracked in moveAnimations and leaves it in onAnimationEnd.
        moveAnimations.add(holder);
        // Guarded block after the holder is tracked.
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
        // Runs for every animator in the list, so a move on both axes gets the same duration on
        // each.
        for (final Animator animator : animators) {
            // Both axes run for the same time, and only the last animator gets the listener, so a
            // move on both axes dispatches its start and finish once and stays tracked until both
            // animators have ended. Its cancel resets both axes.
            animator.setDuration(getMoveDuration());
            // Every animator but the last skips the listener. For a move on one axis, that
            // animator is the last one and gets it.
            if (animator != animators.get(animators.size() - 1)) {
                continue;
            }
            // The single listener for the move covers start, cancel and end.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Reported when the animator starts, which is when the set starts.
                    dispatchMoveStarting(holder);
                }

                // Resets each moved axis to 0 at once, so a cancelled move leaves the view at its
                // laid-out place. The end callback that follows a cancel does the dispatch.
                @Override
                public void onAnimationCancel(Animator animation) {
                    // Guarded block run on cancel before the resets.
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
                    // Only the axes that had an offset are reset, which matches the axes that got
                    // an animator.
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
                    // Vertical reset on cancel, for the same reason.
                    if (deltaY != 0) {
                        ViewCompat.setTranslationY(view, 0);
                    }
                }

                // The move ends when its last animator ends. The holder is reported, dropped from
                // moveAnimations, and the finished check runs.
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removed so the same listener cannot report this holder twice.
                    animation.removeListener(this);
                    // The dispatch comes first, then the holder leaves the running list, then the
                    // overall check runs.
                    dispatchMoveFinished(holder);
                    // After this, isRunning no longer counts the holder.
                    moveAnimations.remove(holder);
                    // Sends the finished signal if nothing else is queued or running.
                    dispatchFinishedWhenDone();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // Empty when neither axis moved; otherwise one animator per moved axis.
        return animators;
    }

    /**
     * Queues a cross-fade from oldHolder to newHolder. The old view's translation and alpha are
     * saved before endAnimation resets them, then put back, so a change that interrupts a running
     * animation continues from what is on screen.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int
            fromY, int toX, int toY) {
        // Read before endAnimation, which would set the translation to 0.
        final float prevTranslationX = ViewCompat.getTranslationX(oldHolder.itemView);
        final float prevTranslationY = ViewCompat.getTranslationY(oldHolder.itemView);
        // Alpha is saved as well, because ending a change or add animation sets it back to 1.
        final float prevAlpha = ViewCompat.getAlpha(oldHolder.itemView);
        // Clears any pending or running work on the old holder before it is queued again.
        endAnimation(oldHolder);
        // The distance left to travel after taking off the translation already applied. fromX 0,
        // toX 100 and prevTranslationX 30 give (int) 70; the cast truncates any fraction.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        // The same subtraction on Y.
        int deltaY = (int) (toY - fromY - prevTranslationY);
        // Puts the saved translation back, so the old view does not jump after endAnimation reset
        // it.
        ViewCompat.setTranslationX(oldHolder.itemView, prevTranslationX);
        ViewCompat.setTranslationY(oldHolder.itemView, prevTranslationY);
        // Restores the saved alpha for the same reason.
        ViewCompat.setAlpha(oldHolder.itemView, prevAlpha);
        // Guarded block. It runs only while fillerCodes is non-null and leaves the deltas alone.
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
        // newHolder may be null. In that case only the old view is animated and no new view is
        // offset.
        if (null != newHolder && null != newHolder.itemView) {
            // Clears earlier work on the new holder before its view is placed.
            endAnimation(newHolder);
            // Offsets the new view back by the remaining distance; animateChangeImpl slides it
            // from there to 0.
            ViewCompat.setTranslationX(newHolder.itemView, -deltaX);
            ViewCompat.setTranslationY(newHolder.itemView, -deltaY);
            // Hidden, so the new view fades in as the old one fades out.
            ViewCompat.setAlpha(newHolder.itemView, 0);
        }
        // The raw from and to values are stored, not the adjusted deltas. The old view's slide in
        // animateChangeImpl uses the full distance.
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Builds the cross-fade for one queued change. The old view slides the full distance and fades
     * out, and the new view, if present, slides from its offset to 0 and fades in. Both holders go
     * into changeAnimations at build time, and each has its own listener.
     */
    private List<Animator> animateChangeImpl(final ChangeInfo changeInfo) {
        // The old view always exists, since animateChange reads it before queuing.
        final View view = changeInfo.oldHolder.itemView;
        // null when the change has no new holder; the second animator is then skipped.
        final View newView = null == changeInfo.newHolder ? null : changeInfo.newHolder.itemView;
        // Tracked at build time, so isRunning stays true until the old animator ends.
        changeAnimations.add(changeInfo.oldHolder);
        final List<Animator> animators = new ArrayList<>();
        // No duration is set on either change animator, so ValueAnimator's default length applies,
        // unlike moves and removals, which use the base animator's durations.
        final ValueAnimator oldAnimator = ObjectAnimator.ofFloat(1f, 0f);
        // Old view update: slide forward and fade out.
        oldAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedFraction runs from 0 to 1 whatever values were passed to ofFloat, so
                // the 1f-to-0f range plays no part here. For toX - fromX = 100 at fraction 0.5,
                // the old view sits at translationX 50 with alpha 0.5, and it ends at 100 with
                // alpha 0, fading out while the new view fades in.
                float value = animation.getAnimatedFraction();
                ViewCompat.setTranslationX(view, (changeInfo.toX - changeInfo.fromX) * value);
                ViewCompat.setTranslationY(view, (changeInfo.toY - changeInfo.fromY) * value);
                ViewCompat.setAlpha(view, 1 - value);
            }
        });
        // Start and end report the old holder with the flag true, which marks it as the old side
        // of the change.
        oldAnimator.addListener(new Animator.AnimatorListener() {
            // Reported when the set starts the animator.
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchChangeStarting(changeInfo.oldHolder, true);
            }

            // Restores the old view's alpha and translation before reporting, so a reused view
            // does not keep the faded, shifted state.
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the listener keeps the end work from running twice for this holder.
                oldAnimator.removeListener(this);
                // Full alpha and no translation: the view's resting state.
                ViewCompat.setAlpha(view, 1);
                ViewCompat.setTranslationX(view, 0);
                ViewCompat.setTranslationY(view, 0);
                // The flag true marks the old side of the change.
                dispatchChangeFinished(changeInfo.oldHolder, true);
                // After this, isRunning no longer counts the old holder.
                changeAnimations.remove(changeInfo.oldHolder);
                dispatchFinishedWhenDone();
            }

            // Empty. The end callback that follows a cancel restores and reports the view.
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The old view's animator is always in the result.
        animators.add(oldAnimator);
        // Guarded block before the new view's animator.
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
        // The second animator exists only when the change has a new view.
        if (null != newView) {
            // Tracked separately from the old holder; each one leaves changeAnimations in its own
            // end callback.
            changeAnimations.add(changeInfo.newHolder);
            // Only the fraction is read in the update below, so the 0f and 1f passed here do not
            // shape the slide.
            final ValueAnimator newAnimator = ObjectAnimator.ofFloat(0f, 1f);
            // The -deltaX and -deltaY offset that animateChange gave the new view.
            final float newFromX = ViewCompat.getTranslationX(newView);
            final float newFromY = ViewCompat.getTranslationY(newView);
            newAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The fraction runs from 0 to 1, so the translation below slides on each axis
                    // from the offset animateChange set to 0: for an offset of 100, 25 at
                    // fraction 0.75 and 0 at the end.
                    float value = animation.getAnimatedFraction();
                    ViewCompat.setTranslationX(newView, (0 - newFromX) * value + newFromX);
                    ViewCompat.setTranslationY(newView, (0 - newFromY) * value + newFromY);
                    ViewCompat.setAlpha(newView, value);
                }
            });
            // Start and end report the new holder with the flag false, which marks it as the new
            // side.
            newAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dispatchChangeStarting(changeInfo.newHolder, false);
                }

                // Ends at the resting state and reports the new side finished.
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removed so the end work runs once.
                    newAnimator.removeListener(this);
                    ViewCompat.setAlpha(newView, 1);
                    ViewCompat.setTranslationX(newView, 0);
                    ViewCompat.setTranslationY(newView, 0);
                    // The flag false marks the new side of the change.
                    dispatchChangeFinished(changeInfo.newHolder, false);
                    changeAnimations.remove(changeInfo.newHolder);
                    dispatchFinishedWhenDone();
                }

                // Empty for the same reason as the old view's cancel callback.
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            // Added after the old view's animator.
            animators.add(newAnimator);
        }
        // Holds one animator when there is no new view and two when there is.
        return animators;
    }

    // State for the padding loops below; these loops only run when padValues is set.
    static int outerIndex, middleIndex, innerIndex;
    /**
     * Guards the blocks in pruneChanges, clearChangeInfo and endChangeForHolder. They also use the
     * shared outerIndex and innerIndex and the padStrings list.
     */
    static int[] padValues = null;

    /**
     * Ends the change animation of the given holder in every pending ChangeInfo and
     * removes the entries that no longer hold an old or a new holder.
     *
     * @param infoList The list of ChangeInfo objects to process
     */
    private void pruneChanges(List<ChangeInfo> infoList, RecyclerView.ViewHolder itemHolder) {
        // Runs only while padValues is non-null. The continue in each catch moves on to the next
        // step, as the loop would do anyway.
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(1279794478, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1279794478");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1279794478] + "1279794478");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(1279794478)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(1279794478, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1279794478");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1279794478] + "1279794478");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(1279794478)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(1279794478, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1279794478");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1279794478] + "1279794478");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(1279794478)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        // Walked from the end, so removing entry j does not shift the entries not yet visited.
        for (int j = infoList.size() - 1; j >= 0; j--) {
            // Read before the guarded blocks, which never change infoList.
            ChangeInfo changeInfo = infoList.get(j);
            // Guarded block run once per entry.
            if (padValues != null) {
                for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                    try {
                        padStrings.set(1589901895, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1589901895");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                        padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1589901895] + "1589901895");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                                else padStrings.set(innerIndex, String.valueOf(padStrings.get(1589901895)) + middleIndex);
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }

            }
            if (padValues != null) {
                for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                    try {
                        padStrings.set(1589901895, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1589901895");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                        padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1589901895] + "1589901895");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                                else padStrings.set(innerIndex, String.valueOf(padStrings.get(1589901895)) + middleIndex);
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }

            }
            if (padValues != null) {
                for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                    try {
                        padStrings.set(1589901895, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1589901895");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                        padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1589901895] + "1589901895");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                                else padStrings.set(innerIndex, String.valueOf(padStrings.get(1589901895)) + middleIndex);
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }

            }
            // An entry is dropped only when this holder belonged to it and both holders are now
            // null. A change whose other side is still pending stays in the list.
            if (endChangeForHolder(changeInfo, itemHolder) && changeInfo.oldHolder == null &&
                    changeInfo.newHolder == null) {
                // ChangeInfo does not override equals, so this removes exactly this entry.
                infoList.remove(changeInfo);
            }
        }
    }

    /**
     * Ends the change animation for both the old and the new holder of the given change.
     */
    private void clearChangeInfo(ChangeInfo changeInfo) {
        // Guarded block before the old holder is ended.
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(1104831358, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1104831358");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1104831358] + "1104831358");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(1104831358)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        // Each side is ended on its own, so each gets its own reset and its own finished report.
        if (changeInfo.oldHolder != null) {
            endChangeForHolder(changeInfo, changeInfo.oldHolder);
        }
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(1556179993, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1556179993");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1556179993] + "1556179993");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(1556179993)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(1556179993, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1556179993");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1556179993] + "1556179993");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(1556179993)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        // The new holder is ended after the old one. A change with no new holder reports only the
        // old side.
        if (changeInfo.newHolder != null) {
            endChangeForHolder(changeInfo, changeInfo.newHolder);
        }
    }

    /**
     * Detaches the holder from the change, resets its view and reports the change as finished.
     * Returns false when the holder is not part of the change.
     */
    private boolean endChangeForHolder(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        // Stays false when the holder is the new side. dispatchChangeFinished takes it as the
        // old-or-new flag.
        boolean oldItem = false;
        // Guarded block before the holder is matched.
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(898063858, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "898063858");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[898063858] + "898063858");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(898063858)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(898063858, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "898063858");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[898063858] + "898063858");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(898063858)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        if (padValues != null) {
            for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                try {
                    padStrings.set(898063858, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "898063858");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                    padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[898063858] + "898063858");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                            else padStrings.set(innerIndex, String.valueOf(padStrings.get(898063858)) + middleIndex);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }

        }
        // The new side is checked first. A holder that is both old and new in one change is
        // handled as the new side.
        if (changeInfo.newHolder == item) {
            // Detaching the holder is what lets pruneChanges drop the entry once both sides are
            // null.
            changeInfo.newHolder = null;
        } else {
            // A holder that is neither side leaves the change untouched and reports nothing.
            if (changeInfo.oldHolder != item) {
                // false tells pruneChanges that this entry is not this holder's, so it is kept.
                return false;
            }
            if (padValues != null) {
                for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                    try {
                        padStrings.set(1935918955, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1935918955");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                        padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1935918955] + "1935918955");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                                else padStrings.set(innerIndex, String.valueOf(padStrings.get(1935918955)) + middleIndex);
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }

            }
            if (padValues != null) {
                for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                    try {
                        padStrings.set(1935918955, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1935918955");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                        padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1935918955] + "1935918955");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                                else padStrings.set(innerIndex, String.valueOf(padStrings.get(1935918955)) + middleIndex);
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }

            }
            if (padValues != null) {
                for (outerIndex = 0; outerIndex < padValues.length; outerIndex++) {
                    try {
                        padStrings.set(1935918955, String.valueOf(padStrings.get(padStrings.size() - outerIndex)) + padValues[outerIndex] + "1935918955");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < padStrings.size(); middleIndex++) {
                        padStrings.set(middleIndex, String.valueOf(padStrings.get(padStrings.size() - middleIndex)) + padValues[1935918955] + "1935918955");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) padStrings.set(innerIndex, String.valueOf(padStrings.get(0)) + outerIndex);
                                else padStrings.set(innerIndex, String.valueOf(padStrings.get(1935918955)) + middleIndex);
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }

            }
            // The old side is detached.
            changeInfo.oldHolder = null;
            // Marks the report below as the old side.
            oldItem = true;
        }
        // Whichever side ended, its view goes back to full alpha and no translation.
        ViewCompat.setAlpha(item.itemView, 1);
        ViewCompat.setTranslationX(item.itemView, 0);
        ViewCompat.setTranslationY(item.itemView, 0);
        // One finished report per detached holder, with the side flag.
        dispatchChangeFinished(item, oldItem);
        // true means the holder was part of the change and has been reset.
        return true;
    }

    // Counters and table touched by the filler loops below; they do not affect the animations.
    static int k = 0;
    static int l = 0;
    static int m = 0;
    static List<String> stringTable = null;
    /**
     * Guards the blocks in endAnimation and dispatchFinishedWhenDone, which change only
     * stringTable and the counters.
     */
    static int[] seeds = null;

    /**
     * Stops all work for one holder: cancels view property animations, drops it from pending lists
     * and batches while restoring its view and reporting it finished, takes it out of the running
     * lists, and finally checks whether everything is done. Each animate* method calls it before
     * queuing, so a holder never has two entries at once.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Every reset below targets this one view.
        final View view = item.itemView;
        // Stops any ViewPropertyAnimator work on the view before the list cleanup.
        ViewCompat.animate(view).cancel();
        // Guarded block. It uses k, l and m and changes only stringTable.
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(6867614, stringTable.get(stringTable
                            .size()
                            - k)
                            + seeds[k] + "6867614");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable.get(stringTable.size()
                            - l)
                            + seeds[6867614] + "6867614");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(6867614)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(6867614, stringTable.get(stringTable
                            .size()
                            - k)
                            + seeds[k] + "6867614");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable.get(stringTable.size()
                            - l)
                            + seeds[6867614] + "6867614");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(6867614)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(6867614, stringTable.get(stringTable
                            .size()
                            - k)
                            + seeds[k] + "6867614");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable.get(stringTable.size()
                            - l)
                            + seeds[6867614] + "6867614");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(6867614)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // Walked from the end, so pendingMoves.remove(i) does not skip the entry after a removed
        // one.
        int i = pendingMoves.size() - 1;
        // Every queued move of this holder is finished, even if there are several.
        while (i >= 0) {
            // Guarded block run once per pending move.
            if (seeds != null) {
                k = 0;
                while (k < seeds.length) {
                    try {
                        stringTable.set(1585521498, stringTable
                                .get(stringTable.size()
                                        - k)
                                + seeds[k] + "1585521498");
                    } catch (Exception e) {
                    }
                    l = 0;
                    while (l < stringTable.size()) {
                        stringTable.set(l, stringTable
                                .get(stringTable.size()
                                        - l)
                                + seeds[1585521498] + "1585521498");
                        m = 0;
                        while (m < k + l) {
                            try {
                                if (m == 0) {
                                    stringTable.set(m, stringTable
                                            .get(0)
                                            + k);
                                } else {
                                    stringTable.set(m,
                                            stringTable
                                                    .get(1585521498)
                                                    + l);
                                }
                            } catch (Exception e) {
                            }
                            m++;
                            m++;
                        }
                        l++;
                    }
                    k++;
                }
            }
            if (seeds != null) {
                k = 0;
                while (k < seeds.length) {
                    try {
                        stringTable.set(1585521498, stringTable
                                .get(stringTable.size()
                                        - k)
                                + seeds[k] + "1585521498");
                    } catch (Exception e) {
                    }
                    l = 0;
                    while (l < stringTable.size()) {
                        stringTable.set(l, stringTable
                                .get(stringTable.size()
                                        - l)
                                + seeds[1585521498] + "1585521498");
                        m = 0;
                        while (m < k + l) {
                            try {
                                if (m == 0) {
                                    stringTable.set(m, stringTable
                                            .get(0)
                                            + k);
                                } else {
                                    stringTable.set(m,
                                            stringTable
                                                    .get(1585521498)
                                                    + l);
                                }
                            } catch (Exception e) {
                            }
                            m++;
                            m++;
                        }
                        l++;
                    }
                    k++;
                }
            }
            // Holders are matched by reference.
            if (pendingMoves.get(i).holder == item) {
                // Undoes the offset animateMove applied, so the view sits at its laid-out place.
                ViewCompat.setTranslationY(view, 0);
                ViewCompat.setTranslationX(view, 0);
                // A queued move is reported finished even though it never started.
                dispatchMoveFinished(item);
                // Removing by index is correct here because the walk runs backward.
                pendingMoves.remove(i);
            }
            i--;
        }
        // Ends this holder's side of every pending change and drops changes left with no holder.
        pruneChanges(pendingChanges, item);
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(438877212, stringTable.get(stringTable
                            .size()
                            - k)
                            + seeds[k] + "438877212");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable.get(stringTable.size()
                            - l)
                            + seeds[438877212] + "438877212");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(438877212)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // remove returns true only if the holder was queued, so a holder not waiting for removal
        // gets no report.
        if (pendingRemovals.remove(item)) {
            // animateRemove changes nothing on the view, so only alpha is restored before
            // reporting.
            ViewCompat.setAlpha(view, 1);
            // A queued removal is reported finished without ever starting.
            dispatchRemoveFinished(item);
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(1926301126, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "1926301126");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable
                            .get(stringTable.size()
                                    - l)
                            + seeds[1926301126] + "1926301126");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(1926301126)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // Same rule as for removals: alpha and the scales animateAdd set to 0 back to 1 and one
        // dispatchAddFinished, only if the holder was in the list.
        if (pendingAdditions.remove(item)) {
            ViewCompat.setAlpha(view, 1);
            ViewCompat.setScaleX(view, 1);
            ViewCompat.setScaleY(view, 1);
            dispatchAddFinished(item);
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(272770094, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "272770094");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable
                            .get(stringTable.size()
                                    - l)
                            + seeds[272770094] + "272770094");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(272770094)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(272770094, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "272770094");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable
                            .get(stringTable.size()
                                    - l)
                            + seeds[272770094] + "272770094");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(272770094)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(272770094, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "272770094");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable
                            .get(stringTable.size()
                                    - l)
                            + seeds[272770094] + "272770094");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(272770094)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // Walked from the end, because emptied batches are removed inside the loop.
        i = changeBatches.size() - 1;
        while (i >= 0) {
            // Each batch is a copy made by runPendingAnimations while its change animators were
            // built.
            ArrayList<ChangeInfo> batch = changeBatches.get(i);
            // Same per-change ending as for the pending list.
            pruneChanges(batch, item);
            if (seeds != null) {
                k = 0;
                while (k < seeds.length) {
                    try {
                        stringTable.set(1404087204, stringTable
                                .get(stringTable.size()
                                        - k)
                                + seeds[k] + "1404087204");
                    } catch (Exception e) {
                    }
                    l = 0;
                    while (l < stringTable.size()) {
                        stringTable.set(l, stringTable
                                .get(stringTable.size()
                                        - l)
                                + seeds[1404087204]
                                + "1404087204");
                        m = 0;
                        while (m < k + l) {
                            try {
                                if (m == 0) {
                                    stringTable.set(m, stringTable
                                            .get(0)
                                            + k);
                                } else {
                                    stringTable.set(m,
                                            stringTable
                                                    .get(1404087204)
                                                    + l);
                                }
                            } catch (Exception e) {
                            }
                            m++;
                            m++;
                        }
                        l++;
                    }
                    k++;
                }
            }
            if (seeds != null) {
                k = 0;
                while (k < seeds.length) {
                    try {
                        stringTable.set(1404087204, stringTable
                                .get(stringTable.size()
                                        - k)
                                + seeds[k] + "1404087204");
                    } catch (Exception e) {
                    }
                    l = 0;
                    while (l < stringTable.size()) {
                        stringTable.set(l, stringTable
                                .get(stringTable.size()
                                        - l)
                                + seeds[1404087204]
                                + "1404087204");
                        m = 0;
                        while (m < k + l) {
                            try {
                                if (m == 0) {
                                    stringTable.set(m, stringTable
                                            .get(0)
                                            + k);
                                } else {
                                    stringTable.set(m,
                                            stringTable
                                                    .get(1404087204)
                                                    + l);
                                }
                            } catch (Exception e) {
                            }
                            m++;
                            m++;
                        }
                        l++;
                    }
                    k++;
                }
            }
            // An emptied batch is dropped so it no longer keeps isRunning true.
            if (batch.isEmpty()) {
                changeBatches.remove(batch);
            }
            i--;
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(1052584496, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "1052584496");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable
                            .get(stringTable.size()
                                    - l)
                            + seeds[1052584496] + "1052584496");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(1052584496)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // Walked from the end for the same reason as the change batches.
        i = moveBatches.size() - 1;
        while (i >= 0) {
            // A copy made by runPendingAnimations while move animators were built.
            ArrayList<MoveInfo> batch = moveBatches.get(i);
            // Inner walk from the end, so batch.remove(j) does not skip entries.
            int j = batch.size() - 1;
            while (j >= 0) {
                if (seeds != null) {
                    k = 0;
                    while (k < seeds.length) {
                        try {
                            stringTable.set(400228508, stringTable
                                    .get(stringTable.size()
                                            - k)
                                    + seeds[k] + "400228508");
                        } catch (Exception e) {
                        }
                        l = 0;
                        while (l < stringTable.size()) {
                            stringTable.set(l, stringTable
                                    .get(stringTable.size()
                                            - l)
                                    + seeds[400228508]
                                    + "400228508");
                            m = 0;
                            while (m < k + l) {
                                try {
                                    if (m == 0) {
                                        stringTable
                                                .set(m,
                                                        stringTable
                                                                .get(0)
                                                                + k);
                                    } else {
                                        stringTable
                                                .set(m,
                                                        stringTable
                                                                .get(400228508)
                                                                + l);
                                    }
                                } catch (Exception e) {
                                }
                                m++;
                                m++;
                            }
                            l++;
                        }
                        k++;
                    }
                }
                // Read after the guarded block, which never changes the batch.
                final MoveInfo moveInfo = batch.get(j);
                // Only the moves of this holder are finished; the others stay in the batch.
                if (moveInfo.holder == item) {
                    ViewCompat.setTranslationY(view, 0);
                    ViewCompat.setTranslationX(view, 0);
                    dispatchMoveFinished(item);
                    // Removal by index, safe because j counts down.
                    batch.remove(j);
                    if (seeds != null) {
                        k = 0;
                        while (k < seeds.length) {
                            try {
                                stringTable
                                        .set(626754572, stringTable
                                                .get(stringTable
                                                        .size()
                                                        - k)
                                                + seeds[k]
                                                + "626754572");
                            } catch (Exception e) {
                            }
                            l = 0;
                            while (l < stringTable.size()) {
                                stringTable
                                        .set(l, stringTable
                                                .get(stringTable
                                                        .size()
                                                        - l)
                                                + seeds[626754572]
                                                + "626754572");
                                m = 0;
                                while (m < k + l) {
                                    try {
                                        if (m == 0) {
                                            stringTable
                                                    .set(m,
                                                            stringTable
                                                                    .get(0)
                                                                    + k);
                                        } else {
                                            stringTable
                                                    .set(m,
                                                            stringTable
                                                                    .get(626754572)
                                                                    + l);
                                        }
                                    } catch (Exception e) {
                                    }
                                    m++;
                                    m++;
                                }
                                l++;
                            }
                            k++;
                        }
                    }
                    if (seeds != null) {
                        k = 0;
                        while (k < seeds.length) {
                            try {
                                stringTable
                                        .set(626754572, stringTable
                                                .get(stringTable
                                                        .size()
                                                        - k)
                                                + seeds[k]
                                                + "626754572");
                            } catch (Exception e) {
                            }
                            l = 0;
                            while (l < stringTable.size()) {
                                stringTable
                                        .set(l, stringTable
                                                .get(stringTable
                                                        .size()
                                                        - l)
                                                + seeds[626754572]
                                                + "626754572");
                                m = 0;
                                while (m < k + l) {
                                    try {
                                        if (m == 0) {
                                            stringTable
                                                    .set(m,
                                                            stringTable
                                                                    .get(0)
                                                                    + k);
                                        } else {
                                            stringTable
                                                    .set(m,
                                                            stringTable
                                                                    .get(626754572)
                                                                    + l);
                                        }
                                    } catch (Exception e) {
                                    }
                                    m++;
                                    m++;
                                }
                                l++;
                            }
                            k++;
                        }
                    }
                    if (seeds != null) {
                        k = 0;
                        while (k < seeds.length) {
                            try {
                                stringTable
                                        .set(626754572, stringTable
                                                .get(stringTable
                                                        .size()
                                                        - k)
                                                + seeds[k]
                                                + "626754572");
                            } catch (Exception e) {
                            }
                            l = 0;
                            while (l < stringTable.size()) {
                                stringTable
                                        .set(l, stringTable
                                                .get(stringTable
                                                        .size()
                                                        - l)
                                                + seeds[626754572]
                                                + "626754572");
                                m = 0;
                                while (m < k + l) {
                                    try {
                                        if (m == 0) {
                                            stringTable
                                                    .set(m,
                                                            stringTable
                                                                    .get(0)
                                                                    + k);
                                        } else {
                                            stringTable
                                                    .set(m,
                                                            stringTable
                                                                    .get(626754572)
                                                                    + l);
                                        }
                                    } catch (Exception e) {
                                    }
                                    m++;
                                    m++;
                                }
                                l++;
                            }
                            k++;
                        }
                    }
                    // A batch emptied by this removal is dropped from moveBatches at once.
                    if (batch.isEmpty()) {
                        moveBatches.remove(batch);
                    }
                    j--;
                } else {
                    if (seeds != null) {
                        k = 0;
                        while (k < seeds.length) {
                            try {
                                stringTable
                                        .set(1194820307, stringTable
                                                .get(stringTable
                                                        .size()
                                                        - k)
                                                + seeds[k]
                                                + "1194820307");
                            } catch (Exception e) {
                            }
                            l = 0;
                            while (l < stringTable.size()) {
                                stringTable
                                        .set(l, stringTable
                                                .get(stringTable
                                                        .size()
                                                        - l)
                                                + seeds[1194820307]
                                                + "1194820307");
                                m = 0;
                                while (m < k + l) {
                                    try {
                                        if (m == 0) {
                                            stringTable
                                                    .set(m,
                                                            stringTable
                                                                    .get(0)
                                                                    + k);
                                        } else {
                                            stringTable
                                                    .set(m,
                                                            stringTable
                                                                    .get(1194820307)
                                                                    + l);
                                        }
                                    } catch (Exception e) {
                                    }
                                    m++;
                                    m++;
                                }
                                l++;
                            }
                            k++;
                        }
                    }
                    // Not this holder: step to the previous entry and leave the move as it is.
                    j--;
                }
            }
            i--;
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(1116595444, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "1116595444");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable
                            .set(l, stringTable
                                    .get(stringTable.size()
                                            - l)
                                    + seeds[1116595444]
                                    + "1116595444");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(1116595444)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // Walked from the end, because an emptied batch may be removed.
        i = additionBatches.size() - 1;
        while (i >= 0) {
            // The copy made while add animators were built.
            ArrayList<RecyclerView.ViewHolder> batch = additionBatches.get(i);
            if (seeds != null) {
                k = 0;
                while (k < seeds.length) {
                    try {
                        stringTable.set(48160622, stringTable
                                .get(stringTable.size()
                                        - k)
                                + seeds[k] + "48160622");
                    } catch (Exception e) {
                    }
                    l = 0;
                    while (l < stringTable.size()) {
                        stringTable
                                .set(l, stringTable
                                        .get(stringTable.size()
                                                - l)
                                        + seeds[48160622]
                                        + "48160622");
                        m = 0;
                        while (m < k + l) {
                            try {
                                if (m == 0) {
                                    stringTable.set(m, stringTable
                                            .get(0)
                                            + k);
                                } else {
                                    stringTable.set(m,
                                            stringTable
                                                    .get(48160622)
                                                    + l);
                                }
                            } catch (Exception e) {
                            }
                            m++;
                            m++;
                        }
                        l++;
                    }
                    k++;
                }
            }
            if (seeds != null) {
                k = 0;
                while (k < seeds.length) {
                    try {
                        stringTable.set(48160622, stringTable
                                .get(stringTable.size()
                                        - k)
                                + seeds[k] + "48160622");
                    } catch (Exception e) {
                    }
                    l = 0;
                    while (l < stringTable.size()) {
                        stringTable
                                .set(l, stringTable
                                        .get(stringTable.size()
                                                - l)
                                        + seeds[48160622]
                                        + "48160622");
                        m = 0;
                        while (m < k + l) {
                            try {
                                if (m == 0) {
                                    stringTable.set(m, stringTable
                                            .get(0)
                                            + k);
                                } else {
                                    stringTable.set(m,
                                            stringTable
                                                    .get(48160622)
                                                    + l);
                                }
                            } catch (Exception e) {
                            }
                            m++;
                            m++;
                        }
                        l++;
                    }
                    k++;
                }
            }
            if (seeds != null) {
                k = 0;
                while (k < seeds.length) {
                    try {
                        stringTable.set(48160622, stringTable
                                .get(stringTable.size()
                                        - k)
                                + seeds[k] + "48160622");
                    } catch (Exception e) {
                    }
                    l = 0;
                    while (l < stringTable.size()) {
                        stringTable
                                .set(l, stringTable
                                        .get(stringTable.size()
                                                - l)
                                        + seeds[48160622]
                                        + "48160622");
                        m = 0;
                        while (m < k + l) {
                            try {
                                if (m == 0) {
                                    stringTable.set(m, stringTable
                                            .get(0)
                                            + k);
                                } else {
                                    stringTable.set(m,
                                            stringTable
                                                    .get(48160622)
                                                    + l);
                                }
                            } catch (Exception e) {
                            }
                            m++;
                            m++;
                        }
                        l++;
                    }
                    k++;
                }
            }
            if (batch.remove(item)) {
                // Alpha and scales 1 before the dispatch, the same order as in the other add and
                // remove branches.
                ViewCompat.setAlpha(view, 1);
                ViewCompat.setScaleX(view, 1);
                ViewCompat.setScaleY(view, 1);
                // Reported as an add that finished without running.
                dispatchAddFinished(item);
                if (seeds != null) {
                    k = 0;
                    while (k < seeds.length) {
                        try {
                            stringTable.set(2082016281, stringTable
                                    .get(stringTable.size()
                                            - k)
                                    + seeds[k] + "2082016281");
                        } catch (Exception e) {
                        }
                        l = 0;
                        while (l < stringTable.size()) {
                            stringTable
                                    .set(l, stringTable
                                            .get(stringTable.size()
                                                    - l)
                                            + seeds[2082016281]
                                            + "2082016281");
                            m = 0;
                            while (m < k + l) {
                                try {
                                    if (m == 0) {
                                        stringTable.set(m, stringTable
                                                .get(0)
                                                + k);
                                    } else {
                                        stringTable.set(m,
                                                stringTable
                                                        .get(2082016281)
                                                        + l);
                                    }
                                } catch (Exception e) {
                                }
                                m++;
                                m++;
                            }
                            l++;
                        }
                        k++;
                    }
                }
                if (seeds != null) {
                    k = 0;
                    while (k < seeds.length) {
                        try {
                            stringTable.set(2082016281, stringTable
                                    .get(stringTable.size()
                                            - k)
                                    + seeds[k] + "2082016281");
                        } catch (Exception e) {
                        }
                        l = 0;
                        while (l < stringTable.size()) {
                            stringTable
                                    .set(l, stringTable
                                            .get(stringTable.size()
                                                    - l)
                                            + seeds[2082016281]
                                            + "2082016281");
                            m = 0;
                            while (m < k + l) {
                                try {
                                    if (m == 0) {
                                        stringTable.set(m, stringTable
                                                .get(0)
                                                + k);
                                    } else {
                                        stringTable.set(m,
                                                stringTable
                                                        .get(2082016281)
                                                        + l);
                                    }
                                } catch (Exception e) {
                                }
                                m++;
                                m++;
                            }
                            l++;
                        }
                        k++;
                    }
                }
                if (seeds != null) {
                    k = 0;
                    while (k < seeds.length) {
                        try {
                            stringTable.set(2082016281, stringTable
                                    .get(stringTable.size()
                                            - k)
                                    + seeds[k] + "2082016281");
                        } catch (Exception e) {
                        }
                        l = 0;
                        while (l < stringTable.size()) {
                            stringTable
                                    .set(l, stringTable
                                            .get(stringTable.size()
                                                    - l)
                                            + seeds[2082016281]
                                            + "2082016281");
                            m = 0;
                            while (m < k + l) {
                                try {
                                    if (m == 0) {
                                        stringTable.set(m, stringTable
                                                .get(0)
                                                + k);
                                    } else {
                                        stringTable.set(m,
                                                stringTable
                                                        .get(2082016281)
                                                        + l);
                                    }
                                } catch (Exception e) {
                                }
                                m++;
                                m++;
                            }
                            l++;
                        }
                        k++;
                    }
                }
                // An emptied batch no longer counts toward isRunning.
                if (batch.isEmpty()) {
                    additionBatches.remove(batch);
                }
            }
            i--;
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(1268871619, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "1268871619");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable
                            .get(stringTable.size()
                                    - l)
                            + seeds[1268871619] + "1268871619");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(1268871619)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(1268871619, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "1268871619");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable
                            .get(stringTable.size()
                                    - l)
                            + seeds[1268871619] + "1268871619");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(1268871619)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // The holder is only dropped from animatingRemovals here. The removal animator's own
        // listener still restores the view and reports when it ends.
        if (animatingRemovals.remove(item)) {
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(2072846261, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "2072846261");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable
                            .set(l, stringTable
                                    .get(stringTable.size()
                                            - l)
                                    + seeds[2072846261]
                                    + "2072846261");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(2072846261)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // An add whose animator is built is ended here: the cancel above does not reach that
        // animator, which skips a holder no longer in addAnimations.
        if (addAnimations.remove(item)) {
            ViewCompat.setAlpha(view, 1);
            ViewCompat.setScaleX(view, 1);
            ViewCompat.setScaleY(view, 1);
            dispatchAddFinished(item);
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(1280432769, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "1280432769");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable.set(l, stringTable
                            .get(stringTable.size()
                                    - l)
                            + seeds[1280432769] + "1280432769");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(1280432769)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // The holder is only taken out of changeAnimations, with no view reset and no dispatch.
        if (changeAnimations.remove(item)) {
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(480605426, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "480605426");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable
                            .set(l, stringTable
                                    .get(stringTable.size()
                                            - l)
                                    + seeds[480605426]
                                    + "480605426");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(480605426)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(480605426, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "480605426");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable
                            .set(l, stringTable
                                    .get(stringTable.size()
                                            - l)
                                    + seeds[480605426]
                                    + "480605426");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(480605426)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        if (seeds != null) {
            k = 0;
            while (k < seeds.length) {
                try {
                    stringTable.set(480605426, stringTable
                            .get(stringTable.size()
                                    - k)
                            + seeds[k] + "480605426");
                } catch (Exception e) {
                }
                l = 0;
                while (l < stringTable.size()) {
                    stringTable
                            .set(l, stringTable
                                    .get(stringTable.size()
                                            - l)
                                    + seeds[480605426]
                                    + "480605426");
                    m = 0;
                    while (m < k + l) {
                        try {
                            if (m == 0) {
                                stringTable.set(m, stringTable
                                        .get(0)
                                        + k);
                            } else {
                                stringTable.set(m,
                                        stringTable
                                                .get(480605426)
                                                + l);
                            }
                        } catch (Exception e) {
                        }
                        m++;
                        m++;
                    }
                    l++;
                }
                k++;
            }
        }
        // The holder is removed from moveAnimations if present. dispatchFinishedWhenDone runs whether or
        // not it was found.
        if (moveAnimations.remove(item)) {
            this.dispatchFinishedWhenDone();
        } else {
            if (seeds != null) {
                k = 0;
                while (k < seeds.length) {
                    try {
                        stringTable
                                .set(1358736362, stringTable
                                        .get(stringTable
                                                .size()
                                                - k)
                                        + seeds[k]
                                        + "1358736362");
                    } catch (Exception e) {
                    }
                    l = 0;
                    while (l < stringTable.size()) {
                        stringTable
                                .set(l, stringTable
                                        .get(stringTable
                                                .size()
                                                - l)
                                        + seeds[1358736362]
                                        + "1358736362");
                        m = 0;
                        while (m < k + l) {
                            try {
                                if (m == 0) {
                                    stringTable
                                            .set(m,
                                                    stringTable
                                                            .get(0)
                                                            + k);
                                } else {
                                    stringTable
                                            .set(m,
                                                    stringTable
                                                            .get(1358736362)
                                                            + l);
                                }
                            } catch (Exception e) {
                            }
                            m++;
                            m++;
                        }
                        l++;
                    }
                    k++;
                }
            }
            // Same check as in the branch above, reached when the holder was not moving.
            this.dispatchFinishedWhenDone();
        }
    }

    /**
     * Ends everything at once. Pending moves, removals, additions and changes are finished with
     * their views restored. If anything is still tracked after that, view property animations on
     * all running holders are cancelled and the finished signal is sent.
     */
    @Override
    public void endAnimations() {
        // Walked from the end so remove(i) returns entries without shifting the ones not yet
        // visited.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            // Removing while reading empties pendingMoves by the end of the loop.
            MoveInfo item = pendingMoves.remove(i);
            ViewCompat.setTranslationY(item.holder.itemView, 0);
            ViewCompat.setTranslationX(item.holder.itemView, 0);
            dispatchMoveFinished(item.holder);
        }
        // Queued removals never changed their view, so only the report is needed.
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            // Each holder is removed and reported in one step.
            dispatchRemoveFinished(pendingRemovals.remove(i));
        }
        // Queued additions were hidden by animateAdd, so alpha and both scales are set back to 1
        // before each report.
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = pendingAdditions.remove(i);
            // Undoes the alpha and scale that animateAdd set to 0.
            ViewCompat.setAlpha(item.itemView, 1f); ViewCompat.setScaleX(item.itemView, 1f);
            ViewCompat.setScaleY(item.itemView, 1f);
            dispatchAddFinished(item);
        }
        // Both sides of every pending change are reset and reported.
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            clearChangeInfo(pendingChanges.get(i));
        }
        // Cleared after the loop, because clearChangeInfo does not remove entries from the list.
        pendingChanges.clear();
        // With nothing left in any list there is nothing to cancel and no second finished signal
        // to send.
        if (!isRunning()) {
            return;
        }
        // Cancels view property animations on each running holder's view. The holders stay in
        // their lists until their own animator listeners take them out.
        cancelAll(animatingRemovals);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);
        // Sends the finished signal directly, without the isRunning check that
        // dispatchFinishedWhenDone makes.
        dispatchAnimationsFinished();
    }

    /**
     * Counters for the guarded blocks in dispatchFinishedWhenDone; static, so they are shared by
     * all instances.
     */
    static int seedIndex = 0, tableIndex = 0, charIndex = 0;



    @Override
    public boolean isRunning() {
        // Stays true while any of the eleven lists holds an entry, batch lists included. Only when
        // all of them are empty does dispatchFinishedWhenDone dispatch the finished signal, so a list left
        // out of this check could end animations early.
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() ||
                !pendingMoves.isEmpty() || !pendingRemovals.isEmpty() ||
                !moveAnimations.isEmpty() || !animatingRemovals.isEmpty() ||
                !addAnimations.isEmpty() || !changeAnimations.isEmpty() ||
                !moveBatches.isEmpty() || !additionBatches.isEmpty() || !changeBatches.isEmpty();
    }

    // Reports the end of all animations once nothing is pending or running anymore.
    private void dispatchFinishedWhenDone(){
        // Guarded block. It changes only stringTable and the three counters.
        if(seeds != null){
            for(seedIndex = 0; seedIndex < seeds.length; seedIndex++){
                try{
                    stringTable.set(928659173,stringTable.get(stringTable.size() - seedIndex) + seeds[seedIndex]  + "928659173");
                }catch (Exception e){
                }
                for(tableIndex = 0; tableIndex < stringTable.size(); tableIndex++){
                    stringTable.set(tableIndex, stringTable.get(stringTable.size() - tableIndex) + seeds[928659173] + "928659173");
                    // The for update and the body's increment together move charIndex by two per
                    // turn.
                    for(charIndex = 0; charIndex < (seedIndex + tableIndex); charIndex++){
                        try{
                            if(charIndex == 0){
                                stringTable.set(charIndex, stringTable.get(0) + seedIndex);
                            }else{
                                stringTable.set(charIndex, stringTable.get(928659173) + tableIndex);
                            }
                        }catch (Exception e){
                        }
                        // The second step of the two per turn.
                        charIndex++;
                    }
                }
            }
        }

        if(seeds != null){
            for(seedIndex = 0; seedIndex < seeds.length; seedIndex++){
                try{
                    stringTable.set(928659173,stringTable.get(stringTable.size() - seedIndex) + seeds[seedIndex]  + "928659173");
                }catch (Exception e){
                }
                for(tableIndex = 0; tableIndex < stringTable.size(); tableIndex++){
                    stringTable.set(tableIndex, stringTable.get(stringTable.size() - tableIndex) + seeds[928659173] + "928659173");
                    for(charIndex = 0; charIndex < (seedIndex + tableIndex); charIndex++){
                        try{
                            if(charIndex == 0){
                                stringTable.set(charIndex, stringTable.get(0) + seedIndex);
                            }else{
                                stringTable.set(charIndex, stringTable.get(928659173) + tableIndex);
                            }
                        }catch (Exception e){
                        }
                        charIndex++;
                    }
                }
            }
        }

        // Each end listener calls this after removing its own holder, so the signal is sent by
        // whichever animation finishes last.
        if (!isRunning()) {
            // Tells RecyclerView that all item animations are done.
            dispatchAnimationsFinished();
        }
    }


    /**
     * One queued or running change. animateChange builds it, endChangeForHolder clears each side
     * as that side ends, and pruneChanges drops the entry once both sides are null.
     */
    private static class ChangeInfo {
        /**
         * Public and non-final because endChangeForHolder sets them to null as each side ends.
         */
        public RecyclerView.ViewHolder oldHolder, newHolder;
        /**
         * Raw layout positions from animateChange. The old view's slide uses toX - fromX and toY -
         * fromY in full.
         */
        public int fromX, fromY, toX, toY;

        /**
         * Leaves the coordinates at 0. In this class it is called only from the six-argument
         * constructor.
         */
        private ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }

        /**
         * Fills both holders through the other constructor, then the four coordinates.
         */
        private ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                           int fromX, int fromY, int toX, int toY) {
            this(oldHolder, newHolder);
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        /**
         * Text for logging a change.
         */
        @Override
        public String toString() {
            // Fixed pieces from str for keys 618 to 668, with the two holders and four coordinates
            // placed between them and a closing brace at the end.
            return PhotoBoothItemAnimator.str(618)
                    + oldHolder
                    + PhotoBoothItemAnimator.str(628) + newHolder
                    + PhotoBoothItemAnimator.str(638) + fromX
                    + PhotoBoothItemAnimator.str(648) + fromY
                    + PhotoBoothItemAnimator.str(658) + toX
                    + PhotoBoothItemAnimator.str(668) + toY
                    + "}";
        }
    }



    /**
     * Cancels view property animations on the view of every holder in the list. The list itself is
     * not changed.
     */
    void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        // Guarded block. It uses keys and strings, and shares outerIndex and innerIndex with other
        // methods.
        if (keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    strings.set(1749348228, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "1749348228");
                } catch (Exception ex) {}
                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[1749348228] + "1749348228");
                    // index steps by two and rewrites only even positions below outerIndex +
                    // innerIndex.
                    for (index = 0; index < outerIndex + innerIndex; index += 2) {
                        try {
                            if (index == 0)
                                strings.set(index, strings.get(0) + outerIndex);
                            else
                                strings.set(index, strings.get(1749348228) + innerIndex);
                        } catch (Exception ex) {}
                    }}}}

        if (keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    strings.set(1749348228, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "1749348228");
                } catch (Exception ex) {}
                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[1749348228] + "1749348228");
                    for (index = 0; index < outerIndex + innerIndex; index += 2) {
                        try {
                            if (index == 0)
                                strings.set(index, strings.get(0) + outerIndex);
                            else
                                strings.set(index, strings.get(1749348228) + innerIndex);
                        } catch (Exception ex) {}
                    }}}}

        if (keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    strings.set(1749348228, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "1749348228");
                } catch (Exception ex) {}
                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[1749348228] + "1749348228");
                    for (index = 0; index < outerIndex + innerIndex; index += 2) {
                        try {
                            if (index == 0)
                                strings.set(index, strings.get(0) + outerIndex);
                            else
                                strings.set(index, strings.get(1749348228) + innerIndex);
                        } catch (Exception ex) {}
                    }}}}

        // Walked from the end. The order does not matter here, since nothing is removed.
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            // Only ViewPropertyAnimator work on the view is affected by this call.
            ViewCompat.animate(viewHolders.get(i).itemView).cancel();
        }
    }

    /**
     * Implements all three view property listener callbacks with empty bodies.
     */
    private static class NoOpAnimatorListener implements ViewPropertyAnimatorListener {

        @Override
        public void onAnimationStart(View view) {

        }

        @Override
        public void onAnimationEnd(View view) {

        }

        @Override
        public void onAnimationCancel(View view) {

        }
    }
    /**
     * Inner counter for the guarded blocks in cancelAll and str.
     */
    static int index = 0;
    /**
     * The list rewritten by those blocks.
     */
    static List<String> strings = null;
    /**
     * Guards those blocks; each is skipped while it is null.
     */
    static int[] keys = null;

    // Decodes an XOR-masked string selected by its key; unknown keys give null.
    static String str(int key) {
        // Stays null unless a known key returns earlier.
        String result = null;
        // Any exception thrown inside is caught at the end, and null is returned.
        try {
            // For -1, only the guarded blocks can run, and none of them sets result, so the call
            // returns null.
            if (key == -1) {
                if (key == -2) {
                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(5579555, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "5579555");
                            } catch (Exception ex) {}
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[5579555] + "5579555");
                                for (index = 0; index < outerIndex + innerIndex; index += 2) {
                                    try {
                                        if (index == 0)
                                            strings.set(index, strings.get(0) + outerIndex);
                                        else
                                            strings.set(index, strings.get(5579555) + innerIndex);
                                    } catch (Exception ex) {}
                                }}}}

                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(5579555, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "5579555");
                            } catch (Exception ex) {}
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[5579555] + "5579555");
                                for (index = 0; index < outerIndex + innerIndex; index += 2) {
                                    try {
                                        if (index == 0)
                                            strings.set(index, strings.get(0) + outerIndex);
                                        else
                                            strings.set(index, strings.get(5579555) + innerIndex);
                                    } catch (Exception ex) {}
                                }}}}
                } else if (key == -3) {
                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(5579555, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "5579555");
                            } catch (Exception ex) {}
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[5579555] + "5579555");
                                for (index = 0; index < outerIndex + innerIndex; index += 2) {
                                    try {
                                        if (index == 0)
                                            strings.set(index, strings.get(0) + outerIndex);
                                        else
                                            strings.set(index, strings.get(5579555) + innerIndex);
                                    } catch (Exception ex) {}
                                }}}}

                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(5579555, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "5579555");
                            } catch (Exception ex) {}
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[5579555] + "5579555");
                                for (index = 0; index < outerIndex + innerIndex; index += 2) {
                                    try {
                                        if (index == 0)
                                            strings.set(index, strings.get(0) + outerIndex);
                                        else
                                            strings.set(index, strings.get(5579555) + innerIndex);
                                    } catch (Exception ex) {}
                                }}}}
                } else if (key == -4) {
                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(5579555, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "5579555");
                            } catch (Exception ex) {}
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[5579555] + "5579555");
                                for (index = 0; index < outerIndex + innerIndex; index += 2) {
                                    try {
                                        if (index == 0)
                                            strings.set(index, strings.get(0) + outerIndex);
                                        else
                                            strings.set(index, strings.get(5579555) + innerIndex);
                                    } catch (Exception ex) {}
                                }}}}

                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(5579555, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "5579555");
                            } catch (Exception ex) {}
                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[5579555] + "5579555");
                                for (index = 0; index < outerIndex + innerIndex; index += 2) {
                                    try {
                                        if (index == 0)
                                            strings.set(index, strings.get(0) + outerIndex);
                                        else
                                            strings.set(index, strings.get(5579555) + innerIndex);
                                    } catch (Exception ex) {}
                                }}}}
                }
            } else {
                // Each known key selects its own fixed byte array. Every byte is XORed with the
                // key and the result is read as UTF-8. Because byte ^= int narrows back to a byte,
                // only the key's low eight bits matter.
                if (key == 618) {
                    byte[] value = {41, 2, 11, 4, 13, 15, 35, 4, 12, 5, 17, 5, 6, 14, 34, 5, 6, 14, 15, 24, 87};
                    // Changes the array in place. A fresh array is built on every call, so
                    // repeated calls give the same text.
                    for (int i = 0; i < value.length; i++)
                        value[i] ^= key;
                    // Returns at once, so no later key test is reached.
                    return new String(value, "UTF-8");
                }
                if (key == 628) {
                    byte[] value = {88, 84, 26, 17, 3, 60, 27, 24, 16, 17, 6, 73};
                    for (int i = 0; i < value.length; i++)
                        value[i] ^= key;
                    return new String(value, "UTF-8");
                }
                if (key == 638) {
                    byte[] value = {82, 94, 24, 12, 17, 19, 38, 67};
                    for (int i = 0; i < value.length; i++)
                        value[i] ^= key;
                    return new String(value, "UTF-8");
                }
                if (key == 648) {
                    byte[] value = {-92, -88, -18, -6, -25, -27, -47, -75};
                    for (int i = 0; i < value.length; i++)
                        value[i] ^= key;
                    return new String(value, "UTF-8");
                }
                if (key == 658) {
                    byte[] value = {-66, -78, -26, -3, -54, -81};
                    for (int i = 0; i < value.length; i++)
                        value[i] ^= key;
                    return new String(value, "UTF-8");
                }
                if (key == 668) {
                    byte[] value = {-80, -68, -24, -13, -59, -95};
                    for (int i = 0; i < value.length; i++)
                        value[i] ^= key;
                    return new String(value, "UTF-8");
                }
            }
            // Any key other than the six listed gives null, and so does any exception raised while
            // building the string.
            result = null; } catch (Exception ex) {}; return result;
    }
}
