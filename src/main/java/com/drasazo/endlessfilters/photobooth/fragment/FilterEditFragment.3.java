package com.drasazo.endlessfilters.photobooth.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import butterknife.InjectView;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.renderer.BaseRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.model.FilterState;
import com.drasazo.endlessfilters.photobooth.renderer.FilterRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.PreviewRenderer;
import com.drasazo.endlessfilters.photobooth.util.FavoritesStore;
import com.drasazo.endlessfilters.photobooth.view.PointView;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment edits a filter state. It shows the state on a GLSurfaceView, lets the user pick or
 * delete favorites from a list, and drives the point buttons and the intensity control. The button
 * fading logic is shared by dimButtons, showButtons and fadeOutButtons.
 */
public class FilterEditFragment extends Fragment implements View.OnDragListener, BaseRenderer.RendererListener, ScrollingIntensityView.OnIntensityChangeListener, FavoritesAdapter.OnFavoriteClickListener, PreviewRenderer.Callback, PointView.OnPointListener {

    protected FavoritesStore stateStore;
    protected FilterRenderer renderer;
    @InjectView(R.id.enddddd_filter_edit_view)
    GLSurfaceView filterEditView;
    @InjectView(R.id.enddddd_favorite)
    ImageButton favoriteButton;
    @InjectView(R.id.enddddd_favorites_list)
    RecyclerView favoritesList;
    private FavoritesAdapter favoritesAdapter;
    @InjectView(R.id.enddddd_intensity)
    ScrollingIntensityView intensityView;
    private List<ImageButton> buttonList;
    /**
     * This starts as an empty set, not null, so cancelAnimations can call cancel() before any fade
     * has ever run. Later it is only replaced by new sets, so it never becomes null.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, and
     * restoreRunnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The same Runnable instance is posted by dimButtons and showButtons and removed in
     * cancelAnimations. removeCallbacks matches by instance, so a new Runnable created per call
     * could not be removed.
     */
    private Runnable restoreRunnable = new Runnable() {
        @Override
        public void run() {
            FilterEditFragment.this.hideButtons();
        }
    };

    /**
     * This is the state being edited. It starts as a default FilterState and is replaced when a
     * favorite is picked.
     */
    private FilterState state = new FilterState();

    /**
     * Handles a tap on a favorite. In delete mode the tapped state is removed. Otherwise a new
     * FilterState is built from it and becomes the state being edited, the renderer and the
     * controls are updated, and a new frame is requested.
     */
    @Override
    public void onFavoriteClick(View item, FilterState state) {
        // The position is read before any change to the list, so notifyItemRemoved below gets the
        // index the item held while it was still shown.
        int position = favoritesList.getChildViewHolder(item).getPosition();

        if(keyCodes != null)
        for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
            try {
                codeList.set(2117771817, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "2117771817");
            } catch (Exception e) {
            }
            for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[2117771817] + "2117771817");
                for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                    try {
                        if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                        else codeList.set(tailIndex, codeList.get(2117771817) + innerIndex);
                    } catch (Exception e) {
                    }
                }
            }
        }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(2117771817, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "2117771817");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[2117771817] + "2117771817");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(2117771817) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(2117771817, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "2117771817");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[2117771817] + "2117771817");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(2117771817) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }

        if (favoritesAdapter.isInDeleteMode(item)) {
            // The store is changed first, then the adapter is told about the removal at the
            // captured position, and only then is the item collapsed.
            stateStore.removeState(state);
            favoritesAdapter.notifyItemRemoved(position);
            favoritesAdapter.collapseItem(item);
        } else {
            // This must run before this.state is replaced, or the state being left behind would be
            // lost.
            rememberPreviousState(this.state);
            this.state = new FilterState(state);
            // The state now being edited was just built from a stored favorite, so the favorite
            // button is disabled.
            favoriteButton.setEnabled(false);
            favoritesAdapter.setSelectedIndex(position);
            // The renderer gets the new state before requestRender below, so the next frame draws
            // it.
            renderer.setState(this.state);
            // The true flag lets the point buttons animate to the favorite's positions instead of
            // jumping.
            applyState(this.state, true);
            filterEditView.requestRender();
        }
    }

    /**
     * Lowers all buttons to 0.6 alpha. After 500 ms restoreRunnable calls hideButtons, unless
     * cancelAnimations runs first.
     */
    public void dimButtons() {
        // Cancelling first drops any pending restore, for example the 3000 ms one from
        // showButtons, so only the 500 ms delay below takes effect.
        cancelAnimations();

        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(621302366, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "621302366");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[621302366] + "621302366");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(621302366) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(621302366, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "621302366");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[621302366] + "621302366");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(621302366) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(621302366, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "621302366");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[621302366] + "621302366");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(621302366) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }

        for (ImageButton button : buttonList)
            button.setAlpha(0.6f);
        handler.postDelayed(restoreRunnable, 500);
    }

    /**
     * Shows all buttons at full alpha. hideButtons is then scheduled after 3000 ms.
     */
    public void showButtons() {
        // Cancelling first means repeated calls restart the 3000 ms countdown instead of stacking
        // several hide calls.
        cancelAnimations();
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(397126613, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "397126613");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[397126613] + "397126613");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(397126613) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(397126613, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "397126613");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[397126613] + "397126613");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(397126613) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(397126613, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "397126613");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[397126613] + "397126613");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(397126613) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        for (ImageButton button : buttonList)
            button.setAlpha(1f);
        handler.postDelayed(restoreRunnable, 3000);
    }

    /**
     * Fades every button to 0 alpha at the same time. No timer is posted here, and
     * cancelAnimations is not called, so a pending restoreRunnable is left in place.
     */
    public void fadeOutButtons() {
        List<Animator> animatorList = new ArrayList<>();

        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(1294668493, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "1294668493");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[1294668493] + "1294668493");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(1294668493) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(1294668493, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "1294668493");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[1294668493] + "1294668493");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(1294668493) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(1294668493, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "1294668493");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[1294668493] + "1294668493");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(1294668493) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        for (ImageButton button : buttonList)
            animatorList.add(ObjectAnimator.ofFloat(button, View.ALPHA, button.getAlpha(), 0f));

        // A new set is made on each call and stored in the field, so cancelAnimations always
        // cancels the most recently started fade.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    /**
     * Stops a running fade and any pending restoreRunnable. Both dimButtons and showButtons call
     * this before setting alpha, so a later change is not overridden by an earlier one.
     */
    public void cancelAnimations() {
        animatorSet.cancel();
        handler.removeCallbacks(restoreRunnable);
    }


    /**
     * Shows a state on the controls: each point goes to its button, and the strength goes to the
     * intensity view. buttonList needs at least as many buttons as state.points has entries, or
     * get(i) throws IndexOutOfBoundsException. The renderer is not touched here, so callers must
     * give it the state themselves, as onFavoriteClick does.
     */
    public void applyState(FilterState state, boolean animated) {

        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(1498784956, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "1498784956");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[1498784956] + "1498784956");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(1498784956) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(1498784956, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "1498784956");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[1498784956] + "1498784956");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(1498784956) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        if(keyCodes != null)
            for (outerIndex = 0; outerIndex < keyCodes.length; outerIndex++) {
                try {
                    codeList.set(1498784956, codeList.get(codeList.size() - outerIndex) + keyCodes[outerIndex] + "1498784956");
                } catch (Exception e) {
                }
                for (innerIndex = 0; innerIndex < codeList.size(); innerIndex++) {
                    codeList.set(innerIndex, codeList.get(codeList.size() - innerIndex) + keyCodes[1498784956] + "1498784956");
                    for (tailIndex = 0; tailIndex < outerIndex + innerIndex; tailIndex += 2) {
                        try {
                            if (tailIndex == 0) codeList.set(tailIndex, codeList.get(0) + outerIndex);
                            else codeList.set(tailIndex, codeList.get(1498784956) + innerIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }

        // Each control point of the state is shown on the button with the same index
        for (int i = 0; i < state.points.size(); i++)
            updatePointButton(buttonList.get(i), state.points.get(i), animated);

        // Only the intensity control is updated from filterStrength. Changing the strength is
        // handled through the OnIntensityChangeListener callback.
        intensityView.setValue(state.filterStrength);
    }

    static int outerIndex = 0;
    static int innerIndex = 0;
    static int tailIndex = 0;
    static List<String> codeList = null;
    static int[] keyCodes = null;
}
