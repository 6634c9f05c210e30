package com.drasazo.endlessfilters.photobooth.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.almeros.android.multitouch.LongPressGestureDetector;
import com.drasazo.endlessfilters.almeros.android.multitouch.RotateGestureDetector;
import com.drasazo.endlessfilters.common.gl.GlUtil;
import com.drasazo.endlessfilters.common.imagechooser.ImageChooserActivity;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.util.AsyncTasks;
import com.drasazo.endlessfilters.common.util.ImageFiles;
import com.drasazo.endlessfilters.common.util.Size;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.AppComponents;
import com.drasazo.endlessfilters.photobooth.activity.HelpActivity;
import com.drasazo.endlessfilters.photobooth.activity.ShareTargetActivity;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.adapter.HueAdapter;
import com.drasazo.endlessfilters.photobooth.assets.Assets;
import com.drasazo.endlessfilters.photobooth.assets.BlendIntensity;
import com.drasazo.endlessfilters.photobooth.assets.TextureAsset;
import com.drasazo.endlessfilters.photobooth.assets.TexturePreset;
import com.drasazo.endlessfilters.photobooth.model.BlendSettings;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;
import com.drasazo.endlessfilters.photobooth.renderer.FilterRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.ThumbnailRenderer;
import com.drasazo.endlessfilters.photobooth.util.StateManager;
import com.drasazo.endlessfilters.photobooth.util.SwipeDismissTouchListener;
import com.drasazo.endlessfilters.photobooth.util.TooltipManager;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import com.drasazo.endlessfilters.photobooth.widget.PhotoBoothItemAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import uk.co.senab.bitmapcache.BitmapLruCache;


/**
 * The {@link Fragment} for editing the photo's color using different point filters
 */
public class FilterEditFragment extends Fragment implements View.OnDragListener, ImageRenderer.OnImageLayoutListener, ScrollingIntensityView.OnIntensityChangeListener, FavoritesAdapter.FavoriteClickListener, ThumbnailRenderer.Callbacks, DraggableSpotButton.OnPointMovementListener {


    // Key for saving the state history
    public static final String KEY_STATE_LIST = resolve(1434);
    // Key for restoring the filter state
    public static final String KEY_FILTER_STATE = resolve(1404);
    // Key for restoring the image
    public static final String KEY_IMAGE_URI = resolve(1419);
    // Key for restoring the image bounds
    private static final String KEY_IMAGE_RECT = resolve(1464);

    // Argument identifying an image uri
    private static final String ARG_IMAGE_URI = resolve(1449);
    // Key for the shuffle button tooltip
    private static final String TOOLTIP_SHUFFLE = resolve(1590);
    // Key for the gesture tooltip
    private static final String TOOLTIP_GESTURE = resolve(1575);
    // Key for the favorites bar tooltip
    private static final String TOOLTIP_FAVORITES = resolve(1530);
    // Key for the extended favorites tooltip
    private static final String TOOLTIP_FAVORITE_ALT = resolve(1545);
    // Key for the favorites info tooltip
    private static final String TOOLTIP_FAVORITE_INFO = resolve(1560);
    // Key for the swipe tooltip
    private static final String TOOLTIP_SWIPE = resolve(1605);

    // Tooltip helper
    private TooltipManager tooltipHelper;
    // Renders the favorites' thumbnails
    private ThumbnailRenderer thumbnailRenderer;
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
    /**
     * Holds the spot buttons. setImageBounds sizes it to the photo's rectangle and moves it to the
     * rectangle's top-left corner, so a button translation of (0, 0) is the photo's corner and
     * applyButtonPosition can work in image pixels.
     */
    @InjectView(R.id.enddddd_button_mask) FrameLayout buttonMask;
    /**
     * Anchor view for the gesture hint that showGestureTooltip shows once the onboarding is over.
     */
    @InjectView(R.id.enddddd_tooltip_gesture) ImageView gestureTooltip;
    // The current filter state
    private FilterPreset state = new FilterPreset();
    // The Favorites adapter
    private FavoritesAdapter favoritesAdapter;
    // The state history
    private Deque<FilterPreset> stateHistory;
    // Image bounds
    protected RectF imageBounds;
    /**
     * Flag set once the views have been laid out after a restore or a new start
     */
    private boolean needsReset;
    // Working state of the scramble loops below
    static int scrambleIndex = 0; static int scrambleInner = 0; static int scrambleStep = 0; static List<String> scrambleParts = null; static int[] scrambleKeys = null;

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
        // getActivity() returns null once the fragment is detached, so in that case finish is
        // skipped instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }

    public void scrollHueListToMiddle() {
        // Integer.MAX_VALUE / 2 is 1073741823. The shuffle handler scrolls to this same position
        // right after it sets hueFilter back to 0, so the strip and the hue value start over
        // together.
        hueFilterList.scrollToPosition(Integer.MAX_VALUE / 2);
    }

    public void showShuffleTooltip() {
        // Passes -1L where the favorite alt and info tooltips pass 5000L, and uses the overload
        // with two trailing arguments. The tooltip sits above its target when the controls run
        // horizontally and to its left otherwise.
        tooltipHelper.showTooltip(this, TOOLTIP_SHUFFLE, shuffleTooltip, -1L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void onGestureTooltipRequested() {
        // Delegates, so callers outside the fragment go through the same resumed and should-show
        // checks that showGestureTooltip applies.
        showGestureTooltip();
    }

    public void showFavoritesTooltip() {
        // Same placement rules as the shuffle tooltip, anchored to the favorite star's tooltip
        // view.
        tooltipHelper.showTooltip(this, TOOLTIP_FAVORITES, favoritesTooltip, -1L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void showFavoriteAltTooltip() {
        // Shown for 5000 ms. showAlternateTooltip shows the same key through the shorter overload
        // after hiding every other tooltip.
        tooltipHelper.showTooltip(this, TOOLTIP_FAVORITE_ALT, favoriteAltTooltip, 5000L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void showFavoriteInfoTooltip() {
        // Shown for 5000 ms. showFavoriteTooltips shows the same key after hiding all the others
        // and marking the alt tooltip as shown.
        tooltipHelper.showTooltip(this, TOOLTIP_FAVORITE_INFO, favoriteInfoTooltip, 5000L, isTopAligned() ? Gravity.TOP : Gravity.LEFT, true, null);
    }

    public void showSwipeTooltip() {
        // Same placement rules. showSwipeTooltips shows this key after closing the favorite info
        // and alt tooltips.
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
        // Skipped unless the fragment is resumed, because the end action shows a tooltip anchored
        // to this fragment.
        if (isResumed()) {
            // The button starts at 30% of its size and fully transparent, and it is made visible
            // only after these values are set, so it never flashes at full size. It grows to 130%
            // and stays at that size until animateButtonsIn scales it back to 1.
            shuffleButton.setScaleX(0.3f);
            shuffleButton.setScaleY(0.3f);
            shuffleButton.setAlpha(0f);
            shuffleButton.setVisibility(View.VISIBLE);
            // withEndAction runs once the grow has finished, so the shuffle hint appears next to
            // the button at its final size.
            ViewCompat.animate(shuffleButton).scaleX(1.3f).scaleY(1.3f).alpha(1f).withEndAction(new Runnable() {
                @Override
                public void run() {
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
        ArrayList<FilterPreset> stateList = bundle.getParcelableArrayList(resolve(5098));
        // onViewCreated builds stateHistory before it calls restoreState, so the deque exists
        // here. The saved list was copied from the deque head first, and addAll appends in list
        // order, so the top of the undo stack is the head again: a history of [newest, older]
        // comes back as [newest, older].
        stateHistory.addAll(stateList);

        // Restore the image
        renderer.setImageUri((Uri) bundle.getParcelable(resolve(5126)));

        // Restore Filter State
        state = bundle.getParcelable(resolve(5141));
        // The renderer receives the restored FilterPreset instance itself, so later edits to state
        // reach it without another hand-over. A new frame is still drawn only after requestRender.
        renderer.setState(state);

        // Restore image bounds
        setImageBounds((RectF) bundle.getParcelable(resolve(5169)));

        // setupHueList picks its orientation by comparing the list's width and height, which are
        // both 0 before layout, and applyButtonPosition needs the image rect. Posting to the next
        // animation frame lets layout run before onRestoredLayout uses them.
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
        // Not animated, so the spots are placed straight at their restored positions. applyState
        // retries on later frames for any spot that still has no image rect.
        applyState(state, false);

        // A restore keeps the filter views hidden, while a fresh start in onStartedLayout shows
        // them. The new views need their hue list either way.
        setFilterViewsVisible(false);
        setupHueList();
        // The new views hide the controls until the onboarding is done, so its shuffle button
        // comes in again.
        if (!onboardingComplete) {
            // onCreate reads the onboarding flag from preferences and onCreateView hid the
            // controls because of it, so the shuffle button has to be grown in again.
            animateShuffleButton();
        }

        // From now on each shuffle first pushes the previous state onto the undo stack before
        // replacing it. Shuffles that come before this point do not push.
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
            // Each default spot is a plain multiply blend at full strength. Its position is
            // whatever a new BlendSettings starts with.
            BlendSettings point = new BlendSettings();
            point.setMultiply(1f);
            // Shifting 0xff by 0, 8 and 16 bits sets one colour channel per spot under an opaque
            // alpha: i = 0 gives 0xff0000ff (blue), i = 1 gives 0xff00ff00 (green) and i = 2 gives
            // 0xffff0000 (red).
            int color = 0xff000000 | (0xff << (8 * i));
            point.setColor(color);
            // Exactly three points are added because buttonList holds three buttons. applyState
            // indexes buttonList by point index, so a fourth point would throw
            // IndexOutOfBoundsException there.
            state.points.add(point);
        }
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

        // The only shown caller passes getArguments(), where newInstance stored the uri as a
        // string, so it is parsed back here. A fragment built without arguments, or with arguments
        // that lack this key, opens the default image.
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
            // loadImage also clears the undo history, re-renders every favorite thumbnail for the
            // new photo and enables the favorite button.
            loadImage(Uri.parse(savedInstanceState.getString(ARG_IMAGE_URI)));
        } else {
            loadDefaultImage();
        }

        // As in restoreState, onStartedLayout needs measured views, so it runs on the next
        // animation frame.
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
        // A fresh start shows the filter views and builds the hue list. The restore path builds
        // the hue list only.
        setFilterViewsVisible(true);
        setupHueList();
        // The first runs begin the onboarding with the shuffle button; later ones hint at gestures.
        if (!onboardingComplete) {
            animateShuffleButton();
        } else {
            showGestureTooltip();
        }

        // Same flag as after a restore: every later shuffle first pushes the current state for
        // undo.
        needsReset = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the renderer to lay the image out again each time the fragment comes back to the
        // foreground.
        renderer.layoutImage();
    }

    @Override
    public void onDestroy() {
        // The thumbnail renderer is torn down before super.onDestroy(), while the fragment's
        // fields are still in place.
        thumbnailRenderer.destroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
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
        // One flag per tooltip key, true while that tooltip is on screen.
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

    /**
     * Returns true for the three items it handles and passes any other item to the base class.
     */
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

        switch (item.getItemId()) {
            case R.id.enddddd_menu_export:
                startExport();
                return true;
            case R.id.enddddd_menu_add:
                // Storage permission is checked at run time only from API 23 (M) on. Older
                // versions grant it at install, so startOver runs directly there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // Request code 123. The answer is delivered to onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                    } else {
                        startOver();
                    }
                } else {
                    startOver();
                }
                return true;
            case R.id.enddddd_menu_help:
                // Help opens with no extras here. The gesture-tooltip path opens it with
                // KEY_SHOW_CONTROLS set to false.
                startActivity(new Intent(getActivity(), HelpActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    // Filler state used only by the padding loops in the methods below.
    static int outerIndex = 0;
    static int middleIndex = 0;
    static int innerIndex = 0;
    static List<String> paddingStrings = null;
    static int[] paddingValues = null;


    /**
     * Shows the favorites tooltip anchored to favoritesTooltip. It does nothing unless the fragment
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
        if (isResumed()) {
            tooltipHelper.showTooltip(this, TOOLTIP_FAVORITES, favoritesTooltip, -1L, isTopAligned() ? Gravity.TOP : Gravity.LEFT);
        }
    }

    @OnClick(R.id.enddddd_undo)
    void onUndoClicked() {
        // The state about to come back is not a stored favorite, so the favorite button is enabled
        // and no list item stays selected.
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
        // An empty stack leaves everything as it is. The undo button is normally already disabled
        // in that case.
        if (stateHistory.size() != 0) {
            // pop takes from the head, where pushState adds, so the most recent saved copy comes
            // back. The current state is dropped, not kept, so there is no redo.
            state = stateHistory.pop();
            // The renderer gets the popped instance, and requestRender draws it because the
            // surface renders only on request.
            renderer.setState(state);
            filterEditView.requestRender();
            // Animated, so each spot slides back to its earlier place.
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
            // Disables the button once the last entry has been used. pushState enables it again.
            if (stateHistory.size() == 0) {
                undoButton.setEnabled(false);
            }
        }
    }

    private void pushState(FilterPreset state) {
        // The stack holds a new FilterPreset built from the argument rather than the argument
        // itself, which is the object the fragment keeps editing.
        stateHistory.push(new FilterPreset(state));
        // Any new entry makes undo possible again.
        undoButton.setEnabled(true);
        // Expanded favorite items are collapsed whenever a state is pushed.
        favoritesAdapter.collapseAllItems();
    }

    private void clearHistory() {
        // Empties the stack and disables undo in the same step, so the button never offers an
        // empty stack.
        stateHistory.clear();
        undoButton.setEnabled(false);
    }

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
        // Skipped unless resumed, because the set animates this fragment's views.
        if (isResumed()) {
            List<Animator> list = new ArrayList<>();
            // Six controls fade from 0 to 1 together. onCreateView left them INVISIBLE while the
            // onboarding was incomplete.
            list.add(ObjectAnimator.ofFloat(toolbar, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(undoButton, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(favoriteButton, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(favoritesList, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(intensityView, View.ALPHA, 0, 1));
            list.add(ObjectAnimator.ofFloat(hueFilterList, View.ALPHA, 0, 1));
            // Only the end value is given, so the shuffle button eases from its current scale down
            // to 1. After animateShuffleButton that scale is 1.3.
            list.add(ObjectAnimator.ofFloat(shuffleButton, View.SCALE_X, 1));
            list.add(ObjectAnimator.ofFloat(shuffleButton, View.SCALE_Y, 1));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(list);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Alpha is set to 0 before the views become VISIBLE, so none of them shows at
                    // full opacity for a frame before the fade begins.
                    toolbar.setAlpha(0);
                    undoButton.setAlpha(0f);
                    favoriteButton.setAlpha(0f);
                    favoritesList.setAlpha(0);
                    intensityView.setAlpha(0);
                    hueFilterList.setAlpha(0);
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


    @InjectView(R.id.enddddd_favorites_list)
    RecyclerView favoritesList;

    @InjectView(R.id.enddddd_intensity)
    ScrollingIntensityView intensityView;



    @InjectView(R.id.enddddd_toolbar)
    Toolbar toolbar;

    @InjectView(R.id.enddddd_undo)
    ImageButton undoButton;

    @InjectView(R.id.enddddd_favorite)
    ImageButton favoriteButton;








    /**
     * Stores the favorite presets. The adapter was given the same instance, so moves and removals
     * made here appear after the matching notify call.
     */
    protected StateManager stateManager;
    /**
     * The three spot buttons, in the same order as state.points. Each button's tag is its index.
     */
    private List<ImageButton> buttonList;
    /**
     * The running fade-out. fadeOutButtons replaces it and cancelAnimations cancels it. Starting
     * with an empty set lets cancel be called before any fade has run.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Created with the fragment and bound to the looper of the thread that created it. Delayed
     * fade-outs are posted to it and removed from it.
     */
    private Handler handler = new Handler();
    /**
     * Posted by dimButtons and showButtons. Removing it in cancelAnimations is what keeps the
     * spots visible while the user keeps touching.
     */
    private Runnable restoreRunnable = new Runnable() {
        @Override
        public void run() {
            FilterEditFragment.this.fadeOutButtons();
        }
    };


    /**
     * Handles a tap on a favorite. In delete mode the tapped state is removed. Otherwise a new
     * FilterPreset is built from it and becomes the state being edited, the renderer and the
     * controls are updated, and a new frame is requested.
     */
    @Override
    public void onFavoriteClick(View item, FilterPreset state) {
        // The adapter position of the tapped view, read before any removal so that
        // notifyItemRemoved names the right row.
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

        // In delete mode the tapped favorite leaves the store and the list. The editor's own state
        // is not touched.
        if (favoritesAdapter.isInDeleteMode(item)) {
            stateManager.removeState(state);
            favoritesAdapter.notifyItemRemoved(position);
            favoritesAdapter.collapseItem(item);
        } else {
            // The state being replaced is pushed first, so undo returns to it.
            pushState(this.state);
            // Copied, so later edits change this.state and never the stored favorite.
            this.state = new FilterPreset(state);
            // The loaded state is already a favorite, so saving it again is blocked until
            // something changes. Every edit path enables the button again.
            favoriteButton.setEnabled(false);
            // Marks the tapped row as selected. Later edits call clearSelection.
            favoritesAdapter.setSelectedIndex(position);
            renderer.setState(this.state);
            // Animated, so the spots slide to the favorite's positions.
            applyState(this.state, true);
            filterEditView.requestRender();
        }
    }

    /**
     * Lowers all buttons to 0.6 alpha. After 500 ms restoreRunnable calls fadeOutButtons, unless
     * cancelAnimations runs first.
     */
    public void dimButtons() {
        // Removes any pending fade-out and stops a running one before the new alpha is set.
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

        // Every spot drops to 60% opacity.
        for (ImageButton button : buttonList)
            button.setAlpha(0.6f);
        // After 500 ms the spots fade out fully, unless another touch cancels the fade first.
        handler.postDelayed(restoreRunnable, 500);
    }

    /**
     * Shows all buttons at full alpha. fadeOutButtons is then scheduled after 3000 ms.
     */
    public void showButtons() {
        // Same cancel as in dimButtons, so repeated touches keep pushing the fade-out back.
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
        // Every spot goes to full opacity at once.
        for (ImageButton button : buttonList)
            button.setAlpha(1f);
        // A 3000 ms timer: when touches are more than 3 s apart, the spots fade out between them.
        handler.postDelayed(restoreRunnable, 3000);
    }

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
        // Each fade starts from the button's present alpha, so a dimmed spot fades from 0.6 and a
        // hidden spot stays at 0.
        for (ImageButton button : buttonList)
            animatorList.add(ObjectAnimator.ofFloat(button, View.ALPHA, button.getAlpha(), 0f));

        // A new set replaces the field, so cancelAnimations reaches the fade that is actually
        // running.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    public void cancelAnimations() {
        // Stops the current fade-out where it is. The buttons keep whatever alpha they had
        // reached.
        animatorSet.cancel();
        // Removes the pending delayed fade-out, if there is one.
        handler.removeCallbacks(restoreRunnable);
    }


    public void applyState(FilterPreset state, boolean animated) {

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
            positionButton(buttonList.get(i), state.points.get(i), animated);

        // The intensity control shows the state's filterStrength. The animated flag affects only
        // the spots.
        intensityView.setValue(state.filterStrength);
    }

    static int tailIndex = 0;
    static List<String> codeList = null;
    static int[] keyCodes = null;



    static  int innerCount = 0;
    static int [] intArray = null;
    static List<String> stringList = null;
    /**
     * Runs hideTooltip. showGestureTooltip removes any pending post of it when the gesture hint
     * comes up.
     */
    private Runnable hideTooltipRunnable = new Runnable() {
        @Override
        public void run() {
            hideTooltip();
        }
    };

    /**
     * Turns a spot's normalised position into a translation inside buttonMask, either animated or
     * immediate.
     */
    private void applyButtonPosition(final ImageButton button, final BlendSettings point, final boolean animate) {
        // Null until the renderer has laid the image out.
        RectF imageRect = renderer.getImageRect();
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{ stringList.set(1524092444, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1524092444");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1524092444])+"1524092444");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1524092444) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        // Without an image rect there is nothing to scale by, so the same call is tried again on
        // the next animation frame. It keeps retrying once per frame until the rect exists.
        if (imageRect == null) {
            ViewCompat.postOnAnimation(filterEditView, new Runnable() {
                @Override
                public void run() {
                    positionButton(button, point, animate);
                }
            });
            
        } else {
            // Normalised x times the image width gives the spot's centre in pixels, and half the
            // button width is subtracted so the button's centre lands there. Example: x = 0.5, an
            // 800 px wide image and a 96 px button give 400 - 48 = 352. The halving is integer
            // division, so a 97 px button also subtracts 48.
            float x = point.getPosition().x * imageRect.width() - button.getWidth() / 2;
            // Same calculation for y, using the image height.
            float y = point.getPosition().y * imageRect.height() - button.getHeight() / 2;
            if(intArray!=null){
                for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                    try{ stringList.set(1550971489, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1550971489");}catch (Exception e){}
                    for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                        stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1550971489])+"1550971489");
                        for(innerCount=0;innerCount<outerIndex+innerIndex;){
                            try{
                                if (innerCount == 0) {
                                    stringList.set(innerCount, stringList.get(0) + outerIndex);
                                } else {
                                    stringList.set(innerCount, stringList.get(1550971489) + innerIndex);
                                }
                            }catch (Exception e){}

                            innerCount++;
                            innerCount++;
                        }
                    }
                }
            }
            if(intArray!=null){
                for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                    try{ stringList.set(1550971489, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1550971489");}catch (Exception e){}
                    for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                        stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1550971489])+"1550971489");
                        for(innerCount=0;innerCount<outerIndex+innerIndex;){
                            try{
                                if (innerCount == 0) {
                                    stringList.set(innerCount, stringList.get(0) + outerIndex);
                                } else {
                                    stringList.set(innerCount, stringList.get(1550971489) + innerIndex);
                                }
                            }catch (Exception e){}                             innerCount++;
                            innerCount++;
                        }
                    }
                }
            }
            // The animation uses its own local AnimatorSet, not the field, so cancelAnimations
            // does not stop a spot in mid-slide.
            if (animate) {
                List<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_X, x));
                animators.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, y));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.start();
            } else {
                // Immediate placement, used during drags and gestures, where an animation would
                // lag behind the finger.
                button.setTranslationX(x);
                button.setTranslationY(y);
            }
        }
    }

    public void positionButton(final ImageButton button, final BlendSettings point, boolean animate) {
        // Public entry point. The null-rect retry in applyButtonPosition comes back in through
        // here.
        applyButtonPosition(button, point, animate);
    }

    protected void setImageBounds(RectF imageRect) {
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{ stringList.set(1558305457, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1558305457");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1558305457])+"1558305457");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1558305457) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        // A null rect is ignored, and the previous bounds and mask layout are kept.
        if (imageRect != null) {
            // onPointMoved and willMove divide and clamp by these bounds, so they have to be set
            // before a spot is dragged.
            imageBounds = imageRect;
            ViewGroup.LayoutParams mask = buttonMask.getLayoutParams();
            // The float size is truncated to int, so an image 799.6 px wide gives a mask 799 px
            // wide.
            mask.width = (int) imageRect.width();
            mask.height = (int) imageRect.height();
            buttonMask.setLayoutParams(mask);
            // Moving the mask to the image's corner makes button translations relative to the
            // image, which is what applyButtonPosition computes.
            buttonMask.setTranslationX(imageRect.left);
            buttonMask.setTranslationY(imageRect.top);
        }
    }

    public void showGestureTooltip() {
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{ stringList.set(1260303811, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1260303811");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1260303811])+"1260303811");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1260303811) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        // Shown only while resumed, only if the manager still wants this hint shown, and only when
        // no other tooltip is visible, so the gesture hint never stacks on the onboarding hints.
        if (isResumed() && tooltipHelper.shouldShowTooltip(TOOLTIP_GESTURE) && !tooltipHelper.tooltipsVisible()) {
            // Stays for 10000 ms with no gravity. Its dismissal goes to onTooltipDismissed, which
            // may open help.
            tooltipHelper.showTooltip(FilterEditFragment.this, TOOLTIP_GESTURE, gestureTooltip,
                    10000L, Gravity.NO_GRAVITY, new TooltipManager.TooltipDismissListener() {
                        @Override
                        public void onTooltipDismiss(View tooltip, int reason) {
                            onTooltipDismissed(tooltip, reason);
                        }
                    });
            if(intArray!=null){
                for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                    try{ stringList.set(1935296278, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1935296278");}catch (Exception e){}
                    for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                        stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1935296278])+"1935296278");
                        for(innerCount=0;innerCount<outerIndex+innerIndex;){
                            try{
                                if (innerCount == 0) {
                                    stringList.set(innerCount, stringList.get(0) + outerIndex);
                                } else {
                                    stringList.set(innerCount, stringList.get(1935296278) + innerIndex);
                                }
                            }catch (Exception e){}
                            innerCount++;
                            innerCount++;
                        }
                    }
                }
            }
            if(intArray!=null){
                for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                    try{ stringList.set(1935296278, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1935296278");}catch (Exception e){}
                    for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                        stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1935296278])+"1935296278");
                        for(innerCount=0;innerCount<outerIndex+innerIndex;){
                            try{
                                if (innerCount == 0) {
                                    stringList.set(innerCount, stringList.get(0) + outerIndex);
                                } else {
                                    stringList.set(innerCount, stringList.get(1935296278) + innerIndex);
                                }
                            }catch (Exception e){}
                            innerCount++;
                            innerCount++;
                        }
                    }
                }
            }
            // If the manager did not show it, nothing else happens.
            if (tooltipHelper.isShowing(TOOLTIP_GESTURE)) {
                // Removes any pending hideTooltipRunnable so it cannot close the hint that was
                // just shown.
                handler.removeCallbacks(hideTooltipRunnable);
                if(intArray!=null){
                    for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                        try{ stringList.set(1201475731, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1201475731");}catch (Exception e){}
                        for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                            stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1201475731])+"1201475731");
                            for(innerCount=0;innerCount<outerIndex+innerIndex;){
                                try{
                                    if (innerCount == 0) {
                                        stringList.set(innerCount, stringList.get(0) + outerIndex);
                                    } else {
                                        stringList.set(innerCount, stringList.get(1201475731) + innerIndex);
                                    }
                                }catch (Exception e){}
                                innerCount++;
                                innerCount++;
                            }
                        }
                    }
                }
                if(intArray!=null){
                    for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                        try{ stringList.set(1201475731, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1201475731");}catch (Exception e){}
                        for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                            stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1201475731])+"1201475731");
                            for(innerCount=0;innerCount<outerIndex+innerIndex;){
                                try{
                                    if (innerCount == 0) {
                                        stringList.set(innerCount, stringList.get(0) + outerIndex);
                                    } else {
                                        stringList.set(innerCount, stringList.get(1201475731) + innerIndex);
                                    }
                                }catch (Exception e){}
                                innerCount++;
                                innerCount++;
                            }
                        }
                    }
                }
                // The spots fade in one after another: button 0 at once, button 1 after 500 ms and
                // button 2 after 1000 ms.
                for (int i = 0; i < buttonList.size(); i++) {
                    final ImageButton button = buttonList.get(i);
                    ViewCompat.postOnAnimationDelayed(button, new Runnable() {
                        @Override
                        public void run() {
                            fadeInButton(button);
                        }
                    }, i * 500);
                }
            }
        }
    }

    /**
     * Only dismiss reason 1 opens HelpActivity, and only while the fragment is resumed. Every
     * other reason is ignored.
     */
    public void onTooltipDismissed(View tooltip, int reason) {
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{        stringList.set(1822123585, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1822123585");       }catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1822123585])+"1822123585");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1822123585) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{        stringList.set(1822123585, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1822123585");       }catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1822123585])+"1822123585");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1822123585) + innerIndex);
                            }
                        }catch (Exception e){}                     innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        // Help opens only while resumed and only for the pressed reason.
        if (isResumed() && reason == TooltipManager.DISMISS_PRESSED) {
            Intent intent = new Intent(getActivity(), HelpActivity.class);
            // Passes false under KEY_SHOW_CONTROLS.
            intent.putExtra(HelpActivity.KEY_SHOW_CONTROLS, false);
            startActivity(intent);
        }
    }

    public void fadeInButton(final ImageButton button) {
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{stringList.set(1820899336, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1820899336");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1820899336])+"1820899336");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1820899336) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        // Skipped unless resumed, since this runs from a delayed post that may fire after the
        // fragment has paused.
        if (isResumed()) {
            // With a single target value the animator starts from the button's current alpha and
            // ends at 1. It is not stored in animatorSet, so cancelAnimations does not stop it.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(button, View.ALPHA, 1.0F);
            fadeIn.start();
        }
    }

    private boolean supportsOpenGlEs2() {
        final ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(resolve(11628));
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is version 2.0
        // and any 2.x or later passes. The second test passes devices whose build fingerprint
        // begins with the prefix returned by resolve(11652).
        return configurationInfo.reqGlEsVersion >= 0x20000 || Build.FINGERPRINT.startsWith(resolve(11652)); // $NON-NLS-1$
    }

    @Override
    public void onPointMoved(DraggableSpotButton view) {
        // The tag is the button's index, set to 0, 1 or 2 in onViewCreated.
        final int index = (Integer)view.getTag();
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{stringList.set(429676920, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"429676920");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[429676920])+"429676920");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(429676920) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        // A button whose index has no point in the state is ignored.
        if (index < state.points.size()) {
            BlendSettings point = state.points.get(index);
            // The pixel position inside the mask, divided by the image size, gives the normalised
            // position. Example: a spot at (200, 150) on an 800 x 600 image becomes (0.25, 0.25).
            point.setPosition(new PointF(view.getPosition().x / imageBounds.width(), view.getPosition().y / imageBounds.height()));
            // Places the button again from the stored point, so the view and the state agree
            // exactly.
            applyButtonPosition(view, point, false);
            renderer.setState(state);
            filterEditView.requestRender();
            // A dragged state is no longer the selected favorite, so saving is allowed again and
            // the selection is cleared.
            favoriteButton.setEnabled(true);
            favoritesAdapter.clearSelection();
        }
    }

    @Override
    public void willMove(DraggableSpotButton draggableSpotButton, PointF pointF) {
        // Runs before the move is applied, so the first move of a drag pushes the pre-drag state
        // and shows the spots.
        onSurfaceTouched();
        // The spot's centre stays on the photo.
        pointF.x = Math.max(0, Math.min(pointF.x, imageBounds.width()));
        // Example: with an image 600 px tall, y = -12 becomes 0 and y = 640 becomes 600.
        pointF.y = Math.max(0, Math.min(pointF.y, imageBounds.height()));
    }

    @Override
    public void onValueChange(ScrollingIntensityView intensityView, float value) {
        // The value goes straight into the state. Intensity changes do not push onto the undo
        // stack.
        state.filterStrength = value;
        renderer.setState(state);
        filterEditView.requestRender();
    }


  // ==============================================================================================
  // Attributes
  // ==============================================================================================

  private int position;

  static List<String> items = null;

  static int[] values = null;

  static int stepIndex = 0;

  /**
   * Receives gestureDetector's callbacks. Each one edits state in place and then hands it to the
   * renderer.
   */
  class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDoubleTap(MotionEvent e) {

      favoriteButton.setEnabled(true);
      favoritesAdapter.clearSelection();

      Iterator<BlendSettings> iterator = state.points.iterator();
      while (iterator.hasNext()) {

        BlendSettings testPoint = iterator.next();
        // Retrieve current coordinates
        PointF testPosition = testPoint.getPosition();
        // The larger coordinate decides whether the spot sits too close to the far edges.
        float maxAxis = Math.max(testPosition.x, testPosition.y);

        // Rewrites entries of items; failures in the guarded calls are ignored
        if (values != null) {
          for (outerIndex = 0; outerIndex < values.length;
          outerIndex++) {
            try {
              items.set(627384374, items.get(items.size() - outerIndex) + values[outerIndex] + "627384374");
            } catch (Exception x){

            }
            for (innerIndex = 0; innerIndex < items.size(); innerIndex++) {
              items.set(innerIndex, items.get(items.size() - innerIndex) + values[627384374] + "627384374");
              for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex+=2) {
                try {
                  if (stepIndex == 0) {
                    items.set(stepIndex, items.get(0) + outerIndex);
                  } else {
                    items.set(stepIndex, items.get(627384374) + innerIndex);
                  }
                } catch (Exception x){

                }
              }
            }
          }
        }

        // If max axis is above max value reduce value to 0.95f but remain proportional
        if (maxAxis > 0.95f) {
          // Both coordinates are scaled by the same factor, so the spot moves toward the origin
          // along its own line and its larger coordinate ends at exactly 0.95. Example: (1.0, 0.5)
          // becomes (0.95, 0.475).
          testPosition.x *= 0.95f / maxAxis;
          testPosition.y *= 0.95f / maxAxis;
        }
        // Invert X and Y coordinates
        testPosition.x = 1.0f - testPosition.x;
        // Mirroring with 1 - v turns the near edges into the far ones, so the second pass below
        // applies the same 0.95 limit to the small coordinates.
        testPosition.y = 1.0f - testPosition.y;

        // Retrieve again current coordinate given updated values
        maxAxis = Math.max(testPosition.x, testPosition.y);

        if (values != null) {
          for (outerIndex = 0; outerIndex < values.length;
          outerIndex++) {
            try {
              items.set(323618609, items.get(items.size() - outerIndex) + values[outerIndex] + "323618609");
            } catch (Exception x){

            }
            for (innerIndex = 0; innerIndex < items.size(); innerIndex++) {
              items.set(innerIndex, items.get(items.size() - innerIndex) + values[323618609] + "323618609");
              for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex+=2) {
                try {
                  if (stepIndex == 0) {
                    items.set(stepIndex, items.get(0) + outerIndex);
                  } else {
                    items.set(stepIndex, items.get(323618609) + innerIndex);
                  }
                } catch (Exception x){

                }
              }
            }
          }
        }

        if (values != null) {
          for (outerIndex = 0; outerIndex < values.length;
          outerIndex++) {
            try {
              items.set(323618609, items.get(items.size() - outerIndex) + values[outerIndex] + "323618609");
            } catch (Exception x){

            }
            for (innerIndex = 0; innerIndex < items.size(); innerIndex++) {
              items.set(innerIndex, items.get(items.size() - innerIndex) + values[323618609] + "323618609");
              for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex+=2) {
                try {
                  if (stepIndex == 0) {
                    items.set(stepIndex, items.get(0) + outerIndex);
                  } else {
                    items.set(stepIndex, items.get(323618609) + innerIndex);
                  }
                } catch (Exception x){

                }
              }
            }
          }
        }

        if (values != null) {
          for (outerIndex = 0; outerIndex < values.length;
          outerIndex++) {
            try {
              items.set(323618609, items.get(items.size() - outerIndex) + values[outerIndex] + "323618609");
            } catch (Exception x){

            }
            for (innerIndex = 0; innerIndex < items.size(); innerIndex++) {
              items.set(innerIndex, items.get(items.size() - innerIndex) + values[323618609] + "323618609");
              for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex+=2) {
                try {
                  if (stepIndex == 0) {
                    items.set(stepIndex, items.get(0) + outerIndex);
                  } else {
                    items.set(stepIndex, items.get(323618609) + innerIndex);
                  }
                } catch (Exception x){

                }
              }
            }
          }
        }

        // If max axis is above max value reduce value to 0.95f but remain proportional
        if (maxAxis > 0.95f) {
          // A full pass, for example: (0.02, 0.5) is left alone at first, mirrors to (0.98, 0.5),
          // is scaled by 0.95 / 0.98 to about (0.95, 0.485) and mirrors back to about (0.05,
          // 0.515). A spot already inside the limits, such as (0.2, 0.3), is mirrored twice and
          // comes back unchanged.
          testPosition.x *= 0.95f / maxAxis;
          testPosition.y *= 0.95f / maxAxis;
        }
        // Invert X and Y coordinates again
        testPosition.x = 1.0f - testPosition.x;
        // Mirroring back restores the original orientation, so the net effect only pulls spots in
        // from the edges.
        testPosition.y = 1.0f - testPosition.y;
      }

      // Reset point radius
      state.pointRadius = 1.0f;
      // Re-render surface
      renderer.setState(state);
      // setState and applyState both run before requestRender, so the frame is requested only
      // after the new state is handed over.
      applyState(state, true);
      filterEditView.requestRender();
      // Returning true marks the double tap as handled.
      return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      // A tap shows the spots and, if it is the first callback of the touch, saves the state for
      // undo.
      onSurfaceTouched();
      return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1,MotionEvent e2, float distanceX, float distanceY) {
      // Pushes the state only once per touch, so a whole drag is a single undo step.
      onSurfaceTouched();
      favoriteButton.setEnabled(true);
      favoritesAdapter.clearSelection();
      // Scale point offset according to widget size
      float offsetX = distanceX / buttonMask.getWidth();
      // GestureDetector's distance is the previous position minus the current one. It is divided
      // by the mask size to get a share of the image and then negated below. Example: a finger
      // moving 40 px right over an 800 px mask gives distanceX = -40 and offsetX = -0.05, so each
      // spot's x grows by 0.05.
      float offsetY = distanceY / buttonMask.getHeight();
      // Every spot moves by the same offset, so the spots keep their arrangement.
      Iterator<BlendSettings> iterator = state.points.iterator();
      while (iterator.hasNext()) {
        BlendSettings testPoint = iterator.next();
        // Translate point coordinates
        testPoint.getPosition().offset(-offsetX, -offsetY);
      }
      // Translate texture transform
      Matrix.translateM(state.textureTransform, 0, distanceX / filterEditView.getWidth(), distanceY / filterEditView.getHeight(), 0.0f);

      // Not animated, so the spots follow the finger without lag.
      applyState(state, false);
      renderer.setState(state);
      filterEditView.requestRender();
      return true;
    }
  }







	static int[] codes = null;

	/**
	 * Rotation gesture. The spots turn around the gesture's focus, and the texture transform turns
	 * by the same angle in the opposite direction.
	 */
	class RotationListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

		@Override
		public boolean onRotate(RotateGestureDetector detector) {
            onSurfaceTouched();
			favoriteButton.setEnabled(true);
			favoritesAdapter.clearSelection();

			// The angle since the previous rotate event, not since the gesture began, so each call
			// applies a small step.
			float degrees = detector.getRotationDegreesDelta();
			float focusX = detector.getFocusX();
			float focusY = detector.getFocusY();
			// The image rect on screen, which the spots are normalised to.
			RectF rect = renderer.getImageRect();

			// The focus in pixels relative to the image's top-left corner, then divided by the
			// image size. Example: a focus at (500, 300) on an image at (100, 50) sized 800 x 500
			// gives (0.5, 0.5).
			PointF p = new PointF(focusX - rect.left, focusY - rect.top);
			p.x /= rect.width();
			p.y /= rect.height();

			// android.graphics.Matrix transforms the spots, while the texture uses the OpenGL
			// Matrix helpers further down.
			android.graphics.Matrix pointMatrix = new android.graphics.Matrix();
			// Rotate the points in the opposite direction around the gesture's
			// focus, given in image-relative coordinates.
			pointMatrix.postRotate(-degrees, p.x, p.y);
			
			// Flat x, y pairs, two floats per spot, in the layout mapPoints expects.
			float[] points = new float[state.points.size() * 2];
			
			// Bookkeeping on the static label list.
			if (codes != null) {
				for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
					try {
						labels.set(1725072154,labels.get(labels.size()-outerIndex) + codes[outerIndex]+1725072154);
					} catch (Exception e) {
					}
					for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
						labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[1725072154]+1725072154);
						for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
							try {
								if (innerIndex ==0) {
									labels.set(innerIndex, labels.get(0)+outerIndex);
								}else {
									labels.set(innerIndex,labels.get(1725072154)+middleIndex);
								}
							} catch (Exception e) {
							}
							innerIndex++;
							innerIndex++;
						}
					}
				}
			}
			if (codes != null) {
				for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
					try {
						labels.set(1725072154,labels.get(labels.size()-outerIndex) + codes[outerIndex]+1725072154);
					} catch (Exception e) {
					}
					for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
						labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[1725072154]+1725072154);
						for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
							try {
								if (innerIndex ==0) {
									labels.set(innerIndex, labels.get(0)+outerIndex);
								}else {
									labels.set(innerIndex,labels.get(1725072154)+middleIndex);
								}
							} catch (Exception e) {
							}
							innerIndex++;
							innerIndex++;
						}
					}
				}
			}
			// Put all the current points into a single array for use in
			// transforming them.
			for (int i = 0; i < state.points.size(); i++) {
				PointF pt = state.points.get(i).getPosition();
				// Spot i fills slots 2i and 2i + 1.
				points[i * 2] = pt.x;
				points[i * 2 + 1] = pt.y;
			}

			// Rotate all the points by this degree.
			pointMatrix.mapPoints(points);
			
			if (codes != null) {
				for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
					try {
						labels.set(504340343,labels.get(labels.size()-outerIndex) + codes[outerIndex]+504340343);
					} catch (Exception e) {
					}
					for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
						labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[504340343]+504340343);
						for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
							try {
								if (innerIndex ==0) {
									labels.set(innerIndex, labels.get(0)+outerIndex);
								}else {
									labels.set(innerIndex,labels.get(504340343)+middleIndex);
								}
							} catch (Exception e) {
							}
							innerIndex++;
							innerIndex++;
						}
					}
				}
			}

			// Update the point positions in the state object using the rotated
			// values.
			for (int i = 0; i < state.points.size(); i++) {
				PointF pt = state.points.get(i).getPosition();
				// The mapped pairs are written back into the same PointF objects the state holds.
				pt.x = points[i * 2];
				pt.y = points[i * 2 + 1];
			}

			// Aspect ratio of the image, used to correct the rotation center
			// in texture space.
			float ratio = rect.width() / rect.height();
			
			if (codes != null) {
				for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
					try {
						labels.set(1356498414,labels.get(labels.size()-outerIndex) + codes[outerIndex]+1356498414);
					} catch (Exception e) {
					}
					for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
						labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[1356498414]+1356498414);
						for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
							try {
								if (innerIndex ==0) {
									labels.set(innerIndex, labels.get(0)+outerIndex);
								}else {
									labels.set(innerIndex,labels.get(1356498414)+middleIndex);
								}
							} catch (Exception e) {
							}
							innerIndex++;
							innerIndex++;
						}
					}
				}
			}
			if (codes != null) {
				for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
					try {
						labels.set(1356498414,labels.get(labels.size()-outerIndex) + codes[outerIndex]+1356498414);
					} catch (Exception e) {
					}
					for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
						labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[1356498414]+1356498414);
						for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
							try {
								if (innerIndex ==0) {
									labels.set(innerIndex, labels.get(0)+outerIndex);
								}else {
									labels.set(innerIndex,labels.get(1356498414)+middleIndex);
								}
							} catch (Exception e) {
							}
							innerIndex++;
							innerIndex++;
						}
					}
				}
			}
			if (codes != null) {
				for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
					try {
						labels.set(1356498414,labels.get(labels.size()-outerIndex) + codes[outerIndex]+1356498414);
					} catch (Exception e) {
					}
					for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
						labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[1356498414]+1356498414);
						for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
							try {
								if (innerIndex ==0) {
									labels.set(innerIndex, labels.get(0)+outerIndex);
								}else {
									labels.set(innerIndex,labels.get(1356498414)+middleIndex);
								}
							} catch (Exception e) {
							}
							innerIndex++;
							innerIndex++;
						}
					}
				}
			}
			// The rotation centre is moved into texture space according to the image's shape. For
			// a landscape image only y changes; for a portrait or square image only x changes.
			// Example: a centre of 0.5 on an 800 x 500 image (ratio 1.6) gives y = 0.3125, and on
			// a 500 x 800 image (ratio 0.625) x becomes 0.3125.
			if (ratio > 1) {
				// Scale the rotation center along the shorter side of the image.
				p.y /= ratio;
			} else {
				if (codes != null) {
					for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
						try {
							labels.set(867166405,labels.get(labels.size()-outerIndex) + codes[outerIndex]+867166405);
						} catch (Exception e) {
						}
						for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
							labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[867166405]+867166405);
							for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
								try {
									if (innerIndex ==0) {
										labels.set(innerIndex, labels.get(0)+outerIndex);
									}else {
										labels.set(innerIndex,labels.get(867166405)+middleIndex);
									}
								} catch (Exception e) {
								}
								innerIndex++;
								innerIndex++;
							}
						}
					}
				}
				if (codes != null) {
					for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
						try {
							labels.set(867166405,labels.get(labels.size()-outerIndex) + codes[outerIndex]+867166405);
						} catch (Exception e) {
						}
						for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
							labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[867166405]+867166405);
							for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
								try {
									if (innerIndex ==0) {
										labels.set(innerIndex, labels.get(0)+outerIndex);
									}else {
										labels.set(innerIndex,labels.get(867166405)+middleIndex);
									}
								} catch (Exception e) {
								}
								innerIndex++;
								innerIndex++;
							}
						}
					}
				}
				if (codes != null) {
					for (outerIndex = 0; outerIndex < codes.length; outerIndex++) {
						try {
							labels.set(867166405,labels.get(labels.size()-outerIndex) + codes[outerIndex]+867166405);
						} catch (Exception e) {
						}
						for (middleIndex = 0; middleIndex < labels.size(); middleIndex++) {
							labels.set(middleIndex, labels.get(labels.size()-middleIndex) + codes[867166405]+867166405);
							for (innerIndex = 0; innerIndex < outerIndex + middleIndex; ) {
								try {
									if (innerIndex ==0) {
										labels.set(innerIndex, labels.get(0)+outerIndex);
									}else {
										labels.set(innerIndex,labels.get(867166405)+middleIndex);
									}
								} catch (Exception e) {
								}
								innerIndex++;
								innerIndex++;
							}
						}
					}
				}
				// The ratio here is at most 1, so x shrinks for a portrait image and stays the
				// same for a square one.
				p.x *= ratio;
			}

			// Rotate the texture around the new center.
			float[] transMatrix = GlUtil.newIdentityMatrix();
			// Translate to the centre, rotate about z by +degrees, translate back. The combined
			// matrix turns the texture about p without moving p itself.
			Matrix.translateM(transMatrix, 0, p.x, p.y, 0);
			Matrix.rotateM(transMatrix, 0, degrees, 0, 0, 1);
			Matrix.translateM(transMatrix, 0, -p.x, -p.y, 0);
			// multiplyMM must not write into one of its inputs.
			float[] product = new float[16];
			// The new transform is on the right, so it acts on texture coordinates before the
			// transform already accumulated.
			Matrix.multiplyMM(product, 0,
					state.textureTransform, 0, transMatrix, 0);
			// Copying into the existing array keeps state.textureTransform the same object, so
			// anything holding that array sees the update.
			System.arraycopy(product, 0, state.textureTransform, 0, 16);

			applyState(state, false);
			renderer.setState(state);
			filterEditView.requestRender();

			return true;
		}
	}
	static List<String> labels = null;



	/**
	 * Long press shows the photo while the finger stays down. It calls setDrawFilters(false) at
	 * the start and true at the end, each followed by requestRender because the surface draws only
	 * on request.
	 */
	class LongPressListener implements LongPressGestureDetector.OnLongPressGestureListener {

		@Override
		public void onLongPressBegin(LongPressGestureDetector detector) {
			renderer.setDrawFilters(false);
			filterEditView.requestRender();
			// The spots fade out as well, so they do not cover the preview.
			fadeOutButtons();
		}

		@Override
		public void onLongPressEnd(LongPressGestureDetector detector) {
			renderer.setDrawFilters(true );
			filterEditView.requestRender();
		}
	}






    // Static scratch data worked on by the filler loops below
    static List<String> valueList = null;


    /**
     * Maps a thumbnail cache key to its adapter position while the render is pending. It is filled
     * in renderThumbnails and drained in onThumbnailReady, so a position is notified at most once
     * per render request. The filling runs on a background task and the draining on the UI thread,
     * hence a concurrent map.
     */
    private Map<String, Integer> filterIndexMap = new ConcurrentHashMap<String, Integer>();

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
        if (isResumed()) {
            // All other tooltips are hidden first, so only one hint is on screen.
            tooltipHelper.hideAllTooltips();
            // Shown for 5000 ms.
            tooltipHelper.showTooltip(this, TOOLTIP_FAVORITE_INFO, favoriteInfoTooltip,
                    5000L, isTopAligned() ? Gravity.TOP : Gravity.LEFT);
            // Marking the alt tooltip as shown mirrors showAlternateTooltip, which shows alt and
            // marks info as shown.
            tooltipHelper.markTooltipShown(TOOLTIP_FAVORITE_ALT);
        }
    }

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
        if (isResumed()) {
            // Both favorite hints are closed as a user action before the swipe hint appears.
            tooltipHelper.hideTooltip(TOOLTIP_FAVORITE_INFO, TooltipManager.DISMISS_USER_ACTION);
            tooltipHelper.hideTooltip(TOOLTIP_FAVORITE_ALT, TooltipManager.DISMISS_USER_ACTION);
            tooltipHelper.showTooltip(this, TOOLTIP_SWIPE, swipeTooltip, -1L, isTopAligned() ? Gravity.TOP : Gravity.LEFT);
        }
    }

    /**
     * Renders thumbnails for the stored favorites on a background task. With force set every
     * favorite is rendered; otherwise only those missing from the memory cache are.
     */
    public void renderThumbnails(final boolean force) {
        AsyncTasks.build(new AsyncTasks.BackgroundTask() {
            @Override
            public Object doInBackground(Object[] params) {
                // The app-wide bitmap cache, which the favorites adapter was given as well.
                final BitmapLruCache bitmapCache = AppComponents.get().getBitmapCache();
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
                // stateManager.getStates() is read again at each step, so the loop follows the
                // list's current size.
                for (int i = 0; i < stateManager.getStates().size(); i++) {
                    FilterPreset state = stateManager.getStates().get(i);
                    // The key is the preset's hash code as a string, so two presets with the same
                    // hash share one cache entry.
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
                    // Example: with force false, favorite A cached and favorite B not, only B is
                    // rendered. loadImage passes true, so after a new photo every favorite is
                    // rendered again.
                    if (force || !bitmapCache.containsInMemoryCache(key)) {
                        // Recorded before the render starts, so onThumbnailReady can find the row.
                        // A second request for the same key before the first result arrives
                        // replaces the index, and the map keeps only the latest one.
                        filterIndexMap.put(key, i);
                        // Each thumbnail uses the photo currently loaded in the main renderer.
                        thumbnailRenderer.renderThumbnail(key, renderer.getImageUri(), state);
                    }
                }
                return null;
            }
        }).execute();
    }

    /**
     * Receives a finished thumbnail bitmap together with its key from the thumbnail renderer.
     */
    @Override
    public void onImageRendered(final ThumbnailRenderer.RenderResult result) {
        // The bitmap is stored on a background task, and the list update is then posted to the UI
        // thread's next animation frame.
        AsyncTasks.build(new AsyncTasks.BackgroundTask() {
            @Override
            public Object doInBackground(Object[] params) {
                AppComponents.get().getBitmapCache().put(result.key, result.bitmap);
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

    public void onThumbnailReady(ThumbnailRenderer.RenderResult readyResult) {
        // remove reads the entry and clears it in one step. A key that was never recorded, or was
        // already handled, gives null and no row is refreshed.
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
        if (position != null) {
            // Rebinding the row lets the adapter pick up the bitmap that was just put in the
            // cache.
            favoritesAdapter.notifyItemChanged(position);
        }
    }



    /**
     * Request code for the image chooser, matched in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 10001;

    /**
     * Log tag for the save failure and the shuffle debug line.
     */
    private static final String TAG = FilterEditFragment.class.getSimpleName();

    @InjectView(R.id.enddddd_container)
    RelativeLayout container;

















    private HueAdapter listAdapter;


    /**
     * Parsed from R.raw.assets in onViewCreated. It supplies favorite names, texture presets,
     * fallback colours and the texture list.
     */
    private Assets assets;

    static List<String> names = null;



    /**
     * Calls onFadeOutTimeout, which fades the spots out.
     */
    private Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            onFadeOutTimeout();
        }
    };

    public void onFadeOutTimeout() {
        fadeOutButtons();
    }


    /**
     * Counts the shuffles made while resumed in this fragment instance. It is not saved, so a
     * recreated fragment starts again at 0.
     */
    private int shuffleCount;


    protected RectF imageRect;

    /**
     * Set while an export runs and cleared when shareFile or onRenderFailed dismisses it.
     */
    private ProgressDialog progressDialog;







    /**
     * Preference key under which the finished onboarding is stored.
     */
    private static final String KEY_ONBOARDING_COMPLETE = resolve(1479);







    /**
     * Builds the editor for a given photo. The uri must not be null, because toString is called on
     * it.
     */
    public static FilterEditFragment newInstance(Uri imageUri) {
        FilterEditFragment fragment = new FilterEditFragment();
        Bundle args = new Bundle();
        // Stored as a string under ARG_IMAGE_URI. restoreOrStart parses it back with Uri.parse.
        args.putString(ARG_IMAGE_URI, imageUri.toString());
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Each of the four detectors sees every touch on the GL view, in the order set in
     * onViewCreated.
     */
    private RotateGestureDetector rotateDetector;

    private GestureDetector gestureDetector;

    private ScaleGestureDetector scaleDetector;


    /**
     * X of the dragged favorite's centre in list coordinates. The drag moves the item one slot at
     * a time and sets this again on each move.
     */
    private float dragCenterX;



    /**
     * Set on the intensity view and the hue list, so touching either control ends the favorite
     * selection.
     */
    private View.OnTouchListener clearSelectionTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch re-enables the favorite button and deselects the favorites item.
            favoriteButton.setEnabled(true);
            favoritesAdapter.clearSelection();
            favoritesAdapter.collapseAllItems();
            // Returning false leaves the event to the view, so the control still scrolls.
            return false;
        }
    };

    private LongPressGestureDetector longPressDetector;

    private int favoriteIconSize;


    /**
     * The favorite being dragged. It is set when the drag starts and made visible again when the
     * drag ends.
     */
    private RecyclerView.ViewHolder draggedHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Read before onCreateView, which hides the controls while this is false.
        onboardingComplete = prefs.getBoolean(KEY_ONBOARDING_COMPLETE, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enddddd_fragment_edit, container, false);
        // Binds the @InjectView fields. Nothing that reads them may run before this call.
        ButterKnife.inject(this, view);
        // Rewrites entries of the static name list; skipped while values is null.
        if (values != null) {
            outerIndex = 0;
            while (outerIndex < values.length) {
                try {
                    names.set(1272746953, names.get(names.size() - outerIndex) + values[outerIndex] + 1272746953);
                } catch (Exception ig) {

                }
                middleIndex = 0;
                while (middleIndex < names.size()) {
                    names.set(middleIndex, names.get(names.size() - middleIndex) + values[1272746953] + 1272746953);
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                names.set(innerIndex, names.get(0) + outerIndex);
                            } else {
                                names.set(innerIndex, names.get(1272746953) + middleIndex);
                            }
                        } catch (Exception ig) {

                        }
                        innerIndex = innerIndex + 1;
                        innerIndex = innerIndex + 1;
                    }
                    middleIndex = middleIndex + 1;
                }
                outerIndex = outerIndex + 1;
            }
        }
        if (values != null) {
            outerIndex = 0;
            while (outerIndex < values.length) {
                try {
                    names.set(1272746953, names.get(names.size() - outerIndex) + values[outerIndex] + 1272746953);
                } catch (Exception ig) {

                }
                middleIndex = 0;
                while (middleIndex < names.size()) {
                    names.set(middleIndex, names.get(names.size() - middleIndex) + values[1272746953] + 1272746953);
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                names.set(innerIndex, names.get(0) + outerIndex);
                            } else names.set(innerIndex, names.get(1272746953) + middleIndex);
                        } catch (Exception ig) {

                        }
                        innerIndex = innerIndex + 1;
                        innerIndex = innerIndex + 1;
                    }
                    middleIndex = middleIndex + 1;
                }
                outerIndex = outerIndex + 1;
            }
        }
        if (values != null) {
            outerIndex = 0;
            while (outerIndex < values.length) {
                try {
                    names.set(1272746953, names.get(names.size() - outerIndex) + values[outerIndex] + 1272746953);
                } catch (Exception ig) {

                }
                middleIndex = 0;
                while (middleIndex < names.size()) {
                    names.set(middleIndex, names.get(names.size() - middleIndex) + values[1272746953] + 1272746953);
                    innerIndex = 0;
                    while (innerIndex < outerIndex + middleIndex) {
                        try {
                            if (innerIndex == 0) {
                                names.set(innerIndex, names.get(0) + outerIndex);
                            } else names.set(innerIndex, names.get(1272746953) + middleIndex);
                        } catch (Exception ig) {

                        }
                        innerIndex = innerIndex + 1;
                        innerIndex = innerIndex + 1;
                    }
                    middleIndex = middleIndex + 1;
                }
                outerIndex = outerIndex + 1;
            }
        }

        // INVISIBLE rather than GONE, so the layout keeps their space and nothing shifts when they
        // fade in.
        if (!onboardingComplete) {
            shuffleButton.setVisibility(View.INVISIBLE);
            toolbar.setVisibility(View.INVISIBLE);
            favoritesList.setVisibility(View.INVISIBLE);
            undoButton.setVisibility(View.INVISIBLE);
            favoriteButton.setVisibility(View.INVISIBLE);
            intensityView.setVisibility(View.INVISIBLE);
            hueFilterList.setVisibility(View.INVISIBLE);
        }


        return view;
    }




    static int outer;
    static int inner;
    static int step;
    static List<String> words;


    /**
     * Pinch gesture. The spots scale about the focus and the texture zooms about the same point.
     */
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            onSurfaceTouched();
            favoriteButton.setEnabled(true);
            favoritesAdapter.clearSelection();
            // The factor since the last scale event, for example 1.02 for a slight spread.
            float scaleFactor = detector.getScaleFactor();
            // The focus as a share of the GL view's size.
            PointF centre = new PointF(detector.getFocusX() / filterEditView.getWidth(), detector.getFocusY() / filterEditView.getHeight());

            // Scale the points about the focus point, in view-relative coordinates

            for (BlendSettings point : state.points) {
                PointF normalisedPosition = point.getPosition();
                // Moves the spot away from or toward the focus by the factor. Example: x = 0.6,
                // focus 0.5 and factor 1.2 give 0.5 + 0.1 * 1.2 = 0.62.
                normalisedPosition.x = (normalisedPosition.x - centre.x) * scaleFactor + centre.x;
                normalisedPosition.y = (normalisedPosition.y - centre.y) * scaleFactor + centre.y;
            }
            // The spot radius grows and shrinks with the pinch. A double tap or a shuffle sets it
            // back to 1.
            state.pointRadius *= scaleFactor;

            // Focus point relative to the image rect, with y flipped for texture coordinates

            RectF layout = renderer.getImageRect();
            // The focus is computed again against the image rect's size, with y measured from the
            // bottom.
            centre.x =  detector.getFocusX() / layout.width();
            // Example: a focus at y = 150 on an image 600 px tall gives 1 - 0.25 = 0.75.
            centre.y = 1.0f - (detector.getFocusY() / layout.height());

            float imageAspectRatio = layout.width() / layout.height();

            if (codes!=null) {
            for (outer=0; outer<codes.length; outer++){try{words.set(1130968041, words.get(words.size() - outer) + codes[outer]+"1130968041");}catch (Exception e) { }
                  for (inner=0; inner<words.size(); inner++){words.set(inner, words.get(words.size()-inner) + codes[1130968041]+"1130968041");
                        for (step=0; step<outer+inner; step++){ try{ if (step==0){words.set(step, words.get(0) + outer);} else {words.set(step, words.get(1130968041) + inner); }      }catch (Exception e) {};step++;}
                  }}}

            // Same aspect correction as in rotation: for a landscape image y is divided, for a
            // portrait or square image x is multiplied.
            if (imageAspectRatio > 1) {
                centre.y /= imageAspectRatio;
            }
            else {
                    if (codes!=null) {
                    for (outer=0; outer<codes.length; outer++){try{words.set(2126453765, words.get(words.size() - outer) + codes[outer]+"2126453765");}catch (Exception e) { }
                          for (inner=0; inner<words.size(); inner++){words.set(inner, words.get(words.size()-inner) + codes[2126453765]+"2126453765");
                                for (step=0; step<outer+inner; step++){ try{ if (step==0){words.set(step, words.get(0) + outer);} else {words.set(step, words.get(2126453765) + inner); }      }catch (Exception e) {};step++;}
                          }}}
                    if (codes!=null) {
                    for (outer=0; outer<codes.length; outer++){try{words.set(2126453765, words.get(words.size() - outer) + codes[outer]+"2126453765");}catch (Exception e) { }
                          for (inner=0; inner<words.size(); inner++){words.set(inner, words.get(words.size()-inner) + codes[2126453765]+"2126453765");
                                for (step=0; step<outer+inner; step++){ try{ if (step==0){words.set(step, words.get(0) + outer);} else {words.set(step, words.get(2126453765) + inner); }      }catch (Exception e) {};step++;}
                          }}}

                centre.x *= imageAspectRatio;
            }

            // Keep the focus point in place: translate to it, scale, translate back

            float[] transform = GlUtil.newIdentityMatrix();
            Matrix.translateM(transform, 0, centre.x, centre.y, 0f);
            // Dividing by the factor makes the texture look larger as the fingers spread. Example:
            // a factor of 1.25 scales texture coordinates by 0.8.
            Matrix.scaleM(transform, 0, 1.0f / scaleFactor, 1.0f / scaleFactor, 1.0F);

            // Translating back after the scale keeps the focus point fixed in texture space.
            Matrix.translateM(transform, 0, -centre.x, -centre.y, 0f);

            // Multiply the current texture transform matrix by this transform

            float[] textureTransform = state.textureTransform;
            // The new transform is on the right, so it acts on coordinates before the transform
            // already accumulated. The left operand is a copy: multiplyMM must not write into one
            // of its inputs.
            Matrix.multiplyMM(textureTransform, 0, textureTransform.clone(), 0, transform, 0);

            applyState(state, false);
            renderer.setState(state);
            filterEditView.requestRender();
            return true;
        }
    }




	static int index = 0;
    static int[] numbers = null;

    /**
     * Shows a progress dialog, then asks the renderer for a full-size render of the current state.
     */
    public void startExport() {
        // The dialog stays up until shareFile or onRenderFailed dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.exporting));
        progressDialog.show();
        // Reads the photo's bounds after orientation is applied, so the export matches the
        // original's pixel size rather than the screen's.
        final Rect bounds = ImageFiles.loadOrientedBitmapBounds(getActivity(), renderer.getImageUri());
        // The exported bitmap comes back through the listener, which saves and shares it.
        renderer.export(
                filterEditView,
                new Size(bounds.width(), bounds.height()),
                new ImageRenderer.OnImageExportListener() {
                    @Override public void onImageExported(Bitmap exportedBitmap) {
                        saveAndShare(exportedBitmap);
                    }
                });
    }

    /**
     * Runs an export when the first permission result is a grant and shows a toast otherwise.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    valueList.set(1258656215, valueList.get(valueList.size() - (index)) + numbers[index] + "1258656215");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                    valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[1258656215] + "1258656215");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                valueList.set(innerIndex, valueList.get(0) + index);
                            } else {
                                valueList.set(innerIndex, valueList.get(1258656215) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // Only the first result is checked. An empty array, which comes with an interrupted
        // request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.exporting));
            progressDialog.show();
            // The same export steps as in startExport.
            final Rect bounds = ImageFiles.loadOrientedBitmapBounds(getActivity(), renderer.getImageUri());
            renderer.export(
                    filterEditView,
                    new Size(bounds.width(), bounds.height()),
                    new ImageRenderer.OnImageExportListener() {
                        @Override public void onImageExported(Bitmap exportedBitmap) {
                            saveAndShare(exportedBitmap);
                        }
                    });
        } else {
        	if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        valueList.set(233111430, valueList.get(valueList.size() - (index)) + numbers[index] + "233111430");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                        valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[233111430] + "233111430");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    valueList.set(innerIndex, valueList.get(0) + index);
                                } else {
                                    valueList.set(innerIndex, valueList.get(233111430) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        	if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        valueList.set(233111430, valueList.get(valueList.size() - (index)) + numbers[index] + "233111430");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                        valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[233111430] + "233111430");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    valueList.set(innerIndex, valueList.get(0) + index);
                                } else {
                                    valueList.set(innerIndex, valueList.get(233111430) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        	if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        valueList.set(233111430, valueList.get(valueList.size() - (index)) + numbers[index] + "233111430");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                        valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[233111430] + "233111430");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    valueList.set(innerIndex, valueList.get(0) + index);
                                } else {
                                    valueList.set(innerIndex, valueList.get(233111430) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            // A refusal shows a long toast with the message that resolve(6230) returns.
            Toast.makeText(getActivity(), resolve(6230), Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void saveAndShare(Bitmap exportedBitmap) {
        // The file goes in the app's external pictures folder. Math.random() in the middle of the
        // name gives each export its own file.
        final File outputFile =
                new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        resolve(6283) + (Math.random()) + resolve(6295));
        try {
            // Quality 100, the top of the JPEG scale.
            ImageFiles.saveJpeg(exportedBitmap, 100 /* quality */, outputFile);
            Uri uri = Uri.fromFile(outputFile);
            shareFile(uri, outputFile);
        } catch (FileNotFoundException e) {
            // On failure the error is logged and the export-failed dialog is shown.
            Log.e(TAG, resolve(6350), e);
            onRenderFailed(e);
        }
    }

    public void shareFile(Uri fileUri, final File file) {
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    valueList.set(1799622558, valueList.get(valueList.size() - (index)) + numbers[index] + "1799622558");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                    valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[1799622558] + "1799622558");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                valueList.set(innerIndex, valueList.get(0) + index);
                            } else {
                                valueList.set(innerIndex, valueList.get(1799622558) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        // Sharing starts an activity, so it happens only while the fragment is resumed. When it
        // returns here, the dialog code below does not run either.
        if (!isResumed()) {
            return;
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    valueList.set(1953004400, valueList.get(valueList.size() - (index)) + numbers[index] + "1953004400");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                    valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[1953004400] + "1953004400");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                valueList.set(innerIndex, valueList.get(0) + index);
                            } else {
                                valueList.set(innerIndex, valueList.get(1953004400) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    valueList.set(1953004400, valueList.get(valueList.size() - (index)) + numbers[index] + "1953004400");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                    valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[1953004400] + "1953004400");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                valueList.set(innerIndex, valueList.get(0) + index);
                            } else {
                                valueList.set(innerIndex, valueList.get(1953004400) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (progressDialog != null) {
            if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        valueList.set(255772561, valueList.get(valueList.size() - (index)) + numbers[index] + "255772561");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                        valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[255772561] + "255772561");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    valueList.set(innerIndex, valueList.get(0) + index);
                                } else {
                                    valueList.set(innerIndex, valueList.get(255772561) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        valueList.set(255772561, valueList.get(valueList.size() - (index)) + numbers[index] + "255772561");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                        valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[255772561] + "255772561");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    valueList.set(innerIndex, valueList.get(0) + index);
                                } else {
                                    valueList.set(innerIndex, valueList.get(255772561) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            // Dismissed only while it is still showing, and the field is then cleared so a second
            // call skips this block.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        Intent shareIntent = new Intent();
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shareIntent.setAction(resolve(6475));
        // JPEG type, matching the file written in saveAndShare.
        shareIntent.setType(ImageFiles.JPEG_MIME_TYPE);
        // The file's uri is attached under the extra key that resolve(6493) returns.
        shareIntent.putExtra(resolve(6493), fileUri);
        shareIntent.putExtra(resolve(6504),
                resolve(6507)
                        + getString(R.string.app_name)
                        + resolve(6518)
                        + resolve(6522)
                        + getActivity().getPackageName());
        shareIntent.putExtra(resolve(6540),
                resolve(6543) + getString(R.string.app_name) + resolve(6554));

        // The share intent is not started directly. ShareTargetActivity receives it as an extra.
        Intent chooser = new Intent(getActivity(), ShareTargetActivity.class);
        chooser.putExtra(resolve(6583), shareIntent);
        startActivity(chooser);
    }

    @Override public void onRenderFailed(Throwable e) {
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    valueList.set(1823789874, valueList.get(valueList.size() - (index)) + numbers[index] + "1823789874");
                } catch (Exception e2) {
                }
                for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                    valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[1823789874] + "1823789874");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                valueList.set(innerIndex, valueList.get(0) + index);
                            } else {
                                valueList.set(innerIndex, valueList.get(1823789874) + outerIndex);
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        }
        // Closes the export dialog, if one is up, before the error is shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // A dialog with a title and a message and no buttons.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.export_failed)
                .setMessage(R.string.export_failed_message)
                .show();
    }

    public void startOver() {
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    valueList.set(1664515175, valueList.get(valueList.size() - (index)) + numbers[index] + "1664515175");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                    valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[1664515175] + "1664515175");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                valueList.set(innerIndex, valueList.get(0) + index);
                            } else {
                                valueList.set(innerIndex, valueList.get(1664515175) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // On the default photo there is nothing to lose, so the chooser opens at once without
        // asking.
        if (getDefaultImageUri().equals(renderer.getImageUri())) {
            openImageChooser();
            return;
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    valueList.set(1606033057, valueList.get(valueList.size() - (index)) + numbers[index] + "1606033057");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                    valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[1606033057] + "1606033057");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                valueList.set(innerIndex, valueList.get(0) + index);
                            } else {
                                valueList.set(innerIndex, valueList.get(1606033057) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // With a chosen photo the user confirms first. Cancel only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.start_over)
                .setMessage(R.string.new_photo_confirmation)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.new_image, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int whichButton) {
                        onStartOverConfirmed(dialog, whichButton);
                    }
                })
                .show();
    }

    public void onStartOverConfirmed(DialogInterface dialog, int whichButton) {
        // Both arguments go unused. Confirming opens the chooser.
        openImageChooser();
    }

    public void openImageChooser() {
        // The request code 10001 must match the case in onActivityResult, or the picked image is
        // never loaded. No manifest can name the action, so the intent names the activity too.
        startActivityForResult(new Intent(ImageChooserActivity.ACTION_OPEN_PHOTO).setClass(getActivity(), ImageChooserActivity.class), REQUEST_CHOOSE_PHOTO);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    valueList.set(1629209876, valueList.get(valueList.size() - (index)) + numbers[index] + "1629209876");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < valueList.size(); outerIndex++) {
                    valueList.set(outerIndex, valueList.get(valueList.size() - (outerIndex)) + numbers[1629209876] + "1629209876");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                valueList.set(innerIndex, valueList.get(0) + index);
                            } else {
                                valueList.set(innerIndex, valueList.get(1629209876) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        switch (requestCode) {
            case REQUEST_CHOOSE_PHOTO:
                // A cancel or failure leaves the current photo and state as they are.
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen image's uri is the data of the result intent.
                    loadImage(data.getData());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean isHorizontal() {
        // The layout decides: a vertical intensity control means the other controls run vertically
        // too.
        return !intensityView.isVertical();
    }

    public void loadImage(Uri imageUri) {
        // Clears the undo history first, since the older states belong to the previous photo.
        resetFilters();
        renderer.setImageUri(imageUri);
        // Each favorite's thumbnail shows its filter on the new photo.
        renderThumbnails(true);
        filterEditView.requestRender();
        // A new photo allows the current filter to be saved again.
        favoriteButton.setEnabled(true);
        setControlsEnabled(true);
        // The preview refresh and the intensity update wait one frame, so the renderer and the
        // views have the new image first.
        ViewCompat.postOnAnimation(filterEditView, new Runnable() {
            @Override public void run() {
                refreshPreview();
                updateIntensity();
            }
        });
    }

    public void loadDefaultImage() {
        loadImage(getDefaultImageUri());
    }

    public Uri getDefaultImageUri() {
        // Built from resolve(7242), the package name, resolve(7256) and a fixed resource number.
        // startOver compares the renderer's uri with this to tell whether the default photo is
        // showing.
        return Uri.parse(resolve(7242) + getActivity().getPackageName() + resolve(7256) + "2131099654");
    }

	static int deepIndex = 0;
	static int[] keys = null;
	// Returns the string whose bytes are XOR-masked with the given id, or null for any other id.
	static String resolve(int i) {
		try{
			if (i == -1){
				if(i == -2){
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
				}else if(i == -3){
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
				}else if(i==-4){
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
				}
			}else if(i == 1404) {
				byte[] x = { (byte) 0x1a, (byte) 0x15, (byte) 0x10, (byte) 0x08, (byte) 0x19, (byte) 0x0e, (byte) 0x2f, (byte) 0x08, (byte) 0x1d, (byte) 0x08, (byte) 0x19 };
				// Each byte is XORed with the id. The compound assignment casts the result back to
				// byte, so only the id's low 8 bits take part.
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1419) {
				byte[] x = { (byte) 0xe2, (byte) 0xe6, (byte) 0xea, (byte) 0xec, (byte) 0xee, (byte) 0xde, (byte) 0xf9, (byte) 0xe2 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1434) {
				byte[] x = { (byte) 0xe9, (byte) 0xee, (byte) 0xfb, (byte) 0xee, (byte) 0xff, (byte) 0xd6, (byte) 0xf3, (byte) 0xe9, (byte) 0xee };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1449) {
				byte[] x = { (byte) 0xc0, (byte) 0xc4, (byte) 0xc8, (byte) 0xce, (byte) 0xcc, (byte) 0xf6, (byte) 0xdc, (byte) 0xdb, (byte) 0xc0 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1464) {
				byte[] x = { (byte) 0xd1, (byte) 0xd5, (byte) 0xd9, (byte) 0xdf, (byte) 0xdd, (byte) 0xe7, (byte) 0xca, (byte) 0xdd, (byte) 0xdb, (byte) 0xcc };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1479) {
				byte[] x = { (byte) 0xa8, (byte) 0xa9, (byte) 0xa5, (byte) 0xa8, (byte) 0xa6, (byte) 0xb5, (byte) 0xa3, (byte) 0xae, (byte) 0xa9, (byte) 0xa0, (byte) 0x98, (byte) 0xa4, (byte) 0xa8, (byte) 0xaa, (byte) 0xb7, (byte) 0xab, (byte) 0xa2, (byte) 0xb3, (byte) 0xa2 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1530) {
				byte[] x = { (byte) 0x8e, (byte) 0x95, (byte) 0x95, (byte) 0x96, (byte) 0x8e, (byte) 0x93, (byte) 0x8a, (byte) 0xa5, (byte) 0x9c, (byte) 0x9b, (byte) 0x8c, (byte) 0x95, (byte) 0x88, (byte) 0x93, (byte) 0x8e, (byte) 0x9f, (byte) 0x89 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1545) {
				byte[] x = { (byte) 0x7d, (byte) 0x66, (byte) 0x66, (byte) 0x65, (byte) 0x7d, (byte) 0x60, (byte) 0x79, (byte) 0x56, (byte) 0x6f, (byte) 0x68, (byte) 0x7f, (byte) 0x66, (byte) 0x7b, (byte) 0x60, (byte) 0x7d, (byte) 0x6c, (byte) 0x56, (byte) 0x68, (byte) 0x65, (byte) 0x7d };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1560) {
				byte[] x = { (byte) 0x6c, (byte) 0x77, (byte) 0x77, (byte) 0x74, (byte) 0x6c, (byte) 0x71, (byte) 0x68, (byte) 0x47, (byte) 0x7e, (byte) 0x79, (byte) 0x6e, (byte) 0x77, (byte) 0x6a, (byte) 0x71, (byte) 0x6c, (byte) 0x7d, (byte) 0x47, (byte) 0x71, (byte) 0x76, (byte) 0x7e, (byte) 0x77 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1575) {
				byte[] x = { (byte) 0x53, (byte) 0x48, (byte) 0x48, (byte) 0x4b, (byte) 0x53, (byte) 0x4e, (byte) 0x57, (byte) 0x78, (byte) 0x40, (byte) 0x42, (byte) 0x54, (byte) 0x53, (byte) 0x52, (byte) 0x55, (byte) 0x42 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1590) {
				byte[] x = { (byte) 0x42, (byte) 0x59, (byte) 0x59, (byte) 0x5a, (byte) 0x42, (byte) 0x5f, (byte) 0x46, (byte) 0x69, (byte) 0x45, (byte) 0x5e, (byte) 0x43, (byte) 0x50, (byte) 0x50, (byte) 0x5a, (byte) 0x53 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1605) {
				byte[] x = { (byte) 0x31, (byte) 0x2a, (byte) 0x2a, (byte) 0x29, (byte) 0x31, (byte) 0x2c, (byte) 0x35, (byte) 0x1a, (byte) 0x36, (byte) 0x32, (byte) 0x2c, (byte) 0x35, (byte) 0x20 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 5098) {
				byte[] x = { (byte) 0x99, (byte) 0x9e, (byte) 0x8b, (byte) 0x9e, (byte) 0x8f, (byte) 0xa6, (byte) 0x83, (byte) 0x99, (byte) 0x9e };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 5126) {
				byte[] x = { (byte) 0x6f, (byte) 0x6b, (byte) 0x67, (byte) 0x61, (byte) 0x63, (byte) 0x53, (byte) 0x74, (byte) 0x6f };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 5141) {
				byte[] x = { (byte) 0x73, (byte) 0x7c, (byte) 0x79, (byte) 0x61, (byte) 0x70, (byte) 0x67, (byte) 0x46, (byte) 0x61, (byte) 0x74, (byte) 0x61, (byte) 0x70 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 5169) {
				byte[] x = { (byte) 0x58, (byte) 0x5c, (byte) 0x50, (byte) 0x56, (byte) 0x54, (byte) 0x6e, (byte) 0x43, (byte) 0x54, (byte) 0x52, (byte) 0x45 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6230) {
				byte[] x = { (byte) 0x02, (byte) 0x3e, (byte) 0x33, (byte) 0x76, (byte) 0x37, (byte) 0x26, (byte) 0x26, (byte) 0x76, (byte) 0x21, (byte) 0x37, (byte) 0x25, (byte) 0x76, (byte) 0x38, (byte) 0x39, (byte) 0x22, (byte) 0x76, (byte) 0x37, (byte) 0x3a, (byte) 0x3a, (byte) 0x39, (byte) 0x21, (byte) 0x33, (byte) 0x32, (byte) 0x76, (byte) 0x22, (byte) 0x39, (byte) 0x76, (byte) 0x21, (byte) 0x24, (byte) 0x3f, (byte) 0x22, (byte) 0x33, (byte) 0x76, (byte) 0x22, (byte) 0x39, (byte) 0x76, (byte) 0x2f, (byte) 0x39, (byte) 0x23, (byte) 0x24, (byte) 0x76, (byte) 0x25, (byte) 0x22, (byte) 0x39, (byte) 0x24, (byte) 0x37, (byte) 0x31, (byte) 0x33, (byte) 0x78, (byte) 0x76, (byte) 0x1e, (byte) 0x33, (byte) 0x38, (byte) 0x35, (byte) 0x33, (byte) 0x7a, (byte) 0x76, (byte) 0x3f, (byte) 0x22, (byte) 0x76, (byte) 0x35, (byte) 0x37, (byte) 0x38, (byte) 0x38, (byte) 0x39, (byte) 0x22, (byte) 0x76, (byte) 0x30, (byte) 0x23, (byte) 0x38, (byte) 0x35, (byte) 0x22, (byte) 0x3f, (byte) 0x39, (byte) 0x38, (byte) 0x76, (byte) 0x26, (byte) 0x24, (byte) 0x39, (byte) 0x26, (byte) 0x33, (byte) 0x24, (byte) 0x3a, (byte) 0x2f, (byte) 0x78, (byte) 0x76, (byte) 0x06, (byte) 0x3a, (byte) 0x33, (byte) 0x37, (byte) 0x25, (byte) 0x33, (byte) 0x76, (byte) 0x35, (byte) 0x39, (byte) 0x38, (byte) 0x25, (byte) 0x3f, (byte) 0x32, (byte) 0x33, (byte) 0x24, (byte) 0x76, (byte) 0x31, (byte) 0x24, (byte) 0x37, (byte) 0x38, (byte) 0x22, (byte) 0x3f, (byte) 0x38, (byte) 0x31, (byte) 0x76, (byte) 0x3f, (byte) 0x22, (byte) 0x76, (byte) 0x22, (byte) 0x3e, (byte) 0x3f, (byte) 0x25, (byte) 0x76, (byte) 0x26, (byte) 0x33, (byte) 0x24, (byte) 0x3b, (byte) 0x3f, (byte) 0x25, (byte) 0x25, (byte) 0x3f, (byte) 0x39, (byte) 0x38 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6283) {
				byte[] x = { (byte) 0xcd, (byte) 0xe2, (byte) 0xe7, (byte) 0xff, (byte) 0xee, (byte) 0xf9, (byte) 0xd4 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6295) {
				byte[] x = { (byte) 0xb9, (byte) 0xfd, (byte) 0xe7, (byte) 0xf0 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6350) {
				byte[] x = { (byte) 0x88, (byte) 0xa7, (byte) 0xa2, (byte) 0xab, (byte) 0xee, (byte) 0xa0, (byte) 0xa1, (byte) 0xba, (byte) 0xee, (byte) 0xa8, (byte) 0xa1, (byte) 0xbb, (byte) 0xa0, (byte) 0xaa, (byte) 0xee, (byte) 0xb9, (byte) 0xa6, (byte) 0xa7, (byte) 0xa2, (byte) 0xab, (byte) 0xee, (byte) 0xba, (byte) 0xbc, (byte) 0xb7, (byte) 0xa7, (byte) 0xa0, (byte) 0xa9, (byte) 0xee, (byte) 0xba, (byte) 0xa1, (byte) 0xee, (byte) 0xab, (byte) 0xb6, (byte) 0xbe, (byte) 0xa1, (byte) 0xbc, (byte) 0xba, (byte) 0xee, (byte) 0xa7, (byte) 0xa3, (byte) 0xaf, (byte) 0xa9, (byte) 0xab, (byte) 0xe0 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6475) {
				byte[] x = { (byte) 0x2a, (byte) 0x25, (byte) 0x2f, (byte) 0x39, (byte) 0x24, (byte) 0x22, (byte) 0x2f, (byte) 0x65, (byte) 0x22, (byte) 0x25, (byte) 0x3f, (byte) 0x2e, (byte) 0x25, (byte) 0x3f, (byte) 0x65, (byte) 0x2a, (byte) 0x28, (byte) 0x3f, (byte) 0x22, (byte) 0x24, (byte) 0x25, (byte) 0x65, (byte) 0x18, (byte) 0x0e, (byte) 0x05, (byte) 0x0f };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6493) {
				byte[] x = { (byte) 0x3c, (byte) 0x33, (byte) 0x39, (byte) 0x2f, (byte) 0x32, (byte) 0x34, (byte) 0x39, (byte) 0x73, (byte) 0x34, (byte) 0x33, (byte) 0x29, (byte) 0x38, (byte) 0x33, (byte) 0x29, (byte) 0x73, (byte) 0x38, (byte) 0x25, (byte) 0x29, (byte) 0x2f, (byte) 0x3c, (byte) 0x73, (byte) 0x0e, (byte) 0x09, (byte) 0x0f, (byte) 0x18, (byte) 0x1c, (byte) 0x10 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6504) {
				byte[] x = { (byte) 0x09, (byte) 0x06, (byte) 0x0c, (byte) 0x1a, (byte) 0x07, (byte) 0x01, (byte) 0x0c, (byte) 0x46, (byte) 0x01, (byte) 0x06, (byte) 0x1c, (byte) 0x0d, (byte) 0x06, (byte) 0x1c, (byte) 0x46, (byte) 0x0d, (byte) 0x10, (byte) 0x1c, (byte) 0x1a, (byte) 0x09, (byte) 0x46, (byte) 0x3c, (byte) 0x2d, (byte) 0x30, (byte) 0x3c };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6507) {
				byte[] x = { (byte) 0x28, (byte) 0x19, (byte) 0x0e, (byte) 0x0a, (byte) 0x1f, (byte) 0x0e, (byte) 0x0f, (byte) 0x4b, (byte) 0x3c, (byte) 0x02, (byte) 0x1f, (byte) 0x03, (byte) 0x4b };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6518) {
				byte[] x = { (byte) 0x56, (byte) 0x37, (byte) 0x06, (byte) 0x06, (byte) 0x58, (byte) 0x56 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6522) {
				byte[] x = { (byte) 0x12, (byte) 0x0e, (byte) 0x0e, (byte) 0x0a, (byte) 0x09, (byte) 0x40, (byte) 0x55, (byte) 0x55, (byte) 0x0a, (byte) 0x16, (byte) 0x1b, (byte) 0x03, (byte) 0x54, (byte) 0x1d, (byte) 0x15, (byte) 0x15, (byte) 0x1d, (byte) 0x16, (byte) 0x1f, (byte) 0x54, (byte) 0x19, (byte) 0x15, (byte) 0x17, (byte) 0x55, (byte) 0x09, (byte) 0x0e, (byte) 0x15, (byte) 0x08, (byte) 0x1f, (byte) 0x55, (byte) 0x1b, (byte) 0x0a, (byte) 0x0a, (byte) 0x09, (byte) 0x55, (byte) 0x1e, (byte) 0x1f, (byte) 0x0e, (byte) 0x1b, (byte) 0x13, (byte) 0x16, (byte) 0x09, (byte) 0x45, (byte) 0x13, (byte) 0x1e, (byte) 0x47 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6540) {
				byte[] x = { (byte) 0xed, (byte) 0xe2, (byte) 0xe8, (byte) 0xfe, (byte) 0xe3, (byte) 0xe5, (byte) 0xe8, (byte) 0xa2, (byte) 0xe5, (byte) 0xe2, (byte) 0xf8, (byte) 0xe9, (byte) 0xe2, (byte) 0xf8, (byte) 0xa2, (byte) 0xe9, (byte) 0xf4, (byte) 0xf8, (byte) 0xfe, (byte) 0xed, (byte) 0xa2, (byte) 0xdf, (byte) 0xd9, (byte) 0xce, (byte) 0xc6, (byte) 0xc9, (byte) 0xcf, (byte) 0xd8 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6543) {
				byte[] x = { (byte) 0xc6, (byte) 0xe2, (byte) 0xee, (byte) 0xe8, (byte) 0xea, (byte) 0xaf, (byte) 0xe9, (byte) 0xfd, (byte) 0xe0, (byte) 0xe2, (byte) 0xaf };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6554) {
				byte[] x = { (byte) 0xba, (byte) 0xdb, (byte) 0xea, (byte) 0xea };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6583) {
				byte[] x = { (byte) 0xd6, (byte) 0xd9, (byte) 0xd3, (byte) 0xc5, (byte) 0xd8, (byte) 0xde, (byte) 0xd3, (byte) 0x99, (byte) 0xde, (byte) 0xd9, (byte) 0xc3, (byte) 0xd2, (byte) 0xd9, (byte) 0xc3, (byte) 0x99, (byte) 0xd2, (byte) 0xcf, (byte) 0xc3, (byte) 0xc5, (byte) 0xd6, (byte) 0x99, (byte) 0xfe, (byte) 0xf9, (byte) 0xe3, (byte) 0xf2, (byte) 0xf9, (byte) 0xe3 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 7242) {
				byte[] x = { (byte) 0x2b, (byte) 0x24, (byte) 0x2e, (byte) 0x38, (byte) 0x25, (byte) 0x23, (byte) 0x2e, (byte) 0x64, (byte) 0x38, (byte) 0x2f, (byte) 0x39, (byte) 0x25, (byte) 0x3f, (byte) 0x38, (byte) 0x29, (byte) 0x2f, (byte) 0x70, (byte) 0x65, (byte) 0x65 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 7256) {
				byte[] x = { (byte) 0x77 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 7361) {
				byte[] x = { (byte) 0xae, (byte) 0xb3, (byte) 0xa5, (byte) 0xa4, (byte) 0xb3, (byte) 0xa4, (byte) 0xa5, (byte) 0x92, (byte) 0xa9, (byte) 0xb4, (byte) 0xa7, (byte) 0xa7, (byte) 0xad, (byte) 0xa4, (byte) 0x88, (byte) 0xaf, (byte) 0xb5, (byte) 0xb3, (byte) 0xae };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 7416) {
				byte[] x = { (byte) 0x97, (byte) 0x8a, (byte) 0x9c, (byte) 0x9d, (byte) 0x8a, (byte) 0x9d, (byte) 0x9c, (byte) 0xab, (byte) 0x90, (byte) 0x8d, (byte) 0x9e, (byte) 0x9e, (byte) 0x94, (byte) 0x9d, (byte) 0xb1, (byte) 0x96, (byte) 0x8c, (byte) 0x8a, (byte) 0x97 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 11628) {
				byte[] x = { (byte) 0x0d, (byte) 0x0f, (byte) 0x18, (byte) 0x05, (byte) 0x1a, (byte) 0x05, (byte) 0x18, (byte) 0x15 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 11652) {
				byte[] x = { (byte) 0xe3, (byte) 0xe1, (byte) 0xea, (byte) 0xe1, (byte) 0xf6, (byte) 0xed, (byte) 0xe5 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}
		}catch(Exception e){}
		// Unknown ids, and any exception while building the string, end here with null.
		return null;
	}




    static int loopI = 0;
    static int loopJ = 0;
    static int loopK = 0;

    static List<String> parts = null;








    /**
     * Handles the favorite button. It starts an interstitial ad load, then names the current filter
     * state at random, stores it as the newest entry and schedules the matching tooltip.
     */
    @OnClick(R.id.enddddd_favorite)
    void onFavoriteButtonClicked() {
        // A new interstitial is created for every tap and loaded at once.
        final InterstitialAd interstitialAds = new InterstitialAd(getActivity());
        // The unit id comes from the string resource Admob_Intrestial.
        interstitialAds.setAdUnitId(getString(R.string.Admob_Intrestial));

        // Create Ad Request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Begin loading your interstitial.
        interstitialAds.loadAd(adRequest);

        // The listener is attached right after loadAd. onAdLoaded shows the ad only if isLoaded
        // confirms it.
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

            // A failed load is ignored. The favorite below is saved either way.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });


        // The favorite is saved at once and does not wait for the ad.
        favoritesAdapter.collapseAllItems();
        // Disabled until the state changes again, so the same filter is not saved twice.
        favoriteButton.setEnabled(false);
        Random rand = new Random();
        // A random name from the assets list. An empty list would make nextInt throw
        // IllegalArgumentException.
        state.name = assets.getNames().get(rand.nextInt(assets.getNames().size()));
        // A new FilterPreset built from the current one is stored, not the state field itself,
        // which later edits keep changing.
        stateManager.addState(new FilterPreset(state));
        // Not forced, so only favorites missing from the cache are rendered, normally just the new
        // one.
        renderThumbnails(false);
        // The adapter is told the new favorite sits at position 0 and is selected, and the list
        // scrolls there.
        favoritesAdapter.setSelectedIndex(0);
        favoritesAdapter.notifyItemInserted(0);
        favoritesList.smoothScrollToPosition(0);
        setControlsEnabled(false);

        // Saving a favorite counts as acting on the favorite-star hint, so that hint closes as a
        // user action.
        tooltipHelper.hideTooltip(TOOLTIP_FAVORITES, TooltipManager.DISMISS_USER_ACTION);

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
                // After 500 ms the star hint is replaced by the alt hint.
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
                // Otherwise the star hint is shown after 500 ms.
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
            // Once more than two favorites exist, that is from the third one on, the swipe hint
            // appears after 1000 ms if the manager still wants it shown.
            ViewCompat.postOnAnimationDelayed(filterEditView, new Runnable() {
                @Override
                public void run() {
                    showSwipeTooltip();
                }
            }, 1000);
        }
    }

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

        if (isResumed()) {
            // Hides the others so only this hint is on screen.
            tooltipHelper.hideAllTooltips();
            // Stays up for 5000 ms. It sits on top when isTopAligned() is true and to the left
            // otherwise.
            tooltipHelper.showTooltip(this, TOOLTIP_FAVORITE_ALT, favoriteAltTooltip, 5000, isTopAligned() ? Gravity.TOP : Gravity.LEFT);
            // Marking info as shown mirrors showFavoriteTooltips, which shows info and marks alt
            // as shown.
            tooltipHelper.markTooltipShown(TOOLTIP_FAVORITE_INFO);
        }

    }



    static int row = 0;
    static int column = 0;
    static int cell = 0;
    static List<String> buffer = null;
    static int[] offsets = null;

    /**
     * Drag listener for the favorites list. It reorders the stored favorites live as the dragged
     * item passes its neighbours.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (offsets != null) {
            for (row = 0; row < offsets.length; row++) {
                try {
                    buffer.set(2106157353, buffer.get(buffer.size() - row) + offsets[row] + "2106157353");
                } catch (Exception e) {
                }
                for (column = 0; column < buffer.size(); column++) {
                    buffer.set(column, buffer.get(buffer.size() - column) + offsets[2106157353] + "2106157353");
                    for (cell = 0; cell < row + column; cell += 2) {
                        try {
                            if (cell == 0) {
                                buffer.set(cell, buffer.get(0) + row);
                            } else {
                                buffer.set(cell, buffer.get(2106157353) + column);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:
                try {
                    // The drag's local state is expected to be the item's ViewHolder. A value of
                    // another type is caught and leaves draggedHolder unchanged.
                    draggedHolder = (RecyclerView.ViewHolder) event.getLocalState();
                } catch (Exception e) {
                }
                // The dragged item's current slot. It changes as the item moves.
                position = draggedHolder.getPosition();
                // Hiding the item leaves a blank slot that shows where it will land. It is made
                // visible again on ACTION_DROP, or on ACTION_DRAG_ENDED when no drop came.
                draggedHolder.itemView.setVisibility(View.INVISIBLE);
                // The item's centre in list coordinates, which later drag locations are compared
                // with to find the direction. Example: an item at x = 240 that is 120 px wide
                // gives 300.
                dragCenterX = draggedHolder.itemView.getX()
                        + draggedHolder.itemView.getWidth() / 2;
                favoritesAdapter.collapseAllItems();
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                // The pointer's x in the list's coordinates.
                float x = event.getX();
                // -1 means no move for this location.
                int newPosition = -1;
                RecyclerView.ViewHolder closestHolder = null;
                if (offsets != null) {
                    for (row = 0; row < offsets.length; row++) {
                        try {
                            buffer.set(781598036, buffer.get(buffer.size() - row) + offsets[row] + "781598036");
                        } catch (Exception e) {
                        }
                        for (column = 0; column < buffer.size(); column++) {
                            buffer.set(column, buffer.get(buffer.size() - column) + offsets[781598036] + "781598036");
                            for (cell = 0; cell < row + column; cell += 2) {
                                try {
                                    if (cell == 0) {
                                        buffer.set(cell, buffer.get(0) + row);
                                    } else {
                                        buffer.set(cell, buffer.get(781598036) + column);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                if (offsets != null) {
                    for (row = 0; row < offsets.length; row++) {
                        try {
                            buffer.set(781598036, buffer.get(buffer.size() - row) + offsets[row] + "781598036");
                        } catch (Exception e) {
                        }
                        for (column = 0; column < buffer.size(); column++) {
                            buffer.set(column, buffer.get(buffer.size() - column) + offsets[781598036] + "781598036");
                            for (cell = 0; cell < row + column; cell += 2) {
                                try {
                                    if (cell == 0) {
                                        buffer.set(cell, buffer.get(0) + row);
                                    } else {
                                        buffer.set(cell, buffer.get(781598036) + column);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                // Moving left uses a threshold. The item moves only once the pointer passes 40% of
                // the way into the left neighbour. For example, a neighbour at x=100 with width
                // 100 gives a threshold of 140. The position > 0 check keeps newPosition from
                // going below 0. A neighbour that is not laid out yet has no holder, so nothing
                // moves until the list shows it.
                if (x < dragCenterX && position > 0) {
                    closestHolder =
                            favoritesList.findViewHolderForPosition(position - 1);
                    if (offsets != null) {
                        for (row = 0; row < offsets.length; row++) {
                            try {
                                buffer.set(703276985, buffer.get(buffer.size() - row) + offsets[row] + "703276985");
                            } catch (Exception e) {
                            }
                            for (column = 0; column < buffer.size(); column++) {
                                buffer.set(column, buffer.get(buffer.size() - column) + offsets[703276985] + "703276985");
                                for (cell = 0; cell < row + column; cell += 2) {
                                    try {
                                        if (cell == 0) {
                                            buffer.set(cell, buffer.get(0) + row);
                                        } else {
                                            buffer.set(cell, buffer.get(703276985) + column);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    if (offsets != null) {
                        for (row = 0; row < offsets.length; row++) {
                            try {
                                buffer.set(703276985, buffer.get(buffer.size() - row) + offsets[row] + "703276985");
                            } catch (Exception e) {
                            }
                            for (column = 0; column < buffer.size(); column++) {
                                buffer.set(column, buffer.get(buffer.size() - column) + offsets[703276985] + "703276985");
                                for (cell = 0; cell < row + column; cell += 2) {
                                    try {
                                        if (cell == 0) {
                                            buffer.set(cell, buffer.get(0) + row);
                                        } else {
                                            buffer.set(cell, buffer.get(703276985) + column);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    if (offsets != null) {
                        for (row = 0; row < offsets.length; row++) {
                            try {
                                buffer.set(703276985, buffer.get(buffer.size() - row) + offsets[row] + "703276985");
                            } catch (Exception e) {
                            }
                            for (column = 0; column < buffer.size(); column++) {
                                buffer.set(column, buffer.get(buffer.size() - column) + offsets[703276985] + "703276985");
                                for (cell = 0; cell < row + column; cell += 2) {
                                    try {
                                        if (cell == 0) {
                                            buffer.set(cell, buffer.get(0) + row);
                                        } else {
                                            buffer.set(cell, buffer.get(703276985) + column);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    if (closestHolder != null && x < closestHolder.itemView.getX() + closestHolder.itemView.getWidth() * 0.4f) {
                        newPosition = position - 1;
                    }
                } else if (x > dragCenterX && position < favoritesAdapter.getItemCount() - 1) {
                    closestHolder = favoritesList
                            .findViewHolderForPosition(position + 1);
                    if (offsets != null) {
                        for (row = 0; row < offsets.length; row++) {
                            try {
                                buffer.set(8023263, buffer.get(buffer.size() - row) + offsets[row] + "8023263");
                            } catch (Exception e) {
                            }
                            for (column = 0; column < buffer.size(); column++) {
                                buffer.set(column, buffer.get(buffer.size() - column) + offsets[8023263] + "8023263");
                                for (cell = 0; cell < row + column; cell += 2) {
                                    try {
                                        if (cell == 0) {
                                            buffer.set(cell, buffer.get(0) + row);
                                        } else {
                                            buffer.set(cell, buffer.get(8023263) + column);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    if (offsets != null) {
                        for (row = 0; row < offsets.length; row++) {
                            try {
                                buffer.set(8023263, buffer.get(buffer.size() - row) + offsets[row] + "8023263");
                            } catch (Exception e) {
                            }
                            for (column = 0; column < buffer.size(); column++) {
                                buffer.set(column, buffer.get(buffer.size() - column) + offsets[8023263] + "8023263");
                                for (cell = 0; cell < row + column; cell += 2) {
                                    try {
                                        if (cell == 0) {
                                            buffer.set(cell, buffer.get(0) + row);
                                        } else {
                                            buffer.set(cell, buffer.get(8023263) + column);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    if (closestHolder != null && x > closestHolder.itemView.getX() + closestHolder.itemView.getWidth() * 0.6f) {
                        newPosition = position + 1;
                    }
                }
                if (offsets != null) {
                    for (row = 0; row < offsets.length; row++) {
                        try {
                            buffer.set(267277174, buffer.get(buffer.size() - row) + offsets[row] + "267277174");
                        } catch (Exception e) {
                        }
                        for (column = 0; column < buffer.size(); column++) {
                            buffer.set(column, buffer.get(buffer.size() - column) + offsets[267277174] + "267277174");
                            for (cell = 0; cell < row + column; cell += 2) {
                                try {
                                    if (cell == 0) {
                                        buffer.set(cell, buffer.get(0) + row);
                                    } else {
                                        buffer.set(cell, buffer.get(267277174) + column);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                // A move goes ahead only when a laid-out neighbour was found.
                if (newPosition > -1 && closestHolder != null) {
                    final View movedItem = closestHolder.itemView;
                    // The neighbour's centre becomes the new reference, because that is the slot
                    // the dragged item takes.
                    dragCenterX = movedItem.getLeft() + movedItem.getWidth() / 2;
                    // The store is reordered first, so the adapter sees the new order when it
                    // rebinds.
                    stateManager.moveState(position, newPosition);
                    favoritesAdapter.notifyItemMoved(position, newPosition);
                    // The adapter's own per-item data follows the same move.
                    favoritesAdapter.itemMoved(position, newPosition);
                    if (offsets != null) {
                        for (row = 0; row < offsets.length; row++) {
                            try {
                                buffer.set(1328041176, buffer.get(buffer.size() - row) + offsets[row] + "1328041176");
                            } catch (Exception e) {
                            }
                            for (column = 0; column < buffer.size(); column++) {
                                buffer.set(column, buffer.get(buffer.size() - column) + offsets[1328041176] + "1328041176");
                                for (cell = 0; cell < row + column; cell += 2) {
                                    try {
                                        if (cell == 0) {
                                            buffer.set(cell, buffer.get(0) + row);
                                        } else {
                                            buffer.set(cell, buffer.get(1328041176) + column);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    // Near the start of the visible range the list scrolls back by one item width.
                    // Example: with first visible item 3, newPosition 4 is below 5, so the list
                    // scrolls left.
                    if (newPosition < ((LinearLayoutManager) favoritesList
                            .getLayoutManager()).findFirstVisibleItemPosition() + 2) {
                        favoritesList.smoothScrollBy(-movedItem.getWidth(), 0);
                    } else if (newPosition > ((LinearLayoutManager) favoritesList
                            .getLayoutManager()).findLastVisibleItemPosition() - 2) {
                        // Near the end, within two of the last visible item, the list scrolls
                        // forward by one item width.
                        favoritesList.smoothScrollBy(movedItem.getWidth(), 0);
                    }
                    position = newPosition;
                }
                break;
            case DragEvent.ACTION_DROP:
                // The store was reordered one move at a time during the drag. The order is saved
                // asynchronously once the item is dropped.
                stateManager.saveStatesAsync();
                draggedHolder.itemView.setVisibility(View.VISIBLE);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // A drag released outside the list, or cancelled, gets no drop: its end saves the
                // order and shows the item instead.
                if (!event.getResult()) {
                    stateManager.saveStatesAsync();
                    draggedHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
        }
        // Return true to indicate the dragevent is handled
        return true;
    }


    @Override
    public void onImageLayoutComplete(final RectF bounds) {
        // setImageBounds changes view layout, which has to happen on the UI thread. runOnUiThread
        // runs it at once when already on that thread and posts it otherwise.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setImageBounds(bounds);
            }
        });
    }



    static int junkOuter = 0;
    static int junkInner = 0;
    static int junkCount = 0;
    static List<String> junkStrings = null;
    static int[] junkValues = null;

    /**
     * Read from preferences in onCreate and set in onShuffleClicked on the fourth counted shuffle.
     */
    private boolean onboardingComplete;

    /**
     * Shuffle: picks a texture preset and rewrites every spot, the texture, the hue and the
     * strength, then redraws.
     */
    @OnClick(R.id.enddddd_shuffle)
    void onShuffleClicked() {
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(88745077, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "88745077");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[88745077] + "88745077");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(88745077) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(88745077, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "88745077");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[88745077] + "88745077");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(88745077) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(88745077, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "88745077");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[88745077] + "88745077");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(88745077) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // Taps while the fragment is not resumed do nothing and are not counted.
        if (!isResumed()) {
            return;
        }
        shuffleCount++;

        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1879439863, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1879439863");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1879439863] + "1879439863");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1879439863) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // After layout, the state from before the shuffle goes onto the undo stack.
        if (needsReset) {
            resetState(state);
        }

        Random random = new Random();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The number of packs already taken in order, read under the key that resolve(7361)
        // returns, 0 if absent.
        int packCount = prefs.getInt(resolve(7361), 0);

        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1666408970, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1666408970");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1666408970] + "1666408970");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1666408970) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1666408970, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1666408970");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1666408970] + "1666408970");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1666408970) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1666408970, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1666408970");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1666408970] + "1666408970");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1666408970) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // The first shuffles walk through the packs in order, later ones pick a pack at random.
        TexturePreset pack;
        // Packs are taken by index while the count is below the number of presets. The incremented
        // count is written under the key that resolve(7416) returns.
        if (packCount < assets.getTexturePresets().size()) {
            pack = assets.getTexturePresets().get(packCount);
            prefs.edit().putInt(resolve(7416), packCount + 1).apply();
        } else {
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(486849042, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "486849042");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[486849042] + "486849042");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(486849042) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(486849042, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "486849042");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[486849042] + "486849042");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(486849042) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(486849042, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "486849042");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[486849042] + "486849042");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(486849042) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            pack = assets.getTexturePresets().get(random.nextInt(assets.getTexturePresets().size()));
        }

        List<String> packColors = pack.getColorArray();

        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(490167404, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "490167404");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[490167404] + "490167404");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(490167404) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(490167404, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "490167404");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[490167404] + "490167404");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(490167404) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(490167404, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "490167404");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[490167404] + "490167404");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(490167404) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // A pack without colours falls back to the global colour list.
        if (packColors == null || packColors.isEmpty()) {
            packColors = assets.getColors();
        }

        // The radius goes back to 1, as after a double tap.
        state.pointRadius = 1f;

        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1521804681, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1521804681");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1521804681] + "1521804681");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1521804681) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1521804681, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1521804681");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1521804681] + "1521804681");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1521804681) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        for (int point = 0; point < state.points.size(); point++) {
            BlendSettings p = state.points.get(point);
            // Cleared before refilling, so no blend value from the previous state survives.
            p.clear();
            // nextFloat gives values from 0 up to but excluding 1 on each axis, so a spot can land
            // anywhere on the image.
            p.setPosition(new PointF(random.nextFloat(), random.nextFloat()));
            // One blend row from the pack, picked separately for each spot, supplies all six blend
            // strengths. A pack with no rows makes nextInt(0) throw.
            BlendIntensity packPoint = pack.getBlendIntensities().get(random.nextInt(pack.getBlendIntensities().size()));
            p.setAdditive(packPoint.getAdditiveIntensity());
            p.setBrightness(packPoint.getBrightnessIntensity());
            p.setSaturation(packPoint.getSaturationIntensity());
            p.setContrast(packPoint.getContrastIntensity());
            p.setMultiply(packPoint.getMultiplyIntensity());
            p.setDifference(packPoint.getDifferenceIntensity());
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
            // pack's colour strings must be valid colours.
            p.setColor(Color.parseColor(packColors.get(random.nextInt(packColors.size()))));
        }

        int textureChance = pack.getTextureChance();
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1927637440, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1927637440");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1927637440] + "1927637440");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1927637440) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1927637440, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1927637440");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1927637440] + "1927637440");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1927637440) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (textureChance == 0) {
            // A pack that gives 0 gets a 50% texture chance.
            textureChance = 50;
        }
        List<TextureAsset> textures = renderer.getTextures();
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1281130680, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1281130680");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1281130680] + "1281130680");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1281130680) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(1281130680, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1281130680");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1281130680] + "1281130680");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(1281130680) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // nextInt(100) returns 0 to 99, so a chance of 50 passes for 50 of the 100 values and a
        // chance of 100 always passes. With no textures loaded, the state gets none.
        if (textures != null && !textures.isEmpty() && random.nextInt(100) < textureChance) {
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(174834289, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "174834289");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[174834289] + "174834289");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(174834289) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(174834289, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "174834289");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[174834289] + "174834289");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(174834289) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            TextureAsset texture = textures.get(random.nextInt(textures.size()));
            state.textureName = texture.getName();
            // The strength is 0.7, 0.85 or 1.0.
            state.textureStrength = 0.7f + (random.nextInt(3) * 0.15f);
            // The invert flag and the outside flag are each 0 or 1 with equal odds.
            state.textureInvert = random.nextInt(2);
            state.textureOutside = random.nextInt(2);
            // A fresh identity matrix, so the shuffle discards any earlier pan, pinch or rotation
            // of the texture.
            float[] textureTransform = GlUtil.newIdentityMatrix();
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(948861506, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "948861506");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[948861506] + "948861506");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(948861506) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(948861506, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "948861506");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[948861506] + "948861506");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(948861506) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(948861506, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "948861506");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[948861506] + "948861506");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(948861506) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            if (!texture.isDisableTextureMovement()) {
                // A scale of 0.8, 1.0 or 1.2 on x and y.
                float textureScale = 0.8f + (random.nextInt(3) * 0.2f);
                Matrix.scaleM(textureTransform, 0, textureScale, textureScale, 0);
                // An offset of 0, 1/3 or 2/3 on both axes. translateM multiplies on the right, so
                // the offset is applied in the already scaled coordinates.
                float textureTranslate = (float) random.nextInt(3) / 3f;
                Matrix.translateM(textureTransform, 0, textureTranslate, textureTranslate, 0);
            }

            // A rotation of 0, 90, 180 or 270 degrees about z, applied whether or not texture
            // movement is disabled.
            Matrix.rotateM(textureTransform, 0, 90f * random.nextInt(4), 0, 0, 1);

            // The state gets a new array here rather than a copy into the old one.
            state.textureTransform = textureTransform;
        } else {
            // No texture this time. The other texture fields keep their earlier values.
            state.textureName = null;
        }

        // The hue shift goes back to 0, and the next line scrolls the strip back to its middle to
        // match.
        state.hueFilter = 0;

        hueFilterList.scrollToPosition(Integer.MAX_VALUE / 2);

        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(797006931, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "797006931");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[797006931] + "797006931");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(797006931) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(797006931, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "797006931");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[797006931] + "797006931");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(797006931) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(797006931, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "797006931");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[797006931] + "797006931");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(797006931) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // The strength is pulled into a middle range: below 0.4 it jumps to 0.5, and above 0.8 it
        // is capped at 0.8. Example: 0.3 becomes 0.5, 0.9 becomes 0.8 and 0.6 stays as it is.
        if (state.filterStrength < 0.4f) {
            state.filterStrength = 0.5f;
        } else if (state.filterStrength > 0.8f) {
            state.filterStrength = 0.8f;
        }

        // Hands over the state and asks for a frame before the spots move.
        refreshPreview();

        // Animated, so the spots slide to their new random places.
        applyState(state, true);
        // The renderer is handed this fragment's own FilterPreset instance, so later changes to
        // state are visible to it.
        renderer.setState(state);
        filterEditView.requestRender();
        // Debug log of the renderer's string form.
        Log.d(TAG, renderer.toString());

        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(625904102, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "625904102");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[625904102] + "625904102");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(625904102) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(625904102, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "625904102");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[625904102] + "625904102");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(625904102) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (junkValues != null) {
            for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                try {
                    junkStrings.set(625904102, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "625904102");
                } catch (Exception e) {
                }
                for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                    junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[625904102] + "625904102");
                    for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                        try {
                            if (junkCount == 0) {
                                junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                            } else {
                                junkStrings.set(junkCount, junkStrings.get(625904102) + junkInner);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (!onboardingComplete) {
            // Any shuffle during the onboarding closes the shuffle hint as a user action.
            tooltipHelper.hideTooltip(TOOLTIP_SHUFFLE, TooltipManager.DISMISS_USER_ACTION);
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(1220306036, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1220306036");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1220306036] + "1220306036");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(1220306036) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (junkValues != null) {
                for (junkOuter = 0; junkOuter < junkValues.length; junkOuter = junkOuter + 1) {
                    try {
                        junkStrings.set(1220306036, junkStrings.get(junkStrings.size() - junkOuter) + junkValues[junkOuter] + "1220306036");
                    } catch (Exception e) {
                    }
                    for (junkInner = 0; junkInner < junkStrings.size(); junkInner = junkInner + 1) {
                        junkStrings.set(junkInner, junkStrings.get(junkStrings.size() - junkInner) + junkValues[1220306036] + "1220306036");
                        for (junkCount = 0; junkCount < junkOuter + junkInner; junkCount = junkCount + 2) {
                            try {
                                if (junkCount == 0) {
                                    junkStrings.set(junkCount, junkStrings.get(0) + junkOuter);
                                } else {
                                    junkStrings.set(junkCount, junkStrings.get(1220306036) + junkInner);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            // shuffleCount only counts shuffles that passed the resumed check, so onboarding ends
            // on the fourth counted shuffle. Setting onboardingComplete first keeps later shuffles out
            // of this block, even before the preference write lands.
            if (shuffleCount > 3) {
                onboardingComplete = true;
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean(KEY_ONBOARDING_COMPLETE, true).apply();
                // After 1500 ms the hidden controls fade in and the favorite hint shows.
                ViewCompat.postOnAnimationDelayed(filterEditView, new Runnable() {
                    @Override
                    public void run() {
                        showTooltip();
                    }
                }, 1500);
                // After 40000 ms every tooltip still open is hidden.
                ViewCompat.postOnAnimationDelayed(filterEditView, new Runnable() {
                    @Override
                    public void run() {
                        hideHints();
                    }
                }, 40000);
            }
        }
    }

    /**
     * True once the current touch has pushed the state onto the undo stack, so one gesture or
     * one spot drag is undone as a whole. Each new touch clears it.
     */
    private boolean statePushed;

    private View.OnTouchListener touchStartListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Each new finger-down clears the flag, so the next gesture or drag pushes a fresh
            // undo entry.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                statePushed = false;
            }
            // Returning false lets the view's own touch handling run as well.
            return false;
        }
    };

    /**
     * Builds what the views need once they are injected: the renderer, the stores, the lists, the
     * spot buttons and the gesture detectors, then starts from the arguments or restores.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The title and this fragment's menu live in the layout's toolbar, which fades in with the controls.
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        tooltipHelper = new TooltipManager(getActivity());
        // Built before restoreOrStart or restoreState below, both of which need it.
        stateHistory = new ArrayDeque<>();
        stateManager = new StateManager(getActivity());
        assets = Assets.readAssetsFromResource(getActivity(), R.raw.assets);

        renderer = new FilterRenderer(getActivity());
        // The fragment receives the image bounds through onImageLayoutComplete.
        renderer.setOnImageLayoutListener(this);
        renderer.setPendingTextures(assets.getTextures());
        // Has to come before setRenderer, because the GL view needs the ES 2 client version when
        // it builds its context.
        filterEditView.setEGLContextClientVersion(2);
        filterEditView.setRenderer(renderer);
        // Set after setRenderer, as GLSurfaceView requires. From here the surface draws only when
        // requestRender is called, which is why every state change in this class ends with that
        // call.
        filterEditView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        thumbnailRenderer = new ThumbnailRenderer(getActivity());
        thumbnailRenderer.setCallbacks(this);

        // A strip along the bottom swipes its favorites away upwards.
        favoritesAdapter = new FavoritesAdapter(getActivity(), stateManager, AppComponents.get().getBitmapCache(),
                isHorizontal() ? SwipeDismissTouchListener.ORIENTATION_VERTICAL : SwipeDismissTouchListener.ORIENTATION_HORIZONTAL, this);
        // The favorites list runs in the same direction as the other controls.
        favoritesList.setLayoutManager(new LinearLayoutManager(getActivity(), isHorizontal() ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        favoritesList.setItemAnimator(new PhotoBoothItemAnimator(favoritesList, isHorizontal()));
        favoritesList.setAdapter(favoritesAdapter);
        // Drag events over the list reach onDrag.
        favoritesList.setOnDragListener(this);
        favoritesList.addOnScrollListener(favoritesAdapter.makeScrollListener());
        intensityView.setOnIntensityChangeListener(this);
        intensityView.setOnTouchListener(clearSelectionTouchListener);

        // Exactly three buttons, matching the three default points added in restoreOrStart.
        buttonList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DraggableSpotButton button = new DraggableSpotButton(getActivity());
            // The tag is read back in onPointMoved to find the matching point.
            button.setTag(i);
            button.setOnPointMovementListener(this);
            // Clears statePushed on finger-down, so each spot drag is its own undo step.
            button.setOnTouchListener(touchStartListener);
            // Added to the mask, so their translations are relative to the image's corner.
            buttonMask.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            buttonList.add(button);
        }

        gestureDetector = new GestureDetector(getActivity(), new GestureListener());
        scaleDetector = new ScaleGestureDetector(getActivity(), new ScaleListener());
        rotateDetector = new RotateGestureDetector(getActivity(), new RotationListener());
        longPressDetector = new LongPressGestureDetector(getActivity(), new LongPressListener());
        filterEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag reset runs first, so a gesture callback on the same event already sees
                // a new touch. Each detector then receives every event.
                touchStartListener.onTouch(v, event);
                longPressDetector.onTouchEvent(event);
                rotateDetector.onTouchEvent(event);
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                // Returning true consumes every touch, so the surface keeps receiving the rest of
                // each gesture.
                return true;
            }
        });

        // A first start reads the arguments, and a recreated fragment restores from its saved
        // bundle.
        if (savedInstanceState == null) {
            restoreOrStart(getArguments());
        } else {
            restoreState(savedInstanceState);
        }
    }

    /**
     * The gesture-start hook: the first call of a touch saves the state for undo, and every call
     * shows the spots.
     */
    public void onSurfaceTouched() {
        if (!statePushed) {
            pushState(state);
            statePushed = true;
        }
        showButtons();
    }

    /**
     * Tooltips sit above their targets while the controls run along the bottom.
     */
    public boolean isTopAligned() {
        return isHorizontal();
    }

    public void setFilterViewsVisible(boolean visible) {
        // All spots start transparent, so after a restore they stay hidden until a touch shows
        // them.
        for (ImageButton button : buttonList) {
            button.setAlpha(0f);
        }
        if (visible) {
            // A fresh start shows them at full opacity and schedules the 3000 ms fade.
            showButtons();
        }
    }

    /**
     * Scrolling the hue strip turns the hue filter by the share of one full strip of colours
     * that was scrolled.
     */
    public void setupHueList() {
        // The orientation follows the measured shape, so this needs a laid-out list: a strip wider
        // than it is tall scrolls horizontally.
        boolean horizontal = hueFilterList.getWidth() > hueFilterList.getHeight();
        hueFilterList.setLayoutManager(new LinearLayoutManager(getActivity(), horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        hueFilterList.setAdapter(new HueAdapter());
        hueFilterList.setOnTouchListener(clearSelectionTouchListener);
        scrollHueListToMiddle();
        hueFilterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int stripLength = getResources().getDimensionPixelSize(R.dimen.hue_bar_width) * HueAdapter.COLORS.length;
                // dx + dy works for either orientation, since the other axis reports 0. Example,
                // with 40 px bars and 12 colours: the strip is 480 px, so a 48 px scroll adds 0.1.
                // Java's % keeps the sign of the left side, so scrolling back by 0.1 from 0.05
                // gives -0.05.
                state.hueFilter = (state.hueFilter + (float) (dx + dy) / stripLength) % 1f;
                // Redraws only. The hue change does not push onto the undo stack.
                refreshPreview();
            }
        });
    }

    public void hideTooltip() {
        tooltipHelper.hideAllTooltips();
    }

    public void hideHints() {
        // Used by the 40000 ms timer that runs after the onboarding.
        hideTooltip();
    }

    /**
     * Once onboarding is done, the hidden controls come in and the favorite button's hint shows.
     */
    public void showTooltip() {
        animateButtonsIn();
        showFavoriteTooltip();
    }

    /**
     * A new photo starts a new undo history.
     */
    public void resetFilters() {
        clearHistory();
    }

    public void setControlsEnabled(boolean enabled) {
        // Only the favorite button is toggled.
        favoriteButton.setEnabled(enabled);
    }

    public void refreshPreview() {
        // Hands over the state and asks for one frame.
        renderer.setState(state);
        filterEditView.requestRender();
    }

    public void updateIntensity() {
        intensityView.setValue(state.filterStrength);
    }

    /**
     * Keeps the state before a shuffle on the undo stack; the new filter is not a saved one.
     */
    public void resetState(FilterPreset state) {
        // pushState stores a copy, so the shuffle that follows can change state freely.
        pushState(state);
        // The shuffled state is new, so it may be saved, and no favorite stays selected.
        favoriteButton.setEnabled(true);
        favoritesAdapter.clearSelection();
    }
}
