/*
 * Parses a raw JSON resource into a list of Blend entries and a list of color strings. Gson binds
 * the top-level keys blends and colors to the matching fields, and the getters and setters expose
 * the result.
 */
package com.drasazo.endlessfilters.common.assets;

import android.content.Context;

import com.drasazo.endlessfilters.common.util.IoUtils;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class BlendConfig {
    List<Blend> blends;
    List<String> colors;

    public static BlendConfig readAssetsFromResource(final Context context,
                                                    final int resourceId) {
        final Gson gson = new Gson();
        // Resources.NotFoundException is thrown here if resourceId names no raw resource, before
        // there is any stream to close.
        final InputStream stream = context.getResources().openRawResource(resourceId);
        final InputStreamReader reader = new InputStreamReader(stream);
        try {
            return gson.fromJson(reader, BlendConfig.class);
        } finally {
            // Runs whether parsing returns or throws, so the raw resource stream is released on
            // both paths. The reader wraps this same stream and is not closed on its own.
            IoUtils.closeStream(stream);
        }
    }

    public List<Blend> getBlends() {
        return blends;
    }

    public void setBlends(final List<Blend> blends) {
        this.blends = blends;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(final List<String> colors) {
        this.colors = colors;
    }

    static int outerIndex = 0, innerIndex = 0, tempIndex = 0;
    static List<String> strings = null;
    static int[] values = null;
}
