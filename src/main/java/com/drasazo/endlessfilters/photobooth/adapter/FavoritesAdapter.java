/*
 * Shows the favorite filter presets held by a StateManager as RecyclerView rows, each with a title
 * and a bitmap read from a BitmapLruCache in a background task. Each bind installs swipe, click
 * and long-click handlers. A swiped row's view is recorded in deletingItems and stays shifted
 * until collapseAllItems, collapseItem or a drag-scroll animates its image back. One position can
 * be drawn invisible (hiddenPosition), and one can be highlighted (selectedIndex), which itemMoved
 * keeps on the same preset when rows are reordered. Item ids are identity hashes of the preset
 * objects, and a finished bitmap load checks that id before touching the holder.
 */
package com.drasazo.endlessfilters.photobooth.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.util.AsyncTasks;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;
import com.drasazo.endlessfilters.photobooth.util.StateManager;
import com.drasazo.endlessfilters.photobooth.util.SwipeDismissTouchListener;
import com.drasazo.endlessfilters.photobooth.view.BezelImageView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * Adapter displaying the list of the user's favorite states
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder>{

    //
    // Properties
    //

    // Dependencies used for creating/managing/binding views
    private Context context;
    /**
     * Read on every bind, count and id lookup, so adapter positions index straight into
     * getStates() and the list must not change without a matching notify call.
     */
    private StateManager stateSource;
    /**
     * Read inside the background task; bitmaps are looked up by the preset's hashCode rendered as
     * a string.
     */
    private BitmapLruCache bitmapCache;
    /**
     * Called from handleFavoriteClick without a null check, so it has to be non-null before any
     * row is clicked.
     */
    private FavoriteClickListener favoriteListener;

    // Items that have been swiped for deleting but are still expanded
    private List<View> deletingItems = new ArrayList<>();

    // The item at this position is hidden
    private int hiddenPosition = -1;

    // Collapse animation duration
    private long animDuration;

    /**
     * Handed unchanged to each row's SwipeDismissTouchListener, which alone gives it meaning.
     */
    private int swipeMode = 0;

    /**
     * Position of the highlighted row, or -1 when none; bind turns it into the image's activated
     * state.
     */
    private int selectedIndex = -1;


    //
    // Creation
    //

    public FavoritesAdapter(Context context, StateManager stateSource, BitmapLruCache bitmapCache, int swipeMode, FavoriteClickListener favoriteListener) {
        // Stable ids must be declared before the adapter has observers, which is why this happens
        // first; the ids come from getItemId.
        setHasStableIds(true);

        this.context = context;
        this.stateSource = stateSource;
        this.bitmapCache = bitmapCache;
        this.favoriteListener = favoriteListener;
        this.swipeMode = swipeMode;

        // Platform short animation time, reused as the duration of every collapse animation set.
        animDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }


    //
    // Inner listener interface
    //

    public interface FavoriteClickListener {
        /**
         * Receives the clicked row view together with the FilterPreset bound to it.
         */
        public void onFavoriteClick(View favoriteItem, FilterPreset state);
    }



    // Shared state of the list-rewriting loops below; they only run once intArr is set
        static int i2 = 0;
    static int j2 = 0;
    static int k2 = 0;
    static List<String> litArrl = null;
    static int[] intArr = null;

    /**
     * A null drawable, as on a cache miss, leaves the holder's current image in place, which for a
     * recycled holder is the background colour set in onViewRecycled.
     */
    public static void applyBitmap(final ViewHolder holder, final CacheableBitmapDrawable bitmap) {
                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1185698582,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1185698582");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1185698582]+"1185698582");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1185698582)+j2);}catch(Exception e){};k2++;}}}}                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1185698582,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1185698582");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1185698582]+"1185698582");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1185698582)+j2);}catch(Exception e){};k2++;}}}}if (bitmap != null) {
            holder.image.setImageDrawable(bitmap);
        }
    }


    @Override
    public FavoritesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent supplies its layout params, and attachToRoot is false
        // because RecyclerView adds the view to the parent itself.
        View view = layoutInflater.inflate(R.layout.enddddd_row_favorite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(132762710,litArrl.get(litArrl.size()-i2)+intArr[i2]+"132762710");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[132762710]+"132762710");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(132762710)+j2);}catch(Exception e){};k2++;}}}}                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(132762710,litArrl.get(litArrl.size()-i2)+intArr[i2]+"132762710");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[132762710]+"132762710");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(132762710)+j2);}catch(Exception e){};k2++;}}}}                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(132762710,litArrl.get(litArrl.size()-i2)+intArr[i2]+"132762710");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[132762710]+"132762710");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(132762710)+j2);}catch(Exception e){};k2++;}}}}
        // The row is made invisible rather than gone so it keeps its space and the list layout
        // does not shift. No FilterPreset is read in this branch.
        if (position == hiddenPosition){
            holder.image.setVisibility(View.INVISIBLE);
            holder.title.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is restored explicitly because this holder may last have been bound while
            // it sat at the hidden position.
            holder.image.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);

            // Position must be below getStates().size(), which getItemCount guarantees for
            // positions RecyclerView hands in.
            final FilterPreset state = stateSource.getStates().get(position);
            holder.title.setText(state.name);

            // A new listener replaces the one from any earlier bind; it moves the child with the
            // image id and passes the holder as the dismiss token.
            holder.itemView.setOnTouchListener(new SwipeDismissTouchListener(holder.itemView, R.id.enddddd_image, holder, swipeMode, new SwipeDismissTouchListener.DismissCallback() {

                @Override
                public boolean canDismiss(Object token) {
                    // Every row may be swiped into delete mode.
                    return true;
                }

                @Override
                public void onDismiss(View view, Object token) {
                    // The row view is stored, not its position, so isInDeleteMode matches by view
                    // until a collapse removes it.
                    deletingItems.add(view);
                }
            }));

            // The preset is captured when the row is bound, so a click reports that preset rather
            // than re-reading the list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleFavoriteClick(state, view);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The row's holder is passed as the drag's local state so the drop target can
                    // read it from the DragEvent. No ClipData is sent.
                    v.startDrag(null,
                            new View.DragShadowBuilder(v),
                            holder,
                            0);
                    // The long click is reported as unhandled even though the drag has started.
                    return false;
                }
            });

            // Load the cached bitmap asynchronously
            AsyncTasks.build(new AsyncTasks.BackgroundTask() {
                @Override
                public Object doInBackground(Object[] params) {
                    // The cache key is the whole preset's hashCode as a string. It has to match the
                    // key the bitmap was stored under, which is not the name-based item id.
                    return bitmapCache.get(String.valueOf(state.hashCode()));
                }
            }, new AsyncTasks.PostExecuteListener() {
                @Override
                public void onPostExecute(Object result) {
                    // The holder may have been recycled or bound to another row since the load
                    // began; the bitmap is applied only while it still shows this state.
                    if (holder.getItemId() == System.identityHashCode(state)) {
                        // The result is whatever the cache returned for the key, possibly null,
                        // which applyBitmap ignores.
                        applyBitmap(holder, (CacheableBitmapDrawable)result);
                    }
                }
            }).execute();

            // Set on every visible bind so a recycled holder drops an old highlight; with
            // selectedIndex 3, row 3 is activated and rows 2 and 4 are not.
            holder.image.setActivated(position == selectedIndex);
        }
    }

    /**
     * The listener gets the view first and the preset second, the reverse of this method's
     * parameter order.
     */
    public void handleFavoriteClick(FilterPreset state, View view) {
        favoriteListener.onFavoriteClick(view, state);
    }

    @Override
    public void onViewRecycled(FavoritesAdapter.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Puts the background colour in place of the old bitmap so a reused row does not flash
        // another preset's image while its own loads.
        viewHolder.image.setImageResource(R.color.bg_main);
    }


    //
    // Interaction handling
    //

    public RecyclerView.OnScrollListener makeScrollListener() {
        // Each call yields a listener with its own scroll-state memory; it has effect only once
        // added to the RecyclerView.
        return new RecyclerView.OnScrollListener() {

            // Starts at 0, the value of SCROLL_STATE_IDLE, so a first report of dragging counts as
            // a change.
            private int lastScrollState;


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(763551408,litArrl.get(litArrl.size()-i2)+intArr[i2]+"763551408");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[763551408]+"763551408");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(763551408)+j2);}catch(Exception e){};k2++;}}}}                        if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(763551408,litArrl.get(litArrl.size()-i2)+intArr[i2]+"763551408");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[763551408]+"763551408");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(763551408)+j2);}catch(Exception e){};k2++;}}}}                        if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(763551408,litArrl.get(litArrl.size()-i2)+intArr[i2]+"763551408");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[763551408]+"763551408");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(763551408)+j2);}catch(Exception e){};k2++;}}}}
                // Only transitions count: going from idle to dragging collapses once, and repeated
                // dragging reports in a row do nothing more.
                if (lastScrollState != newState) {
                    // Collapse any deleting favorites when the user starts dragging the list
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        collapseAllItems();
                    }
                }

                // Stored after the check so the next callback compares against this state.
                lastScrollState = newState;
            }
        };
    }


    //
    // Item deleting
    //

    public boolean isInDeleteMode(View view) {
        // Views are matched by equals, which View does not override, so this asks whether this
        // exact view object was swiped.
        return deletingItems.contains(view);
    }

    /**
     * Drains deletingItems and plays every collapse in one AnimatorSet; two swiped rows give four
     * animators starting together, and an empty list does nothing.
     */
    public void collapseAllItems() {
                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1286584052,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1286584052");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1286584052]+"1286584052");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1286584052)+j2);}catch(Exception e){};k2++;}}}}                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1286584052,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1286584052");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1286584052]+"1286584052");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1286584052)+j2);}catch(Exception e){};k2++;}}}}                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1286584052,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1286584052");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1286584052]+"1286584052");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1286584052)+j2);}catch(Exception e){};k2++;}}}}
        if (!deletingItems.isEmpty()) {
            List<Animator> animations = new ArrayList<>();
            // Removing each view as it is queued leaves isInDeleteMode false for all of them once
            // the loop ends.
            while (!deletingItems.isEmpty()) {
                animations.addAll(createCollapseAnimations(deletingItems.remove(0)));
            }

            playAnimators(animations);
        }
    }

    /**
     * A view that was not swiped is ignored, so calling this twice animates only once.
     */
    public void collapseItem(View item) {
                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(884316121,litArrl.get(litArrl.size()-i2)+intArr[i2]+"884316121");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[884316121]+"884316121");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(884316121)+j2);}catch(Exception e){};k2++;}}}}        if (deletingItems.contains(item)) {
            // Its delete mode ends here, so the view is out of it when it is reused for another row.
            deletingItems.remove(item);
            // Plays the two translation animators for this row alone.
            playAnimators(createCollapseAnimations(item));
        }
    }

    /**
     * Each single-value ObjectAnimator runs from the image's current translation to 0, so the
     * image slides back from wherever the swipe left it while the row view itself stays put.
     */
    private List<Animator> createCollapseAnimations(View view) {
        View image = findImageView(view);
        List<Animator> animations = new ArrayList<>();
        animations.add(ObjectAnimator.ofFloat(image, View.TRANSLATION_Y, 0f));
        animations.add(ObjectAnimator.ofFloat(image, View.TRANSLATION_X, 0f));
        return animations;
    }

    /**
     * Looks up the same child id the swipe listener moves, so the collapse undoes exactly that
     * child's offset.
     */
    private View findImageView(View itemView) {
        return itemView.findViewById(R.id.enddddd_image);
    }

    /**
     * All animators start at once, and the set's duration is applied to each of them.
     */
    private void playAnimators(List<Animator> animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(animDuration);
        set.start();
    }


    //
    // Property accessors
    //

    public int getHiddenPosition() {
        // Returns -1 when no row is hidden.
        return hiddenPosition;
    }

    /**
     * Only the newly hidden position is rebound here; the field changes first so that rebind reads
     * the new value.
     */
    public void setHiddenPosition(int hiddenPosition) {
        this.hiddenPosition = hiddenPosition;
        notifyItemChanged(hiddenPosition);
    }

    /**
     * The old position comes from the caller because the field is already -1 when it is notified;
     * hiding 4 then calling resetHiddenPosition(4) rebinds row 4 as visible.
     */
    public void resetHiddenPosition(int oldHiddenPosition) {
        this.hiddenPosition = -1;
        notifyItemChanged(oldHiddenPosition);
    }

    @Override
    public int getItemCount() {
        // Counted live from the state source on every call, so it changes the moment that list
        // does.
        return stateSource.getStates().size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids follow the state objects: favorites are named at random from a short list,
        // so two of them can share a name.
        return System.identityHashCode(stateSource.getStates().get(position));
    }


    //
    // View holder
    //

    public static class ViewHolder extends RecyclerView.ViewHolder {

        //
        // Properties
        //

        public BezelImageView image;
        /**
         * Filled with the preset's name on bind.
         */
        public TextView title;


        //
        // Creation
        //

        public ViewHolder(View itemView) {
            super(itemView);
            // Both children are looked up once per holder rather than on every bind.
            this.image = itemView.findViewById(R.id.enddddd_image);
            this.title = itemView.findViewById(R.id.enddddd_title);
        }

    }

    /**
     * Both the old and the new position are rebound so the highlight moves; going from 2 to 5
     * rebinds row 2 without the highlight and row 5 with it.
     */
    public void setSelectedIndex(int index){
                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1605773537,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1605773537");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1605773537]+"1605773537");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1605773537)+j2);}catch(Exception e){};k2++;}}}}                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1605773537,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1605773537");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1605773537]+"1605773537");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1605773537)+j2);}catch(Exception e){};k2++;}}}}
        // Setting the current index again triggers no rebinds.
        if (index != selectedIndex){
            notifyItemChanged(selectedIndex);
            selectedIndex = index;
            notifyItemChanged(selectedIndex);
        }
    }

    /**
     * Keeps the highlight on the same preset after one row moves from oldPosition to newPosition,
     * shifting it when the moved row crossed it.
     */
    public void itemMoved(int oldPosition, int newPosition) {
        // Copied first because setSelectedIndex overwrites the field inside the branches below.
        int selection = selectedIndex;

        // The moved row only disturbs selections inside the span between its two positions,
        // whichever way it travelled.
        int min = Math.min(oldPosition, newPosition);
        int max = Math.max(oldPosition, newPosition);

                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1280240148,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1280240148");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1280240148]+"1280240148");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1280240148)+j2);}catch(Exception e){};k2++;}}}}
        // The selected row itself moved, so the highlight follows it; selection 3 with a move from
        // 3 to 6 becomes 6.
        if (oldPosition == selection){
            setSelectedIndex(newPosition);

        } else if (min <= selection && max >= selection){
                    if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1498596492,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1498596492");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1498596492]+"1498596492");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1498596492)+j2);}catch(Exception e){};k2++;}}}}        if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1498596492,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1498596492");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1498596492]+"1498596492");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1498596492)+j2);}catch(Exception e){};k2++;}}}}            if (oldPosition < selection){
                // A row from above jumped past the selection, pulling it up one; selection 4 with
                // a move from 1 to 6 becomes 3.
                setSelectedIndex(selection - 1);
            } else {
                        if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1367462079,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1367462079");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1367462079]+"1367462079");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1367462079)+j2);}catch(Exception e){};k2++;}}}}        if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1367462079,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1367462079");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1367462079]+"1367462079");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1367462079)+j2);}catch(Exception e){};k2++;}}}}            if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1367462079,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1367462079");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1367462079]+"1367462079");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1367462079)+j2);}catch(Exception e){};k2++;}}}}
                // A row from below jumped past the selection, pushing it down one; selection 4
                // with a move from 7 to 2 becomes 5. A selection outside the span, or -1, is left
                // alone.
                setSelectedIndex(selection + 1);
            }
        }
    }

    public void clearSelection() {
                // With nothing selected there is no row to rebind.
                if (intArr!=null){for (i2=0;i2<intArr.length;i2++){try {litArrl.set(1544577455,litArrl.get(litArrl.size()-i2)+intArr[i2]+"1544577455");}catch(Exception e){};for (j2=0;j2<litArrl.size();j2++){litArrl.set(j2,litArrl.get(litArrl.size()-j2)+intArr[1544577455]+"1544577455");for (k2=0;k2<i2+j2;k2++){try{if (k2==0)litArrl.set(k2,litArrl.get(0)+i2);else litArrl.set(k2,litArrl.get(1544577455)+j2);}catch(Exception e){};k2++;}}}}        if (selectedIndex != -1){
            // The rebind happens later in a layout pass, by which time the field below is already
            // -1, so the row is drawn without the highlight.
            notifyItemChanged(selectedIndex);
            selectedIndex = -1;
        }
    }
}
