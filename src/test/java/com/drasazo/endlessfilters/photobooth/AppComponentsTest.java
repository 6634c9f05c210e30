/*
 * Checks that the rate prompt turns on only once the app has started three times, and that asking
 * not to be shown again turns it off. Each onCreate call on the Robolectric application counts as
 * one more launch.
 */
package com.drasazo.endlessfilters.photobooth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.drasazo.endlessfilters.common.util.EndlessRatePrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentsTest {

    @Test
    public void launchCountingTurnsThePromptOnAndDontShowAgainOff() {
        AppComponents app = (AppComponents) RuntimeEnvironment.getApplication();
        // Robolectric's start of the app is the first launch; AppComponents asks for three.
        assertFalse(EndlessRatePrompt.shouldPrompt(app));
        app.onCreate();
        assertFalse(EndlessRatePrompt.shouldPrompt(app));
        // Third launch: the prompt is now due.
        app.onCreate();
        assertTrue(EndlessRatePrompt.shouldPrompt(app));
        EndlessRatePrompt.dontShowAgain(app);
        assertFalse(EndlessRatePrompt.shouldPrompt(app));
    }
}
