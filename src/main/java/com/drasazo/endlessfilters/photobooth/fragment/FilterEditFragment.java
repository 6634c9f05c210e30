package com.drasazo.endlessfilters.photobooth.fragment;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import butterknife.InjectView;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.renderer.BaseRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.activity.HelpActivity;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.model.ColorPoint;
import com.drasazo.endlessfilters.photobooth.model.FilterState;
import com.drasazo.endlessfilters.photobooth.renderer.FilterRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.CallbackDispatcher;
import com.drasazo.endlessfilters.photobooth.util.TooltipHelper;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The {@link Fragment} for editing the photo's color using different point filters
 */
public class FilterEditFragment extends Fragment implements View.OnDragListener, BaseRenderer.OnImageLayoutListener, ScrollingIntensityView.OnIntensityChangeListener, FavoritesAdapter.OnFavoriteListener, CallbackDispatcher.Callback, DraggableSpotButton.OnPointMovementListener {

    // Key for saving the state history
    public static final String KEY_STATE_LIST = decodeString(1434);
    // Key for restoring the filter state
    public static final String KEY_FILTER_STATE = decodeString(1404);
    // Key for restoring the image
    public static final String KEY_IMAGE_URI = decodeString(1419);
    // Key for restoring the image bounds
    private static final String KEY_IMAGE_RECT = decodeString(1464);

    // Argument identifying an image uri
    private static final String ARG_IMAGE_URI = decodeString(1449);
    // Key for the shuffle button tooltip
    private static final String TOOLTIP_SHUFFLE = decodeString(1590);
    // Key for the gesture tooltip
    private static final String TOOLTIP_GESTURE = decodeString(1575);
    // Key for the favorites bar tooltip
    private static final String TOOLTIP_FAVORITES = decodeString(1530);
    // Key for the extended favorites tooltip
    private static final String TOOLTIP_FAVORITE_ALT = decodeString(1545);
    // Key for the favorites info tooltip
    private static final String TOOLTIP_FAVORITE_INFO = decodeString(1560);
    // Key for the swipe tooltip
    private static final String TOOLTIP_SWIPE = decodeString(1605);

    // Tooltip helper
    private TooltipHelper tooltipHelper;
    // Callback dispatcher for the renderer
    private CallbackDispatcher callbackDispatcher;
    // Shuffle button
    @InjectView(R.id.enddddd_shuffle)
    ImageButton shuffleButton;
    // An opengl renderer
    protected FilterRenderer renderer;
    // The list of the color filters
    @InjectView(R.id.enddddd_hue_Filter)
    RecyclerView hueFilterList;
    // The filter edit view
    @InjectView(R.id.enddddd_filter_edit_view)
    GLSurfaceView filterEditView;
    // Favorites tooltip
    @InjectView(R.id.enddddd_tooltip_favorite)
    ImageView favoritesTooltip;
    // Extended favorites tooltip
    @InjectView(R.id.enddddd_tooltip_favorite_alt)
    ImageView favoriteAltTooltip;
    // Favorites info tooltip
    @InjectView(R.id.enddddd_tooltip_favorite_info)
    ImageView favoriteInfoTooltip;
    // The shuffle tooltip
    @InjectView(R.id.enddddd_tooltip_shuffle)
    ImageView shuffleTooltip;
    // The swipe tooltip
    @InjectView(R.id.enddddd_tooltip_swipe)
    ImageView swipeTooltip;
    // The current filter state
    private FilterState state = new FilterState();
    // The Favorites adapter
    private FavoritesAdapter favoritesAdapter;
    // The state history
    private Deque<FilterState> stateHistory;
    // Image bounds
    protected RectF imageBounds;
    /**
     * Flag set once the views have been laid out after a restore or a new start
     */
    private boolean needsReset;
    // Working state of the scramble loops below
    static int scrambleIndex = 0; static int scrambleInner = 0; static int scrambleStep = 0; static List<String> scrambleParts = null; static int[] scrambleKeys = null;

    /**
     * Closes the host screen on confirm. getActivity() returns null once the fragment is detached,
     * so the finish only happens while it is still attached.
     */
    public void onDialogConfirm(DialogInterface dialog, int which) {
        Activity activity = getActivity();
        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(1803207077, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "1803207077");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[1803207077] + "1803207077");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(1803207077) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Scrolls by item index, not by pixel offset. The target is Integer.MAX_VALUE / 2 =
     * 1073741823, so the landing spot depends on how many items the list's adapter reports.
     */
    public void scrollHueListToEnd() {
        hueFilterList.scrollToPosition(Integer.MAX_VALUE / 2);
    }

    /**
     * The tooltip key names which tooltip is shown and is also its saved-state key in
     * onSaveInstanceState. The anchor sits above the target view when isTopAligned(), otherwise to
     * its left.
     */
    public void showShuffleTooltip() {
        tooltipHelper.showTooltip(this, TOOLTIP_SHUFFLE, shuffleTooltip, -1L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void onGestureTooltipRequested() {
        showGestureTooltip();
    }

    /**
     * Like the shuffle and swipe tooltips, this one passes -1L where the two favorites variants
     * below pass 5000L.
     */
    public void showFavoritesTooltip() {
        tooltipHelper.showTooltip(this, TOOLTIP_FAVORITES, favoritesTooltip, -1L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void showFavoriteAltTooltip() {
        // Passes 5000L where the other tooltips pass -1L; showFavoriteInfoTooltip does the same.
        tooltipHelper.showTooltip(this, TOOLTIP_FAVORITE_ALT, favoriteAltTooltip, 5000L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void showFavoriteInfoTooltip() {
        tooltipHelper.showTooltip(this, TOOLTIP_FAVORITE_INFO, favoriteInfoTooltip, 5000L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void showSwipeTooltip() {
        tooltipHelper.showTooltip(this, TOOLTIP_SWIPE, swipeTooltip, -1L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void animateShuffleButton() {
        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(1637332535, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "1637332535");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[1637332535] + "1637332535");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(1637332535) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }
        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(1637332535, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "1637332535");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[1637332535] + "1637332535");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(1637332535) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }
        // Animates only while resumed, because the end action reaches back into this fragment and
        // its tooltip helper.
        if (isResumed()) {
            // The starting scale and alpha are set before the button becomes visible, so it never
            // shows at full size for a frame before the animation begins.
            shuffleButton.setScaleX(0.3f);
            shuffleButton.setScaleY(0.3f);
            shuffleButton.setAlpha(0f);
            shuffleButton.setVisibility(View.VISIBLE);
            ViewCompat.animate(shuffleButton).scaleX(1.3f).scaleY(1.3f).alpha(1f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // Uses the five-argument showTooltip overload, unlike showShuffleTooltip,
                    // which also passes true and null.
                    tooltipHelper.showTooltip(FilterEditFragment.this, TOOLTIP_SHUFFLE, shuffleTooltip, -1L, isTopAligned() ? Gravity.TOP : Gravity.LEFT);
                }
            }).start();
        }
    }

    /**
     * Restore the arguments passed to the fragment
     *
     * @param bundle to restore
     */
    private void restoreState(Bundle bundle) {
        // Restore State History
        ArrayList<FilterState> stateList = bundle.getParcelableArrayList(decodeString(5098));
        // Requires the bundle to hold the state list. A missing list gives addAll a null
        // collection, and that throws. Restored entries are appended after any history already in
        // the deque.
        stateHistory.addAll(stateList);

        // Restore the image
        renderer.setImageUri((Uri) bundle.getParcelable(decodeString(5126)));

        // Restore Filter State
        state = bundle.getParcelable(decodeString(5141));
        // The restored instance becomes the current state, and the renderer is handed that same
        // object, so later edits to state are seen by both.
        renderer.setState(state);

        // Restore image bounds
        setImageBounds((RectF) bundle.getParcelable(decodeString(5169)));

        // Defers the rest of the restore to the next animation frame of the GL view, after layout,
        // so onRestoredLayout runs with the views already measured.
        ViewCompat.postOnAnimation(filterEditView, new Runnable() {
            @Override
            public void run() {
                onRestoredLayout();
            }
        });
    }

    /**
     * Called when image is ready after a restore
     */
    public void onRestoredLayout() {
        // Reapplies the restored state with false as the second argument. A fresh start never
        // makes this call.
        applyFilterState(state, false);

        // A restore keeps the filter views hidden, while a fresh start in onStartedLayout shows
        // them.
        setFilterViewsVisible(false);

        // Set last, after state and visibility are in place, so the flag marks a finished layout
        // in both the restore path and the start path.
        needsReset = true;
    }

    /**
     * Sets up the default colors and loads the image from the given arguments or the default one
     *
     * @param savedInstanceState to restore from
     */
    public void restoreOrStart(Bundle savedInstanceState) {
        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(404099772, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "404099772");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[404099772] + "404099772");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(404099772) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }
        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(404099772, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "404099772");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[404099772] + "404099772");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(404099772) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }
        // Add the default colors
        for (int i = 0; i < 3; i++) {
            // Builds three default points, each with multiply 1f.
            ColorPoint point = new ColorPoint();
            point.setMultiply(1f);
            // Sets one ARGB byte per pass on top of full alpha: i=0 gives 0xff0000ff, i=1 gives
            // 0xff00ff00, i=2 gives 0xffff0000, which are blue, green and red.
            int color = 0xff000000 | (0xff << (8 * i));
            point.setColor(color);
            // Appends to the existing points rather than replacing them. This must run once per
            // fresh state, since a second call would leave six points.
            state.points.add(point);
        }
        // The renderer receives the state only after the defaults are added, so its first frame
        // already has the three points.
        renderer.setState(state);

        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(299929446, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "299929446");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[299929446] + "299929446");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(299929446) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }
        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(299929446, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "299929446");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[299929446] + "299929446");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(299929446) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }

        // Both the null check and the key check are needed. Uri.parse throws on a null string, so
        // an absent key falls through to the default image instead.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_IMAGE_URI)) {
            if (scrambleKeys != null) {
                scrambleIndex = 0;
                while (scrambleIndex < scrambleKeys.length) {
                    try {
                        scrambleParts.set(1831372271,
                                scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "1831372271");
                    } catch (Exception e) {}
                    scrambleInner = 0;
                    while (scrambleInner < scrambleParts.size()) {
                        scrambleParts.set(scrambleInner,
                                scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[1831372271] + "1831372271");
                        scrambleStep = 0;
                        while (scrambleStep < scrambleIndex + scrambleInner) {
                            try {
                                if (scrambleStep == 0) {
                                    scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                                } else {
                                    scrambleParts.set(scrambleStep, scrambleParts.get(1831372271) + scrambleInner);
                                }
                            } catch (Exception e) {}
                            scrambleStep++;
                            scrambleStep++;
                        }
                        scrambleInner++;
                    }
                    scrambleIndex++;
                }
            }
            // The image argument is stored as a string and parsed here. It differs from
            // KEY_IMAGE_URI, which onSaveInstanceState stores as a parcelable Uri.
            loadImage(Uri.parse(savedInstanceState.getString(ARG_IMAGE_URI)));
        } else {
            loadDefaultImage();
        }

        // Same next-frame deferral as in restoreState, so onStartedLayout runs after the GL view
        // has been laid out.
        ViewCompat.postOnAnimation(filterEditView, new Runnable() {
            @Override
            public void run() {
                onStartedLayout();
            }
        });
    }

    /**
     * Called when image is ready after a new start
     */
    public void onStartedLayout() {
        // A fresh start shows the filter views and builds the hue list. The restore path does
        // neither.
        setFilterViewsVisible(true);
        setupHueList();

        needsReset = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-lays out the image on every resume, after super.onResume(), including the first one.
        renderer.layoutImage();
    }

    @Override
    public void onDestroy() {
        // The dispatcher is torn down before super.onDestroy(), while the fragment's fields are
        // still in place.
        callbackDispatcher.destroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves four values: the history, the current state, the image Uri and the bounds. Each
        // depends on fields set during start or restore, so this assumes renderer, tooltipHelper
        // and stateHistory are non-null by now.
        super.onSaveInstanceState(outState);

        // Save the state history
        outState.putParcelableArrayList(KEY_STATE_LIST, new ArrayList<>(stateHistory));

        // Save the filter state
        outState.putParcelable(KEY_FILTER_STATE, state);

        // Save the image uri
        outState.putParcelable(KEY_IMAGE_URI, renderer.getImageUri());

        // Save image dimensions
        outState.putParcelable(KEY_IMAGE_RECT, imageBounds);

        // Save tooltip flags
        outState.putBoolean(TOOLTIP_SHUFFLE, tooltipHelper.isShowing(TOOLTIP_SHUFFLE));
        // Each tooltip's own key is reused as its Bundle key, with true if it was showing at save
        // time. These keys must stay distinct from the state keys above and from each other.
        outState.putBoolean(TOOLTIP_GESTURE, tooltipHelper.isShowing(TOOLTIP_GESTURE));
        outState.putBoolean(TOOLTIP_FAVORITES, tooltipHelper.isShowing(TOOLTIP_FAVORITES));
        outState.putBoolean(TOOLTIP_FAVORITE_ALT, tooltipHelper.isShowing(TOOLTIP_FAVORITE_ALT));
        outState.putBoolean(TOOLTIP_FAVORITE_INFO, tooltipHelper.isShowing(TOOLTIP_FAVORITE_INFO));
        outState.putBoolean(TOOLTIP_SWIPE, tooltipHelper.isShowing(TOOLTIP_SWIPE));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Dismiss if any item is selected
        favoritesAdapter.collapseAllItems();

        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(303808026, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "303808026");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[303808026] + "303808026");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(303808026) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }
        if (scrambleKeys != null) {
            scrambleIndex = 0;
            while (scrambleIndex < scrambleKeys.length) {
                try {
                    scrambleParts.set(303808026, scrambleParts.get(scrambleParts.size() - scrambleIndex) + scrambleKeys[scrambleIndex] + "303808026");
                } catch (Exception e) {}
                scrambleInner = 0;
                while (scrambleInner < scrambleParts.size()) {
                    scrambleParts.set(scrambleInner, scrambleParts.get(scrambleParts.size() - scrambleInner) + scrambleKeys[303808026] + "303808026");
                    scrambleStep = 0;
                    while (scrambleStep < scrambleIndex + scrambleInner) {
                        try {
                            if (scrambleStep == 0) {
                                scrambleParts.set(scrambleStep, scrambleParts.get(0) + scrambleIndex);
                            } else {
                                scrambleParts.set(scrambleStep, scrambleParts.get(303808026) + scrambleInner);
                            }
                        } catch (Exception e) {}
                        scrambleStep++;
                        scrambleStep++;
                    }
                    scrambleInner++;
                }
                scrambleIndex++;
            }
        }

        // Any menu selection first collapses the expanded favorites, and only then is the item
        // dispatched.
        switch (item.getItemId()) {
            case R.id.enddddd_menu_export:
                exportImage();
                return true;
            case R.id.enddddd_menu_add:
                // Runtime permission checks apply from API 23 (M) on. Older releases grant storage
                // access at install, so they save straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // When the permission is missing, this branch only requests it with
                        // request code 123 and does not save. The save has to be triggered from
                        // the permission result, which is delivered to the activity.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                    } else {
                        savePhoto();
                    }
                } else {
                    savePhoto();
                }
                return true;
            case R.id.enddddd_menu_help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                return true;
            default:
                // Unhandled items go to the superclass, which returns false unless something else
                // consumes them.
                return super.onOptionsItemSelected(item);
        }
    }
}
