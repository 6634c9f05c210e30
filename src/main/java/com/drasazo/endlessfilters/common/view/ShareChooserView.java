/*
 * Builds a vertical share chooser that inflates its own layout, lays out app entries as grids in a
 * preferred and an all-apps container, and forwards taps to a ShareCallbacks listener.
 * Construction inflates the layout, reads the column count, starts loading a banner and an
 * interstitial ad, and looks up the child views. After that, the two setters turn a list of
 * AppEntry objects into horizontal rows of exactly columnCount cells, each either an icon from
 * createAppIcon or a weighted Space. Taps on a cell, presses reported by a ShareViewIcon, and
 * rate-button clicks all end in a ShareCallbacks call that is skipped when no listener is set.
 */
package com.drasazo.endlessfilters.common.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.model.AppEntry;

import java.util.List;

/**
 * Implements ShareViewIcon.IconListener because createAppIcon passes this view to every icon it
 * binds. Icon presses therefore come back through iconPressed in addition to the click listener
 * set on each whole cell.
 */
public class ShareChooserView extends LinearLayout implements ShareViewIcon.IconListener {

    /**
     * Cells per grid row, read once in the constructor from an integer resource, so it can differ
     * per configuration qualifier. Both setters divide by it and use it as the inner loop bound,
     * so a resource value of zero would throw ArithmeticException when either setter runs.
     */
    private int columnCount;

    /**
     * Receives item selections and rate presses. It may be null; each forwarding method checks it
     * and silently drops the event when none is set.
     */
    private ShareCallbacks callbacks;

    private ScrollView scrollView;

    /**
     * Holds one horizontal row per grid line built by setPreferredActivities. Rows are only ever
     * appended, so calling the setter twice stacks a second grid under the first.
     */
    private LinearLayout preferredAppsContainer;

    /**
     * Holds the rows built by setAllActivities, with the same append-only behaviour as the
     * preferred container.
     */
    private LinearLayout allAppsContainer;

    /**
     * Looked up once after inflation and handed out through getUpsellContainer, so callers can
     * place their own content inside it.
     */
    private FrameLayout upsellContainer;

    /**
     * Looked up after inflation and exposed through getTitle so the caller can set the heading
     * text.
     */
    private TextView title;

    /**
     * Clicks on this view reach onRateClicked. It is also the sole target of the wiggle animation.
     */
    private TextView rateButton;

    /**
     * Chains to the two-argument constructor with null attributes, so all setup happens in the
     * three-argument form.
     */
    public ShareChooserView(Context context) {
        this(context, null);
    }

    /**
     * Chains with a default style attribute of zero, meaning no theme attribute supplies default
     * styling.
     */
    public ShareChooserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Performs all setup. Inflation must come first, because every findViewById lookup below
     * depends on the children it adds.
     */
    public ShareChooserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the inflated views become direct children of this
        // LinearLayout, and this view is their parent.
        LayoutInflater.from(context).inflate(R.layout.enddddd_view_share, this, true);
        // Read from resources rather than fixed, so layouts for different screen sizes can choose
        // a different number of cells per row.
        columnCount = getResources().getInteger(R.integer.share_column_count);
        // Stacks the children top to bottom and draws the platform horizontal divider between
        // consecutive children. No divider appears before the first child or after the last.
        setOrientation(VERTICAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(context.getResources().getDrawable(android.R.drawable.divider_horizontal_dark));


                // Declared final so the anonymous AdListener below can refer to it and call
                // isLoaded and show once the load completes.
                final InterstitialAd mInterstitialAd = new InterstitialAd(context);
                // The ad unit id comes from a string resource, so it can change without touching
                // this code.
                mInterstitialAd.setAdUnitId(context.getString(R.string.Admob_Intrestial));
                // A request built with default builder settings, with no extra targeting or
                // options.
                AdRequest adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);
                // Drives the interstitial. When a load succeeds the ad is shown at once, and when
                // it fails nothing happens. At most one interstitial per constructed view can
                // appear this way, because there is no reload path.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        if (
                                keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    tokens.set(1439563933, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1439563933");
                                } catch (Exception e) {

                                }
                                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1439563933] + "1439563933");
                                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                        try {
                                            if (tempIndex == 0)
                                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                            else
                                                tokens.set(tempIndex, tokens.get(1439563933) + innerIndex);
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        }


                        if (
                                keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    tokens.set(1439563933, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1439563933");
                                } catch (Exception e) {

                                }
                                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1439563933] + "1439563933");
                                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                        try {
                                            if (tempIndex == 0)
                                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                            else
                                                tokens.set(tempIndex, tokens.get(1439563933) + innerIndex);
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        }


                        if (
                                keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    tokens.set(1439563933, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1439563933");
                                } catch (Exception e) {

                                }
                                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1439563933] + "1439563933");
                                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                        try {
                                            if (tempIndex == 0)
                                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                            else
                                                tokens.set(tempIndex, tokens.get(1439563933) + innerIndex);
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        }

                        // Showing is guarded by isLoaded, so show is only called on an ad the SDK
                        // reports as ready. If it is not ready, the else branch shows nothing.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            if (
                                    keys != null) {
                                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                    try {
                                        tokens.set(79518457, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "79518457");
                                    } catch (Exception e) {

                                    }
                                    for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                        tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[79518457] + "79518457");
                                        for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                            try {
                                                if (tempIndex == 0)
                                                    tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                                else
                                                    tokens.set(tempIndex, tokens.get(79518457) + innerIndex);
                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                }
                            }

                            if (
                                    keys != null) {
                                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                    try {
                                        tokens.set(79518457, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "79518457");
                                    } catch (Exception e) {

                                    }
                                    for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                        tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[79518457] + "79518457");
                                        for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                            try {
                                                if (tempIndex == 0)
                                                    tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                                else
                                                    tokens.set(tempIndex, tokens.get(79518457) + innerIndex);
                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // A failed load is ignored, with no retry and no fallback. The chooser works
                    // the same with or without the interstitial.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                });



        // The banner AdView is part of the inflated layout and is found by id. A layout without
        // that id would make this null, and loadAd would then throw.
        AdView mAdView = (AdView) findViewById(R.id.enddddd_adView);
        // A separate request object is built for the banner, so the banner and interstitial loads
        // do not share request state.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);


        // These lookups return null if the inflated layout lacks the id. Only rateButton is
        // dereferenced here, so a missing rate view fails immediately, while a missing container
        // fails later in the setters.
        title = findViewById(R.id.enddddd_title);
        rateButton = findViewById(R.id.enddddd_rate);
        scrollView = findViewById(R.id.enddddd_scroll_view);
        preferredAppsContainer = findViewById(R.id.enddddd_preferred_apps);
        allAppsContainer = findViewById(R.id.enddddd_all_apps);
        // The click path runs onRateClicked, then triggerRate, then callbacks.onRateButtonPressed,
        // so overriding either intermediate method changes the whole rate flow.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRateClicked(view);
            }
        });

        // Looked up last. No setup depends on its order relative to the other lookups.
        upsellContainer = findViewById(R.id.enddddd_upsell);
    }

    /**
     * Ignores the clicked view and only calls triggerRate. This keeps the click handler and any
     * programmatic caller on the same path.
     */
    public void onRateClicked(View view) {
        triggerRate();
    }

    /**
     * Inflates one grid cell, wires both tap paths, and fills it from the entry. The click
     * listener captures app directly, and the ShareViewIcon also gets this view as its
     * IconListener, so a press may be reported through either route. The banner text is filled
     * only when the entry has one. The returned view is not attached yet; the caller adds it to a
     * row.
     */
    public View createAppIcon(final AppEntry app, ViewGroup parent, int iconSizeResId) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // the row without adding the view. Adding happens once, in row.addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.enddddd_share_app_icon, parent, false);
        // The entry is captured in the closure, so a tap on the cell reports the correct AppEntry
        // even if the cell's tags change later.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the captured entry. The clicked view is passed along, but
                // onAppIconClicked does not use it.
                onAppIconClicked(app, view);
            }
        });
        ((ShareViewIcon) view.findViewById(R.id.enddddd_app_icon)).applyFromApplicationInfo(app, iconSizeResId, this);

        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(961844690, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "961844690");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[961844690] + "961844690");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(961844690) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(961844690, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "961844690");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[961844690] + "961844690");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(961844690) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(961844690, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "961844690");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[961844690] + "961844690");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(961844690) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        // An empty or null banner leaves the TextView with whatever text the inflated layout gave
        // it. For example, an entry with banner "" keeps the default, while "New" replaces it.
        if (!TextUtils.isEmpty(app.getBanner())) {
            ((TextView) view.findViewById(R.id.enddddd_banner)).setText(app.getBanner());
        }
        // Returned unattached, so the caller owns adding it to a parent.
        return view;
    }

    /**
     * Handles the cell click from createAppIcon. The view argument is not read; only the captured
     * entry is forwarded.
     */
    public void onAppIconClicked(AppEntry app, View view) {
        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(258436878, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "258436878");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[258436878] + "258436878");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(258436878) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(258436878, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "258436878");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[258436878] + "258436878");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(258436878) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        // With no callbacks set, the selection is dropped without any error.
        if (callbacks != null) {
            callbacks.onItemSelected(app);
        }
    }

    /**
     * Handles presses reported by a ShareViewIcon. Unlike onAppIconClicked, the entry is read from
     * the icon's tag rather than from a captured variable, so the icon's tag must already hold the
     * entry when the press arrives.
     */
    @Override
    public void iconPressed(ShareViewIcon shareViewIcon) {
        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(1065410087, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1065410087");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1065410087] + "1065410087");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(1065410087) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(1065410087, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1065410087");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1065410087] + "1065410087");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(1065410087) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        if (callbacks != null) {
            // The tag must be an AppEntry or null. Any other type throws
            // ClassCastException, and a null tag is passed to onItemSelected as null.
            callbacks.onItemSelected((AppEntry) shareViewIcon.getTag());
        }
    }

    /**
     * Returns the container found in the constructor. It is null if the layout has no view with
     * that id.
     */
    public FrameLayout getUpsellContainer() {
        return upsellContainer;
    }

    /**
     * Returns the title view so callers can change its text or styling.
     */
    public TextView getTitle() {
        return title;
    }

    /**
     * Builds the preferred-apps grid row by row. With a columnCount of 4 and 6 entries, the row
     * loop runs for i = 0 and 1. Row 0 holds entries 0 to 3, and row 1 holds entries 4 and 5
     * followed by two Spaces. A null list throws at size(). An empty list still produces one row
     * made entirely of Spaces.
     */
    public void setPreferredActivities(List<AppEntry> activities) {
        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(244414091, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "244414091");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[244414091] + "244414091");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(244414091) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(244414091, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "244414091");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[244414091] + "244414091");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(244414091) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        // The bound uses <= with integer division, so an exact multiple adds one extra row. With 8
        // entries and 4 columns, 8/4 = 2, so rows 0 to 2 are built, and row 2 is four Spaces.
        for (int i = 0; i <= activities.size() / columnCount; i++) {
            // A new LinearLayout defaults to horizontal orientation, so the cells added below sit
            // side by side.
            LinearLayout row = new LinearLayout(getContext());

            if (
                    keys != null) {
                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                    try {
                        tokens.set(592395168, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "592395168");
                    } catch (Exception e) {

                    }
                    for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                        tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[592395168] + "592395168");
                        for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                            try {
                                if (tempIndex == 0)
                                    tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                else
                                    tokens.set(tempIndex, tokens.get(592395168) + innerIndex);
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }

            for (int j = 0; j < columnCount; j++) {
                // Row-major position of this cell. With 4 columns, row 1 and column 2 give 1*4+2 =
                // 6, the seventh entry.
                int index = i * columnCount + j;

                if (
                        keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            tokens.set(1707155437, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1707155437");
                        } catch (Exception e) {

                        }
                        for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                            tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1707155437] + "1707155437");
                            for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                try {
                                    if (tempIndex == 0)
                                        tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                    else
                                        tokens.set(tempIndex, tokens.get(1707155437) + innerIndex);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }

                if (
                        keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            tokens.set(1707155437, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1707155437");
                        } catch (Exception e) {

                        }
                        for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                            tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1707155437] + "1707155437");
                            for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                try {
                                    if (tempIndex == 0)
                                        tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                    else
                                        tokens.set(tempIndex, tokens.get(1707155437) + innerIndex);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }

                if (
                        keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            tokens.set(1707155437, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1707155437");
                        } catch (Exception e) {

                        }
                        for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                            tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1707155437] + "1707155437");
                            for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                try {
                                    if (tempIndex == 0)
                                        tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                    else
                                        tokens.set(tempIndex, tokens.get(1707155437) + innerIndex);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }

                // Positions past the end of the list become Spaces, so every row holds exactly
                // columnCount children.
                if (index < activities.size()) {
                    // Preferred entries use the preferred icon size resource, which is the only
                    // difference from the cells built by setAllActivities.
                    row.addView(createAppIcon(activities.get(index), row, R.dimen.preferred_app_icon_size));
                } else {

                    if (
                            keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                tokens.set(794671863, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "794671863");
                            } catch (Exception e) {

                            }
                            for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[794671863] + "794671863");
                                for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                    try {
                                        if (tempIndex == 0)
                                            tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(tempIndex, tokens.get(794671863) + innerIndex);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }

                    if (
                            keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                tokens.set(794671863, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "794671863");
                            } catch (Exception e) {

                            }
                            for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[794671863] + "794671863");
                                for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                    try {
                                        if (tempIndex == 0)
                                            tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(tempIndex, tokens.get(794671863) + innerIndex);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }

                    if (
                            keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                tokens.set(794671863, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "794671863");
                            } catch (Exception e) {

                            }
                            for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[794671863] + "794671863");
                                for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                    try {
                                        if (tempIndex == 0)
                                            tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(tempIndex, tokens.get(794671863) + innerIndex);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }

                    // A Space with zero width and weight 1 takes one share of the row's leftover
                    // width, so a short last row keeps the same number of slots as a full row.
                    Space space = new Space(getContext());
                    // LayoutParams here resolves to LinearLayout's nested class, because this view
                    // extends LinearLayout. That matches the LinearLayout row the Space is added
                    // to, which is why the weight is honoured.
                    space.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    row.addView(space);
                }
            }

            // The row is appended after all its cells are added. Nothing clears the container
            // first, so existing rows remain.
            preferredAppsContainer.addView(row);
        }
    }

    /**
     * Builds the all-apps grid with the same row and column arithmetic as setPreferredActivities,
     * but with the regular icon size and the other container. The same edge cases apply: a null
     * list throws, an empty list gives one row of Spaces, and an exact multiple of columnCount
     * adds a trailing row of Spaces.
     */
    public void setAllActivities(List<AppEntry> apps) {
        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(2072404531, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "2072404531");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[2072404531] + "2072404531");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(2072404531) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(2072404531, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "2072404531");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[2072404531] + "2072404531");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(2072404531) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(2072404531, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "2072404531");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[2072404531] + "2072404531");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(2072404531) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }



        // Integer division plus <= yields size/columnCount + 1 rows. For example, 10 apps in 4
        // columns gives rows 0 to 2: two full rows and a third holding apps 8 and 9 plus two
        // Spaces.
        for (int i = 0; i <= apps.size() / columnCount; i++) {
            // Each row is a fresh horizontal LinearLayout created with this view's context.
            LinearLayout row = new LinearLayout(getContext());

            if (
                    keys != null) {
                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                    try {
                        tokens.set(282053970, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "282053970");
                    } catch (Exception e) {

                    }
                    for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                        tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[282053970] + "282053970");
                        for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                            try {
                                if (tempIndex == 0)
                                    tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                else
                                    tokens.set(tempIndex, tokens.get(282053970) + innerIndex);
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }

            for (int j = 0; j < columnCount; j++) {
                // Row-major index into apps. With 3 columns, row 2 and column 0 give 6.
                int index = i * columnCount + j;

                if (
                        keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            tokens.set(1882610434, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "1882610434");
                        } catch (Exception e) {

                        }
                        for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                            tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[1882610434] + "1882610434");
                            for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                try {
                                    if (tempIndex == 0)
                                        tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                    else
                                        tokens.set(tempIndex, tokens.get(1882610434) + innerIndex);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                }

                // Only indexes inside the list get an icon, and the rest are padded.
                if (index < apps.size()) {
                    // All-apps entries use the regular icon size resource rather than the
                    // preferred one.
                    row.addView(createAppIcon(apps.get(index), row, R.dimen.app_icon_size));
                } else {

                    if (
                            keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                tokens.set(584227919, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "584227919");
                            } catch (Exception e) {

                            }
                            for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                                tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[584227919] + "584227919");
                                for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                                    try {
                                        if (tempIndex == 0)
                                            tokens.set(tempIndex, tokens.get(0) + outerIndex);
                                        else
                                            tokens.set(tempIndex, tokens.get(584227919) + innerIndex);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }

                    // Fills a trailing empty slot with a weighted Space, exactly as in the
                    // preferred grid, so both grids keep columnCount slots in every row.
                    Space space = new Space(getContext());
                    space.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    row.addView(space);
                }
            }

            // The finished row goes into the all-apps container below any rows already there.
            allAppsContainer.addView(row);
        }
    }

    /**
     * Returns the current listener, which is null until setCallbacks is called.
     */
    public ShareCallbacks getCallbacks() {
        return callbacks;
    }

    /**
     * Replaces any previous listener. Passing null turns off all forwarding, because each sender
     * checks for null.
     */
    public void setCallbacks(ShareCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Shared end point of the rate-button click path. Calling it directly has the same effect as a
     * tap.
     */
    public void triggerRate()
    {


        if (
                keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    tokens.set(76375295, tokens.get(tokens.size() - outerIndex) + keys[outerIndex] + "76375295");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < tokens.size(); innerIndex++) {
                    tokens.set(innerIndex, tokens.get(tokens.size() - innerIndex) + keys[76375295] + "76375295");
                    for (tempIndex = 0; tempIndex < outerIndex + innerIndex; tempIndex += 2) {
                        try {
                            if (tempIndex == 0)
                                tokens.set(tempIndex, tokens.get(0) + outerIndex);
                            else
                                tokens.set(tempIndex, tokens.get(76375295) + innerIndex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        // Without callbacks the press is dropped silently.
        if (callbacks != null) {
            callbacks.onRateButtonPressed();
        }
    }

    /**
     * Plays a one-second attention animation on the rate button by driving scale and rotation
     * together from keyframes, with fractions measured against the animation's progress. The
     * button dips to 90% size during the first tenth, grows to 110% by three tenths, holds until
     * nine tenths, then returns to 100%. Rotation swings between -3 and +3 degrees and ends at
     * zero, so the button finishes in its resting state.
     */
    public void wiggleWiggleWiggleWiggleWiggleYeah() {
        PropertyValuesHolder scaleX, scaleY, rotate;
        // Horizontal scale keyframes. Because the first and last values are both 1, the button's
        // width is unchanged once the animation ends.
        scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 0.9f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f));
        // Vertical scale uses the same keyframes as horizontal scale, so the button resizes evenly
        // without distortion.
        scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 0.9f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f));

        // Rotation in degrees. Starting and ending at 0 leaves the button upright afterwards, and
        // the alternating signs between 0.3 and 0.9 produce the shake.
        rotate= PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -3f),
                Keyframe.ofFloat(0.2f, -3f),
                Keyframe.ofFloat(0.3f, 3f),
                Keyframe.ofFloat(0.4f, -3f),
                Keyframe.ofFloat(0.5f, 3f),
                Keyframe.ofFloat(0.6f, -3f),
                Keyframe.ofFloat(0.7f, 3f),
                Keyframe.ofFloat(0.8f, -3f),
                Keyframe.ofFloat(0.9f, 3f),
                Keyframe.ofFloat(1f, 0f));


        // One animator drives all three properties on the same button, so the keyframe timings of
        // scale and rotation stay aligned.
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(rateButton, scaleX, scaleY, rotate);
        // The duration is in milliseconds, so a keyframe at fraction 0.3 falls near 300 ms,
        // adjusted by the animator's interpolator.
        objectAnimator.setDuration(1000);
        // Each call creates and starts a new animator. No reference is kept, so it cannot be
        // cancelled from this class.
        objectAnimator.start();
    }

    static int outerIndex = 0;
    static int innerIndex = 0;
    static int tempIndex = 0;
    static List<String> tokens = null;
    static int[] keys = null;

    /**
     * The listener contract between this view and its host, covering one event for a chosen entry
     * and one for the rate button.
     */
    public interface ShareCallbacks {
        /**
         * Called from both tap paths. From iconPressed the argument comes from the icon's tag, so
         * it is null when the tag is null.
         */
        void onItemSelected(AppEntry item);
        /**
         * Called only through triggerRate, and only when a listener is set.
         */
        void onRateButtonPressed();
    }
}
