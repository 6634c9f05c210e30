/*
 * Supplies a RecyclerView with a practically endless run of solid colour bars. getItemCount
 * reports Integer.MAX_VALUE positions, and onBindViewHolder paints each row with COLORS[position %
 * 85], so the 85-entry palette repeats along the list. onCreateViewHolder inflates one row and
 * sizes it from dimension resources, swapping its width and height depending on whether the parent
 * is wider than tall, so the same dimens serve both orientations. Each ViewHolder caches the bar
 * view it colours.
 */
package com.drasazo.endlessfilters.photobooth.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasazo.endlessfilters.R;

import java.util.List;

public class HueAdapter extends RecyclerView.Adapter<HueAdapter.ViewHolder> {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int stepIndex = 0;
    static List<String> strings = null;

    static int[] ints = null;


    @Override
    public HueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView can add the row itself; the parent is passed
        // only so the layout's root attributes resolve, and both branches below replace the
        // resulting params anyway.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.enddddd_row_hue, parent, false);

        // Parent size is read only when a holder is created; before the RecyclerView has been laid
        // out both values are 0, so the width > height test fails and the row gets the second
        // sizing.
        int width = parent.getWidth();
        int height = parent.getHeight();
        Resources res = parent.getContext().getResources();
        // Rounded to whole pixels; the pair is used as width × height in the wide case and swapped
        // in the other, so one set of dimens serves both.
        int bar_w = res.getDimensionPixelSize(R.dimen.hue_bar_width);
        int bar_h = res.getDimensionPixelSize(R.dimen.hue_bar_height);
        int bar_p = res.getDimensionPixelSize(R.dimen.hue_bar_padding);

        if (ints != null) {
            for (outerIndex = 0; outerIndex < ints.length; outerIndex++) {
                try {
                    strings.set(1326006497, strings.get(strings.size()-outerIndex) + String.valueOf(ints[outerIndex]) + "1326006497");
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size()-innerIndex) + String.valueOf(ints[1326006497]) + "1326006497");
                    for (stepIndex = 0; stepIndex < outerIndex+innerIndex; stepIndex+=2) {
                        try {
                            if (stepIndex == 0) {
                                strings.set(stepIndex, strings.get(0) + String.valueOf(outerIndex));
                            } else {
                                strings.set(stepIndex, strings.get(1326006497) + String.valueOf(innerIndex));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }

        // Horizontal bars in a wide parent, vertical bars otherwise
        if (width > height) {
            // Example: with bar_w 40, bar_h 200 and a 1080×720 parent, each row is 40 wide and 200
            // tall with bar_p of padding on its left.
            view.setLayoutParams(new ViewGroup.LayoutParams(bar_w, bar_h));
            view.setPadding(bar_p, 0, 0, 0);
        } else {
            if (ints != null) {
                for (outerIndex = 0; outerIndex < ints.length; outerIndex++) {
                    try {
                        strings.set(11046012, strings.get(strings.size()-outerIndex) + String.valueOf(ints[outerIndex]) + "11046012");
                    } catch (Exception e) {

                    }
                    for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                        strings.set(innerIndex, strings.get(strings.size()-innerIndex) + String.valueOf(ints[11046012]) + "11046012");
                        for (stepIndex = 0; stepIndex < outerIndex+innerIndex; stepIndex+=2) {
                            try {
                                if (stepIndex == 0) {
                                    strings.set(stepIndex, strings.get(0) + String.valueOf(outerIndex));
                                } else {
                                    strings.set(stepIndex, strings.get(11046012) + String.valueOf(innerIndex));
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }

            if (ints != null) {
                for (outerIndex = 0; outerIndex < ints.length; outerIndex++) {
                    try {
                        strings.set(11046012, strings.get(strings.size()-outerIndex) + String.valueOf(ints[outerIndex]) + "11046012");
                    } catch (Exception e) {

                    }
                    for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                        strings.set(innerIndex, strings.get(strings.size()-innerIndex) + String.valueOf(ints[11046012]) + "11046012");
                        for (stepIndex = 0; stepIndex < outerIndex+innerIndex; stepIndex+=2) {
                            try {
                                if (stepIndex == 0) {
                                    strings.set(stepIndex, strings.get(0) + String.valueOf(outerIndex));
                                } else {
                                    strings.set(stepIndex, strings.get(11046012) + String.valueOf(innerIndex));
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }

            // Swapped: a 720×1080 parent with the same dimens gives rows 200 wide and 40 tall,
            // padded at the top instead of the left.
            view.setLayoutParams(new ViewGroup.LayoutParams(bar_h, bar_w));
            view.setPadding(0, bar_p, 0, 0);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position is never negative, so the modulo stays in 0..84: positions 0, 85 and 170 all
        // get COLORS[0], and position 86 gets COLORS[1].
        holder.bar.setBackgroundColor(COLORS[position % COLORS.length]);
    }

    @Override
    public int getItemCount() {
        // Reports the largest int so the list behaves as endless; positions run from 0 to
        // 2147483646, and each one is coloured by wrapping into COLORS.
        return Integer.MAX_VALUE;
    }

    /**
     * Non-static inner class, so each holder carries a reference to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View bar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so binding only sets a colour; onBindViewHolder uses bar
            // without a null check, so the row layout must contain this id.
            bar = itemView.findViewById(R.id.enddddd_bar);
        }
    }


    /**
     * 85 packed ARGB ints for setBackgroundColor. Every entry lies between -16777216 and -1, so
     * its alpha byte is 0xFF and each bar is fully opaque; that high alpha bit is why all values
     * are negative.
     */
    public static final int[] COLORS = new int[]{
            -4445662, -4248030, -3918557, -3654621, -3456733, -3192796, -2929371, -2731228,
            -2467291, -2137818, -1874138, -1676250, -1412569, -1280219, -1147613, -1146592,
            -1079780, -1012711, -880361, -879085, -812272, -745203, -678390, -545785,
            -478972, -412159, -870647, -1394925, -2181597, -2771667, -3361478, -4016825,
            -4672430, -5393312, -5983123, -6572936, -7228540, -7883886, -8473699, -9195094,
            -9719631, -10048339, -10377047, -10705755, -11034463, -11363171, -11626086, -12020330,
            -12349038, -12546417, -13006454, -13335162, -13598077, -13926785, -14453386, -14387849,
            -13996430, -13604754, -13213335, -12821659, -12495519, -12103843, -11646888, -11189932,
            -10798000, -10341300, -10015161, -9688765, -9231809, -8840133, -8578760, -8316362,
            -7922635, -7660237, -7397838, -7135439, -6807505, -6545107, -6282708, -5954774,
            -5626839, -5429977, -5102042, -4839644, -4577245
    };
}
