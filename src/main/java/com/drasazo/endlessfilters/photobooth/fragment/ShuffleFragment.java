package com.drasazo.endlessfilters.photobooth.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import butterknife.InjectView;
import butterknife.OnClick;
import com.drasazo.endlessfilters.common.gl.GlMatrixUtil;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FilterAdapter;
import com.drasazo.endlessfilters.photobooth.assets.FilterAssets;
import com.drasazo.endlessfilters.photobooth.assets.PointPreset;
import com.drasazo.endlessfilters.photobooth.assets.FilterPack;
import com.drasazo.endlessfilters.photobooth.assets.TextureAsset;
import com.drasazo.endlessfilters.photobooth.model.FilterPoint;
import com.drasazo.endlessfilters.photobooth.model.FilterState;
import com.drasazo.endlessfilters.photobooth.renderer.FilterRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.EditRenderer;
import com.drasazo.endlessfilters.photobooth.util.TooltipHelper;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import java.util.List;
import java.util.Random;

/**
 * Fragment that builds a random filter setup on each shuffle tap and feeds it to the GL edit view.
 * It also tracks shuffle onboarding and listens for drag, layout, intensity, adapter, renderer and
 * point-movement events.
 */
public class ShuffleFragment extends Fragment
        implements View.OnDragListener,
        ImageRenderer.OnImageLayoutListener,
        ScrollingIntensityView.OnIntensityChangeListener, FilterAdapter.Listener, EditRenderer.Callback, DraggableSpotButton.OnPointMovementListener {
    static int junkOuter = 0;
    static int junkInner = 0;
    static int junkCount = 0;
    static List<String> junkStrings = null;
    static int[] junkValues = null;

    /**
     * Preference key written with true when onboarding finishes after the fourth counted shuffle.
     */
    private static final String KEY_ONBOARDING_COMPLETE = decodeString(1479);
    private static final String TAG = ShuffleFragment.class.getSimpleName();
    private static final String TOOLTIP_SHUFFLE = decodeString(1590);
    private FilterAssets assets;
    private int position;
    protected FilterRenderer renderer;
    /**
     * Counts only shuffles that passed the resumed check. It is not stored, so it restarts with
     * each fragment instance.
     */
    private int shuffleCount;
    @InjectView(com.drasazo.endlessfilters.R.id.enddddd_filter_edit_view)
    GLSurfaceView filterEditView;
    @InjectView(com.drasazo.endlessfilters.R.id.enddddd_hue_Filter)
    RecyclerView hueFilterList;
    private TooltipHelper tooltipHelper;
    /**
     * Once true, shuffles no longer touch the tooltip or schedule the onboarding runnables.
     */
    private boolean onboardingDone;
    private boolean needsReset;
    /**
     * One FilterState lives for the life of the fragment. Shuffles change it in place rather than
     * replacing it.
     */
    private FilterState state = new FilterState();

    /**
     * Builds a fresh random filter. It picks a pack, re-rolls every point's position, intensities
     * and color, maybe adds a texture with a random transform, and resets hue. It then keeps
     * strength in range, pushes the state to the renderer and advances onboarding.
     */
    @OnClick(2131558518)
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
        // A shuffle that arrives while the fragment is not resumed is dropped without counting.
        // The code below needs the activity, the injected views and the renderer.
        if (!isResumed()) {
            return;
        }
        // This count lives only in this fragment instance, so a new instance starts the onboarding
        // count from zero again.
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
        // The reset runs before any randomizing, so the fields set below always overwrite the
        // reset values.
        if (needsReset) {
            resetState(state);
        }

        // An unseeded Random is made per click, so shuffles cannot be repeated.
        Random random = new Random();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        int packCount = prefs.getInt(decodeString(7361), 0);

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
        FilterPack pack;
        // packCount indexes the pack list directly. Counts 0..size-1 select packs in list order,
        // and any larger count drops to the random branch.
        if (packCount < assets.getFilterPacks().size()) {
            pack = (FilterPack) assets.getFilterPacks().get(packCount);
            // apply() queues the write without blocking the click handler. The stored value is one
            // past the pack index just used.
            prefs.edit().putInt(decodeString(7416), packCount + 1).apply();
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
            // A random pick needs a non-empty pack list, since nextInt(0) throws
            // IllegalArgumentException.
            pack = (FilterPack) assets.getFilterPacks().get(random.nextInt(assets.getFilterPacks().size()));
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
        // If the chosen pack has no colors of its own, it borrows the shared color list.
        if (packColors == null || packColors.isEmpty()) {
            packColors = assets.getColors();
        }

        // The point radius goes back to 1 on every shuffle, whatever it was before.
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
        // Every point already in the state is re-rolled. Neither the point count nor the list
        // changes here. Both coordinates are drawn from [0, 1).
        for (int point = 0; point < state.points.size(); point++) {
            FilterPoint p = state.points.get(point);
            // Clearing first means no value from an earlier shuffle survives in fields that the
            // setters below do not touch.
            p.clear();
            p.setPosition(new PointF(random.nextFloat(), random.nextFloat()));
            // Each point picks its own preset, so two points can share one. The pack must have at
            // least one point preset, because nextInt(0) throws IllegalArgumentException.
            PointPreset packPoint = (PointPreset) pack.getPointPresets().get(random.nextInt(pack.getPointPresets().size()));
            p.setAdditive(packPoint.getAdditiveIntensity());
            p.setBrightness(packPoint.getBrightnessIntensity());
            p.setSaturation(packPoint.getSaturationIntensity());
            p.setContrast(packPoint.getContrastIntensity());
            p.setMultiply(packPoint.getMultiplyIntensity());
            p.setDifference(packPoint.getDifferenceIntensity());
            // The color list must be non-empty after the fallback above, or nextInt(0) throws.
            // Each entry must be a format Color.parseColor accepts, or it throws
            // IllegalArgumentException.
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
        // A texture chance of 0 is treated as unset and becomes 50. A pack therefore cannot turn
        // textures off by giving 0.
        if (textureChance == 0) {
            textureChance = 50;
        }
        // The renderer's texture list may be null or empty; both cases are handled by the check
        // below.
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
        // nextInt(100) yields 0..99, so textureChance works as a percentage. With 50, half of all
        // shuffles get a texture; with 100 or more, every shuffle does. A null or empty texture
        // list always leads to the no-texture branch.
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
            // nextInt(3) yields 0, 1 or 2, so the texture strength is one of 0.7, 0.85 or 1.0.
            state.textureStrength = 0.7f + (random.nextInt(3) * 0.15f);
            // Both flags come out as 0 or 1, each with even odds.
            state.textureInvert = random.nextInt(2);
            state.textureOutside = random.nextInt(2);
            // The transform starts from identity on every shuffle, so nothing from the previous
            // texture placement builds up.
            float[] textureTransform = GlMatrixUtil.newIdentityMatrix();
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
                // The scale is one of 0.8, 1.0 or 1.2 on x and y. The z factor of 0 flattens
                // depth, which leaves 2D texture coordinates unaffected.
                float textureScale = 0.8f + (random.nextInt(3) * 0.2f);
                // Scale comes first, then translate, then rotate. Each call post-multiplies, so
                // the final matrix is S·T·R and a coordinate is rotated first, then shifted, then
                // scaled. The shift is therefore in scaled units: scale 1.2 with translate 2/3
                // moves the texture by 1.2 × 2/3 = 0.8. Reordering these calls changes the result.
                Matrix.scaleM(textureTransform, 0, textureScale, textureScale, 0);
                // The shift is 0, 1/3 or 2/3 and is the same on both axes, so the texture only
                // moves along the diagonal.
                float textureTranslate = (float) random.nextInt(3) / 3f;
                Matrix.translateM(textureTransform, 0, textureTranslate, textureTranslate, 0);
            }

            // The quarter-turn rotation (0, 90, 180 or 270 degrees about z) is applied even when
            // texture movement is disabled. Only scale and shift are skipped.
            Matrix.rotateM(textureTransform, 0, 90f * random.nextInt(4), 0, 0, 1);

            state.textureTransform = textureTransform;
        } else {
            // Only the texture name is cleared. Strength, flags and transform keep their previous
            // values, and a null name marks the state as having no texture.
            state.textureName = null;
        }

        // A shuffle always leaves hue filtering at 0, whatever was selected before.
        state.hueFilter = 0;

        // The hue list jumps to index Integer.MAX_VALUE / 2 = 1073741823, in step with the hue
        // filter being reset to 0 just above.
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
        // Strength is kept inside a band. A value below 0.4 jumps to 0.5, not to 0.4. A value
        // above 0.8 is capped at 0.8. So 0.3 becomes 0.5, 0.9 becomes 0.8, and 0.6 is left as it
        // is.
        if (state.filterStrength < 0.4f) {
            state.filterStrength = 0.5f;
        } else if (state.filterStrength > 0.8f) {
            state.filterStrength = 0.8f;
        }

        // Order: the preview is refreshed, the state is applied, the renderer gets the same state
        // object, and only then is a frame requested. That way the next frame draws the shuffled
        // values.
        refreshPreview();

        applyFilterState(state, true);
        // The renderer is handed this fragment's own FilterState instance, so later changes to
        // state are visible to it.
        renderer.setState(state);
        filterEditView.requestRender();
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
        // While onboarding is open, every counted shuffle hides the shuffle tooltip, until the
        // fourth ends onboarding below.
        if (!onboardingDone) {
            tooltipHelper.hideTooltip(TOOLTIP_SHUFFLE, 2);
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
            // on the fourth counted shuffle. Setting onboardingDone first keeps later shuffles out
            // of this block, even before the preference write lands.
            if (shuffleCount > 3) {
                onboardingDone = true;
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean(KEY_ONBOARDING_COMPLETE, true).apply();
                // The tooltip is shown 1500 ms later, posted on the edit view's animation timeline
                // so it runs on the UI thread.
                ViewCompat.postOnAnimationDelayed(filterEditView, new Runnable() {
                    @Override
                    public void run() {
                        showTooltip();
                    }
                }, 1500);
                // Hints are hidden 40000 ms later. This is scheduled independently of the tooltip
                // above, so a change to one delay does not shift the other.
                ViewCompat.postOnAnimationDelayed(filterEditView, new Runnable() {
                    @Override
                    public void run() {
                        hideHints();
                    }
                }, 40000);
            }
        }
    }
}
