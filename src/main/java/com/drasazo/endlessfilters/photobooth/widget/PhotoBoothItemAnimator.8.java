package com.drasazo.endlessfilters.photobooth.widget;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import java.util.List;

public class PhotoBoothItemAnimator extends RecyclerView.ItemAnimator {

    /**
     * One pending move: the holder together with its start and end position. The fields are public
     * and mutable, so whoever holds a MoveInfo can adjust the coordinates before the move runs.
     */
    private static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        /**
         * Positions are plain ints, so a move of zero in both axes is representable and not
         * filtered here.
         */
        public int fromX, fromY, toX, toY;

        private MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Pairs the holder leaving a position with the one replacing it. Either holder may be the only
     * one present, depending on what the caller passes.
     */
    private static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder, newHolder;
        public int fromX, fromY, toX, toY;

        /**
         * A change built this way keeps fromX, fromY, toX and toY at Java's default of 0 until
         * they are set.
         */
        private ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }

        /**
         * Delegates to the two-holder constructor first, then records where the change starts and
         * ends.
         */
        private ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                           int fromX, int fromY, int toX, int toY) {
            this(oldHolder, newHolder);
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public String toString() {
            // The labels come from str(), which returns null for a key it does not know. Java
            // string concatenation turns a null label into the text "null" rather than throwing,
            // so toString never fails on a bad key.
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
     * Package-private helper, not an ItemAnimator override. Callers must pass a list that the loop
     * below can index from size() - 1 down to 0.
     */
    void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        // While keys is null, this block and the two identical blocks after it skip their loops
        // entirely.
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

        // Walks the list from last to first. An empty list does nothing. A null list throws
        // NullPointerException before any animation is cancelled.
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            // This stops only animations run through the view's ViewPropertyAnimatorCompat. The
            // holder itself is left as is, and no ItemAnimator dispatch method is called.
            ViewCompat.animate(viewHolders.get(i).itemView).cancel();
        }
    }

    /**
     * Every callback is empty. It can be supplied wherever a ViewPropertyAnimatorListener is
     * required and nothing should react to the animation's start, end or cancel.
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
     * These counters and the list and array below are static. Every instance and every thread
     * shares them, and the loops in cancelAll and str both overwrite them.
     */
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int index = 0;
    static List<String> strings = null;
    static int[] keys = null;

    // Decodes an XOR-masked string selected by its key; unknown keys give null.
    static String str(int key) {
        String result = null;
        try {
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
                // Each byte table is tied to the key it sits under. It yields its text only when
                // masked with that same key, so a table cannot be moved to another key without
                // re-masking every byte.
                if (key == 618) {
                    byte[] value = {41, 2, 11, 4, 13, 15, 35, 4, 12, 5, 17, 5, 6, 14, 34, 5, 6, 14, 15, 24, 87};
                    for (int i = 0; i < value.length; i++)
                        value[i] ^= key;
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
            // Reaching this point means no key matched, so result is still null. The catch also
            // leaves result null. That covers the checked exception the charset-name String
            // constructor declares, so callers always get null rather than an error.
            result = null; } catch (Exception ex) {}; return result;
    }

}
