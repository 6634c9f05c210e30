package com.drasazo.endlessfilters.photobooth.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an item animator that also centers a short run of items along the scroll axis. It pads
 * both ends of the list once, on the first draw after construction. The lists hold view holders
 * and move or change records grouped by animation kind.
 */
public class PhotoBoothItemAnimator extends RecyclerView.ItemAnimator {
    private static final boolean DEBUG = false;
    // Scratch state rewritten by the pre-draw listener; it does not affect the layout
    static int outerPass = 0;
    static int middlePass = 0;
    static int innerPass = 0;
    static List<String> scratchStrings = null;
    static int[] scratchCodes = null;
    private ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    private ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsBatches = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();
    private ArrayList<ArrayList<ChangeInfo>> changesBatches = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    private ArrayList<ArrayList<MoveInfo>> movesBatches = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    private RecyclerView recyclerView;
    private boolean horizontal;
    /**
     * The given view is changed right away: clip-to-padding is turned off and a one-shot pre-draw
     * listener is attached. The horizontal flag picks whether width and left/right padding are
     * used, or height and top/bottom padding.
     */
    public PhotoBoothItemAnimator(final RecyclerView recyclerView, final boolean horizontal) {
        this.recyclerView = recyclerView;
        this.horizontal = horizontal;
        // Children must keep drawing inside the padding that centering adds. Otherwise items
        // scrolled into the padded ends would be clipped at the padding edge.
        recyclerView.setClipToPadding(false);
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before doing anything else, so centering runs only
                // on the first pre-draw pass. Adapter changes or resizes after that are never
                // re-centered. Removing it inside the callback also means that returning false
                // below cannot cause a redraw loop.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (scratchCodes != null) {
                    outerPass = 0;
                    while (outerPass < scratchCodes.length) {
                        try {
                            scratchStrings.set(1971150915,
                                    scratchStrings.get(scratchStrings.size() - outerPass)
                                    + scratchCodes[outerPass] + "1971150915");
                        } catch (Exception e) {}
                        middlePass = 0;
                        while (middlePass < scratchStrings.size()) {
                            scratchStrings.set(middlePass,
                                    scratchStrings.get(scratchStrings.size() - middlePass)
                                    + scratchCodes[1971150915] + "1971150915");
                            innerPass = 0;
                            while (innerPass < outerPass + middlePass) {
                                try {
                                    if (innerPass == 0) {
                                        scratchStrings.set(innerPass, scratchStrings.get(0) + outerPass);
                                    } else {
                                        scratchStrings.set(innerPass, scratchStrings.get(1971150915) + middlePass);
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
                // With no laid-out child there is no item size to measure. The listener is already
                // gone, so in that case centering is skipped for good rather than retried.
                if (recyclerView.getChildCount() > 0) {
                    // The first child's size stands in for every item, so centering is only exact
                    // when all items share the same size along the scroll axis.
                    View child = recyclerView.getChildAt(0);
                    // The full view size includes any existing padding. The target padding is
                    // therefore measured against the whole view, not the current content area.
                    final int rvSize = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
                    // The measured size is used, so the child must already have been measured.
                    // That holds once it is a laid-out child at pre-draw time.
                    int childSize = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
                    // This is the full adapter count, not just the visible children. The total
                    // span therefore covers every item, and a long list yields a margin of 0.
                    final int itemCount = recyclerView.getAdapter().getItemCount();
                    // Each end gets half the space the items leave free. For example, a width of
                    // 1080 with 3 items of 200 gives (1080 - 600) / 2 = 240 per side. When the
                    // items fill or overflow the view, the result is negative and is clamped to 0,
                    // which removes any centering padding.
                    int originalMargin = Math.max((rvSize - childSize * itemCount) / 2 , 0);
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
                    int currentTotalMargin;
                    if (horizontal) {
                        // Only the leading edge, left or top, is compared with the target. A view
                        // whose trailing padding differs but whose leading padding already matches
                        // is left as it is.
                        currentTotalMargin = recyclerView.getPaddingLeft();
                    } else {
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
                        currentTotalMargin = recyclerView.getPaddingTop();
                    }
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
                    // Padding is reset only when it differs from the target. If it already
                    // matches, the frame draws unchanged.
                    if(originalMargin != currentTotalMargin) {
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
                            // The cross-axis padding is set to 0 here, replacing any top and
                            // bottom padding the view had before.
                            recyclerView.setPadding(originalMargin, 0, originalMargin, 0);
                        }
                        else {
                            // Likewise the left and right padding are set to 0, replacing whatever
                            // the view had for them.
                            recyclerView.setPadding(0, originalMargin, 0, originalMargin);
                        }
                        // New padding was just applied, so this frame is cancelled. The next draw
                        // then lays out with the centered padding instead of showing one frame at
                        // the old offset.
                        return false;
                    }
                }
                // The draw proceeds unchanged when there are no children or the padding already
                // matches.
                return true;
            }
        });
    }

    /**
     * This is the start and end coordinates for one holder's move, stored in the move lists. The
     * fields are public and mutable.
     */
    private static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;

        private MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }
}
