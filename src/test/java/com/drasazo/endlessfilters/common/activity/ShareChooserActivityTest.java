/*
 * Drives ShareTargetActivity, used here as a ShareChooserActivity, through Robolectric. Each
 * activity is built from an intent that carries, under the key decode(508), a share intent whose
 * decode(1043) extra is the Uri of a small cache file. Fake share targets are added to the shadow
 * package manager before setup. Helpers read the entries as the texts of ShareViewIcon views in
 * the two grids and tap one by title. The tests then check grid order, the started intent, the
 * save to disk result, the dialogs and the rate button.
 */
package com.drasazo.endlessfilters.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.util.EndlessRatePrompt;
import com.drasazo.endlessfilters.common.view.ShareViewIcon;
import com.drasazo.endlessfilters.photobooth.activity.ShareTargetActivity;
import com.google.common.io.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareChooserActivityTest {

    private Application app;
    private File photo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Holds the four bytes of "jpeg", not a real image; the save test reads them back to tell
        // the moved file by its content. It is rewritten before each test, so every test starts
        // with the file present.
        photo = new File(app.getCacheDir(), "export.jpg");
        Files.write("jpeg".getBytes(StandardCharsets.UTF_8), photo);
    }

    private void register(String packageName, String label) {
        // Each fake app's single activity is named after its package with ".Share" appended; the
        // label is what its entry shows.
        ComponentName component = new ComponentName(packageName, packageName + ".Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Returns the controller before setup, so apps registered afterward, but before setup(), still
     * show up in the grids.
     */
    private ActivityController<ShareTargetActivity> controller(String type) {
        Intent share = new Intent(Intent.ACTION_SEND).setType(type)
                .putExtra(ShareChooserActivity.decode(1043), Uri.fromFile(photo));
        return Robolectric.buildActivity(ShareTargetActivity.class,
                new Intent(app, ShareTargetActivity.class).putExtra(ShareChooserActivity.decode(508), share));
    }

    private ShareTargetActivity start() {
        return controller("image/jpeg").setup().get();
    }

    private static List<String> titles(View grid) {
        List<String> titles = new ArrayList<>();
        collect(grid, titles);
        return titles;
    }

    /**
     * A ShareViewIcon is read as a TextView for its title and not searched further; other groups
     * are searched depth first.
     */
    private static void collect(View view, List<String> titles) {
        if (view instanceof ShareViewIcon) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    private static void tap(ShareTargetActivity activity, String title) {
        // Preferred grid first, then the others; each grid holds rows of cells, and the first cell
        // whose icons carry the title is clicked. No match throws an AssertionError.
        for (int id : new int[]{R.id.enddddd_preferred_apps, R.id.enddddd_all_apps}) {
            ViewGroup grid = activity.findViewById(id);
            for (int r = 0; r < grid.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) grid.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    View cell = row.getChildAt(c);
                    if (titles(cell).contains(title)) {
                        cell.performClick();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no entry " + title);
    }

    @Test
    public void listsPreferredAppsWithSaveToDiskThenTheOthersByTitle() {
        ActivityController<ShareTargetActivity> controller = controller("image/jpeg");
        // The fourth preferred package is borrowed so that one registered app counts as preferred;
        // the list must hold at least four entries.
        String preferred = controller.get().getPreferredPackages().get(3);
        register("com.example.beta", "Beta");
        register(preferred, "Photos");
        register("com.example.alpha", "Alpha");
        ShareTargetActivity activity = controller.setup().get();

        // The preferred grid starts with the own reFilter entry and save to disk, then preferred
        // apps. The rest are sorted by title, so Alpha comes before Beta though Beta was
        // registered first.
        assertEquals(List.of(app.getString(R.string.reFilter), app.getString(R.string.save_to_disk), "Photos"),
                titles(activity.findViewById(R.id.enddddd_preferred_apps)));
        assertEquals(List.of("Alpha", "Beta"), titles(activity.findViewById(R.id.enddddd_all_apps)));
    }

    @Test
    public void noAppForTheShareLeavesOnlySaveToDisk() {
        // With no matching app, even the reFilter entry is absent.
        ShareTargetActivity activity = controller("application/x-none").setup().get();
        assertEquals(List.of(app.getString(R.string.save_to_disk)),
                titles(activity.findViewById(R.id.enddddd_preferred_apps)));
    }

    @Test
    public void tapHandsTheShareToThatAppAndCloses() {
        register("com.example.alpha", "Alpha");
        ShareTargetActivity activity = start();
        tap(activity, "Alpha");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.alpha", "com.example.alpha.Share"), started.getComponent());
        // The chosen app gets the same photo Uri under the same key, and the chooser finishes.
        assertEquals(Uri.fromFile(photo), started.getParcelableExtra(ShareChooserActivity.decode(1043)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveToDiskMovesThePhotoToPicturesOrShowsTheFailure() throws Exception {
        ShareTargetActivity activity = start();
        tap(activity, app.getString(R.string.save_to_disk));
        // Save to disk leaves exactly one file in a folder named by getFileName() under the public
        // Pictures directory, removes the cache file and shows a toast.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ((ShareChooserActivity) activity).getFileName()).listFiles();
        assertEquals(1, saved.length);
        assertEquals("jpeg", Files.asCharSource(saved[0], StandardCharsets.UTF_8).read());
        assertFalse(photo.exists());
        assertEquals(app.getString(R.string.saved_to_disk), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The first save moved the photo away, so the second has nothing to move: it shows the
        // failure dialog and the activity stays open.
        activity = start();
        tap(activity, app.getString(R.string.save_to_disk));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.save_to_disk_failed_message), shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ownEntryAsksBeforeItGoesOn() {
        ShareTargetActivity activity = start();
        tap(activity, app.getString(R.string.reFilter));
        // Tapping the own entry starts nothing until the warning is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.warning_reFilter_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled after the click before the started intent is read; the new
        // activity belongs to this app's own package.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getPackageName(), shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void rateButtonWigglesThenOpensTheStorePageAndStopsThePrompt() {
        // Two tracked launches make shouldPrompt true, the state the rate button is checked in.
        EndlessRatePrompt.trackAppLaunch(app);
        EndlessRatePrompt.trackAppLaunch(app);
        assertTrue(EndlessRatePrompt.shouldPrompt(app));
        ShareTargetActivity activity = start();
        View rate = activity.findViewById(R.id.enddddd_rate);
        // wiggle() notes in the default preferences that the button has wiggled.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getAll().containsValue(true));
        // No wiggle is noted until main-looper time passes; one second is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().containsValue(true));

        // Clicking opens an ACTION_VIEW of a page whose address ends with the package name, and
        // after that shouldPrompt is false.
        rate.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(app.getPackageName()));
        assertFalse(EndlessRatePrompt.shouldPrompt(app));
    }
}
