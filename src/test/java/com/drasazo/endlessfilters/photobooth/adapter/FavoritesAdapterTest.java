/*
 * Tests FavoritesAdapter against a StateManager of saved presets and a BitmapLruCache of
 * thumbnails. Rows bind the preset's name and, when one is cached, the thumbnail keyed by the
 * preset's hashCode. Taps go to a FavoriteClickListener, and an upward swipe on a row, dragged
 * past half its height or flung quickly, puts the row in delete mode. Thumbnail loads run as
 * AsyncTasks on a PausedExecutorService, so each test chooses when background work runs and then
 * idles the main looper to deliver the results.
 */
package com.drasazo.endlessfilters.photobooth.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;
import com.drasazo.endlessfilters.photobooth.util.StateManager;
import com.drasazo.endlessfilters.photobooth.util.SwipeDismissTouchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.BitmapLruCache;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAdapterTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Stores one favourite a name, newest first, each with its own strength. */
    private static StateManager favourites(Activity activity, String... names) {
        // Every StateManager built on the same context reads the same stored list, which is why
        // checks further down open a fresh one to see what was saved.
        StateManager states = new StateManager(activity);
        for (String name : names) {
            FilterPreset preset = new FilterPreset();
            preset.name = name;
            // Strength comes from the first letter so the presets differ: 'a' is 97, giving 0.97.
            preset.filterStrength = name.charAt(0) / 100f;
            // addState puts each new preset first, so passing c, b, a stores them as a, b, c with
            // a at index 0.
            states.addState(preset);
        }
        return states;
    }

    @Test
    public void listsFavoritesHandsTapsOnAndDeletesASwipedRowFromTheStore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PausedExecutorService executor = new PausedExecutorService();
        // Routes AsyncTask work to this paused executor; nothing runs in the background until
        // runAll.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        final StateManager states = favourites(activity, "c", "b", "a");
        BitmapLruCache cache = new BitmapLruCache.Builder(activity).build();
        // Only the preset at index 0 gets a thumbnail, cached under the decimal string of its
        // hashCode, the key the adapter looks up.
        cache.put(String.valueOf(states.getStates().get(0).hashCode()), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        final RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        final List<FilterPreset> clicked = new ArrayList<>();
        // A one-element array lets the anonymous listener reach the adapter it is passed to while
        // that adapter is being built.
        final FavoritesAdapter[] adapter = new FavoritesAdapter[1];
        adapter[0] = new FavoritesAdapter(activity, states, cache, SwipeDismissTouchListener.ORIENTATION_VERTICAL,
                new FavoritesAdapter.FavoriteClickListener() {
                    @Override
                    public void onFavoriteClick(View item, FilterPreset state) {
                        clicked.add(state);
                        // What the editor does with a tap on a row in delete mode.
                        if (adapter[0].isInDeleteMode(item)) {
                            // The position is read before the preset is removed, so
                            // notifyItemRemoved gets the row's index as it was.
                            int position = list.getChildViewHolder(item).getAdapterPosition();
                            states.removeState(state);
                            adapter[0].notifyItemRemoved(position);
                        }
                    }
                });
        list.setAdapter(adapter[0]);
        activity.setContentView(list);
        // Lay out the rows, run the thumbnail tasks, then deliver their results on the main
        // looper; bindings are complete only after all three steps.
        shadowOf(Looper.getMainLooper()).idle();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("a", ((TextView) first.findViewById(R.id.enddddd_title)).getText().toString());
        FavoritesAdapter.ViewHolder firstHolder = (FavoritesAdapter.ViewHolder) list.getChildViewHolder(first);
        FavoritesAdapter.ViewHolder secondHolder = (FavoritesAdapter.ViewHolder) list.getChildViewHolder(second);
        // The image shows the very drawable object the cache returns.
        assertSame(cache.get(String.valueOf(states.getStates().get(0).hashCode())), firstHolder.image.getDrawable());
        // Row 1 has no cached thumbnail, so its image stays empty.
        assertNull(secondHolder.image.getDrawable());

        second.performClick();
        assertSame(states.getStates().get(1), clicked.get(0));
        // A tap outside delete mode only reports the preset; the store still holds three.
        assertEquals(3, states.getStates().size());

        // Swipe the second row's image up by more than half the row.
        int height = second.getHeight();
        // The touch runs from y = height down to 0, the full row height, with the move at exactly
        // half.
        touch(second, MotionEvent.ACTION_DOWN, 10, height);
        touch(second, MotionEvent.ACTION_MOVE, 10, height / 2);
        touch(second, MotionEvent.ACTION_UP, 10, 0);
        // Runs a second of posted work so the swipe has finished before delete mode is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(adapter[0].isInDeleteMode(second));
        assertFalse(adapter[0].isInDeleteMode(first));

        // In delete mode the listener removes b from a, b, c, which leaves a, c with c at index 1.
        second.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, new StateManager(activity).getStates().size());
        assertEquals("c", new StateManager(activity).getStates().get(1).name);
        // One row fewer once the removal has been laid out.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void aHolderReboundBeforeItsThumbnailLoadsDoesNotShowTheEarlierRowsImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        StateManager states = favourites(activity, "b", "a");
        BitmapLruCache cache = new BitmapLruCache.Builder(activity).build();
        // Only row 0, preset "a", has a thumbnail.
        cache.put(String.valueOf(states.getStates().get(0).hashCode()), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        FavoritesAdapter adapter = new FavoritesAdapter(activity, states, cache, SwipeDismissTouchListener.ORIENTATION_VERTICAL, null);

        // A fast scroll binds one holder to row 0 and then to row 1 before row 0's load is done.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The holder is created and bound directly, standing in for the recycler's own calls.
        FavoritesAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // Row 0's load completes only now, after the holder already shows row 1.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("b", holder.title.getText().toString());
        // Row 1 has no thumbnail, so the late result for row 0 must be dropped, leaving the image
        // empty.
        assertNull(holder.image.getDrawable());
    }

    @Test
    public void aQuickFlingUpPutsARowInDeleteModeBeforeItIsDraggedHalfway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StateManager states = new StateManager(activity);
        FilterPreset preset = new FilterPreset();
        preset.name = "a";
        states.addState(preset);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FavoritesAdapter adapter = new FavoritesAdapter(activity, states, new BitmapLruCache.Builder(activity).build(),
                SwipeDismissTouchListener.ORIENTATION_VERTICAL, null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // Up by 40 px in 20 ms, short of half the row.
        View row = list.getChildAt(0);
        int height = row.getHeight();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Step i is 10 ms later and 20 px higher: down at height, move at height - 20, up at
            // height - 40.
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], 10, height - 20 * i, 0);
            row.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Confirms the premise: the row is taller than 80 px, so 40 px really is short of half and
        // only the speed can have set delete mode.
        assertTrue(height / 2 > 40);
        assertTrue(adapter.isInDeleteMode(row));
    }
}
