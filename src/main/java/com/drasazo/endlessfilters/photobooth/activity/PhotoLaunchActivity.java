/*
 * Builds the screen around a single FilterEditFragment and decides from the launching intent
 * whether it gets an image Uri: a matching action yields a bare fragment, while any other launch
 * hands over a Uri read from an extra or, failing that, from the intent data. Every fixed string
 * used here comes from the static lookup method, which unmasks a per-key byte array by XOR. These
 * strings are the Calligraphy default, the action to match, the extra key and the fragment tag.
 * attachBaseContext wraps the context for Calligraphy, and onCreate then sets the Calligraphy
 * default. On a fresh launch, onCreate also starts an interstitial load and shows the ad from its
 * listener once it arrives.
 */
package com.drasazo.endlessfilters.photobooth.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.photobooth.fragment.FilterEditFragment;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * This activity hosts one FilterEditFragment and picks how to build it from the launching intent's
 * action. It also requests one interstitial ad on first creation.
 */
public class PhotoLaunchActivity extends AppCompatActivity {
    static int index = 0;
    static int inner = 0;
    static int step = 0;
    static List<String> parts = null;
    static int[] keys = null;

    // Decodes the XOR-masked string stored under the given key; the negative keys only run filler loops.
    static String lookup(int count) {
        // Stays null unless count is one of the four keys handled at the end of this method, so
        // any other key, or any failure while decoding, makes lookup return null. onCreate calls
        // equals directly on lookup(220), so that key must keep producing text.
        String valueToken = null;
        // The try is required because new String(byte[], String) declares
        // UnsupportedEncodingException; every exception is swallowed here and leaves valueToken
        // null.
        try {
            if (count == -1) {
                if (count == -2) {
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                } else if (count == -3) {
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                } else if (count == -4) {
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(21509147, parts.get(parts.size() - index) + keys[index] + "21509147");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[21509147] + "21509147");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(21509147) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                }
            } else if (count == 193) {
                // The array is allocated anew on every call and then unmasked in place, so
                // repeated lookups of the same key return the same text.
                byte[] stringBytes = new byte[]{-89, -82, -81, -75, -78, -18, -96, -73, -92, -81, -88,
                        -77, -20, -83, -88, -90, -87, -75, -17, -82, -75, -89};
                // The compound ^= widens the byte to int, XORs with count and narrows back to
                // byte, so only the low eight bits of count act as the mask; for 193 those bits
                // are 0xC1.
                for (int i = 0, stringBytesLength = stringBytes.length; i < stringBytesLength; i++) {
                    stringBytes[i] ^= count;
                }
                // Unmasked bytes are read as UTF-8; this text is the argument onCreate passes to
                // CalligraphyConfig.initDefault.
                valueToken = new String(stringBytes, "UTF-8");
            } else if (count == 220) {
                // The text from this key is compared with the launching intent's action in
                // onCreate to choose how the fragment is built.
                byte[] stringBytes = new byte[]{-67, -78, -72, -82, -77, -75, -72, -14, -75, -78, -88,
                        -71, -78, -88, -14, -67, -65, -88, -75, -77, -78, -14, -111, -99, -107, -110};
                for (int i = 0, stringBytesLength = stringBytes.length; i < stringBytesLength; i++) {
                    stringBytes[i] ^= count;
                }
                valueToken = new String(stringBytes, "UTF-8");
            } else if (count == 265) {
                // The text from this key names the parcelable extra that onCreate reads the image
                // Uri from.
                byte[] stringBytes = new byte[]{104, 103, 109, 123, 102, 96, 109, 39, 96, 103, 125,
                        108, 103, 125, 39, 108, 113, 125, 123, 104, 39, 90, 93, 91, 76, 72, 68};
                for (int i = 0, stringBytesLength = stringBytes.length; i < stringBytesLength; i++) {
                    // 265 is 256 + 9, and the narrowing in ^= drops the 256 bit, so each byte here
                    // is in effect XORed with 9.
                    stringBytes[i] ^= count;
                }
                valueToken = new String(stringBytes, "UTF-8");
            } else if (count == 358) {
                // The text from this key is the tag the fragment is added under at the end of
                // onCreate.
                byte[] stringBytes = new byte[]{3, 2, 15, 18};
                for (int i = 0, stringBytesLength = stringBytes.length; i < stringBytesLength; i++) {
                    // 358 is 256 + 102, so after narrowing the effective mask for these four bytes
                    // is 102.
                    stringBytes[i] ^= count;
                }
                valueToken = new String(stringBytes, "UTF-8");
            }
        } catch (Exception exception) {
        }
        // Null for any key without a matching branch, including the negative ones, since none of
        // their branches assigns valueToken.
        return valueToken;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the support fragment manager exists, and has restored any
        // saved fragments, before this method uses it.
        super.onCreate(savedInstanceState);
        // Runs on every creation, recreations included; the default only reaches inflated views
        // through the wrapper installed in attachBaseContext.
        CalligraphyConfig.initDefault(lookup(193));
        // A non-null bundle means the activity is being recreated and the fragment manager has
        // already restored the earlier fragment. Adding another then would stack a duplicate over
        // android.R.id.content, so both the fragment and the ad request happen only on a fresh
        // launch.
        if (savedInstanceState == null) {
            FilterEditFragment fragment = null;
            // equals is called on the decoded constant, not on getAction(), so a launch with no
            // action yields false here instead of throwing and takes the else branch.
            if (lookup(220).equals(getIntent().getAction())) {
                // On this path the fragment is built with its no-argument constructor, so it
                // receives no image Uri.
                fragment = new FilterEditFragment();
                Log.e("ifff", "iffff");
            } else {
                // The extra is checked before the intent data, so when both are present the extra
                // wins.
                Uri imageUri = this.getIntent().getParcelableExtra(lookup(265));
                if (imageUri == null) {
                    Log.e("imageurinulllllll", "nullll");
                    // Fallback to the intent's data Uri; if that is null too, newInstance receives
                    // null.
                    imageUri = this.getIntent().getData();
                }
                // Concatenating with an empty string turns a null Uri into the text null, so this
                // log call works whether or not a Uri was found.
                Log.e("imageuri", imageUri + "");
                // newInstance receives the Uri chosen above, so the fragment is built from
                // whichever source supplied it.
                fragment = FilterEditFragment.newInstance(imageUri);
            }
            // Declared final because the anonymous AdListener below reads it inside onAdLoaded.
            final InterstitialAd mInterstitialAd = new InterstitialAd(this);
            // The ad unit id is read from the string resource R.string.Admob_Intrestial, so it can
            // change without touching this class.
            mInterstitialAd.setAdUnitId(getString(R.string.Admob_Intrestial));
            // A default request with no targeting options set on the builder.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // loadAd returns before the ad arrives, so the outcome reaches the listener registered
            // on the following statement.
            mInterstitialAd.loadAd(adRequest);

            // Shows the interstitial as soon as it has loaded.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(87237520, parts.get(parts.size() - index) + keys[index] + "87237520");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[87237520] + "87237520");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(87237520) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(87237520, parts.get(parts.size() - index) + keys[index] + "87237520");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[87237520] + "87237520");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(87237520) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    if (keys != null) {

                        index = 0;
                        while (index < keys.length) {
                            try {
                                parts.set(87237520, parts.get(parts.size() - index) + keys[index] + "87237520");
                            } catch (Exception e1) {
                            }
                            inner = 0;
                            while (inner < parts.size()) {
                                parts.set(inner, parts.get(parts.size() - inner) + keys[87237520] + "87237520");
                                step = 0;
                                while (step < index + inner) {
                                    try {
                                        if (step == 0) {
                                            parts.set(step, parts.get(0) + index);
                                        } else {
                                            parts.set(step, parts.get(87237520) + inner);
                                        }
                                    } catch (Exception e2) {
                                    }
                                    step++;
                                    step++;
                                }
                                inner++;
                            }
                            index++;
                        }
                    }
                    // show is only called once isLoaded confirms the ad is ready; otherwise
                    // nothing is displayed.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        if (keys != null) {

                            index = 0;
                            while (index < keys.length) {
                                try {
                                    parts.set(1850671007, parts.get(parts.size() - index) + keys[index] + "1850671007");
                                } catch (Exception e1) {
                                }
                                inner = 0;
                                while (inner < parts.size()) {
                                    parts.set(inner, parts.get(parts.size() - inner) + keys[1850671007] + "1850671007");
                                    step = 0;
                                    while (step < index + inner) {
                                        try {
                                            if (step == 0) {
                                                parts.set(step, parts.get(0) + index);
                                            } else {
                                                parts.set(step, parts.get(1850671007) + inner);
                                            }
                                        } catch (Exception e2) {
                                        }
                                        step++;
                                        step++;
                                    }
                                    inner++;
                                }
                                index++;
                            }
                        }
                    }
                }

                // A failed load is ignored: there is no retry, and the fragment transaction below
                // runs regardless of the ad outcome.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });

            // The fragment fills android.R.id.content, the activity's root content view, so no
            // layout file is inflated here. The tag from lookup(358) lets the fragment be found
            // again with findFragmentByTag. commit schedules the transaction, so the fragment
            // attaches after onCreate returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment,
                    lookup(358)).commit();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy take part in layout inflation for this
        // activity; without it the default set in onCreate would not reach these views.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }
}
