/*
 * Loads the app's asset description from the raw assets resource and checks it end to end. There
 * must be texture presets, each with blend intensities, the first intensity having positive
 * brightness and multiply values, and there must be colour schemes and names. Every colour string
 * from the top-level list, the presets and the schemes must parse with Color.parseColor, and every
 * noise texture and texture name must resolve to a drawable resource.
 */
package com.drasazo.endlessfilters.photobooth.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.drasazo.endlessfilters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @Test
    public void assetsLoadWithPresetsIntensitiesColoursNamesAndTextureImages() {
        Application app = RuntimeEnvironment.getApplication();
        Assets assets = Assets.readAssetsFromResource(app, R.raw.assets);

        assertFalse(assets.getTexturePresets().isEmpty());
        List<String> colors = new ArrayList<>(assets.getColors());
        for (TexturePreset preset : assets.getTexturePresets()) {
            assertFalse(preset.getName(), preset.getBlendIntensities().isEmpty());
            colors.addAll(preset.getColorArray());
        }
        BlendIntensity intensity = assets.getTexturePresets().get(0).getBlendIntensities().get(0);
        assertTrue(intensity.getBrightnessIntensity() > 0 && intensity.getMultiplyIntensity() > 0);
        assertFalse(assets.getColorSchemes().isEmpty());
        for (ColorScheme scheme : assets.getColorSchemes()) {
            colors.addAll(scheme.getColorArray());
        }
        for (String color : colors) {
            // parseColor throws IllegalArgumentException on a malformed string, which fails the
            // test.
            Color.parseColor(color);
        }
        assertFalse(assets.getNames().isEmpty());

        List<String> images = new ArrayList<>(assets.getTexturesNoise());
        for (TextureAsset texture : assets.getTextures()) {
            images.add(texture.getName());
        }
        assertFalse(assets.getTextures().isEmpty());
        for (String image : images) {
            // getIdentifier returns 0 when the package has no drawable of that name; the image
            // name is the assertion message.
            assertNotEquals(image, 0, app.getResources().getIdentifier(image, "drawable", app.getPackageName()));
        }
    }
}
