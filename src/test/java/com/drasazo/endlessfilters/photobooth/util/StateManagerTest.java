/*
 * Tests that StateManager keeps favourites in a file and brings back a file from the external
 * cache directory. Each new StateManager reads what was stored, so a fresh instance shows what was
 * saved, while the original instance only shows memory. AsyncTask work is held by a paused
 * executor, so the test controls when a background save runs. The last test checks that
 * IoUtils.copy passes on a read failure.
 */
package com.drasazo.endlessfilters.photobooth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drasazo.endlessfilters.common.util.IoUtils;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StateManagerTest {

    /**
     * The non-default strength lets the round trip check a field besides the name.
     */
    private static FilterPreset preset(String name) {
        FilterPreset preset = new FilterPreset();
        preset.name = name;
        preset.filterStrength = 0.5f;
        return preset;
    }

    /**
     * Names are joined in list order, so "cba" means c is first.
     */
    private static String names(List<FilterPreset> states) {
        StringBuilder names = new StringBuilder();
        for (FilterPreset state : states) {
            names.append(state.name);
        }
        return names.toString();
    }

    @Test
    public void keepsAddedMovedAndRemovedFavoritesAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        PausedExecutorService executor = new PausedExecutorService();
        // Queued AsyncTask work waits until runAll, so only an explicit run performs the
        // background save.
        ShadowPausedAsyncTask.overrideExecutor(executor);

        StateManager manager = new StateManager(context);
        assertTrue(manager.getStates().isEmpty());
        manager.addState(preset("a"));
        manager.addState(preset("b"));
        manager.addState(preset("c"));
        // Added favourites go to the front and are saved right away: adding a, b, c reads back as
        // "cba".
        assertEquals("cba", names(new StateManager(context).getStates()));

        // A drag moves in memory only; the drop saves in the background.
        manager.moveState(0, 2);
        // The stored order is still "cba" before the queued save runs.
        assertEquals("cba", names(new StateManager(context).getStates()));
        manager.saveStatesAsync();
        executor.runAll();
        // Running the queued save writes the moved order "abc".
        assertEquals("abc", names(new StateManager(context).getStates()));

        // Removing b by object and then a by index leaves "c"; a fresh instance sees this without
        // runAll, so removals are saved without the executor.
        manager.removeState(manager.getStates().get(1));
        manager.removeState(0);
        List<FilterPreset> read = new StateManager(context).getStates();
        assertEquals("c", names(read));
        assertEquals(0.5f, read.get(0).filterStrength, 0f);
    }

    @Test
    public void movesAnOldCacheFileInAndReadsAnEmptyFileAsNoFavorites() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StateManager manager = new StateManager(context);
        manager.addState(preset("old"));
        // The save file is the only file in filesDir; moving it to the external cache under the
        // same name makes it look like the old location.
        File saved = context.getFilesDir().listFiles()[0];
        File old = new File(context.getExternalCacheDir(), saved.getName());
        assertTrue(saved.renameTo(old));

        assertEquals("old", names(new StateManager(context).getStates()));
        // Reading migrates the file back and deletes the external copy.
        assertFalse(old.exists());

        // This truncates the save file to zero bytes.
        new FileOutputStream(saved).close();
        assertTrue(new StateManager(context).getStates().isEmpty());
    }

    @Test
    public void aCopyThatBreaksPartwayReportsItsFailure() {
        // migrateStates deletes the old file only when IoUtils.copy returns normally.
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // 5000 bytes read normally before the broken stream throws, so the copy fails partway.
        InputStream in = new SequenceInputStream(new ByteArrayInputStream(new byte[5000]), broken);
        assertThrows(IOException.class, () -> IoUtils.copy(in, new ByteArrayOutputStream()));
    }
}
