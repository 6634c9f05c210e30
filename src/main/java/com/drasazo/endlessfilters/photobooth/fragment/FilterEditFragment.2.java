package com.drasazo.endlessfilters.photobooth.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.opengl.GLSurfaceView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import butterknife.InjectView;
import butterknife.OnClick;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.renderer.BaseRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.model.FilterState;
import com.drasazo.endlessfilters.photobooth.renderer.FilterEditRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.FilterPreviewRenderer;
import com.drasazo.endlessfilters.photobooth.util.TooltipHelper;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Editing screen for a filter: shows the GL preview, the favorites and hue lists, the intensity
 * control and an undo stack of earlier FilterState values. It is registered as the listener for
 * the renderers, the intensity view, the favorites adapter and the draggable spot buttons.
 */
public class FilterEditFragment extends Fragment implements View.OnDragListener, BaseRenderer.RenderListener,
        ScrollingIntensityView.IntensityListener, FavoritesAdapter.FavoriteListener,
        FilterPreviewRenderer.PreviewListener, DraggableSpotButton.SpotListener {

    // Filler state used only by the padding loops in the methods below.
    static int outerIndex = 0;
    static int middleIndex = 0;
    static int innerIndex = 0;
    static List<String> paddingStrings = null;
    static int[] paddingValues = null;

    /**
     * Resolved once, when the class is initialised, and shared by every instance.
     */
    private static final String TOOLTIP_FAVORITES = decodeString(1530);

    /**
     * Shows the favorites tooltip anchored to tooltipFavorite. It does nothing unless the fragment
     * is resumed, so calls that arrive while paused or detached are dropped rather than queued.
     */
    public void showFavoriteTooltip() {
        if (paddingValues != null) {
            outerIndex = 0;
            while (outerIndex < paddingValues.length) {
                try {
                    paddingStrings.set(2116763854, paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "2116763854");
                } catch (Exception e) {}
                middleIndex = 0;
                while (middleIndex < paddingStrings.size()) {
                    paddingStrings.set(middleIndex, paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[2116763854] + "2116763854");
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                            } else {
                                paddingStrings.set(innerIndex, paddingStrings.get(2116763854) + middleIndex);
                            }
                        } catch (Exception e) {}
                        innerIndex++;
                        innerIndex++;
                    }
                    middleIndex++;
                }
                outerIndex++;
            }
        }
        if (paddingValues != null) {
            outerIndex = 0;
            while (outerIndex < paddingValues.length) {
                try {
                    paddingStrings.set(2116763854, paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "2116763854");
                } catch (Exception e) {}
                middleIndex = 0;
                while (middleIndex < paddingStrings.size()) {
                    paddingStrings.set(middleIndex, paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[2116763854] + "2116763854");
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                            } else {
                                paddingStrings.set(innerIndex, paddingStrings.get(2116763854) + middleIndex);
                            }
                        } catch (Exception e) {}
                        innerIndex++;
                        innerIndex++;
                    }
                    middleIndex++;
                }
                outerIndex++;
            }
        }
        // The resumed check keeps the tooltip from being attached to a fragment whose views are
        // not on screen.
        if (isResumed()) {
            // In portrait the tooltip goes above the anchor and in landscape to its left, to match
            // where the anchor sits in each layout.
            tooltipHelper.showTooltip(this, TOOLTIP_FAVORITES, tooltipFavorite, -1L, isPortrait() ? Gravity.TOP : Gravity.LEFT);
        }
    }

    /**
     * Restores the most recent state from stateHistory. The favorite button and the adapter
     * selection are reset even when there is nothing to undo.
     */
    @OnClick(R.id.enddddd_undo)
    void onUndoClicked() {
        // After an undo the current state no longer matches a selected favorite, so favoriting is
        // enabled again and the selection is dropped.
        favoriteButton.setEnabled(true);
        favoritesAdapter.clearSelection();
        if (paddingValues != null) {
            outerIndex = 0;
            while (outerIndex < paddingValues.length) {
                try {
                    paddingStrings.set(725210823, paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "725210823");
                } catch (Exception e) {}
                middleIndex = 0;
                while (middleIndex < paddingStrings.size()) {
                    paddingStrings.set(middleIndex, paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[725210823] + "725210823");
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                            } else {
                                paddingStrings.set(innerIndex, paddingStrings.get(725210823) + middleIndex);
                            }
                        } catch (Exception e) {}
                        innerIndex++;
                        innerIndex++;
                    }
                    middleIndex++;
                }
                outerIndex++;
            }
        }
        if (paddingValues != null) {
            outerIndex = 0;
            while (outerIndex < paddingValues.length) {
                try {
                    paddingStrings.set(725210823, paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "725210823");
                } catch (Exception e) {}
                middleIndex = 0;
                while (middleIndex < paddingStrings.size()) {
                    paddingStrings.set(middleIndex, paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[725210823] + "725210823");
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                            } else {
                                paddingStrings.set(innerIndex, paddingStrings.get(725210823) + middleIndex);
                            }
                        } catch (Exception e) {}
                        innerIndex++;
                        innerIndex++;
                    }
                    middleIndex++;
                }
                outerIndex++;
            }
        }
        // With an empty history nothing is popped and the current state stays as it is.
        if (stateHistory.size() != 0) {
            // stateHistory is used as a stack (push and pop at the head), so this returns the
            // state saved by the latest pushState call.
            state = stateHistory.pop();
            // The renderer gets the new state before requestRender, so the next GL frame draws the
            // restored filter. applyState then brings the controls in line with it.
            renderer.setState(state);
            filterEditView.requestRender();
            applyState(state, true);
            if (paddingValues != null) {
                outerIndex = 0;
                while (outerIndex < paddingValues.length) {
                    try {
                        paddingStrings.set(1901207158,
                                paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "1901207158");
                    } catch (Exception e) {}
                    middleIndex = 0;
                    while (middleIndex < paddingStrings.size()) {
                        paddingStrings.set(middleIndex,
                                paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[1901207158] + "1901207158");
                        innerIndex = 0;
                        while (innerIndex < outerIndex + middleIndex) {
                            try {
                                if (innerIndex == 0) {
                                    paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                                } else {
                                    paddingStrings.set(innerIndex, paddingStrings.get(1901207158) + middleIndex);
                                }
                            } catch (Exception e) {}
                            innerIndex++;
                            innerIndex++;
                        }
                        middleIndex++;
                    }
                    outerIndex++;
                }
            }
            if (paddingValues != null) {
                outerIndex = 0;
                while (outerIndex < paddingValues.length) {
                    try {
                        paddingStrings.set(1901207158,
                                paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "1901207158");
                    } catch (Exception e) {}
                    middleIndex = 0;
                    while (middleIndex < paddingStrings.size()) {
                        paddingStrings.set(middleIndex,
                                paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[1901207158] + "1901207158");
                        innerIndex = 0;
                        while (innerIndex < outerIndex + middleIndex) {
                            try {
                                if (innerIndex == 0) {
                                    paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                                } else {
                                    paddingStrings.set(innerIndex, paddingStrings.get(1901207158) + middleIndex);
                                }
                            } catch (Exception e) {}
                            innerIndex++;
                            innerIndex++;
                        }
                        middleIndex++;
                    }
                    outerIndex++;
                }
            }
            // The undo button stays enabled only while another earlier state remains. Popping the
            // last one disables it, which keeps it consistent with pushState and clearHistory.
            if (stateHistory.size() == 0) {
                undoButton.setEnabled(false);
            }
        }
    }

    /**
     * Saves a state onto the undo stack. Call it before changing the current state, so undo can
     * return to the value the state had before the change.
     */
    private void pushState(FilterState state) {
        // The stack holds a new FilterState built from the argument rather than the argument
        // itself, which is the object the fragment keeps editing.
        stateHistory.push(new FilterState(state));
        // Any push leaves at least one entry, so undo is always available after it.
        undoButton.setEnabled(true);
        // Expanded favorites are collapsed on every recorded change.
        favoritesAdapter.collapseAllItems();
    }

    /**
     * Drops all undo entries. Undo is disabled because nothing is left to pop.
     */
    private void clearHistory() {
        stateHistory.clear();
        undoButton.setEnabled(false);
    }

    /**
     * Fades the toolbar, buttons, lists and intensity view in together and scales the shuffle
     * button to full size. It does nothing unless the fragment is resumed.
     */
    public void animateButtonsIn() {
        if (paddingValues != null) {
            outerIndex = 0;
            while (outerIndex < paddingValues.length) {
                try {
                    paddingStrings.set(199929159, paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "199929159");
                } catch (Exception e) {}
                middleIndex = 0;
                while (middleIndex < paddingStrings.size()) {
                    paddingStrings.set(middleIndex, paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[199929159] + "199929159");
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                            } else {
                                paddingStrings.set(innerIndex, paddingStrings.get(199929159) + middleIndex);
                            }
                        } catch (Exception e) {}
                        innerIndex++;
                        innerIndex++;
                    }
                    middleIndex++;
                }
                outerIndex++;
            }
        }
        if (paddingValues != null) {
            outerIndex = 0;
            while (outerIndex < paddingValues.length) {
                try {
                    paddingStrings.set(199929159, paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "199929159");
                } catch (Exception e) {}
                middleIndex = 0;
                while (middleIndex < paddingStrings.size()) {
                    paddingStrings.set(middleIndex, paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[199929159] + "199929159");
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                            } else {
                                paddingStrings.set(innerIndex, paddingStrings.get(199929159) + middleIndex);
                            }
                        } catch (Exception e) {}
                        innerIndex++;
                        innerIndex++;
                    }
                    middleIndex++;
                }
                outerIndex++;
            }
        }
        if (paddingValues != null) {
            outerIndex = 0;
            while (outerIndex < paddingValues.length) {
                try {
                    paddingStrings.set(199929159, paddingStrings.get(paddingStrings.size() - outerIndex) + paddingValues[outerIndex] + "199929159");
                } catch (Exception e) {}
                middleIndex = 0;
                while (middleIndex < paddingStrings.size()) {
                    paddingStrings.set(middleIndex, paddingStrings.get(paddingStrings.size() - middleIndex) + paddingValues[199929159] + "199929159");
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                paddingStrings.set(innerIndex, paddingStrings.get(0) + outerIndex);
                            } else {
                                paddingStrings.set(innerIndex, paddingStrings.get(199929159) + middleIndex);
                            }
                        } catch (Exception e) {}
                        innerIndex++;
                        innerIndex++;
                    }
                    middleIndex++;
                }
                outerIndex++;
            }
        }
        if (isResumed()) {
            List<Animator> list = new ArrayList<>();
            // The first six animators run alpha explicitly from 0 to 1, so each view fades in
            // fully whatever its alpha was before.
            list.add(ObjectAnimator.ofFloat(toolbar, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(undoButton, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(favoriteButton, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(favoritesList, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(intensityView, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(hueFilterList, View.ALPHA, 0, 1));
            // These shuffle button animators have only an end value, so they run from the button's
            // current scale up to 1.
            list.add(ObjectAnimator.ofFloat(shuffleButton, View.SCALE_X, 1));
            list.add(ObjectAnimator.ofFloat(shuffleButton, View.SCALE_Y, 1));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(list);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Alpha is forced to 0 before the views are made visible, so they do not flash
                    // at full opacity before the first frame. The shuffle button is left out
                    // because only its scale is animated.
                    toolbar.setAlpha(0);
                    undoButton.setAlpha(0);
                    favoriteButton.setAlpha(0);
                    favoritesList.setAlpha(0);
                    intensityView.setAlpha(0);
                    hueFilterList.setAlpha(0);
                    // The views may have been hidden until now. Setting them VISIBLE here, instead
                    // of before start(), keeps them hidden if the set never starts.
                    toolbar.setVisibility(View.VISIBLE);
                    undoButton.setVisibility(View.VISIBLE);
                    favoriteButton.setVisibility(View.VISIBLE);
                    favoritesList.setVisibility(View.VISIBLE);
                    intensityView.setVisibility(View.VISIBLE);
                    hueFilterList.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            set.start();
        }
    }

    /**
     * The state currently being edited. It starts as a new FilterState so it is never null before
     * the first undo or push.
     */
    private FilterState state = new FilterState();

    /**
     * The injected views are null until ButterKnife injection runs, so methods that use them must
     * not be called before then.
     */
    @InjectView(R.id.enddddd_favorites_list)
    RecyclerView favoritesList;

    @InjectView(R.id.enddddd_intensity)
    ScrollingIntensityView intensityView;

    @InjectView(R.id.enddddd_hue_Filter)
    RecyclerView hueFilterList;

    @InjectView(R.id.enddddd_filter_edit_view)
    GLSurfaceView filterEditView;

    @InjectView(R.id.enddddd_toolbar)
    Toolbar toolbar;

    @InjectView(R.id.enddddd_undo)
    ImageButton undoButton;

    @InjectView(R.id.enddddd_favorite)
    ImageButton favoriteButton;

    @InjectView(R.id.enddddd_shuffle)
    ImageButton shuffleButton;

    @InjectView(R.id.enddddd_tooltip_favorite)
    ImageView tooltipFavorite;

    /**
     * Receives the current state through setState. filterEditView only shows the change after
     * requestRender.
     */
    protected FilterEditRenderer renderer;

    private FavoritesAdapter favoritesAdapter;

    /**
     * Undo stack of FilterState entries, most recent at the head. undoButton is enabled exactly
     * when it is non-empty, as long as changes go through pushState, clearHistory and
     * onUndoClicked.
     */
    private Deque<FilterState> stateHistory;

    /**
     * Shows the favorites tooltip. It is used only while the fragment is resumed.
     */
    private TooltipHelper tooltipHelper;
}
