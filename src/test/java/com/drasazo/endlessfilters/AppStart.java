/*
 * Starts an activity from a launcher or share intent, then follows each activity it starts until
 * one starts nothing. Every screen's visible view tree is printed on the way, and the last screen
 * is drawn to a PNG. start(Intent) builds and shows one activity, lets the main looper run 1.5 s
 * of posted work, and prints the tree through print, which walks it depth first. The test method
 * drives that loop and owns the bitmap.
 */
package com.drasazo.endlessfilters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasazo.endlessfilters.common.util.ImageFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the app as a phone would, in Robolectric. The launcher
 * activity gets ACTION_MAIN, or ACTION_SEND of the photo given as -Dphoto=PATH; the splash's delay
 * passes, the activity it starts is followed, and the screen is printed and saved as
 * target/screen.png. Not part of the test run (surefire's default names don't match it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // An empty value, the default, means no photo, and the plain launcher intent is used.
        String photo = System.getProperty("photo", "");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that answers the launcher query is the target; get(0) throws if none
        // answers.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent intent = photo.isEmpty() ? launcher
                : new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(photo).getAbsoluteFile()));
        // Naming the class makes even the ACTION_SEND intent go straight to the launcher activity
        // instead of being resolved by its action and type.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        if (!photo.isEmpty()) {
            Rect upright = ImageFiles.loadOrientedBitmapBounds(RuntimeEnvironment.getApplication(),
                    Uri.fromFile(new File(photo).getAbsoluteFile()));
            System.out.println("photo " + photo + ", upright size " + upright.width() + "x" + upright.height());
        }

        Activity activity = start(intent);
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // is followed once; the loop stops at the first activity that starts nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            System.out.println("started: " + next + " data=" + next.getData());
            activity = start(next);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Relative, so it is resolved against the directory the run starts in; FileOutputStream
        // throws if target does not exist there.
        File png = new File("target/screen.png");
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a view not laid out still gets a 1x1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; the class is loaded by that name and must be an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Runs main-looper work posted up to 1.5 s ahead, so a delayed start on the splash screen
        // takes place before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            // Children are printed in order, each two spaces deeper than its parent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
