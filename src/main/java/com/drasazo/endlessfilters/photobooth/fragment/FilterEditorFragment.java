package com.drasazo.endlessfilters.photobooth.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import butterknife.InjectView;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.util.AsyncTaskBuilder;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.PhotoBoothApp;
import com.drasazo.endlessfilters.photobooth.model.FilterState;
import com.drasazo.endlessfilters.photobooth.renderer.PhotoRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.ThumbnailRenderer;
import com.drasazo.endlessfilters.photobooth.util.StateStore;
import com.drasazo.endlessfilters.photobooth.util.TooltipHelper;
import com.drasazo.endlessfilters.photobooth.view.MovablePointView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.bitmapcache.BitmapLruCache;

/**
 * Fragment that edits filters and shows the saved favorites as a list of thumbnails. It receives
 * drag, layout, intensity, favorite, thumbnail-rendered and point-movement callbacks through the
 * interfaces it implements.
 */
public class FilterEditorFragment extends Fragment implements View.OnDragListener, ImageRenderer.OnImageLayoutListener, ScrollingIntensityView.OnIntensityChangeListener, FavoritesAdapter.OnFavoriteListener, ThumbnailRenderer.OnImageRenderedListener, MovablePointView.OnPointMovementListener {

    @InjectView(com.drasazo.endlessfilters.R.id.enddddd_favorites_list)
    RecyclerView favoritesList;

    @InjectView(com.drasazo.endlessfilters.R.id.enddddd_tooltip_favorite_info)
    ImageView favoriteInfoTooltip;

    @InjectView(com.drasazo.endlessfilters.R.id.enddddd_tooltip_swipe)
    ImageView swipeTooltip;

    private TooltipHelper tooltipHelper;

    protected PhotoRenderer renderer;
    protected StateStore stateStore;
    private FavoritesAdapter favoritesAdapter;
    /**
     * Thumbnail rendering goes through this object. This fragment is registered for its results
     * through onImageRendered.
     */
    private ThumbnailRenderer callbackDispatcher;
    /**
     * Field-level state. Inside renderThumbnails the loop declares a local of the same name, so
     * that loop reads only the states from stateStore.
     */
    private FilterState state = new FilterState();
    // Static scratch data worked on by the filler loops below
    static List<String> valueList = null;
    static int[] keyCodes = null;
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int tailIndex = 0;

    private static final String TOOLTIP_FAVORITE_ALT = decodeString(1545);
    private static final String TOOLTIP_FAVORITE_INFO = decodeString(1560);
    private static final String TOOLTIP_SWIPE = decodeString(1605);

    /**
     * Maps a thumbnail cache key to its adapter position while the render is pending. It is filled
     * in renderThumbnails and drained in onThumbnailReady, so a position is notified at most once
     * per render request.
     */
    private Map<String, Integer> filterIndexMap = new HashMap<String, Integer>();

    /**
     * Shows the favorite-info tooltip beside favoriteInfoTooltip and records the alternate
     * favorite tooltip as shown.
     */
    public void showFavoriteTooltips() {
        if (keyCodes != null) {
            outerIndex = 0;
            while (outerIndex < keyCodes.length) {
                try {
                    valueList.set(1555592185, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "1555592185");
                } catch (Exception e) {}
                innerIndex = 0;
                while (innerIndex < valueList.size()) {
                    valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[1555592185] + "1555592185");
                    tailIndex = 0;
                    while (tailIndex < outerIndex + innerIndex) {
                        try {
                            if (tailIndex == 0) {
                                valueList.set(tailIndex, valueList.get(0) + outerIndex);
                            } else {
                                valueList.set(tailIndex, valueList.get(1555592185) + innerIndex);
                            }
                        } catch (Exception e) {}
                        tailIndex++;
                        tailIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        // Tooltip calls are made only while the fragment is resumed. A call made at any other time
        // is dropped, not deferred.
        if (isResumed()) {
            // Any tooltip already on screen is cleared first, so only the favorite-info tooltip
            // stays visible.
            tooltipHelper.hideAllTooltips();
            // Uses a fixed 5000L duration. In right-to-left layouts it is anchored with TOP
            // gravity instead of LEFT.
            tooltipHelper.showTooltip(this, TOOLTIP_FAVORITE_INFO, favoriteInfoTooltip,
                    5000L, isRightToLeft() ? Gravity.TOP : Gravity.LEFT);
            // Marks TOOLTIP_FAVORITE_ALT rather than the tooltip just displayed, so the alternate
            // favorite tooltip is recorded as seen along with this one.
            tooltipHelper.markTooltipShown(TOOLTIP_FAVORITE_ALT);
        }
    }

    /**
     * Switches from the favorite tooltips to the swipe tooltip.
     */
    public void showSwipeTooltips() {
        if (keyCodes != null) {
            outerIndex = 0;
            while (outerIndex < keyCodes.length) {
                try {
                    valueList.set(1974225533, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "1974225533");
                } catch (Exception e) {}
                innerIndex = 0;
                while (innerIndex < valueList.size()) {
                    valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[1974225533] + "1974225533");
                    tailIndex = 0;
                    while (tailIndex < outerIndex + innerIndex) {
                        try {
                            if (tailIndex == 0) {
                                valueList.set(tailIndex, valueList.get(0) + outerIndex);
                            } else {
                                valueList.set(tailIndex, valueList.get(1974225533) + innerIndex);
                            }
                        } catch (Exception e) {}
                        tailIndex++;
                        tailIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (keyCodes != null) {
            outerIndex = 0;
            while (outerIndex < keyCodes.length) {
                try {
                    valueList.set(1974225533, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "1974225533");
                } catch (Exception e) {}
                innerIndex = 0;
                while (innerIndex < valueList.size()) {
                    valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[1974225533] + "1974225533");
                    tailIndex = 0;
                    while (tailIndex < outerIndex + innerIndex) {
                        try {
                            if (tailIndex == 0) {
                                valueList.set(tailIndex, valueList.get(0) + outerIndex);
                            } else {
                                valueList.set(tailIndex, valueList.get(1974225533) + innerIndex);
                            }
                        } catch (Exception e) {}
                        tailIndex++;
                        tailIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (keyCodes != null) {
            outerIndex = 0;
            while (outerIndex < keyCodes.length) {
                try {
                    valueList.set(1974225533, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "1974225533");
                } catch (Exception e) {}
                innerIndex = 0;
                while (innerIndex < valueList.size()) {
                    valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[1974225533] + "1974225533");
                    tailIndex = 0;
                    while (tailIndex < outerIndex + innerIndex) {
                        try {
                            if (tailIndex == 0) {
                                valueList.set(tailIndex, valueList.get(0) + outerIndex);
                            } else {
                                valueList.set(tailIndex, valueList.get(1974225533) + innerIndex);
                            }
                        } catch (Exception e) {}
                        tailIndex++;
                        tailIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        // As in showFavoriteTooltips, nothing is hidden or shown unless the fragment is resumed.
        if (isResumed()) {
            // Both favorite tooltips are hidden before the swipe tooltip appears, so the two hints
            // never overlap.
            tooltipHelper.hideTooltip(TOOLTIP_FAVORITE_INFO, 2);
            tooltipHelper.hideTooltip(TOOLTIP_FAVORITE_ALT, 2);
            // Passes -1L here where the favorite-info tooltip passes 5000L. It is anchored the
            // same way, with TOP in right-to-left layouts and LEFT otherwise.
            tooltipHelper.showTooltip(this, TOOLTIP_SWIPE, swipeTooltip, -1L, isRightToLeft() ? Gravity.TOP : Gravity.LEFT);
        }
    }

    /**
     * Requests thumbnail renders for the saved filter states on a background task. When force is
     * false, only states whose key is missing from the in-memory bitmap cache are rendered. When
     * force is true, every state is rendered again.
     */
    public void renderThumbnails(final boolean force) {
        AsyncTaskBuilder.build(new AsyncTaskBuilder.BackgroundTask() {
            @Override
            public Object doInBackground(Object[] params) {
                // The shared bitmap cache is fetched once and reused for every state in the loop.
                final BitmapLruCache bitmapCache = PhotoBoothApp.get().getBitmapCache();
                if (keyCodes != null) {
                    outerIndex = 0;
                    while (outerIndex < keyCodes.length) {
                        try {
                            valueList.set(561575916, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "561575916");
                        } catch (Exception e) {}
                        innerIndex = 0;
                        while (innerIndex < valueList.size()) {
                            valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[561575916] + "561575916");
                            tailIndex = 0;
                            while (tailIndex < outerIndex + innerIndex) {
                                try {
                                    if (tailIndex == 0) {
                                        valueList.set(tailIndex, valueList.get(0) + outerIndex);
                                    } else {
                                        valueList.set(tailIndex, valueList.get(561575916) + innerIndex);
                                    }
                                } catch (Exception e) {}
                                tailIndex++;
                                tailIndex++;
                            }
                            innerIndex++;
                        }
                        outerIndex++;
                    }
                }
                if (keyCodes != null) {
                    outerIndex = 0;
                    while (outerIndex < keyCodes.length) {
                        try {
                            valueList.set(561575916, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "561575916");
                        } catch (Exception e) {}
                        innerIndex = 0;
                        while (innerIndex < valueList.size()) {
                            valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[561575916] + "561575916");
                            tailIndex = 0;
                            while (tailIndex < outerIndex + innerIndex) {
                                try {
                                    if (tailIndex == 0) {
                                        valueList.set(tailIndex, valueList.get(0) + outerIndex);
                                    } else {
                                        valueList.set(tailIndex, valueList.get(561575916) + innerIndex);
                                    }
                                } catch (Exception e) {}
                                tailIndex++;
                                tailIndex++;
                            }
                            innerIndex++;
                        }
                        outerIndex++;
                    }
                }
                // The index i becomes the adapter position that onThumbnailReady refreshes, so the
                // order of getStates() must match the order of favoritesAdapter.
                for (int i = 0; i < stateStore.getStates().size(); i++) {
                    FilterState state = stateStore.getStates().get(i);
                    // The cache key is the state's hashCode as a string. Two states with equal
                    // hash codes share one key, so the later index wins in filterIndexMap. For
                    // example, if states 0 and 3 share a hash, only position 3 is refreshed.
                    String key = String.valueOf(state.hashCode());
                    if (keyCodes != null) {
                        outerIndex = 0;
                        while (outerIndex < keyCodes.length) {
                            try {
                                valueList.set(1089130964, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "1089130964");
                            } catch (Exception e) {}
                            innerIndex = 0;
                            while (innerIndex < valueList.size()) {
                                valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[1089130964] + "1089130964");
                                tailIndex = 0;
                                while (tailIndex < outerIndex + innerIndex) {
                                    try {
                                        if (tailIndex == 0) {
                                            valueList.set(tailIndex, valueList.get(0) + outerIndex);
                                        } else {
                                            valueList.set(tailIndex, valueList.get(1089130964) + innerIndex);
                                        }
                                    } catch (Exception e) {}
                                    tailIndex++;
                                    tailIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (keyCodes != null) {
                        outerIndex = 0;
                        while (outerIndex < keyCodes.length) {
                            try {
                                valueList.set(1089130964, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "1089130964");
                            } catch (Exception e) {}
                            innerIndex = 0;
                            while (innerIndex < valueList.size()) {
                                valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[1089130964] + "1089130964");
                                tailIndex = 0;
                                while (tailIndex < outerIndex + innerIndex) {
                                    try {
                                        if (tailIndex == 0) {
                                            valueList.set(tailIndex, valueList.get(0) + outerIndex);
                                        } else {
                                            valueList.set(tailIndex, valueList.get(1089130964) + innerIndex);
                                        }
                                    } catch (Exception e) {}
                                    tailIndex++;
                                    tailIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    // Only the in-memory cache is checked. A bitmap that exists only outside
                    // memory still triggers a render.
                    if (force || !bitmapCache.containsInMemoryCache(key)) {
                        // The position is recorded before the render is requested, so the entry is
                        // there when the result comes back.
                        filterIndexMap.put(key, i);
                        callbackDispatcher.renderThumbnail(key, renderer.getImageUri(), state);
                    }
                }
                return null;
            }
        }).execute();
    }

    /**
     * Called with a finished thumbnail. It stores the bitmap under result.key on a background
     * task, then hands the result to the UI thread.
     */
    @Override
    public void onImageRendered(final ThumbnailRenderer.RenderResult result) {
        AsyncTaskBuilder.build(new AsyncTaskBuilder.BackgroundTask() {
            @Override
            public Object doInBackground(Object[] params) {
                // The bitmap is cached before the UI is notified. That way the adapter finds it
                // when the row rebinds.
                PhotoBoothApp.get().getBitmapCache().put(result.key, result.bitmap);
                // Posting on favoritesList runs onThumbnailReady on the UI thread at the next
                // animation frame, which is required for the adapter notification.
                ViewCompat.postOnAnimation(favoritesList, new Runnable() {
                    @Override
                    public void run() {
                        onThumbnailReady(result);
                    }
                });
                return null;
            }
        }).execute();
    }

    /**
     * Refreshes only the row whose render was requested through renderThumbnails.
     */
    public void onThumbnailReady(ThumbnailRenderer.RenderResult readyResult) {
        // remove() returns null for a key that was never registered or was already handled. A
        // duplicate or unexpected result therefore changes no row.
        Integer position = filterIndexMap.remove(readyResult.key);
        if (keyCodes != null) {
            outerIndex = 0;
            while (outerIndex < keyCodes.length) {
                try {
                    valueList.set(866390942, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "866390942");
                } catch (Exception e) {}
                innerIndex = 0;
                while (innerIndex < valueList.size()) {
                    valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[866390942] + "866390942");
                    tailIndex = 0;
                    while (tailIndex < outerIndex + innerIndex) {
                        try {
                            if (tailIndex == 0) {
                                valueList.set(tailIndex, valueList.get(0) + outerIndex);
                            } else {
                                valueList.set(tailIndex, valueList.get(866390942) + innerIndex);
                            }
                        } catch (Exception e) {}
                        tailIndex++;
                        tailIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (keyCodes != null) {
            outerIndex = 0;
            while (outerIndex < keyCodes.length) {
                try {
                    valueList.set(866390942, valueList.get(valueList.size() - outerIndex) + keyCodes[outerIndex] + "866390942");
                } catch (Exception e) {}
                innerIndex = 0;
                while (innerIndex < valueList.size()) {
                    valueList.set(innerIndex, valueList.get(valueList.size() - innerIndex) + keyCodes[866390942] + "866390942");
                    tailIndex = 0;
                    while (tailIndex < outerIndex + innerIndex) {
                        try {
                            if (tailIndex == 0) {
                                valueList.set(tailIndex, valueList.get(0) + outerIndex);
                            } else {
                                valueList.set(tailIndex, valueList.get(866390942) + innerIndex);
                            }
                        } catch (Exception e) {}
                        tailIndex++;
                        tailIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        // Only a recorded position triggers notifyItemChanged. A null result leaves the list
        // untouched.
        if (position != null) {
            favoritesAdapter.notifyItemChanged(position);
        }
    }

}
