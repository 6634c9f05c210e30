package com.drasazo.endlessfilters.photobooth.widget;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import java.util.List;

/**
 * {@link RecyclerView.ItemAnimator} for the photo booth lists.
 */
public class PhotoBoothItemAnimator extends RecyclerView.ItemAnimator {

    // State for the padding loops below; these loops only run when padValues is set.
    static int outerIndex, middleIndex, innerIndex;
    /**
     * Both fields start null and nothing in this class assigns them. The loops that test padValues
     * therefore do nothing unless another class sets it.
     */
    static List<String> padStrings = null;
    static int[] padValues = null;

    /**
     * Ends the change animation of the given holder in every pending ChangeInfo and
     * removes the entries that no longer hold an old or a new holder.
     *
     * @param infoList The list of ChangeInfo objects to process
     */
    private void pruneChanges(List<ChangeInfo> infoList, RecyclerView.ViewHolder itemHolder) {
        // This block only reads and writes the static pad fields. It does not touch infoList or
        // itemHolder.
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
        // Walks from the end so that removing the current entry never shifts the index of an entry
        // not yet visited. Example: with three entries, removing the one at j = 2 leaves indices 0
        // and 1 unchanged for the next passes.
        for (int j = infoList.size() - 1; j >= 0; j--) {
            ChangeInfo changeInfo = infoList.get(j);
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
            // The && short-circuits, so endChangeForHolder always runs first and clears the
            // matching holder before the null checks read the fields. The entry is dropped only
            // when itemHolder belonged to it and both holders are now null. If itemHolder is not
            // part of the change, the call returns false and the entry stays untouched.
            if (endChangeForHolder(changeInfo, itemHolder) && changeInfo.oldHolder == null &&
                    changeInfo.newHolder == null) {
                // This removes by object, not by index, so the entry is looked up again in the
                // list.
                infoList.remove(changeInfo);
            }
        }
    }

    /**
     * Ends the change animation for both the old and the new holder of the given change.
     */
    private void clearChangeInfo(ChangeInfo changeInfo) {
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
        // The old holder is ended before the new one, so its finish is dispatched first. Because
        // endChangeForHolder tests newHolder first, a holder that is both old and new is cleared
        // from newHolder here, and the block below is then skipped. In that case oldHolder remains
        // set.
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
        // If newHolder was cleared by the call above, this block is skipped, so no holder is ever
        // reported twice from one clearChangeInfo call.
        if (changeInfo.newHolder != null) {
            endChangeForHolder(changeInfo, changeInfo.newHolder);
        }
    }

    /**
     * Detaches the holder from the change, resets its view and reports the change as finished.
     * Returns false when the holder is not part of the change.
     */
    private boolean endChangeForHolder(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        // This stays false unless the holder matches oldHolder, which is the branch that sets it
        // to true below.
        boolean oldItem = false;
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
        // The new holder is checked before the old one. If the same holder is both newHolder and
        // oldHolder, only newHolder is cleared, and the finish is reported with oldItem false.
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != item) {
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
            // The oldHolder field is cleared only after it is confirmed to be the same instance as
            // item, and it is compared by reference, not by equals.
            changeInfo.oldHolder = null;
            oldItem = true;
        }
        // The alpha is restored to fully opaque and both translations to zero. Otherwise a view
        // whose change animation was cut short would keep its partial fade or offset when it is
        // shown or reused.
        ViewCompat.setAlpha(item.itemView, 1);
        ViewCompat.setTranslationX(item.itemView, 0);
        ViewCompat.setTranslationY(item.itemView, 0);
        // Reports the end of the change for this holder. oldItem is true only when the holder was
        // the change's oldHolder, so each side is reported with its own flag.
        dispatchChangeFinished(item, oldItem);
        // True means the holder was detached from the change and its finish was dispatched.
        return true;
    }
}
