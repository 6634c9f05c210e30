/*
 * Tests PhotoBoothItemAnimator on a RecyclerView of FavoritesAdapter rows while Robolectric's main
 * looper is paused. The helpers set up three favourites and add a row at the front. They then step
 * the looper one task at a time until the animator reports itself running, because idling for a
 * span of time would run the animations to their end. The fields record how often the finished
 * listener fires and which holders reach onAddFinished and onMoveFinished, so tests can check that
 * each is reported exactly once.
 */
package com.drasazo.endlessfilters.photobooth.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;
import com.drasazo.endlessfilters.photobooth.util.StateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.senab.bitmapcache.BitmapLruCache;

@RunWith(RobolectricTestRunner.class)
public class PhotoBoothItemAnimatorTest {

    /**
     * A one-element array so the anonymous listener in settle can increment it; it counts across
     * every settle call in a test.
     */
    private final int[] finished = {0};
    /**
     * Filled by the animator subclass built in show, so only tests that use show record holders
     * here.
     */
    private final List<RecyclerView.ViewHolder> addsFinished = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> movesFinished = new ArrayList<>();
    /**
     * Set by show and used by addFront and the tests that follow it.
     */
    private StateManager states;
    private FavoritesAdapter adapter;

    /** Shows three favourites laid out by the given manager, with an animator that counts. */
    private PhotoBoothItemAnimator show(Activity activity, RecyclerView list, RecyclerView.LayoutManager layout,
                                        boolean horizontal) {
        states = new StateManager(activity);
        // The list is reset to empty first, so a second call to show in the same test again starts
        // from exactly three rows.
        states.setStates(new ArrayList<FilterPreset>());
        for (int i = 0; i < 3; i++) {
            FilterPreset preset = new FilterPreset();
            preset.name = "f" + i;
            states.addState(preset);
        }
        list.setLayoutManager(layout);
        adapter = new FavoritesAdapter(activity, states, new BitmapLruCache.Builder(activity).build(), 0, null);
        list.setAdapter(adapter);
        // The subclass records each holder passed to the finish hooks so the tests can count
        // reports per row.
        PhotoBoothItemAnimator animator = new PhotoBoothItemAnimator(list, horizontal) {
            @Override
            public void onAddFinished(RecyclerView.ViewHolder item) {
                addsFinished.add(item);
            }

            @Override
            public void onMoveFinished(RecyclerView.ViewHolder item) {
                movesFinished.add(item);
            }
        };
        list.setItemAnimator(animator);
        activity.setContentView(list);
        // Idling runs the first layout, so the rows have sizes and positions before any change.
        shadowOf(Looper.getMainLooper()).idle();
        return animator;
    }

    /** Adds a favourite at the front and steps to the layout that queues its animation. */
    private RecyclerView.ViewHolder addFront(PhotoBoothItemAnimator animator, RecyclerView list) {
        FilterPreset added = new FilterPreset();
        added.name = "new";
        // New favourites go to index 0, which is why the insert is reported at position 0.
        states.addState(added);
        adapter.notifyItemInserted(0);
        // The bound makes an animation that never starts fail the test instead of looping forever.
        for (int i = 0; !animator.isRunning(); i++) {
            assertTrue(i < 100);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return list.findViewHolderForAdapterPosition(0);
    }

    /** Steps to the first frame of the animation that brings the view in; idleFor would end it. */
    private void stepUntilShowing(View view) {
        // The loop runs while alpha is exactly 0 and stops at the first task that raises it, with
        // the animation still under way.
        for (int i = 0; view.getAlpha() == 0f; i++) {
            assertTrue(i < 100);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private void settle(PhotoBoothItemAnimator animator) {
        // Step to the layout that starts the animations; idleFor would run them to the end.
        while (!animator.isRunning()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // isRunning with a listener returns true while animations run and registers the listener
        // to fire when they end.
        assertTrue(animator.isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                finished[0]++;
            }
        }));
        // A second of looper time runs the started animations to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(animator.isRunning());
    }

    @Test
    public void runsAnAddAMoveAndARemoveAndReportsItselfFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StateManager states = new StateManager(activity);
        for (int i = 0; i < 3; i++) {
            FilterPreset preset = new FilterPreset();
            preset.name = "f" + i;
            states.addState(preset);
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FavoritesAdapter adapter = new FavoritesAdapter(activity, states,
                new BitmapLruCache.Builder(activity).build(), 0, null);
        list.setAdapter(adapter);
        // A plain animator here, so the finish hooks are not recorded; only the finished count is
        // checked.
        PhotoBoothItemAnimator animator = new PhotoBoothItemAnimator(list, true);
        list.setItemAnimator(animator);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        int width = list.getWidth(), item = list.getChildAt(0).getWidth();
        // The first draw centres the three rows.
        assertEquals((width - 3 * item) / 2, list.getPaddingLeft());

        FilterPreset added = new FilterPreset();
        added.name = "new";
        states.addState(added);
        adapter.notifyItemInserted(0);
        settle(animator);
        // With four rows the padding shrinks to centre them: (480 - 400) / 2 = 40 in the same
        // example.
        assertEquals((width - 4 * item) / 2, list.getPaddingLeft());

        // The view at position 0 is the row just added.
        View moved = list.getLayoutManager().findViewByPosition(0);
        states.moveState(0, 1);
        adapter.notifyItemMoved(0, 1);
        settle(animator);
        // After the move that view sits one row width in from the padding, in the second slot,
        // with no translation left over.
        assertEquals(item, moved.getLeft() - list.getPaddingLeft());
        assertEquals(0f, moved.getTranslationX(), 0f);

        states.removeState(0);
        adapter.notifyItemRemoved(0);
        settle(animator);
        assertEquals(3, list.getChildCount());
        // After the removal the padding returns to its three-row value, the list is not shifted,
        // and every row is fully opaque.
        assertEquals((width - 3 * item) / 2, list.getPaddingLeft());
        assertEquals(0f, list.getTranslationX(), 0f);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(1f, list.getChildAt(i).getAlpha(), 0f);
        }
        // Each of the three settles fires the registered listener once.
        assertEquals(3, finished[0]);
    }

    @Test
    public void endingAQueuedOrRunningAddShowsTheRowAndReportsItOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Pass 0 ends the add while it is still queued; pass 1 ends it after its first frame has
        // run.
        for (int started = 0; started < 2; started++) {
            RecyclerView list = new RecyclerView(activity);
            PhotoBoothItemAnimator animator = show(activity, list,
                    new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false), true);
            RecyclerView.ViewHolder holder = addFront(animator, list);
            View added = holder.itemView;
            if (started == 1) {
                stepUntilShowing(added);
            }
            // Ending the animation early must still leave the row fully visible at full scale.
            animator.endAnimation(holder);
            assertEquals(1f, added.getAlpha(), 0f);
            assertEquals(1f, added.getScaleX(), 0f);
            assertEquals(1f, added.getScaleY(), 0f);
            // Idling afterwards checks that nothing left over fades the row again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1f, added.getAlpha(), 0f);
        }
        // One add report per pass shows that ending an add does not report it twice.
        assertEquals(2, addsFinished.size());
    }

    @Test
    public void aRowMovingOnBothAxesReportsItsMoveOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Two columns in a vertical grid, so a move can change both the row and the column.
        PhotoBoothItemAnimator animator = show(activity, list, new GridLayoutManager(activity, 2), false);
        // In two columns the second and third rows trade places across and down.
        View second = list.getChildAt(1), third = list.getChildAt(2);
        // The second row's starting place is where the third row should end up.
        int left = second.getLeft(), top = second.getTop();
        states.moveState(1, 2);
        adapter.notifyItemMoved(1, 2);
        settle(animator);
        assertEquals(left, third.getLeft());
        assertEquals(top, third.getTop());
        // The second row changed both its left and its top, so it moved on both axes.
        assertTrue(top != second.getTop() && left != second.getLeft());
        for (View row : new View[]{second, third}) {
            assertEquals(0f, row.getTranslationX(), 0f);
            assertEquals(0f, row.getTranslationY(), 0f);
            // Each row is reported once even though it moved across and down.
            assertEquals(1, Collections.frequency(movesFinished, list.getChildViewHolder(row)));
        }
    }

    @Test
    public void aChangedRowFadesOutWhileItsNewRowSlidesInFromItsPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        PhotoBoothItemAnimator animator = show(activity, list,
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false), true);
        // The row at position 1 before the removal; it becomes position 0 and is then changed.
        View old = list.getChildAt(1);
        int item = old.getWidth();
        // The first row goes, and the second, changed, takes its place one row to the left.
        states.removeState(0);
        adapter.notifyItemRemoved(0);
        adapter.notifyItemChanged(0);
        for (int i = 0; !animator.isRunning(); i++) {
            assertTrue(i < 100);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        View changed = list.getLayoutManager().findViewByPosition(0);
        // The change brings a new view, and the old one stays to fade out.
        assertTrue(changed != old);
        stepUntilShowing(changed);
        // At the new row's first frame the old row is still more than half visible.
        assertTrue(old.getAlpha() > 0.5f);
        // The new row starts more than half a row width to the right, near the old row's place.
        assertTrue(changed.getTranslationX() > item / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // When the animations end, the new row sits in place at full opacity.
        assertEquals(0f, changed.getTranslationX(), 0f);
        assertEquals(1f, changed.getAlpha(), 0f);
    }
}
