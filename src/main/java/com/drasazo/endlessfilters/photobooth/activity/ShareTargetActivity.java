/*
 * Customises a share chooser: it supplies the preferred package list, the title text, the file
 * name and a Calligraphy-wrapped context, and it reacts when a target is chosen. Package names, a
 * URI, the font setting and an intent action are stored as XOR-masked byte tables, and
 * decodeString turns them into strings, either during class initialization or on demand. onCreate
 * writes this app's package into the preferred list, onPreferredTarget retitles that entry, and
 * onItemSelected recognises the entry by its title and asks for confirmation before handing it to
 * the superclass. Choosing the upsell package opens a URI instead, and saveToDisk reports success
 * with a toast and finish or failure with an error dialog.
 */
package com.drasazo.endlessfilters.photobooth.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.activity.ShareChooserActivity;
import com.drasazo.endlessfilters.common.model.AppEntry;

import java.util.Arrays;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ShareTargetActivity extends ShareChooserActivity {
    static int i = 0;
    static int j = 0;
    static int k = 0;
    static List<String> parts = null;
    static int[] keys = null;

    /**
     * Decoded once while the class initializes, and null if decodeString throws. Its only use is
     * as the fourth entry of DEFAULT_PREFERRED_PACKAGES.
     */
    private static final String INSTAGRAM_PACKAGE_ID = decodeString(209);

    /**
     * getAllAppInfos compares entries against this package and stops its scan at the first match.
     * It is also the third entry of the preferred list.
     */
    private static final String FRAGMENT_PACKAGE_ID = decodeString(224);

    /**
     * onItemSelected diverts entries from this package: choosing one opens FRAGMENT_REFERRAL_URL
     * instead of going through the normal share. It is also the second entry of the preferred
     * list.
     */
    private static final String FRAGMENT_UPSELL_PACKAGE_ID = decodeString(239);

    /**
     * Arrays.asList gives a fixed-size list backed by its array, so set works but add or remove
     * throw UnsupportedOperationException. Being static, this one list is shared by every instance
     * of the activity.
     */
    private static final List<String> DEFAULT_PREFERRED_PACKAGES = Arrays.asList(decodeString(261), FRAGMENT_UPSELL_PACKAGE_ID, FRAGMENT_PACKAGE_ID, INSTAGRAM_PACKAGE_ID);

    /**
     * Turned into a Uri only when the upsell entry is chosen, so a bad value shows up at selection
     * time and not at class load.
     */
    private static final String FRAGMENT_REFERRAL_URL = decodeString(286);

    private static final String TAG = ShareTargetActivity.class.getSimpleName();

    /**
     * Refers to the static default list itself, not a copy. A write through this field, like the
     * one in onCreate, changes DEFAULT_PREFERRED_PACKAGES for every instance. Repeating onCreate
     * writes the same package name into the same slot, so the list stays the same.
     */
    private List<String> preferredPackages = DEFAULT_PREFERRED_PACKAGES;

    /**
     * Configures fonts and fills in the list slot that depends on the running package.
     * getPackageName is only usable once the activity exists, so that slot cannot be filled in the
     * static initializer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay in place: Android requires an Activity's onCreate to call super.onCreate, or
        // it throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Sets Calligraphy's process-wide default font from a decoded constant. This runs on every
        // onCreate, a recreation after rotation included, and replaces the previous default each
        // time.
        CalligraphyConfig.initDefault(decodeString(349));
        // The empty first slot is this app's own package, so its entry (retitled reFilter in
        // onPreferredTarget) always leads the preferred row, with Save to disk after it.
        preferredPackages.set(0, getPackageName());
    }

    /**
     * attachBaseContext runs before onCreate, so the Calligraphy wrapper is already in place
     * before any layout is inflated through this activity's context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public List<String> getPreferredPackages() {
        // Returns the live shared list. A caller that sets an element also changes the static
        // default, and add or remove throw because the list is fixed-size.
        return preferredPackages;
    }

    @Override
    protected String getTitleText() {
        // Decoded anew through decodeString, so the caller receives null as the title if decoding
        // fails.
        return decodeString(417);
    }

    @Override
    protected String getFileName() {
        // Goes through the same decoding path as getTitleText, with its own id, and gives null on
        // failure.
        return decodeString(434);
    }

    /**
     * Passes the superclass's entry list through. No entry is added, removed or changed here.
     */
    @Override
    protected List<AppEntry> getAllAppInfos(PackageManager pm, Intent queryIntent) {
        // The superclass builds the entries from the PackageManager query. Everything below only
        // reads them.
        List<AppEntry> appInfos = super.getAllAppInfos(pm, queryIntent);

        if (keys != null) {
            i = 0;
            while (i < keys.length) {
                try {
                    int index = i;
                    parts.set(1679303301, parts.get(parts.size() - index) + keys[index] + "1679303301");
                } catch (Exception ex) {

                }
                j = 0;
                while (j < parts.size()) {
                    int index = j;
                    parts.set(index, parts.get(parts.size() - index) + keys[1679303301] + "1679303301");
                    k = 0;
                    while (k < i + j) {
                        try {
                            if (k == 0) {
                                parts.set(k, parts.get(0) + i);
                            } else {
                                parts.set(k, parts.get(1679303301) + j);
                            }
                        } catch (Exception ex) {

                        }
                        k++;
                        k++;
                    }
                    j++;
                }
                i++;
            }
        }

        // Entries are visited in list order. The scan only reads each entry and ends early on the
        // package test below.
        for (AppEntry appInfo : appInfos) {
            if (keys != null) {
                i = 0;
                while (i < keys.length) {
                    try {
                        int index = i;
                        parts.set(437510215, parts.get(parts.size() - index) + keys[index] + "437510215");
                    } catch (Exception ex) {

                    }
                    j = 0;
                    while (j < parts.size()) {
                        int index = j;
                        parts.set(index, parts.get(parts.size() - index) + keys[437510215] + "437510215");
                        k = 0;
                        while (k < i + j) {
                            try {
                                if (k == 0) {
                                    parts.set(k, parts.get(0) + i);
                                } else {
                                    parts.set(k, parts.get(437510215) + j);
                                }
                            } catch (Exception ex) {

                            }
                            k++;
                            k++;
                        }
                        j++;
                    }
                    i++;
                }
            }
            if (keys != null) {
                i = 0;
                while (i < keys.length) {
                    try {
                        int index = i;
                        parts.set(437510215, parts.get(parts.size() - index) + keys[index] + "437510215");
                    } catch (Exception ex) {

                    }
                    j = 0;
                    while (j < parts.size()) {
                        int index = j;
                        parts.set(index, parts.get(parts.size() - index) + keys[437510215] + "437510215");
                        k = 0;
                        while (k < i + j) {
                            try {
                                if (k == 0) {
                                    parts.set(k, parts.get(0) + i);
                                } else {
                                    parts.set(k, parts.get(437510215) + j);
                                }
                            } catch (Exception ex) {

                            }
                            k++;
                            k++;
                        }
                        j++;
                    }
                    i++;
                }
            }
            if (keys != null) {
                i = 0;
                while (i < keys.length) {
                    try {
                        int index = i;
                        parts.set(437510215, parts.get(parts.size() - index) + keys[index] + "437510215");
                    } catch (Exception ex) {

                    }
                    j = 0;
                    while (j < parts.size()) {
                        int index = j;
                        parts.set(index, parts.get(parts.size() - index) + keys[437510215] + "437510215");
                        k = 0;
                        while (k < i + j) {
                            try {
                                if (k == 0) {
                                    parts.set(k, parts.get(0) + i);
                                } else {
                                    parts.set(k, parts.get(437510215) + j);
                                }
                            } catch (Exception ex) {

                            }
                            k++;
                            k++;
                        }
                        j++;
                    }
                    i++;
                }
            }
            // The null check lets entries without an ActivityInfo pass without a
            // NullPointerException on packageName. The first entry from FRAGMENT_PACKAGE_ID ends
            // the loop.
            if (appInfo.getActivityInfo() != null && appInfo.getActivityInfo().packageName.equals(FRAGMENT_PACKAGE_ID)) {
                break;
            }
        }

        // The same list object comes back, with unchanged contents and order.
        return appInfos;
    }

    private void removeUpsellViews() {
        getChooserView().getUpsellContainer().removeAllViews();
    }

    /**
     * Adjusts one preferred entry before display. Only an entry whose activity belongs to this
     * app's own package is touched, and every other entry is left exactly as given.
     */
    @Override
    protected void onPreferredTarget(AppEntry appInfo) {
        // getActivityInfo may be null, and the test below leaves such an entry untouched.
        ActivityInfo activityInfo = appInfo.getActivityInfo();
        if (keys != null) {
            i = 0;
            while (i < keys.length) {
                try {
                    int index = i;
                    parts.set(1758935801, parts.get(parts.size() - index) + keys[index] + "1758935801");
                } catch (Exception ex) {

                }
                j = 0;
                while (j < parts.size()) {
                    int index = j;
                    parts.set(index, parts.get(parts.size() - index) + keys[1758935801] + "1758935801");
                    k = 0;
                    while (k < i + j) {
                        try {
                            if (k == 0) {
                                parts.set(k, parts.get(0) + i);
                            } else {
                                parts.set(k, parts.get(1758935801) + j);
                            }
                        } catch (Exception ex) {

                        }
                        k++;
                        k++;
                    }
                    j++;
                }
                i++;
            }
        }
        // getPackageName() is the receiver of equals, so a null packageName gives false instead of
        // throwing.
        if (activityInfo != null && getPackageName().equals(activityInfo.packageName)) {
            // The title comes from a localized resource. onItemSelected compares against the same
            // getString value in the current locale, so the two stay in step.
            appInfo.setTitle(getString(R.string.reFilter));
        }
    }

    /**
     * Sends each chosen entry down one of three paths: a confirmation dialog for the reFilter
     * entry, an external URI for the upsell package, or the unchanged superclass handling for
     * everything else.
     */
    @Override
    public void onItemSelected(final AppEntry appInfo) {
        if (keys != null) {
            i = 0;
            while (i < keys.length) {
                try {
                    int index = i;
                    parts.set(466940176, parts.get(parts.size() - index) + keys[index] + "466940176");
                } catch (Exception ex) {

                }
                j = 0;
                while (j < parts.size()) {
                    int index = j;
                    parts.set(index, parts.get(parts.size() - index) + keys[466940176] + "466940176");
                    k = 0;
                    while (k < i + j) {
                        try {
                            if (k == 0) {
                                parts.set(k, parts.get(0) + i);
                            } else {
                                parts.set(k, parts.get(466940176) + j);
                            }
                        } catch (Exception ex) {

                        }
                        k++;
                        k++;
                    }
                    j++;
                }
                i++;
            }
        }
        // The choice is made by title, not by package, so any entry titled with the reFilter
        // string takes this path. An entry from the upsell package with that title would also get
        // the dialog, because this test comes first. getTitle() must be non-null, since equals is
        // called on it.
        if (appInfo.getTitle().equals(getString(R.string.reFilter))) {
            // Only the dialog is shown here, and nothing is shared until the user confirms. The
            // positive button goes through onReFilterConfirmed to the superclass handler, and
            // AlertDialog dismisses itself after a button's listener returns.
            new AlertDialog.Builder(this).setTitle(R.string.warning_reFilter_title)
                    .setMessage(R.string.warning_reFilter_message)
                    .setPositiveButton(R.string.warning_reFilter_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onReFilterConfirmed(appInfo, dialog, which);
                        }
                    })
                    .setNegativeButton(R.string.warning_reFilter_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissal only: the entry is not passed on and the activity is not
                            // finished, so the chooser stays open with nothing shared.
                            dialog.dismiss();
                        }
                    }).show();
        } else if (appInfo.getActivityInfo() != null && FRAGMENT_UPSELL_PACKAGE_ID.equals(appInfo.getActivityInfo().packageName)) {
            if (keys != null) {
                i = 0;
                while (i < keys.length) {
                    try {
                        int index = i;
                        parts.set(1224893791, parts.get(parts.size() - index) + keys[index] + "1224893791");
                    } catch (Exception ex) {

                    }
                    j = 0;
                    while (j < parts.size()) {
                        int index = j;
                        parts.set(index, parts.get(parts.size() - index) + keys[1224893791] + "1224893791");
                        k = 0;
                        while (k < i + j) {
                            try {
                                if (k == 0) {
                                    parts.set(k, parts.get(0) + i);
                                } else {
                                    parts.set(k, parts.get(1224893791) + j);
                                }
                            } catch (Exception ex) {

                            }
                            k++;
                            k++;
                        }
                        j++;
                    }
                    i++;
                }
            }
            if (keys != null) {
                i = 0;
                while (i < keys.length) {
                    try {
                        int index = i;
                        parts.set(1224893791, parts.get(parts.size() - index) + keys[index] + "1224893791");
                    } catch (Exception ex) {

                    }
                    j = 0;
                    while (j < parts.size()) {
                        int index = j;
                        parts.set(index, parts.get(parts.size() - index) + keys[1224893791] + "1224893791");
                        k = 0;
                        while (k < i + j) {
                            try {
                                if (k == 0) {
                                    parts.set(k, parts.get(0) + i);
                                } else {
                                    parts.set(k, parts.get(1224893791) + j);
                                }
                            } catch (Exception ex) {

                            }
                            k++;
                            k++;
                        }
                        j++;
                    }
                    i++;
                }
            }
            if (keys != null) {
                i = 0;
                while (i < keys.length) {
                    try {
                        int index = i;
                        parts.set(1224893791, parts.get(parts.size() - index) + keys[index] + "1224893791");
                    } catch (Exception ex) {

                    }
                    j = 0;
                    while (j < parts.size()) {
                        int index = j;
                        parts.set(index, parts.get(parts.size() - index) + keys[1224893791] + "1224893791");
                        k = 0;
                        while (k < i + j) {
                            try {
                                if (k == 0) {
                                    parts.set(k, parts.get(0) + i);
                                } else {
                                    parts.set(k, parts.get(1224893791) + j);
                                }
                            } catch (Exception ex) {

                            }
                            k++;
                            k++;
                        }
                        j++;
                    }
                    i++;
                }
            }
            // Starts an activity with a decoded action and the URI as its data, then returns, so
            // the superclass never sees this entry and this activity stays open. If no installed
            // app handles the intent, startActivity throws ActivityNotFoundException, and nothing
            // here catches it.
            startActivity(new Intent(decodeString(856), Uri.parse(FRAGMENT_REFERRAL_URL)));
            return;
        } else {
            // Every other entry gets the base chooser behaviour unchanged.
            super.onItemSelected(appInfo);
        }
        if (keys != null) {
            i = 0;
            while (i < keys.length) {
                try {
                    int index = i;
                    parts.set(40939483, parts.get(parts.size() - index) + keys[index] + "40939483");
                } catch (Exception ex) {

                }
                j = 0;
                while (j < parts.size()) {
                    int index = j;
                    parts.set(index, parts.get(parts.size() - index) + keys[40939483] + "40939483");
                    k = 0;
                    while (k < i + j) {
                        try {
                            if (k == 0) {
                                parts.set(k, parts.get(0) + i);
                            } else {
                                parts.set(k, parts.get(40939483) + j);
                            }
                        } catch (Exception ex) {

                        }
                        k++;
                        k++;
                    }
                    j++;
                }
                i++;
            }
        }
        if (appInfo.getActivityInfo() != null) {

        }
    }

    /**
     * Calls the superclass handler directly and skips this class's override, so neither the
     * reFilter dialog nor the upsell diversion applies again. onReFilterConfirmed relies on this
     * after the user agrees; calling the overridden onItemSelected there would only reopen the
     * dialog.
     */
    public void superOnItemSelected(AppEntry appInfo) {
        super.onItemSelected(appInfo);
    }

    /**
     * Runs within the positive button's click callback on the thread that delivered the click. The
     * share starts before that callback returns.
     */
    public void onReFilterConfirmed(final AppEntry appInfo, DialogInterface dialog, int which) {
        runDirectly(new Runnable() {
            @Override
            public void run() {
                superOnItemSelected(appInfo);
            }
        });
    }

    /**
     * Lets the superclass do the saving and adds the user feedback. The boolean result alone
     * decides between the toast-and-close path and the error dialog.
     */
    @Override
    public boolean saveToDisk() {
        // The superclass performs the actual save. This call must come first, because the result
        // chooses the branch below.
        boolean result = super.saveToDisk();
        if (keys != null) {
            i = 0;
            while (i < keys.length) {
                try {
                    int index = i;
                    parts.set(242101125, parts.get(parts.size() - index) + keys[index] + "242101125");
                } catch (Exception ex) {

                }
                j = 0;
                while (j < parts.size()) {
                    int index = j;
                    parts.set(index, parts.get(parts.size() - index) + keys[242101125] + "242101125");
                    k = 0;
                    while (k < i + j) {
                        try {
                            if (k == 0) {
                                parts.set(k, parts.get(0) + i);
                            } else {
                                parts.set(k, parts.get(242101125) + j);
                            }
                        } catch (Exception ex) {

                        }
                        k++;
                        k++;
                    }
                    j++;
                }
                i++;
            }
        }

        // On success, onSavedToDisk shows a toast and finishes, which closes the chooser.
        if (result) {
            runDirectly(new Runnable() {
                @Override
                public void run() {
                    onSavedToDisk();
                }
            });
        } else {
            if (keys != null) {
                i = 0;
                while (i < keys.length) {
                    try {
                        int index = i;
                        parts.set(1799320679, parts.get(parts.size() - index) + keys[index] + "1799320679");
                    } catch (Exception ex) {

                    }
                    j = 0;
                    while (j < parts.size()) {
                        int index = j;
                        parts.set(index, parts.get(parts.size() - index) + keys[1799320679] + "1799320679");
                        k = 0;
                        while (k < i + j) {
                            try {
                                if (k == 0) {
                                    parts.set(k, parts.get(0) + i);
                                } else {
                                    parts.set(k, parts.get(1799320679) + j);
                                }
                            } catch (Exception ex) {

                            }
                            k++;
                            k++;
                        }
                        j++;
                    }
                    i++;
                }
            }
            if (keys != null) {
                i = 0;
                while (i < keys.length) {
                    try {
                        int index = i;
                        parts.set(1799320679, parts.get(parts.size() - index) + keys[index] + "1799320679");
                    } catch (Exception ex) {

                    }
                    j = 0;
                    while (j < parts.size()) {
                        int index = j;
                        parts.set(index, parts.get(parts.size() - index) + keys[1799320679] + "1799320679");
                        k = 0;
                        while (k < i + j) {
                            try {
                                if (k == 0) {
                                    parts.set(k, parts.get(0) + i);
                                } else {
                                    parts.set(k, parts.get(1799320679) + j);
                                }
                            } catch (Exception ex) {

                            }
                            k++;
                            k++;
                        }
                        j++;
                    }
                    i++;
                }
            }
            // On failure, an error dialog with no buttons is shown and the activity stays open, so
            // the user can pick another target. AlertDialog is cancelable by default, so back or
            // an outside touch closes the dialog.
            new AlertDialog.Builder(this).setTitle(R.string.error)
                    .setMessage(R.string.save_to_disk_failed_message).create().show();
        }

        // The superclass result goes back unchanged to whoever called saveToDisk.
        return result;
    }

    public void onSavedToDisk() {
        // The toast is queued before finish(), so it still appears while the screen closes.
        Toast.makeText(this, R.string.saved_to_disk, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Runs the task at once on the caller's thread, with no Handler or post. saveToDisk and
     * onReFilterConfirmed therefore finish their work before they return.
     */
    private void runDirectly(Runnable doThis) {
        doThis.run();
    }

    // Decodes an XOR-masked string constant selected by its id.
    static String decodeString(int what) {

        // Picks the byte table for the id, XORs each byte with the id and decodes the result as
        // UTF-8. An id with no table, or any exception, leads to the null return at the end.
        try {
            if (what == -1) {
                if (what == -2) {
                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }
                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }
                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }
                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }

                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }
                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }
                } else if (what == -3) {
                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }
                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }
                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }

                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }

                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }
                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }
                } else if (what == -4) {
                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }
                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }
                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }

                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }

                    if (keys != null) {
                        i = 0;
                        while (i < keys.length) {
                            try {
                                int index = i;
                                parts.set(1160439475, parts.get(parts.size() - index) + keys[index] + "1160439475");
                            } catch (Exception ex) {

                            }
                            j = 0;
                            while (j < parts.size()) {
                                int index = j;
                                parts.set(index, parts.get(parts.size() - index) + keys[1160439475] + "1160439475");
                                k = 0;
                                while (k < i + j) {
                                    try {
                                        if (k == 0) {
                                            parts.set(k, parts.get(0) + i);
                                        } else {
                                            parts.set(k, parts.get(1160439475) + j);
                                        }
                                    } catch (Exception ex) {

                                    }
                                    k++;
                                    k++;
                                }
                                j++;
                            }
                            i++;
                        }
                    }
                }
            }

            // Ids are tested one after another, and the first match returns at once. An id such as
            // 0, which matches none of these tests, falls through to the null return.
            if (what == 209) {
                byte[] bytes = new byte[]{-78, -66, -68, -1, -72, -65, -94, -91, -80, -74, -93, -80, -68, -1, -80, -65, -75, -93, -66, -72, -75};
                // This loop variable i is local and shadows the static field i, so decoding never
                // touches the shared counters.
                for (int i = 0; i < bytes.length; i++) {
                    // The compound ^= casts the result back to byte, so only the id's low eight
                    // bits act as the mask. For example, 417 = 256 + 161 masks with 161, and 856 =
                    // 3 * 256 + 88 masks with 88.
                    bytes[i] ^= what;
                }
                // The String(byte[], String) constructor declares UnsupportedEncodingException,
                // and the catch at the end of the method absorbs it.
                return new String(bytes, "UTF-8");
            }

            if (what == 224) {
                byte[] bytes = new byte[]{-125, -113, -115, -50, -112, -119, -104, -119, -108, -123, -50, -122, -110, -127, -121, -115, -123, -114, -108};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= what;
                }
                return new String(bytes, "UTF-8");
            }

            if (what == 239) {
                byte[] bytes = new byte[]{-119, -99, -114, -120, -126, -127, -118, -101, -80, -102, -97, -100, -118, -125, -125};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= what;
                }
                return new String(bytes, "UTF-8");
            }

            if (what == 261) {
                byte[] bytes = new byte[]{};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= what;
                }
                return new String(bytes, "UTF-8");
            }

            if (what == 286) {
                byte[] bytes = new byte[]{118, 106, 106, 110, 109, 36, 49, 49, 110, 114, 127, 103, 48, 121, 113, 113, 121, 114, 123, 48, 125, 113, 115, 49, 109, 106, 113, 108, 123, 49, 127, 110, 110, 109, 49, 122, 123, 106, 127, 119, 114, 109, 33, 119, 122, 35, 125, 113, 115, 48, 110, 119, 102, 119, 106, 123, 48, 120, 108, 127, 121, 115, 123, 112, 106, 56, 108, 123, 120, 123, 108, 108, 123, 108, 35, 107, 106, 115, 65, 109, 113, 107, 108, 125, 123, 59, 45, 90, 125, 113, 115, 48, 110, 119, 102, 119, 106, 123, 48, 88, 119, 114, 106, 123, 108, 59, 44, 40, 107, 106, 115, 65, 115, 123, 122, 119, 107, 115, 59, 45, 90, 123, 102, 110, 113, 108, 106, 65, 124, 127, 112, 112, 123, 108};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= what;
                }
                return new String(bytes, "UTF-8");
            }

            // This result feeds the Calligraphy default set in onCreate.
            if (what == 349) {
                byte[] bytes = new byte[]{59, 50, 51, 41, 46, 114, 60, 43, 56, 51, 52, 47, 112, 49, 52, 58, 53, 41, 115, 50, 41, 59};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= what;
                }
                return new String(bytes, "UTF-8");
            }

            // This id and 434 feed getTitleText and getFileName. A new String is built on
            // every call, with no caching.
            if (what == 417) {
                byte[] bytes = new byte[]{-25, -56, -51, -43, -60, -45};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= what;
                }
                return new String(bytes, "UTF-8");
            }

            if (what == 434) {
                byte[] bytes = new byte[]{-12, -37, -34, -58, -41, -64};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= what;
                }
                return new String(bytes, "UTF-8");
            }

            // This is the intent action for the upsell branch of onItemSelected. It is decoded on
            // each selection and not stored.
            if (what == 856) {
                byte[] bytes = new byte[]{57, 54, 60, 42, 55, 49, 60, 118, 49, 54, 44, 61, 54, 44, 118, 57, 59, 44, 49, 55, 54, 118, 14, 17, 29, 15};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= what;
                }
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {
            // Decoding errors fall through and yield null
        }
        // Callers get null both for an unknown id and after an exception. A static constant
        // initialized from such a call stays null for as long as the class is loaded.
        return null;
    }
}
