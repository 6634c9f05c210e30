/*
 * Shows a chooser for a forwarded share Intent and then either hands that Intent to the activity
 * the user picks or saves the shared file locally. onCreate installs the ShareChooserView and
 * pulls the Intent out of this activity's own launch Intent. onPostCreate builds two lists from
 * the PackageManager: ordered preferred targets with a save entry near the top, and every other
 * target sorted by title. It also schedules a one-time hint animation. Selection callbacks from
 * the view come back through onItemSelected and onRateButtonPressed. The protected hooks let
 * subclasses change the preferred packages, the file naming and per-target handling, and decode
 * supplies string constants by numeric id.
 */
package com.drasazo.endlessfilters.common.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.model.AppEntry;
import com.drasazo.endlessfilters.common.util.EndlessRatePrompt;
import com.drasazo.endlessfilters.common.view.ShareChooserView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ShareChooserActivity extends Activity implements ShareChooserView.ShareCallbacks {
    static int outerIndex = 0, innerIndex = 0, stepIndex = 0;
    static List<String> paddingList = null;
    static int[] paddingValues = null;

    /**
     * Two package names, in order. showTargets sorts preferred targets by their index in this
     * list, so the first entry's app comes first.
     */
    private static final List<String> DEFAULT_PREFERRED_PACKAGES = Lists.newArrayList(decode(368), decode(371));

    /**
     * Preference key for the boolean that records that the one-time hint animation has already
     * played.
     */
    private static final String HAS_WIGGLED_KEY = decode(387);
    /**
     * Simple class name, used as the log tag in onRateButtonPressed and in the failure log of
     * saveToDisk.
     */
    private static final String TAG = ShareChooserActivity.class.getSimpleName();

    /**
     * Created in onCreate and used for the rest of the activity's life. showTargets fills it,
     * setupPrompt animates it, and getChooserView exposes it.
     */
    private ShareChooserView chooserView;
    /**
     * The Intent to forward. It is set only in onCreate, when the launch extra really is an
     * Intent. Later methods copy it or read extras from it, and never change it.
     */
    private Intent shareIntent;


    /**
     * Reassigned on each showTargets call. The predicate that builds otherTargets reads this field
     * when it runs, so it must hold the final preferred list by then.
     */
    ArrayList<AppEntry> preferredTargets = new ArrayList<AppEntry>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The view is created and its callbacks are wired before setContentView, so the view can
        // report selections to this activity as soon as it is shown.
        chooserView = new ShareChooserView(this);
        chooserView.setCallbacks(this);
        setContentView(chooserView);

        // Reads the extra as a plain Parcelable under the key from decode(508), then checks its
        // type below instead of trusting the caller.
        Parcelable param = getIntent().getParcelableExtra(decode(508));


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(33219452, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 33219452);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[33219452] + 33219452);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(33219452) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }
        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(33219452, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 33219452);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[33219452] + 33219452);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(33219452) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }

        // Only an Intent is accepted. Anything else, including a missing extra (null fails
        // instanceof), is logged and the activity finishes without showing targets.
        if (param instanceof Intent) {
            shareIntent = (Intent) param;
        } else {
            Log.w(decode(546), decode(549) + param);
            finish();
            // Returns straight after finish() so nothing else in onCreate runs with shareIntent
            // unset.
            return;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Targets are built here rather than in onCreate, once the view is in place and
        // shareIntent has been set. The lists come first and the hint second, because the hint
        // animates the view those lists fill.
        showTargets(shareIntent);
        setupPrompt();
    }

    /**
     * Schedules the hint only when EndlessRatePrompt.shouldPrompt agrees and the stored flag is
     * still false. This makes the hint a once-per-preference-store event, gated by the rating
     * prompt's own rules.
     */
    private void setupPrompt() {
        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(893153, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 893153);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[893153] + 893153);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(893153) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }
        if (EndlessRatePrompt.shouldPrompt(this)) {
            // Declared final so the anonymous Runnable below can capture it. The same preference
            // store is read here and written later in wiggle.
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (paddingValues != null) {
                for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                    try {
                        paddingList.set(299857697, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 299857697);
                    } catch (Exception e) {

                    }
                    for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                        paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[299857697] + 299857697);
                        for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                            try {
                                if (stepIndex == 0) {
                                    paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                                } else {
                                    paddingList.set(stepIndex, paddingList.get(299857697) + innerIndex);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            }
            if (paddingValues != null) {
                for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                    try {
                        paddingList.set(299857697, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 299857697);
                    } catch (Exception e) {

                    }
                    for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                        paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[299857697] + 299857697);
                        for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                            try {
                                if (stepIndex == 0) {
                                    paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                                } else {
                                    paddingList.set(stepIndex, paddingList.get(299857697) + innerIndex);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            }
            // Defaults to false, so on a fresh install the first call that passes shouldPrompt
            // schedules the hint.
            if (!defaultSharedPreferences.getBoolean(HAS_WIGGLED_KEY, false)) {
                // Posted through the view's message queue with a 1000 ms delay, so the animation
                // starts one second after the chooser appears, not during layout.
                chooserView.postDelayed(new Runnable() {
                    public void run() {
                        wiggle(defaultSharedPreferences);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Stores the flag first and then plays the animation, so the flag is already saved by the time
     * the animation runs. commit() writes synchronously and returns once the value is stored.
     */
    public void wiggle(SharedPreferences defaultSharedPreferences) {
        defaultSharedPreferences.edit().putBoolean(HAS_WIGGLED_KEY, true).commit();
        chooserView.wiggleWiggleWiggleWiggleWiggleYeah();
    }

    /**
     * An entry with no ActivityInfo is treated as the save option. showTargets creates that entry
     * from a title and an icon, not from a ResolveInfo. Every other entry names an activity, which
     * is launched with a copy of shareIntent.
     */
    @Override
    public void onItemSelected(AppEntry target) {


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(774353425, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 774353425);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[774353425] + 774353425);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(774353425) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(774353425, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 774353425);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[774353425] + 774353425);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(774353425) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(774353425, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 774353425);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[774353425] + 774353425);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(774353425) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        if (target.getActivityInfo() == null) {
            // The boolean result of saveToDisk is ignored, and this branch does not call finish(),
            // so the chooser stays open after a save attempt.
            saveToDisk();
        } else {
            // Logs the chosen activity's class name at error level before the launch.
            Log.e(decode(799), decode(802) + target.getActivityInfo().name);
            // Copy constructor, so the action, type, data and extras of shareIntent go to the
            // target while shareIntent itself stays unchanged.
            Intent intent = new Intent(shareIntent);
            // Passes this activity's result target on to the launched activity. Whatever started
            // the chooser then gets its result from the final app instead of from this chooser.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            ActivityInfo activityInfo = target.getActivityInfo();
            // Setting an explicit component from the entry's package and class name makes the
            // launch go to that exact activity, with no further intent resolution.
            intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
            startActivity(intent);
            // Closes the chooser once the target is launched, so returning from the target does
            // not show the chooser again.
            finish();
        }
    }

    @Override
    public void onRateButtonPressed() {
        // The prompt is marked as done before the launch is tried, so this holds even when no
        // activity can handle the rate intent.
        EndlessRatePrompt.dontShowAgain(this);
        try {
            // Builds the view intent from an action string and a URI prefix followed by this app's
            // own package name, so subclasses in other packages point at their own listing.
            startActivity(new Intent(decode(912), Uri.parse(decode(919) + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // A device with nothing to handle the intent only gets a warning in the log. The user
            // stays in the chooser.
            Log.w(TAG, e);
        }

    }

    /**
     * Gives outside code access to the view created in onCreate. It is null if called before
     * onCreate.
     */
    public ShareChooserView getChooserView() {
        return chooserView;
    }


    /**
     * Subclass hook. The order of the returned list decides the order of preferred targets, and
     * packages not in the list are never marked preferred unless none at all are found.
     */
    protected List<String> getPreferredPackages() {
        return DEFAULT_PREFERRED_PACKAGES;
    }

    /**
     * Subclass hook, passed as the first argument to the file name format in saveToDisk.
     */
    protected String getTitleText() {
        return decode(984);
    }

    /**
     * Subclass hook that names the folder, under the public Pictures directory, where saveToDisk
     * puts files.
     */
    protected String getFileName() {
        return decode(1001);
    }

    /**
     * Called once for each preferred entry, the save entry included, after sorting and insertion
     * and before the view receives the lists. It does nothing by default.
     */
    protected void onPreferredTarget(AppEntry shareTarget) {
    }

    /**
     * Moves the file named by a Uri extra of shareIntent into a Pictures subfolder, under a name
     * built from the title and the current time. It then broadcasts the new file's Uri. It returns
     * true only after a successful move and broadcast, and false if any step throws IOException.
     */
    public boolean saveToDisk() {
        // The Uri must be a file-path Uri. Only getPath() is used below, and the source is opened
        // as a java.io.File.
        Uri data = shareIntent.getParcelableExtra(decode(1043));
        // The pattern uses the default locale, and the date is taken once here, so every part of
        // this save uses the same timestamp.
        SimpleDateFormat format = new SimpleDateFormat(decode(1057));
        String formattedDate = format.format(new Date());
        // Two arguments, the title text and then the formatted date, fill the format from
        // decode(1080) to give the temp-file prefix.
        String filename = String.format(decode(1080), getTitleText(), formattedDate);
        // The folder is a child of the shared public Pictures directory, named by getFileName, so
        // subclasses can keep their files apart.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getFileName());


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(358298432, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 358298432);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[358298432] + 358298432);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(358298432) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(358298432, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 358298432);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[358298432] + 358298432);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(358298432) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(358298432, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 358298432);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[358298432] + 358298432);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(358298432) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        // The result of mkdirs is not checked. If the folder still does not exist, createTempFile
        // throws IOException and the method returns false.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            Log.e(decode(1148), decode(1151) + data);
            // createTempFile makes a new empty file whose name is the prefix, then generated
            // characters, then the decode(1172) suffix. Two saves in the same second therefore
            // still get different names.
            File tempFile = File.createTempFile(filename, decode(1172), dir);
            // Guava's move renames the source onto the temp file's path, or copies and deletes
            // when a rename is not possible. The source is gone from its old place afterwards.
            Files.move(new File(data.getPath()), tempFile);

            // Broadcast the location of the saved file
            Intent intent = new Intent(decode(1209));
            intent.setData(Uri.fromFile(tempFile));
            sendBroadcast(intent);

            // Reached only if creating, moving and broadcasting all completed without an
            // IOException.
            return true;
        } catch (IOException e) {
            // Logs with the exception attached, then falls through to the false result.
            Log.e(TAG, decode(1256), e);
        }

        return false;
    }

    /**
     * Lists every activity that can handle the given Intent and wraps each one in an AppEntry. The
     * order is the order the PackageManager returns them in. An Intent with no handlers gives an
     * empty list. This is protected, so subclasses can filter or extend the candidates.
     */
    protected List<AppEntry> getAllAppInfos(PackageManager pm, Intent intent) {
        // Flags of 0 request no extra matching options, only the activities that match the intent
        // as given.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        List<AppEntry> result = new ArrayList<AppEntry>();


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(513379080, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 513379080);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[513379080] + 513379080);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(513379080) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(513379080, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 513379080);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[513379080] + 513379080);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(513379080) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(513379080, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 513379080);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[513379080] + 513379080);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(513379080) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }

        // One AppEntry per ResolveInfo. These instances are shared with showTargets, which
        // compares them by membership rather than rebuilding them.
        for (ResolveInfo info : list) {
            result.add(new AppEntry(this, info));
        }
        return result;
    }

    /**
     * Populates the UI with the available choices
     */
    private void showTargets(Intent intent) {
        // Builds both lists from one getAllAppInfos call, so the preferred and other lists hold
        // the same AppEntry instances. That lets the final filter exclude preferred entries with
        // contains.
        PackageManager pm = getPackageManager();
        List<AppEntry> allAppInfos = getAllAppInfos(pm, intent);


        // Final so the anonymous predicates and comparator below can capture it.
        final List<String> preferredPackages = getPreferredPackages();

        // Filled only by the fallback predicate, with each entry that predicate visits.
        final ArrayList<AppEntry> scannedTargets = new ArrayList<AppEntry>();

        // Collections2.filter returns a live view. Copying it into an ArrayList takes a snapshot
        // right away, before preferredTargets is reassigned or changed.
        preferredTargets = new ArrayList<AppEntry>(Collections2.filter(allAppInfos, new Predicate<AppEntry>() {
            @Override
            public boolean apply(AppEntry target) {
                return preferredPackages.contains(target.getActivityInfo().packageName);
            }
        }));


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(1154027349, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 1154027349);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[1154027349] + 1154027349);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(1154027349) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        // Fallback for a device where no preferred package is installed. The same test is run
        // again, and it again matches nothing, while recording every visited entry. All handlers
        // then become the preferred list.
        if (preferredTargets.size() == 0) {
            preferredTargets = new ArrayList<AppEntry>(Collections2.filter(allAppInfos, new Predicate<AppEntry>() {
                @Override
                public boolean apply(AppEntry target) {
                    scannedTargets.add(target);
                    return preferredPackages.contains(target.getActivityInfo().packageName);
                }
            }));
            // scannedTargets is complete only after the copy above has iterated the filtered view.
            // This line must come after that copy.
            preferredTargets.addAll(scannedTargets);
        }

        // Sorts by position in preferredPackages. For example, with preferred packages [A, B] and
        // matches for B and A, the indexes 1 and 0 give [A, B]. In the fallback case every index
        // is -1, so all comparisons are equal and the stable sort keeps PackageManager order.
        Collections.sort(preferredTargets, new Comparator<AppEntry>() {
            @Override
            public int compare(AppEntry lhs, AppEntry rhs) {
                return Integer.compare(preferredPackages.indexOf(lhs.getActivityInfo().packageName), preferredPackages.indexOf(rhs.getActivityInfo().packageName));
            }
        });
        // Puts the save entry second when there is at least one preferred target, or first when
        // there are none. Min(1, 2) gives [A, save, B], and min(1, 0) gives [save].
        preferredTargets.add(Math.min(1, preferredTargets.size()), new AppEntry(this, getString(R.string.save_to_disk), R.drawable.enddddd_save_to_disk));


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(1598872186, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 1598872186);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[1598872186] + 1598872186);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(1598872186) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }


        if (paddingValues != null) {
            for (outerIndex = 0; outerIndex < paddingValues.length; outerIndex++) {
                try {
                    paddingList.set(1598872186, paddingList.get(paddingList.size() - outerIndex) + paddingValues[outerIndex] + 1598872186);
                } catch (Exception e) {

                }
                for (innerIndex = 0; innerIndex < paddingList.size(); innerIndex++) {
                    paddingList.set(innerIndex, paddingList.get(paddingList.size() - innerIndex) + paddingValues[1598872186] + 1598872186);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            if (stepIndex == 0) {
                                paddingList.set(stepIndex, paddingList.get(0) + outerIndex);
                            } else {
                                paddingList.set(stepIndex, paddingList.get(1598872186) + innerIndex);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }

        // The save entry is included, so overrides of onPreferredTarget must accept an entry that
        // has no ActivityInfo.
        for (AppEntry t : preferredTargets) {
            onPreferredTarget(t);
        }
        // Everything not already shown as preferred. In the fallback case every handler is
        // preferred, so this list is empty.
        List<AppEntry> otherTargets = new ArrayList<AppEntry>(Collections2.filter(allAppInfos, new Predicate<AppEntry>() {
            @Override
            public boolean apply(AppEntry target) {
                // Reads the preferredTargets field as it is now, after the sort and insertion
                // above. The entries are the same instances as in allAppInfos, so membership
                // matches them.
                return !preferredTargets.contains(target);
            }
        }));
        // Sorted by title with compareTo, independent of preferred order. Titles that compare as
        // equal keep the query order.
        Collections.sort(otherTargets, new Comparator<AppEntry>() {
            @Override
            public int compare(AppEntry lhs, AppEntry rhs) {
                return lhs.getTitle().compareTo(rhs.getTitle());
            }
        });
        // The preferred list is passed as the same object stored in the field, not a copy.
        chooserView.setPreferredActivities(preferredTargets);
        chooserView.setAllActivities(otherTargets);


    }

	/**
	 * Deobfuscator
	 */
	static String decode(int id) {
		// Turns an int id into a string. The matching case XORs each stored byte with the id and
		// decodes the result as UTF-8. An id with no case returns null.
		byte[] bytes;

        try {
            switch (id) {
				case 368:
					  bytes = new byte[]{19, 31, 29, 94, 0, 25, 8, 25, 4, 21, 94, 22, 2, 17, 23, 29, 21, 30, 4};
	                    for(int j = 0; j < bytes.length;j++)
	                    {
	                        // The compound XOR narrows the int result to a byte, so only the low 8
	                        // bits of id count. For 368, which is 0x170, each byte is XORed with
	                        // 0x70 (112).
	                        bytes[j] ^= id;
	                    }
	                    // Each case builds a new array and String, so every call decodes again.
	                    // Nothing is cached between calls.
	                    return new String(bytes,"UTF-8");

				case 371:
					bytes = new byte[]{16, 28, 30, 93, 26, 29, 0, 7, 18, 20, 1, 18, 30, 93, 18, 29, 23, 1, 28, 26, 23};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

                case 387:
                    bytes = new byte[]{-21, -30, -16, -36, -12, -22, -28, -28, -17, -26, -25};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

                case 508:
                    bytes = new byte[]{-99, -110, -104, -114, -109, -107, -104, -46, -107, -110, -120, -103, -110, -120, -46, -103, -124, -120, -114, -99, -46, -75, -78, -88, -71, -78, -88};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

				case 546:
					bytes = new byte[]{113, 74, 67, 80, 71, 99, 65, 86, 75, 84, 75, 86, 91};
					for(int j = 0; j < bytes.length;j++)
					{
						bytes[j] ^= id;
					}
					return new String(bytes,"UTF-8");

                case 549:
                    bytes = new byte[]{113, 68, 87, 66, 64, 81, 5, 76, 86, 5, 75, 74, 81, 5, 68, 75, 5, 76, 75, 81, 64, 75, 81, 31, 5};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

				case 799:
					bytes = new byte[]{125,124,124,124};
					for(int j = 0; j < bytes.length;j++)
					{
						bytes[j] ^= id;
					}
					return new String(bytes,"UTF-8");

				case 802:
					bytes = new byte[]{};
					for(int j = 0; j < bytes.length;j++)
					{
						bytes[j] ^= id;
					}
					return new String(bytes,"UTF-8");

                case 912:
                    bytes = new byte[]{-15, -2, -12, -30, -1, -7, -12, -66, -7, -2, -28, -11, -2, -28, -66, -15, -13, -28, -7, -1, -2, -66, -58, -39, -43, -57};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

                case 919:
                    bytes = new byte[]{-6, -10, -27, -4, -14, -29, -83, -72, -72, -13, -14, -29, -10, -2, -5, -28, -88, -2, -13, -86};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

                case 984:
                    bytes = new byte[]{-120, -111, -128, -111, -116, -99};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

                case 1001:
                    bytes = new byte[]{-71, -128, -111, -128, -99, -116};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

				case 1043:
					bytes = new byte[]{114,125,119,97,124,122,119,61,122,125,103,118,125,103,61,118,107,103,97,114,61,64,71,65,86,82,94};
					for(int j = 0; j < bytes.length;j++)
					{
						bytes[j] ^= id;
					}
					return new String(bytes,"UTF-8");

                case 1057:
                    bytes = new byte[]{88, 88, 88, 88, 108, 108, 69, 69, 126, 105, 105, 76, 76, 82, 82};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

                case 1080:
                    bytes = new byte[]{29, 75, 103, 29, 75, 103};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

				case 1148:
					bytes = new byte[]{16, 18, 24, 24, 92, 30, 5, 92, 15, 9, 18, 24};
					for(int j = 0; j < bytes.length;j++)
					{
						bytes[j] ^= id;
					}
					return new String(bytes,"UTF-8");

				case 1151:
					bytes = new byte[]{};
					for(int j = 0; j < bytes.length;j++)
					{
						bytes[j] ^= id;
					}
					return new String(bytes,"UTF-8");

				case 1172:
					bytes = new byte[]{-70, -2, -28, -13};
					for(int j = 0; j < bytes.length;j++)
					{
						bytes[j] ^= id;
					}
					return new String(bytes,"UTF-8");

                case 1209:
                    bytes = new byte[]{-40, -41, -35, -53, -42, -48, -35, -105, -48, -41, -51, -36, -41, -51, -105, -40, -38, -51, -48, -42, -41, -105, -12, -4, -3, -16, -8, -26, -22, -6, -8, -9, -9, -4, -21, -26, -22, -6, -8, -9, -26, -1, -16, -11, -4};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

                case 1256:
                    bytes = new byte[]{-95, -89, -83, -112, -117, -115, -104, -100, -127, -121, -122, -56, -97, -128, -127, -124, -115, -56, -100, -102, -111, -127, -122, -113, -56, -100, -121, -56, -123, -121, -98, -115, -56, -114, -127, -124, -115, -56, -100, -121, -56, -104, -99, -118, -124, -127, -117, -56, -116, -127, -102, -58};
                    for(int j = 0; j < bytes.length;j++)
                    {
                        bytes[j] ^= id;
                    }
                    return new String(bytes,"UTF-8");

            }
        }
        catch (Exception e) {
        }
        // Reached for an id that no case handles, or after an exception was caught above. Callers
        // then receive null.
        return null;
	}

}
