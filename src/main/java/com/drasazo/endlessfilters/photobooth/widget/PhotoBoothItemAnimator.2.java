package com.drasazo.endlessfilters.photobooth.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator that also keeps the items centred along one axis. After each batch it resizes the
 * RecyclerView's padding so that itemCount items of equal size sit in the middle. The padding
 * shift is applied at once when items are added, and animated when items are only removed, moved
 * or changed.
 */
public class PhotoBoothItemAnimator extends RecyclerView.ItemAnimator {

    /**
     * Selects the axis used for sizing, padding and translation: width, left padding and X when
     * true; height, top padding and Y when false.
     */
    private boolean horizontal;
    /**
     * Must be set, with a layout manager and an adapter attached, before any removal or addition
     * runs. runPendingAnimations reads all three without null checks whenever it has a view to
     * measure.
     */
    private RecyclerView recyclerView;

    /**
     * Each batch list below is added and removed again within one call of runPendingAnimations.
     * After the call returns, these three lists hold no more entries than before it.
     */
    private ArrayList<ArrayList<RecyclerView.ViewHolder>> addBatches = new ArrayList<>();
    private ArrayList<ArrayList<ChangeInfo>> changeBatches = new ArrayList<>();
    private ArrayList<ArrayList<MoveInfo>> moveBatches = new ArrayList<>();
    /**
     * Queued holders wait in these lists until the next runPendingAnimations, which drains every
     * one of them.
     */
    private ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    /**
     * Start and end coordinates of one queued move, kept until the move's animators are built.
     */
    private static class MoveInfo {
        private MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;
    }


    // State for the filler loops below; they only run while scratchArray is set.
    static int[] scratchArray = null;
    static List<String> scratchList = null;
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int innermostIndex = 0;

    /**
     * Turns every queued removal, move, change and addition into animators and starts them all at
     * once in one AnimatorSet. The same set may carry one extra animator that shifts the list
     * toward centred padding. Does nothing when all four queues are empty.
     */
    @Override
    public void runPendingAnimations() {
        List<Animator> animations = new ArrayList<>();
        // The flags are read before the lists are cleared below. The padding step later still
        // needs to know whether additions were queued, after addAnimations has been emptied.
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !addAnimations.isEmpty();
        // Holds the view whose measured size stands for every item when the centring padding is
        // computed. Despite the name, it takes the first removed view, and an added view only when
        // nothing was removed.
        View lastAddAnimatedView = null;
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
        // With nothing queued, no AnimatorSet is created and the padding is left as it is.
        if (removalsPending || movesPending || additionsPending || changesPending) {
            for (RecyclerView.ViewHolder holder : pendingRemovals) {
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
                // The first removed view claims the measuring slot. Added views later in this call
                // cannot replace it.
                View removeAnimatedView = holder.itemView;
                if (lastAddAnimatedView == null) {
                    lastAddAnimatedView = removeAnimatedView;
                }
                // Only builds the animator; nothing runs until the shared set starts at the end.
                animations.add(createRemoveAnimator(holder));
            }
            // Cleared after the loop, so each holder queued for removal is animated exactly once
            // per call.
            pendingRemovals.clear();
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
            // The queue is copied and cleared before the animators are built. Moves queued during
            // building therefore wait for the next call instead of landing in this batch.
            if (movesPending) {
                ArrayList<MoveInfo> moves = new ArrayList<>();
                moves.addAll(pendingMoves);
                moveBatches.add(moves);
                pendingMoves.clear();
                for (MoveInfo info : moves)
                    animations.addAll(animateMoveImpl(info.holder, info.fromX, info.fromY, info.toX, info.toY));
                // The batch exists only while its animators are being built. Clearing it and
                // dropping it from moveBatches leaves moveBatches as it was before this call.
                moves.clear();
                moveBatches.remove(moves);
            }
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
            // Handled like the moves: copy, clear the queue, build the animators, then drop the
            // batch again.
            if (changesPending) {
                ArrayList<ChangeInfo> changes = new ArrayList<>();
                changes.addAll(pendingChanges);
                changeBatches.add(changes);
                pendingChanges.clear();
                for (ChangeInfo change : changes)
                    animations.addAll(animateChangeImpl(change));
                changes.clear();
                changeBatches.remove(changes);
            }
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
            // Handled like the moves and changes. Each added holder also competes for the
            // measuring slot, but only if no removed view took it.
            if (additionsPending) {
                ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
                additions.addAll(addAnimations);
                addBatches.add(additions);
                addAnimations.clear();
                for (RecyclerView.ViewHolder holder : additions) {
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
                    // Only fills the measuring slot when neither a removal nor an earlier addition
                    // in this batch has filled it.
                    View addAnimatedView = holder.itemView;
                    if (lastAddAnimatedView == null) {
                        lastAddAnimatedView = addAnimatedView;
                    }
                    animations.add(createAddAnimator(holder));
                }
                // The batch is dropped right after its animators are built, so addBatches stays
                // unchanged across the call.
                additions.clear();
                addBatches.remove(additions);
            }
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
            // Centring runs only when at least one view was removed or added. A batch of only
            // moves or changes leaves the padding untouched.
            if (lastAddAnimatedView != null) {
                final View lastAnimatedItem = lastAddAnimatedView;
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
                // A view that has not been laid out reports 0. Without measuring it, itemSize
                // would be 0 and the padding would become half the list size. For a 1080 px list
                // that means 540 px on each side, leaving no room for the items. Passing 0 and 0
                // as the used space measures the child as if the whole list were free.
                if (lastAnimatedItem.getMeasuredHeight() == 0 || lastAnimatedItem.getMeasuredWidth() == 0)
                    recyclerView.getLayoutManager().measureChild(lastAnimatedItem, 0, 0);

                // Every item is assumed to have the measured size of this one view along the
                // chosen axis. Items of mixed sizes are centred as if they were all this size.
                int size = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int itemSize = horizontal ? lastAnimatedItem.getMeasuredWidth() : lastAnimatedItem.getMeasuredHeight();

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
                // The current leading padding is the value the list shifts away from. Only the
                // left or top edge is read, because the padding set below is always symmetric.
                int startPadding;
                if (horizontal) {
                    startPadding = recyclerView.getPaddingLeft();
                }
                else {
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
                    startPadding = recyclerView.getPaddingTop();
                }
                // Half of the space left over after all items, floored at 0 so the list never gets
                // negative padding. Example: size 1080, itemSize 200, itemCount 3 gives (1080 -
                // 600) / 2 = 240. With 6 items, 1080 - 1200 is negative, so the padding is 0 and
                // the list scrolls edge to edge. Integer division drops odd pixels: 1081 also
                // gives 240.
                final int endPadding = Math.max((size - itemSize * itemCount) / 2, 0);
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
                // When the padding is already right, neither an immediate change nor an animated
                // shift happens.
                if (endPadding != startPadding) {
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
                    // With new items arriving, the padding jumps straight to its new value. The
                    // add animators then show the items at their final positions.
                    if (additionsPending) {
                        if (horizontal) {
                            // Any leftover translation from an earlier animated shift is cleared
                            // first. Otherwise it would add to the new padding and put the content
                            // off centre.
                            ViewCompat.setTranslationX(recyclerView, 0f);
                            // Both leading and trailing padding get the centred value. The padding
                            // on the cross axis is set to 0, replacing whatever it was before.
                            recyclerView.setPadding(endPadding, 0, endPadding, 0);
                        }
                        else {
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
                            // Same as the horizontal branch: clear the leftover translation, then
                            // set symmetric top and bottom padding and zero side padding.
                            ViewCompat.setTranslationY(recyclerView, 0f);
                            recyclerView.setPadding(0, endPadding, 0, endPadding);
                        }
                    }
                    else {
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
                        // Starting from the current translation lets a shift that was interrupted
                        // carry on from where the list actually is, instead of jumping back to 0.
                        float translation;
                        if (horizontal) {
                            translation = recyclerView.getTranslationX();
                        }
                        else {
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
                            translation = recyclerView.getTranslationY();
                        }
                        // The end value is how far the content must move for the old padding to
                        // look like the new one. Example: startPadding 100 and endPadding 240
                        // animate to 140, while startPadding 240 and endPadding 100 animate to
                        // -140.
                        ValueAnimator deallocationAnimator = ValueAnimator.ofFloat(translation, endPadding - startPadding);
                        // Uses the removal duration, so the list slides while the removed items
                        // animate out and both finish together.
                        deallocationAnimator.setDuration(getRemoveDuration());
                        deallocationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                // Called on every frame with the running translation value.
                                applyRemoveUpdate(animation);
                            }
                        });
                        deallocationAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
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
                                // Translation is swapped for real padding. With a translation of
                                // endPadding - startPadding on top of startPadding, the content
                                // already sits where endPadding alone puts it, so the swap does
                                // not move it visibly. Example: 100 padding + 140 translation
                                // becomes 240 padding + 0 translation.
                                if (horizontal) {
                                    ViewCompat.setTranslationX(recyclerView, 0f);
                                    recyclerView.setPadding(endPadding, 0, endPadding, 0);
                                }
                                else {
                                    ViewCompat.setTranslationY(recyclerView, 0f);
                                    recyclerView.setPadding(0, endPadding, 0, endPadding);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        // Joins the item animators so that it starts at the same moment as them.
                        animations.add(deallocationAnimator);
                    }
                }
            }
            // All collected animators start together. Removals, moves, changes, additions and the
            // padding shift overlap instead of running one after another.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animations);
            set.start();
        }
    }

}
