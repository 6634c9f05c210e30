/*
 * Shows a help dialog: onCreate sizes the window from dimension resources, reads a boolean extra
 * choosing whether a controls page appears, binds the views, then wires a pager adapter and a line
 * indicator. The adapter serves three or four pages, the first inflated from a tutorial layout and
 * the others built as video views whose URL joins strings from text around the package name.
 * attachBaseContext wraps the context with Calligraphy's wrapper, which pairs with the default
 * font set in onCreate.
 */
package com.drasazo.endlessfilters.photobooth.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.photobooth.view.TutorialVideoView;
import com.viewpagerindicator.LinePageIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HelpActivity extends FragmentActivity {

    /**
     * Computed by text once at class load; callers must put the extra under this constant.
     */
    public static final String KEY_SHOW_CONTROLS = text(211);

    /**
     * Created in onCreate, so it is null before then.
     */
    HelpPagerAdapter adapter;

    @InjectView(R.id.enddddd_indicator)
    LinePageIndicator indicator;

    @InjectView(R.id.enddddd_pager)
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so recreating the activity resets the default again.
        CalligraphyConfig.initDefault(text(268));

        setContentView(R.layout.enddddd_activity_help);

        // Height rounds to whole pixels while width truncates, so fractional dimensions can differ
        // by one pixel.
        final int height = getResources().getDimensionPixelSize(R.dimen.help_dialog_height);
        final int width = getResources().getDimensionPixelOffset(R.dimen.help_dialog_width);

        getWindow().getAttributes().height = height;
        getWindow().getAttributes().width = width;

        // Defaults to true, so an intent without the extra gets all four pages.
        boolean showControls = getIntent().getBooleanExtra(KEY_SHOW_CONTROLS, true);
        // pager and indicator stay null until this call, so it must precede their use.
        ButterKnife.inject(this);
        adapter = new HelpPagerAdapter(showControls);
        pager.setAdapter(adapter);

        // The indicator reads the pager's adapter, so this must follow setAdapter.
        indicator.setViewPager(pager);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    class HelpPagerAdapter extends PagerAdapter {

        /**
         * True adds the controls page at index 0; false shifts every position up by one.
         */
        private boolean fourPages;

        HelpPagerAdapter(boolean fourPages) {
            this.fourPages = fourPages;
        }

        @Override
        public int getCount() {
            return fourPages ? 4 : 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view.equals(o);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: with fourPages false, position 0 becomes 1 (first video) and position 2
            // becomes 3, which takes the inner default branch.
            int i = position;
            // Without the controls page, the first page is skipped
            if (!fourPages) {
                i++;
            }
            View v;
            switch (i) {
                case 0:
                    v = LayoutInflater.from(HelpActivity.this).inflate(R.layout.enddddd_view_tutorial, container, false);
                    break;
                default: {
                    String videoUrl;
                    String videoTitle;
                    switch (i) {
                        case 1:
                            // The URL is a fixed prefix, the running app's package name, then a
                            // per-video suffix.
                            videoUrl = text(682) + HelpActivity.this.getPackageName() + text(696);
                            videoTitle = getString(R.string.tutorial_video_1);
                            break;
                        case 2:
                            videoUrl = text(728) + HelpActivity.this.getPackageName() + text(742);
                            videoTitle = getString(R.string.tutorial_video_2);
                            break;
                        // Given the page counts, only i equal to 3 reaches here.
                        default:
                            videoUrl = text(769) + HelpActivity.this.getPackageName() + text(783);
                            videoTitle = getString(R.string.tutorial_video_3);
                            break;
                    }
                    v = new TutorialVideoView(HelpActivity.this, videoUrl, videoTitle);
                    // Only video pages get a tag, and it holds the adapter position, not the
                    // shifted index.
                    v.setTag(position);
                }
            }
            // The view must be in the container before it is returned, since destroyItem later
            // removes it.
            container.addView(v);
            return v;

        }
    }

    // Decodes an XOR-encoded string selected by id; returns null for unknown ids
    static String text(int id) {
        if (id == 268) {
            try {
                // A fresh array is built on each call, so decoding in place never alters later
                // results.
                byte[] bytes = new byte[]{106, 99, 98, 120, 127, 35, 109, 122, 105, 98, 101, 126, 33, 96, 101, 107, 100, 120, 34, 99, 120, 106};
                for (int index = 0; index < bytes.length; index++) {
                    // The compound assignment narrows back to a byte, so only the low eight bits
                    // of id apply; for 268 that is 12.
                    bytes[index] ^= id;
                }
                // UTF-8 is always supported, so the catch is not expected to run; if it did,
                // control falls through the remaining checks to null.
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            }
        }
        if (id == 682) {
            try {
                byte[] bytes = new byte[]{-53, -60, -50, -40, -59, -61, -50, -124, -40, -49, -39, -59, -33, -40, -55, -49, -112, -123, -123};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= id;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            }
        }
        if (id == 696) {
            try {
                byte[] bytes = new byte[]{-105, -54, -39, -49, -105, -33, -35, -53, -52, -51, -54, -35, -25, -44, -41, -41, -56, -25, -119};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= id;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            }
        }
        if (id == 211) {
            try {
                byte[] bytes = new byte[]{-96, -69, -68, -92, -116, -80, -68, -67, -89, -95, -68, -65, -96};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= id;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            }
        }
        if (id == 728) {
            try {
                byte[] bytes = new byte[]{-71, -74, -68, -86, -73, -79, -68, -10, -86, -67, -85, -73, -83, -86, -69, -67, -30, -9, -9};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= id;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            }
        }
        if (id == 742) {
            try {
                byte[] bytes = new byte[]{-55, -108, -121, -111, -55, -127, -125, -107, -110, -109, -108, -125, -71, -118, -119, -119, -106, -71, -44};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= id;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            }
        }
        if (id == 769) {
            try {
                byte[] bytes = new byte[]{96, 111, 101, 115, 110, 104, 101, 47, 115, 100, 114, 110, 116, 115, 98, 100, 59, 46, 46};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= id;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            }
        }
        if (id == 783) {
            try {
                byte[] bytes = new byte[]{32, 125, 110, 120, 32, 104, 106, 124, 123, 122, 125, 106, 80, 99, 96, 96, 127, 80, 60};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= id;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            }
        }
        // Any id without a branch here ends at this null.
        return null;
    }
}
