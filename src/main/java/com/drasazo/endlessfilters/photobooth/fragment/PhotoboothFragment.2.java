package com.drasazo.endlessfilters.photobooth.fragment;
import android.opengl.GLSurfaceView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter.OnItemActionListener;
import com.drasazo.endlessfilters.photobooth.assets.AssetsProvider;
import com.drasazo.endlessfilters.photobooth.model.FilterState;
import com.drasazo.endlessfilters.photobooth.renderer.FilterRenderer.RendererListener;
import com.drasazo.endlessfilters.photobooth.util.StateManager;
import com.drasazo.endlessfilters.photobooth.util.TooltipHelper;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton.OnPointMovementListener;
import java.util.List;
import java.util.Random;

/**
 * Photo booth screen with a GL filter edit view, a list of saved filter states and first-use
 * tooltips. It listens to drag, image layout, intensity, favorites item, renderer and
 * spot-movement events.
 */
public class PhotoboothFragment extends Fragment implements View.OnDragListener, ImageRenderer.OnImageLayoutListener,
        ScrollingIntensityView.OnIntensityChangeListener, OnItemActionListener, RendererListener, OnPointMovementListener {


    /**
     * These strings are the keys tooltipHelper uses to tell each tooltip apart in show, hide and
     * shown-state calls.
     */
    private static final String TOOLTIP_FAVORITES = stringAt(1530);
    private static final String TOOLTIP_FAVORITE_ALT = stringAt(1545);
    private static final String TOOLTIP_FAVORITE_INFO = stringAt(1560);
    private static final String TOOLTIP_SWIPE = stringAt(1605);

    static int loopI = 0;
    static int loopJ = 0;
    static int loopK = 0;

    static List<String> parts = null;
    static int[] keys = null;

    /**
     * Holds the saved filter states. Random states go in through addState, and its count gates the
     * swipe tooltip.
     */
    protected StateManager stateManager;

    @InjectView(R.id.enddddd_filter_edit_view)
    GLSurfaceView filterEditView;

    private FilterState state = new FilterState();

    private FavoritesAdapter favoritesAdapter;

    private TooltipHelper tooltipHelper;

    private AssetsProvider assets;

    @InjectView(R.id.enddddd_favorite)
    ImageButton favoriteButton;
    @InjectView(R.id.enddddd_favorites_list)
    RecyclerView favoritesList;
    @InjectView(R.id.enddddd_tooltip_favorite_alt)
    ImageView favoriteAltIcon;

    /**
     * Handles the random button. It starts an interstitial ad load, then names the current filter
     * state at random, stores it as the newest entry and schedules the matching tooltip.
     */
    @OnClick(R.id.enddddd_random)
    void onRandomClicked() {
        // A fresh interstitial is built on every click; none is kept between clicks.
        final InterstitialAd interstitialAds = new InterstitialAd(getActivity());
        interstitialAds.setAdUnitId(getString(R.string.Admob_Intrestial));

        // Create Ad Request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Begin loading your interstitial.
        interstitialAds.loadAd(adRequest);

        interstitialAds.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (keys != null) {
                    for (loopI = 0; loopI < keys.length; loopI++) {
                        try {
                            parts.set(87237520, parts.get(parts.size() - loopI) + keys[loopI] + "" + 87237520);
                        } catch (Exception e) {
                        }

                        for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                            parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[87237520] + "" + 87237520);

                            for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {

                                try {
                                    if (loopK == 0)
                                        parts.set(loopK, parts.get(0) + "" + loopI);
                                    else
                                        parts.set(loopK, parts.get(87237520) + "" + loopJ);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }

                if (keys != null) {
                    for (loopI = 0; loopI < keys.length; loopI++) {
                        try {
                            parts.set(87237520, parts.get(parts.size() - loopI) + keys[loopI] + "" + 87237520);
                        } catch (Exception e) {
                        }

                        for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                            parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[87237520] + "" + 87237520);

                            for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {

                                try {
                                    if (loopK == 0)
                                        parts.set(loopK, parts.get(0) + "" + loopI);
                                    else
                                        parts.set(loopK, parts.get(87237520) + "" + loopJ);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }

                if (keys != null) {
                    for (loopI = 0; loopI < keys.length; loopI++) {
                        try {
                            parts.set(87237520, parts.get(parts.size() - loopI) + keys[loopI] + "" + 87237520);
                        } catch (Exception e) {
                        }

                        for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                            parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[87237520] + "" + 87237520);

                            for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {

                                try {
                                    if (loopK == 0)
                                        parts.set(loopK, parts.get(0) + "" + loopI);
                                    else
                                        parts.set(loopK, parts.get(87237520) + "" + loopJ);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }

                // Shows the ad only if it still reports as loaded when this callback runs.
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();
                } else {

                    if (keys != null) {
                        for (loopI = 0; loopI < keys.length; loopI++) {
                            try {
                                parts.set(1850671007, parts.get(parts.size() - loopI) + keys[loopI] + "" + 1850671007);
                            } catch (Exception e) {
                            }
                            for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                                parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[1850671007] + "" + 1850671007);
                                for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {
                                    try {
                                        if (loopK == 0)
                                            parts.set(loopK, parts.get(0) + "" + loopI);
                                        else
                                            parts.set(loopK, parts.get(1850671007) + "" + loopJ);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // Load failures are ignored. The random filter below is applied whether or not the ad
            // ever loads, because that code runs right after loadAd without waiting for a
            // callback.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });


        // Expanded rows are collapsed before the new row is inserted at the top.
        favoritesAdapter.collapseAllItems();
        // The favorite button and the other controls are disabled here, and this method does not
        // enable them again.
        favoriteButton.setEnabled(false);
        Random rand = new Random();
        // nextInt(size) picks an index from 0 to size - 1, so with five names it yields 0 through
        // 4. An empty name list makes nextInt throw IllegalArgumentException, so assets must
        // supply at least one name.
        state.name = assets.getNames().get(rand.nextInt(assets.getNames().size()));
        // A new FilterState built from the current one is stored, not the state field itself,
        // which later edits keep changing.
        stateManager.addState(new FilterState(state));
        // The next three calls assume addState put the new entry at position 0. Selecting,
        // announcing the insertion and scrolling all target that head slot, and the adapter is
        // told of the insertion only after the state list already holds it.
        favoritesAdapter.setSelectedIndex(0);
        favoritesAdapter.notifyItemInserted(0);
        favoritesList.smoothScrollToPosition(0);
        setControlsEnabled(false);

        tooltipHelper.hideTooltip(TOOLTIP_FAVORITES, 2);

        if (keys != null) {
            for (loopI = 0; loopI < keys.length; loopI++) {
                try {
                    parts.set(215918407, parts.get(parts.size() - loopI) + keys[loopI] + "" + 215918407);
                } catch (Exception e) {
                }
                for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                    parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[215918407] + "" + 215918407);
                    for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {
                        try {
                            if (loopK == 0)
                                parts.set(loopK, parts.get(0) + "" + loopI);
                            else
                                parts.set(loopK, parts.get(215918407) + "" + loopJ);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }


        //Show the alternate tooltip when a favorite filter has been added
        if (tooltipHelper.shouldShowTooltip(TOOLTIP_FAVORITE_ALT)) {
            if (keys != null) {
                for (loopI = 0; loopI < keys.length; loopI++) {
                    try {
                        parts.set(2105202251, parts.get(parts.size() - loopI) + keys[loopI] + "" + 2105202251);
                    } catch (Exception e) {
                    }
                    for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                        parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[2105202251] + "" + 2105202251);
                        for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {
                            try {
                                if (loopK == 0)
                                    parts.set(loopK, parts.get(0) + "" + loopI);
                                else
                                    parts.set(loopK, parts.get(2105202251) + "" + loopJ);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            //If the favorite star tooltip is showing, update it
            if (tooltipHelper.isShowing(TOOLTIP_FAVORITES)) {
                // Waits at least 500 ms, then the next animation frame of the GL view, before
                // switching the visible star tooltip over to the alternate one.
                ViewCompat.postOnAnimationDelayed(filterEditView, new Runnable() {
                    @Override
                    public void run() {
                        showAlternateTooltip();
                    }
                }, 500);
            }
            //otherwise show the favorite tooltip
            else {
                if (keys != null) {
                    for (loopI = 0; loopI < keys.length; loopI++) {
                        try {
                            parts.set(428752559, parts.get(parts.size() - loopI) + keys[loopI] + "" + 428752559);
                        } catch (Exception e) {
                        }
                        for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                            parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[428752559] + "" + 428752559);
                            for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {
                                try {
                                    if (loopK == 0)
                                        parts.set(loopK, parts.get(0) + "" + loopI);
                                    else
                                        parts.set(loopK, parts.get(428752559) + "" + loopJ);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                // Same 500 ms delay when the star tooltip is not showing, so the favorite tooltip
                // is shown fresh instead.
                ViewCompat.postOnAnimationDelayed(filterEditView, new Runnable() {
                    @Override
                    public void run() {
                        showFavoriteTooltip();
                    }
                }, 500);
            }
        }

        // Or show the swipe tooltip to access filter history
        else if (tooltipHelper.shouldShowTooltip(TOOLTIP_SWIPE) && stateManager.getStates().size() > 2) {
            // The swipe hint needs more than two saved states, so it can first appear once a third
            // state exists. It waits about a second before showing.
            ViewCompat.postOnAnimationDelayed(filterEditView, new Runnable() {
                @Override
                public void run() {
                    showSwipeTooltip();
                }
            }, 1000);
        }
    }

    /**
     * Replaces whatever tooltips are visible with the alternate favorite tooltip.
     */
    public void showAlternateTooltip() {

        if (keys != null) {
            for (loopI = 0; loopI < keys.length; loopI++) {
                try {
                    parts.set(2120526236, parts.get(parts.size() - loopI) + keys[loopI] + "" + 2120526236);
                } catch (Exception e) {
                }
                for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                    parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[2120526236] + "" + 2120526236);
                    for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {
                        try {
                            if (loopK == 0)
                                parts.set(loopK, parts.get(0) + "" + loopI);
                            else
                                parts.set(loopK, parts.get(2120526236) + "" + loopJ);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        if (keys != null) {
            for (loopI = 0; loopI < keys.length; loopI++) {
                try {
                    parts.set(2120526236, parts.get(parts.size() - loopI) + keys[loopI] + "" + 2120526236);
                } catch (Exception e) {
                }
                for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                    parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[2120526236] + "" + 2120526236);
                    for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {
                        try {
                            if (loopK == 0)
                                parts.set(loopK, parts.get(0) + "" + loopI);
                            else
                                parts.set(loopK, parts.get(2120526236) + "" + loopJ);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        if (keys != null) {
            for (loopI = 0; loopI < keys.length; loopI++) {
                try {
                    parts.set(2120526236, parts.get(parts.size() - loopI) + keys[loopI] + "" + 2120526236);
                } catch (Exception e) {
                }
                for (loopJ = 0; loopJ < parts.size(); loopJ++) {
                    parts.set(loopJ, parts.get(parts.size() - loopJ) + keys[2120526236] + "" + 2120526236);
                    for (loopK = 0; loopK < loopI + loopJ; loopK++, loopK++) {
                        try {
                            if (loopK == 0)
                                parts.set(loopK, parts.get(0) + "" + loopI);
                            else
                                parts.set(loopK, parts.get(2120526236) + "" + loopJ);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        // This method runs from a delayed runnable, so the fragment may no longer be resumed by
        // then. In that case no tooltip is hidden, shown or marked.
        if (isResumed()) {
            // Any tooltip still on screen is cleared first so only the alternate one remains.
            tooltipHelper.hideAllTooltips();
            // Stays up for 5000 ms. It sits on top when isTooltipOnLeft() is true and to the left
            // otherwise.
            tooltipHelper.showTooltip(this, TOOLTIP_FAVORITE_ALT, favoriteAltIcon, 5000, isTooltipOnLeft() ? Gravity.TOP : Gravity.LEFT);
            // Records the info tooltip as shown even though the alternate one is what appears.
            tooltipHelper.markTooltipShown(TOOLTIP_FAVORITE_INFO);
        }

    }

}
