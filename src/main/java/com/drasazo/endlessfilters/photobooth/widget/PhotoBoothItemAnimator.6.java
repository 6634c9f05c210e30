package com.drasazo.endlessfilters.photobooth.widget;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose endAnimation drops one holder from every pending, batched and running queue
 * and puts its view in the final state: translation 0 and alpha 1.
 */
public class PhotoBoothItemAnimator extends RecyclerView.ItemAnimator {

    /**
     * One queued move. endAnimation reads only holder; the coordinates are stored for the code
     * that runs the move.
     */
    private static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;

        /**
         * Stores the arguments as given, with no check; holder may be null and the coordinates may
         * be equal.
         */
        private MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    // Counters and table touched by the filler loops below; they do not affect the animations.
    static int k = 0;
    static int l = 0;
    static int m = 0;
    static List<String> stringTable = null;
    static int[] seeds = null;

    /**
     * Holders whose fade-in or fade-out is under way. endAnimation treats additions and removals
     * alike: reset alpha to 1, then dispatch the finish.
     */
    private ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    /**
     * Moves recorded but not yet grouped into a batch. They are searched separately from
     * moveBatches, so a holder can be found and finished in both.
     */
    private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();

    private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Removals not yet started. A holder found here gets alpha 1 and dispatchRemoveFinished.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    /**
     * Groups of change records. Each inner list is removed once it is empty, so no empty group
     * stays behind after endAnimation.
     */
    private ArrayList<ArrayList<ChangeInfo>> changeBatches = new ArrayList<>();

    private ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Groups of additions. Like changeBatches, an inner list is dropped from here when its last
     * holder is removed.
     */
    private ArrayList<ArrayList<RecyclerView.ViewHolder>> additionBatches = new ArrayList<>();

    /**
     * Used by endAnimation only as a list to remove the holder from. No dispatch or view change
     * goes with that removal.
     */
    private ArrayList<RecyclerView.ViewHolder> animatingRemovals = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> animatingAdditions = new ArrayList<>();
    /**
     * Groups of moves. Each group is scanned from the end, and the group is removed when its last
     * entry goes.
     */
    private ArrayList<ArrayList<MoveInfo>> moveBatches = new ArrayList<>();

    /**
     * Called with a single holder. item must not be null, because its itemView is read first. Each
     * queue that holds the holder gets its matching dispatch*Finished call, so RecyclerView is
     * told the animation ended and can reuse the holder. A queue without the holder is left alone,
     * so calling this for a holder that has no animation only cancels and changes nothing else.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // The same view is reset in every branch below, so it is read once up front.
        final View view = item.itemView;
        // Cancel any running property animation on the view first. Otherwise a running animator
        // could keep writing translation or alpha over the final values set below.
        ViewCompat.animate(view).cancel();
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
        // Walk backwards so that remove(i) moves only entries already visited. Example: with 3
        // moves and a match at index 2, the remove leaves indices 0 and 1 unchanged for the next
        // passes.
        int i = pendingMoves.size() - 1;
        while (i >= 0) {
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
            // Compared by reference, so only this exact holder instance matches. There is no
            // break, so every move for it in pendingMoves is finished and removed, and each one
            // dispatches separately.
            if (pendingMoves.get(i).holder == item) {
                // Translation 0 puts the view on its laid-out position, which is where a finished
                // move ends.
                ViewCompat.setTranslationY(view, 0);
                ViewCompat.setTranslationX(view, 0);
                // Dispatch only after the translation reset, so the view is already in its final
                // place when RecyclerView hears the move is done.
                dispatchMoveFinished(item);
                // Removing by index, not by object, takes out exactly the entry just matched even
                // if the holder appears more than once.
                pendingMoves.remove(i);
            }
            i--;
        }
        // Change records for the holder are handled through pruneChanges, both for pendingChanges
        // here and for each batch below.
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
        // remove returns true only when the holder was present, so a holder absent from the list
        // gets no alpha change and no dispatch. Only the first occurrence is removed.
        if (pendingRemovals.remove(item)) {
            // Alpha 1 is the resting value, so a removal stopped part way through does not leave a
            // half-faded view to be reused.
            ViewCompat.setAlpha(view, 1);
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
        // Same rule as for removals: alpha back to 1 and one dispatchAddFinished, only if the
        // holder was in the list.
        if (addAnimations.remove(item)) {
            ViewCompat.setAlpha(view, 1);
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
        // Backwards, as with pendingMoves, so that dropping an emptied batch does not shift
        // batches not yet visited.
        i = changeBatches.size() - 1;
        while (i >= 0) {
            ArrayList<ChangeInfo> batch = changeBatches.get(i);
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
            // Keep no empty batches. The test runs after pruneChanges, so a batch that held only
            // this holder is taken out.
            if (batch.isEmpty()) {
                // Removal by object uses ArrayList.equals, which compares contents, so any empty
                // list in changeBatches matches here.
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
        // Outer loop over batches, from the end, so removing an emptied batch does not shift the
        // ones still to visit.
        i = moveBatches.size() - 1;
        while (i >= 0) {
            // The batch is held in a local, so the inner loop can go on over it after it has been
            // removed from moveBatches.
            ArrayList<MoveInfo> batch = moveBatches.get(i);
            // Inner loop from the end of the batch, so batch.remove(j) leaves the lower indices
            // still to be visited in place.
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
                final MoveInfo moveInfo = batch.get(j);
                // Reference comparison, as in the pendingMoves loop. The loop does not stop at a
                // match, so a holder listed twice in one batch is finished twice.
                if (moveInfo.holder == item) {
                    ViewCompat.setTranslationY(view, 0);
                    ViewCompat.setTranslationX(view, 0);
                    dispatchMoveFinished(item);
                    // Removed by index, so the entry taken out is the one just checked.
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
                    // The batch can only be empty here if index 0 was just removed, so the j--
                    // that follows ends the inner loop.
                    if (batch.isEmpty()) {
                        moveBatches.remove(batch);
                    }
                    // Both branches step j down by one, which always ends the loop after
                    // batch.size() passes.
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
                    // A non-matching entry is left in the batch unchanged.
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
        // Backwards over addition batches, for the same reason as the change and move batches.
        i = additionBatches.size() - 1;
        while (i >= 0) {
            // Local reference, so the loop can keep using the batch after it is removed from
            // additionBatches.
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
            // Removes only the first occurrence in this batch. The loop goes on through the other
            // batches, so a holder queued in several batches gets one dispatchAddFinished per
            // batch.
            if (batch.remove(item)) {
                // Alpha 1 before the dispatch, the same order as in the other add and remove
                // branches.
                ViewCompat.setAlpha(view, 1);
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
                // Checked only inside the branch that removed something, because a batch left
                // untouched cannot have become empty here.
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
        // The return value is not used. The holder is only taken out of animatingRemovals, with no
        // view reset and no dispatch.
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
        // Same as above: the holder is dropped from pendingAdditions with no alpha change and no
        // dispatchAddFinished.
        if (pendingAdditions.remove(item)) {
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
        // Same as above for animatingAdditions. The alpha reset and the dispatch for additions
        // happen only in the addAnimations and additionBatches branches.
        if (animatingAdditions.remove(item)) {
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
        // The holder is removed from removeAnimations if present. buildStringTable runs whether or
        // not it was found.
        if (removeAnimations.remove(item)) {
            this.buildStringTable();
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
            this.buildStringTable();
        }
    }
}
