/*
 * Drives PhotoLaunchActivity and its FilterEditFragment through Robolectric as a user would: plain
 * and shared launches, dragging spots, gestures on the photo, the slider and hue strip, shuffle
 * and undo, saving, applying, reordering and deleting favourites, export, adding a photo, help and
 * the onboarding hints. A launch builds, sets up and shows the activity, keeps its controller for
 * recreation and result delivery, and idles the main looper. The filter is read by saving the
 * fragment's instance state and wrapping the saved preset in a new FilterPreset. Some work runs
 * off the main thread, so a few steps poll or wait on the AsyncTask serial queue.
 */
package com.drasazo.endlessfilters.photobooth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.opengl.GLUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.TestJpegs;
import com.drasazo.endlessfilters.photobooth.AppComponents;
import com.drasazo.endlessfilters.common.imagechooser.ImageChooserActivity;
import com.drasazo.endlessfilters.photobooth.activity.HelpActivity;
import com.drasazo.endlessfilters.photobooth.activity.PhotoLaunchActivity;
import com.drasazo.endlessfilters.photobooth.activity.ShareTargetActivity;
import com.drasazo.endlessfilters.photobooth.model.BlendSettings;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;
import com.drasazo.endlessfilters.photobooth.util.StateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FilterEditFragmentTest {

    /**
     * Holds the controller of the latest launch; recreation, started-activity checks and results
     * all go through it, so a second launch in one test replaces it.
     */
    private ActivityController<PhotoLaunchActivity> controller;

    private FilterEditFragment launch(Intent intent) {
        // visible() attaches the window so views get real sizes, which the touch and drag helpers
        // rely on.
        controller = Robolectric.buildActivity(PhotoLaunchActivity.class, intent).setup().visible();
        idle();
        return fragment();
    }

    private FilterEditFragment fragment() {
        // The fragment sits in the activity's content container; after a recreation this lookup
        // returns the new instance.
        return (FilterEditFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void idle() {
        // Advances the main looper's clock by two seconds, running everything posted up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Butterknife lets one click through until the main looper runs again. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static FilterPreset state(FilterEditFragment fragment) {
        Bundle saved = new Bundle();
        // Reads the current filter as a recreation would see it: the preset the fragment saves
        // under KEY_FILTER_STATE.
        fragment.onSaveInstanceState(saved);
        return new FilterPreset((FilterPreset) saved.getParcelable(FilterEditFragment.KEY_FILTER_STATE));
    }

    private static Uri photo(int width, int height) throws Exception {
        // The file name includes the width, so photos of different widths don't overwrite each
        // other, while same-width calls reuse one file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap is enough because only the photo's size matters to these tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static void touch(View view, int action, float... xy) {
        // xy holds x, y pairs, one per pointer; pointer ids are 0, 1 and so on, in order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // A multi-pointer event with no meta or button state, x and y precision 1, and zero for
        // device id, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static PointF position(FilterEditFragment fragment, int point) {
        // The saved position of one spot; the checks below treat 0 to 1 on each axis as inside the
        // photo.
        return state(fragment).points.get(point).getPosition();
    }

    @Test
    public void plainLaunchShowsTheDefaultPhotoWithItsSpots() {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        // With no photo in the intent, the renderer shows the fragment's default image.
        assertEquals(fragment.getDefaultImageUri(), fragment.renderer.getImageUri());
        assertEquals(3, state(fragment).points.size());
        // One spot view per point in buttonMask, and the mask has been laid out.
        assertEquals(3, fragment.buttonMask.getChildCount());
        assertTrue(fragment.buttonMask.getWidth() > 0);
    }

    @Test
    public void sharedLaunchShowsTheSharedPhotoAndARecreationKeepsIt() throws Exception {
        Uri photo = photo(64, 48);
        // An ACTION_SEND intent carrying the photo as its data, the shape SplashActivity passes
        // on.
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_SEND).setData(photo));
        assertEquals(photo, fragment.renderer.getImageUri());
        // Shuffle first, so the state compared after recreation differs from the default.
        click(fragment.shuffleButton);
        FilterPreset shuffled = state(fragment);

        // A turn to landscape gives the photo room beside a column of controls.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        idle();
        assertEquals(shuffled, state(fragment()));
        assertEquals(photo, fragment().renderer.getImageUri());
        assertNotNull(fragment().hueFilterList.getAdapter());
        assertEquals(View.VISIBLE, fragment().shuffleButton.getVisibility());
        assertTrue(fragment().filterEditView.getWidth() > 0 && fragment().filterEditView.getHeight() > 0);
        // In landscape the favourites list runs vertically.
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) fragment().favoritesList.getLayoutManager()).getOrientation());
    }

    @Test
    public void draggingASpotMovesItsPointInsideThePhoto() {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        View spot = fragment.buttonMask.getChildAt(0);
        // Coordinates are in the spot's own view space; the move of 30 by 20 px must carry point 0
        // to a positive position.
        touch(spot, MotionEvent.ACTION_DOWN, 10, 10);
        touch(spot, MotionEvent.ACTION_MOVE, 40, 30);
        PointF moved = position(fragment, 0);
        assertTrue(moved.x > 0 && moved.y > 0);
        // A move far beyond the photo is clamped, so the point stays at most 1 on each axis.
        touch(spot, MotionEvent.ACTION_MOVE, 5000, 5000);
        assertTrue(position(fragment, 0).x <= 1f && position(fragment, 0).y <= 1f);
    }

    @Test
    public void gesturesOnThePhotoChangeTheFilter() throws Exception {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        View photo = fragment.filterEditView;
        click(fragment.shuffleButton);

        // One finger pans the spots.
        PointF before = position(fragment, 1);
        touch(photo, MotionEvent.ACTION_DOWN, 100, 60);
        // Two moves of 30 px right and 20 px down each; point 1 must end further right.
        touch(photo, MotionEvent.ACTION_MOVE, 130, 80);
        touch(photo, MotionEvent.ACTION_MOVE, 160, 100);
        touch(photo, MotionEvent.ACTION_UP, 160, 100);
        assertTrue(position(fragment, 1).x > before.x);

        // Two fingers apart scale the spots' radius; turning them turns the spots.
        float radius = state(fragment).pointRadius;
        touch(photo, MotionEvent.ACTION_DOWN, 40, 60);
        // The second finger's down: the action code ORed with pointer index 1 shifted into place,
        // with both pointers' coordinates.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 60, 280, 60);
        touch(photo, MotionEvent.ACTION_MOVE, 20, 60, 300, 60);
        // The fingers go from 240 px apart to 280 and then 320 px, which must change the radius.
        touch(photo, MotionEvent.ACTION_MOVE, 0, 60, 320, 60);
        assertNotEquals(radius, state(fragment).pointRadius, 1e-4f);
        PointF unturned = position(fragment, 0);
        // The pair now stands vertical instead of horizontal, a quarter turn at 280 px apart,
        // which must move point 0.
        touch(photo, MotionEvent.ACTION_MOVE, 160, -80, 160, 200);
        assertNotEquals(unturned, position(fragment, 0));
        touch(photo, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, -80, 160, 200);
        touch(photo, MotionEvent.ACTION_UP, 160, -80);

        // A double tap brings every spot back inside the photo.
        for (int tap = 0; tap < 2; tap++) {
            // Each tap is a down and an up at the same spot with 100 ms of looper time after it,
            // well inside the double-tap window.
            touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
            touch(photo, MotionEvent.ACTION_UP, 50, 50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (BlendSettings point : state(fragment).points) {
            assertTrue(point.getPosition().x >= 0f && point.getPosition().x <= 1f);
            assertTrue(point.getPosition().y >= 0f && point.getPosition().y <= 1f);
        }
        // The double tap also resets the radius to exactly 1.
        assertEquals(1f, state(fragment).pointRadius, 0f);

        // Press and hold shows the photo without the filter until the finger lifts.
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        // Holding for a second counts as a long press, and the renderer stops drawing the filters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawsFilters(fragment));
        touch(photo, MotionEvent.ACTION_UP, 50, 50);
        // Lifting the finger brings back filter drawing without any idle.
        assertTrue(drawsFilters(fragment));
    }

    /** A DragEvent as the framework hands it out; its factory is hidden. */
    private static DragEvent drag(int action, float x, Object localState) throws Exception {
        // DragEvent.obtain is hidden, so it is found by reflection; the overload with the most
        // parameters is taken, whatever its exact signature on this platform level.
        java.lang.reflect.Method obtain = null;
        for (java.lang.reflect.Method method : DragEvent.class.getDeclaredMethods()) {
            if (method.getName().equals("obtain") && (obtain == null || method.getParameterCount() > obtain.getParameterCount())) {
                obtain = method;
            }
        }
        Object[] args = new Object[obtain.getParameterCount()];
        boolean actionSet = false;
        boolean xSet = false;
        // Fills arguments by type: the first int is the action and later ints 0, the first float
        // is x and later floats 0, booleans are false, each Object slot gets the local state, and
        // any other type stays null.
        for (int i = 0; i < args.length; i++) {
            Class<?> type = obtain.getParameterTypes()[i];
            if (type == int.class) {
                args[i] = actionSet ? 0 : action;
                actionSet = true;
            } else if (type == float.class) {
                args[i] = xSet ? 0f : x;
                xSet = true;
            } else if (type == boolean.class) {
                args[i] = false;
            } else if (type == Object.class) {
                args[i] = localState;
            }
        }
        // Access must be forced before invoke; the null receiver works because obtain is static.
        obtain.setAccessible(true);
        return (DragEvent) obtain.invoke(null, args);
    }

    private static boolean drawsFilters(FilterEditFragment fragment) throws Exception {
        // Reads the renderer's private drawFilters flag by name, so renaming it breaks these
        // tests.
        java.lang.reflect.Field field = fragment.renderer.getClass().getDeclaredField("drawFilters");
        field.setAccessible(true);
        return field.getBoolean(fragment.renderer);
    }

    @Test
    public void sliderAndHueStripSetStrengthAndHue() {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        View slider = fragment.intensityView;
        // A move 60 px along the slider from where it was touched must raise the strength above 0.
        touch(slider, MotionEvent.ACTION_DOWN, 100, 20);
        touch(slider, MotionEvent.ACTION_MOVE, 160, 20);
        touch(slider, MotionEvent.ACTION_UP, 160, 20);
        assertTrue(state(fragment).filterStrength > 0f);

        // Scrolling the hue strip alone sets a hue, with no tap.
        fragment.hueFilterList.scrollBy(200, 0);
        assertNotEquals(0f, state(fragment).hueFilter, 0f);
    }

    @Test
    public void shuffleBuildsAFilterAndUndoBringsBackThePreviousOne() {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        FilterPreset start = state(fragment);
        click(fragment.shuffleButton);
        FilterPreset shuffled = state(fragment);
        assertNotEquals(start, shuffled);
        // A shuffle sets a strength between 0.4 and 0.8.
        assertTrue(shuffled.filterStrength >= 0.4f && shuffled.filterStrength <= 0.8f);
        // There is now one step to undo.
        assertTrue(fragment.undoButton.isEnabled());

        click(fragment.undoButton);
        assertEquals(start, state(fragment));
        // With that one step undone, undo is disabled again.
        assertFalse(fragment.undoButton.isEnabled());
    }

    @Test
    public void favoritesAreSavedListedAppliedMovedDeletedAndKept() throws Exception {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        click(fragment.shuffleButton);
        // The saved favourite is stored at index 0 with a name.
        click(fragment.favoriteButton);
        idle();
        FilterPreset favorite = fragment.stateManager.getStates().get(0);
        assertNotNull(favorite.name);
        assertEquals(1, fragment.favoritesList.getAdapter().getItemCount());
        String thumbnail = String.valueOf(favorite.hashCode());
        // The thumbnail renders off the main thread; this polls up to 50 rounds of 20 ms, each
        // followed by two seconds of looper time.
        for (int wait = 0; wait < 50 && AppComponents.get().getBitmapCache().get(thumbnail) == null; wait++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(AppComponents.get().getBitmapCache().get(thumbnail));

        // A new photo renders every favorite's thumbnail again.
        Object oldThumbnail = AppComponents.get().getBitmapCache().get(thumbnail);
        // A new photo makes the fragment render thumbnails again, replacing the cached entry under
        // the same key.
        fragment.loadImage(photo(32, 32));
        for (int wait = 0; wait < 50 && AppComponents.get().getBitmapCache().get(thumbnail) == oldThumbnail; wait++) {
            Thread.sleep(20);
            idle();
        }
        assertNotSame(oldThumbnail, AppComponents.get().getBitmapCache().get(thumbnail));

        click(fragment.shuffleButton);
        // Tapping the only favourite applies it; applying adds nothing to the store, which still
        // holds one.
        click(fragment.favoritesList.getLayoutManager().findViewByPosition(0));
        assertEquals(favorite, state(fragment));
        assertEquals(1, new StateManager(RuntimeEnvironment.getApplication()).getStates().size());

        // An applied favorite can't be saved again; a shuffle makes a new filter, which can.
        assertFalse(fragment.favoriteButton.isEnabled());
        click(fragment.shuffleButton);
        assertTrue(fragment.favoriteButton.isEnabled());

        // Dragging the newest favorite past the next one swaps them, and the drop saves the order.
        click(fragment.favoriteButton);
        // The new save is at index 0, pushing the earlier favourite to index 1.
        FilterPreset newest = fragment.stateManager.getStates().get(0);
        View second = fragment.favoritesList.getLayoutManager().findViewByPosition(1);
        // The drag's local state is the view holder being dragged.
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_STARTED, 0,
                fragment.favoritesList.findViewHolderForAdapterPosition(0)));
        // The drag moves to 80% across the second row's width.
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_LOCATION, second.getX() + second.getWidth() * 0.8f, null));
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DROP, 0, null));
        idle();
        // A fresh StateManager reads the stored order, which shows the drop saved it.
        assertEquals(newest, new StateManager(RuntimeEnvironment.getApplication()).getStates().get(1));
        // Removing the moved favourite leaves one; the eight saves below make nine, and one
        // deletion brings the count to eight.
        fragment.stateManager.removeState(newest);
        fragment.favoritesList.getAdapter().notifyItemRemoved(1);
        idle();

        // A swipe up puts a row in delete mode; a tap then deletes its favorite.
        for (int saved = 0; saved < 8; saved++) {
            click(fragment.shuffleButton);
            click(fragment.favoriteButton);
        }
        FilterPreset deleted = fragment.stateManager.getStates().get(0);
        View row = fragment.favoritesList.getLayoutManager().findViewByPosition(0);
        // Swipes row 0 from its bottom to its top, past half its height.
        touch(row, MotionEvent.ACTION_DOWN, 10, row.getHeight());
        touch(row, MotionEvent.ACTION_MOVE, 10, row.getHeight() / 2);
        touch(row, MotionEvent.ACTION_UP, 10, 0);
        idle();
        // The row is in delete mode, so this tap deletes its favourite instead of applying it.
        click(row);
        assertEquals(8, fragment.stateManager.getStates().size());
        // The deletion reached storage, not just the list.
        assertFalse(new StateManager(RuntimeEnvironment.getApplication()).getStates().contains(deleted));

        // Its view, reused for another favorite as the list scrolls, is out of delete mode: a tap
        // applies that favorite.
        fragment.favoritesList.scrollBy(10000, 0);
        idle();
        // Which favourite the reused view now shows, to compare with the filter the tap applies.
        int reused = fragment.favoritesList.getChildAdapterPosition(row);
        click(row);
        assertEquals(8, fragment.stateManager.getStates().size());
        // The tap applied that favourite and deleted nothing.
        assertEquals(fragment.stateManager.getStates().get(reused), state(fragment));
    }

    /**
     * GlUploads stands in for GLUtils.texImage2D in this test only, recording each bitmap's size
     * instead of uploading it.
     */
    @Test
    @Config(shadows = FilterEditFragmentTest.GlUploads.class)
    public void exportOpensTheShareScreenWithAJpegOfThePhotosSize() throws Exception {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_SEND).setData(photo(80, 60)));
        // Export goes through the menu handler with a fake item carrying the export id.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.enddddd_menu_export));
        idle();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShareTargetActivity.class.getName(), started.getComponent().getClassName());
        // The share intent is read from the started intent's extras; with several extras the last
        // key's value wins.
        Intent share = null;
        for (String key : started.getExtras().keySet()) {
            share = started.getParcelableExtra(key);
        }
        Uri jpeg = null;
        // The Uri-valued extra of the share intent is taken as the exported JPEG.
        for (String key : share.getExtras().keySet()) {
            if (share.getExtras().get(key) instanceof Uri) {
                jpeg = share.getParcelableExtra(key);
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decodes only the header, so the size is read without loading pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpeg.getPath(), bounds);
        // The export keeps the photo's 80 by 60 size.
        assertEquals(80, bounds.outWidth);
        assertEquals(60, bounds.outHeight);

        // A wide photo that its EXIF orientation turns a quarter goes to GL upright, tall (its
        // sides are powers of two, which GL textures keep).
        File turned = TestJpegs.write(controller.get().getCacheDir(), "turned.jpg", TestJpegs.jpeg(256, 128, TestJpegs.orientationTiff(6)));
        // A second launch replaces the controller, and the recorded sizes are cleared so only this
        // export's uploads count.
        fragment = launch(new Intent(Intent.ACTION_SEND).setData(Uri.fromFile(turned)));
        GlUploads.sizes.clear();
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.enddddd_menu_export));
        idle();
        assertTrue(GlUploads.sizes.toString(), GlUploads.sizes.contains("128x256"));
    }

    /** Records the size of each bitmap handed to GL. */
    @Implements(GLUtils.class)
    public static class GlUploads {
        /**
         * Static, so it keeps entries across launches; the test clears it before the export it
         * checks.
         */
        static final List<String> sizes = new ArrayList<>();

        @Implementation
        protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            sizes.add(bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }

    @Test
    public void addOpensTheChooserAndLoadsThePickedPhoto() throws Exception {
        // Granted before launch, so the fragment finds the storage permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.enddddd_menu_add));
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ImageChooserActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(ImageChooserActivity.ACTION_OPEN_PHOTO, chooser.getAction());

        Uri picked = photo(32, 32);
        // Delivers an OK result with the picked photo to the activity that started the chooser.
        shadowOf(controller.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertEquals(picked, fragment.renderer.getImageUri());
    }

    @Test
    public void helpOpensTheHelpScreenAndTheGestureHintLeadsThere() {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.enddddd_menu_help));
        // The help screen starts at once, with no idle needed.
        assertEquals(HelpActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // Four shuffles end the onboarding; the next start hints at gestures, and pressing that
        // hint opens the help without its tutorial page.
        for (int shuffle = 0; shuffle < 4; shuffle++) {
            click(fragment.shuffleButton);
        }
        // Both buttons are fully opaque, alpha 255, once the onboarding has ended.
        assertEquals(255, Math.min(fragment.undoButton.getImageAlpha(), fragment.favoriteButton.getImageAlpha()));
        // A second launch stands for the next start; the onboarding progress carries over to it.
        FilterEditFragment next = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(View.VISIBLE, next.gestureTooltip.getVisibility());
        click(next.gestureTooltip);
        Intent help = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The default passed is true, so false here means the extra was set to false.
        assertFalse(help.getBooleanExtra(HelpActivity.KEY_SHOW_CONTROLS, true));
    }

    @Test
    public void theShuffleHintShowsOnce() {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(View.VISIBLE, fragment.shuffleTooltip.getVisibility());
        click(fragment.shuffleButton);
        idle();
        // After the first shuffle the hint is no longer visible, whether gone or invisible.
        assertNotEquals(View.VISIBLE, fragment.shuffleTooltip.getVisibility());

        // A new launch doesn't show the hint again.
        assertNotEquals(View.VISIBLE, launch(new Intent(Intent.ACTION_MAIN)).shuffleTooltip.getVisibility());
    }

    @Test
    public void aFavouriteDragPastTheLaidOutRowsOrReleasedOutsideTheListKeepsItsMove() throws Exception {
        FilterEditFragment fragment = launch(new Intent(Intent.ACTION_MAIN));
        // Eight favourites are more than the list lays out at once, so some rows have no views.
        for (int saved = 0; saved < 8; saved++) {
            click(fragment.shuffleButton);
            click(fragment.favoriteButton);
        }
        LinearLayoutManager layout = (LinearLayoutManager) fragment.favoritesList.getLayoutManager();
        // last is the last laid-out row; the assertion below confirms no holder exists past it.
        int last = layout.findLastVisibleItemPosition();
        assertNull(fragment.favoritesList.findViewHolderForAdapterPosition(last + 1));
        FilterPreset dragged = fragment.stateManager.getStates().get(last);
        View row = layout.findViewByPosition(last);
        // The last laid-out row goes past its right edge, where the next row has no view yet, then
        // onto its left neighbour.
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_STARTED, 0,
                fragment.favoritesList.findViewHolderForAdapterPosition(last)));
        // Two row widths right of the row's left edge lands where no view exists.
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_LOCATION, row.getX() + row.getWidth() * 2, null));
        // Then 0.8 of a width left of the row's left edge, over its left neighbour, moving the
        // dragged favourite one place back.
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_LOCATION, row.getX() - row.getWidth() * 0.8f, null));
        // Released outside the list: no drop comes, only the drag's end.
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_ENDED, 0, null));
        idle();
        // Ending the drag outside the list must show the dragged row again.
        assertEquals(View.VISIBLE, row.getVisibility());
        // The save runs on the tasks' serial queue: once a later task has run, it is done.
        CountDownLatch saved = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks in order, so once this latch counts down, the earlier save
        // has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
        assertTrue(saved.await(10, TimeUnit.SECONDS));
        // The dragged favourite is stored one place earlier.
        assertEquals(dragged, new StateManager(RuntimeEnvironment.getApplication()).getStates().get(last - 1));

        // The same at the list's other end.
        fragment.favoritesList.scrollToPosition(7);
        idle();
        int first = layout.findFirstVisibleItemPosition();
        assertNull(fragment.favoritesList.findViewHolderForAdapterPosition(first - 1));
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_STARTED, 0,
                fragment.favoritesList.findViewHolderForAdapterPosition(first)));
        // x -100 lies left of the list, before the first laid-out row, whose neighbour has no
        // view. This half makes no assertion; it fails only if a call throws.
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_LOCATION, -100, null));
        fragment.onDrag(fragment.favoritesList, drag(DragEvent.ACTION_DRAG_ENDED, 0, null));
    }
}
