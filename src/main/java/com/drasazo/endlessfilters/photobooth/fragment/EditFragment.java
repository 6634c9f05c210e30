package com.drasazo.endlessfilters.photobooth.fragment;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.almeros.android.multitouch.LongPressGestureDetector;
import com.drasazo.endlessfilters.almeros.android.multitouch.RotateGestureDetector;
import com.drasazo.endlessfilters.common.renderer.BaseRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.adapter.FilterListAdapter;
import com.drasazo.endlessfilters.photobooth.assets.AssetProvider;
import com.drasazo.endlessfilters.photobooth.model.EditState;
import com.drasazo.endlessfilters.photobooth.renderer.ImageRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.CallbackDispatcher;
import com.drasazo.endlessfilters.photobooth.util.ImageHelper;
import com.drasazo.endlessfilters.photobooth.util.TooltipHelper;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This fragment is the screen for editing a photo. It registers itself for drag, image layout,
 * intensity, favorites, renderer and point-movement callbacks, so every one of those events
 * arrives on this one object.
 */
public class EditFragment extends Fragment implements View.OnDragListener, BaseRenderer.OnImageLayoutListener, ScrollingIntensityView.IntensityListener, FavoritesAdapter.Listener, CallbackDispatcher.Callbacks, DraggableSpotButton.OnPointMovementListener {

    private static final int REQUEST_CHOOSE_PHOTO = 10001;

    private static final String TAG = EditFragment.class.getSimpleName();

    @InjectView(R.id.enddddd_container)
    RelativeLayout container;

    @InjectView(R.id.enddddd_shuffle)
    ImageButton shuffleButton;

    @InjectView(R.id.enddddd_undo)
    ImageButton undoButton;

    @InjectView(R.id.enddddd_button_mask)
    FrameLayout buttonMask;

    @InjectView(R.id.enddddd_favorite)
    ImageButton favoriteButton;

    @InjectView(R.id.enddddd_tooltip_favorite)
    ImageView favoriteTooltip;

    @InjectView(R.id.enddddd_tooltip_favorite_info)
    ImageView favoriteInfoTooltip;

    @InjectView(R.id.enddddd_tooltip_gesture)
    ImageView gestureTooltip;

    @InjectView(R.id.enddddd_tooltip_favorite_alt)
    ImageView favoriteAltTooltip;

    @InjectView(R.id.enddddd_favorites_list)
    RecyclerView favoritesList;

    @InjectView(R.id.enddddd_toolbar)
    Toolbar toolbar;

    @InjectView(R.id.enddddd_filter_edit_view)
    GLSurfaceView filterEditView;

    @InjectView(R.id.enddddd_intensity)
    ScrollingIntensityView intensityView;

    @InjectView(R.id.enddddd_tooltip_swipe)
    ImageView swipeTooltip;

    @InjectView(R.id.enddddd_hue_Filter)
    RecyclerView hueFilterList;

    @InjectView(R.id.enddddd_tooltip_shuffle)
    ImageView shuffleTooltip;

    private List<ImageButton> buttonList;

    private FilterListAdapter listAdapter;

    private FavoritesAdapter favoritesAdapter;

    private AssetProvider assets;

    static int outerIndex = 0;
    static int middleIndex = 0;
    static int innerIndex = 0;
    static List<String> names = null;
    static int[] values = null;
    private TooltipHelper tooltipHelper;

    private AnimatorSet animatorSet = new AnimatorSet();

    private Handler handler = new Handler();

    /**
     * The Handler is created with the fragment, so this runnable runs on the looper of the thread
     * that constructed the fragment.
     */
    private Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            onFadeOutTimeout();
        }
    };

    /**
     * This hook only hides the buttons. It is kept apart from the runnable so the timeout action
     * can also be triggered directly.
     */
    public void onFadeOutTimeout() {
        fadeOutButtons();
    }

    private int position;

    private int shuffleCount;

    protected ImageRenderer renderer;

    protected RectF imageRect;

    private ProgressDialog progressDialog;

    private CallbackDispatcher callbackDispatcher;

    /**
     * These keys are static finals, so each lookupString call runs once, when the class is
     * initialised. A key that resolves to a different string later cannot read back state saved
     * under the old one.
     */
    public static final String KEY_FILTER_STATE = lookupString(1404);

    public static final String KEY_IMAGE_URI = lookupString(1419);

    public static final String KEY_STATE_LIST = lookupString(1434);

    private static final String ARG_IMAGE_URI = lookupString(1449);

    private static final String KEY_IMAGE_RECT = lookupString(1464);

    private static final String KEY_ONBOARDING_COMPLETE = lookupString(1479);

    private static final String TOOLTIP_FAVORITES = lookupString(1530);

    private static final String TOOLTIP_FAVORITE_ALT = lookupString(1545);

    private static final String TOOLTIP_FAVORITE_INFO = lookupString(1560);

    private static final String TOOLTIP_GESTURE = lookupString(1575);

    private static final String TOOLTIP_SHUFFLE = lookupString(1590);

    private static final String TOOLTIP_SWIPE = lookupString(1605);

    /**
     * The URI is stored in the arguments as a string so it survives the fragment being recreated.
     * imageUri must not be null, because toString() on null throws.
     */
    public static EditFragment newInstance(Uri imageUri) {
        EditFragment fragment = new EditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URI, imageUri.toString());
        fragment.setArguments(args);
        return fragment;
    }


    private EditState state = new EditState();

    private RotateGestureDetector rotateDetector;

    private GestureDetector gestureDetector;

    private ScaleGestureDetector scaleDetector;

    private boolean needsReset;

    private float dragCenterX;

    private boolean onboardingComplete;

    private Map<String, Integer> filterIndexMap = new HashMap<>();

    /**
     * Returns false so the touch is not consumed and the touched view still gets its normal
     * handling. favoritesAdapter must already be set when the first touch arrives, or this throws
     * a NullPointerException.
     */
    private View.OnTouchListener clearSelectionTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch re-enables the favorite button and deselects the favorites item.
            favoriteButton.setEnabled(true);
            favoritesAdapter.clearSelection();
            favoritesAdapter.collapseAllItems();
            return false;
        }
    };

    private LongPressGestureDetector longPressDetector;

    private int favoriteIconSize;

    private Deque<EditState> stateHistory;

    private RecyclerView.ViewHolder draggedHolder;

    protected ImageHelper helper;

    /**
     * The onboarding flag is read once per fragment creation. An unset preference counts as not
     * completed, so a first run hides the controls in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        onboardingComplete = prefs.getBoolean(KEY_ONBOARDING_COMPLETE, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enddddd_fragment_edit, container, false);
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

        // Until onboarding is complete, these controls start hidden. INVISIBLE rather than GONE
        // keeps their space in the layout, so the rest of the screen does not shift when they are
        // shown. The image view and button mask are not hidden here.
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


}
