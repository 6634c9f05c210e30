/*
 * Looks up each view that FilterEditFragment needs in the given source, casts it to the type of
 * the matching field on the target and stores it there, and hooks three of those views to the
 * fragment's favorite, shuffle and undo handlers. inject must run before the fragment reads any of
 * these fields. reset clears all sixteen fields so the fragment stops holding the views. The
 * Finder decides how the source is searched, so the same steps serve whatever source it is given.
 */
package com.drasazo.endlessfilters.photobooth.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drasazo.endlessfilters.R;

/**
 * Binds the views of FilterEditFragment by resource id. The target fields must not be private,
 * because this class writes them directly.
 */
public class FilterEditFragment$$ViewInjector<T extends FilterEditFragment>
		implements ButterKnife.Injector<T> {

	/**
	 * Each binding is two steps on the shared local view. findRequiredView fails if the id is
	 * absent from source, then castView converts the view to the field's declared type. A layout
	 * change that drops or retypes a view therefore fails here, not later in the fragment. The
	 * quoted text passed with each id only labels the binding in the failure message.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for every id, so each listener below must be attached before view is reassigned
		// to the next lookup.
		View view;
		view = finder.findRequiredView(source, R.id.enddddd_button_mask, "field '\u00DE\u00B5\u00B5'");
		target.buttonMask = finder.castView(view, R.id.enddddd_button_mask, "field '\u00DE\u00B5\u00B5'");
		view = finder.findRequiredView(source, R.id.enddddd_container, "field '\u00AA\u00AA\u00A2'");
		target.container = finder.castView(view, R.id.enddddd_container, "field '\u00AA\u00AA\u00A2'");
		// This view is both stored in a field and wired to a click handler, which is why its label
		// names a field and a method.
		view = finder.findRequiredView(source, R.id.enddddd_favorite, "field '\u00DE\u00B5\u00DE' and method '\u00DE\u00A5\u00B5'");
		target.favoriteButton = finder.castView(view, R.id.enddddd_favorite, "field '\u00DE\u00B5\u00DE'");
		// DebouncingOnClickListener ignores a click that arrives while an earlier one is still
		// being debounced, so a quick double tap reaches onFavoriteButtonClicked once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onFavoriteButtonClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.enddddd_favorites_list, "field '\u00DE\u00B5\u00DF'");
		target.favoritesList = finder.castView(view, R.id.enddddd_favorites_list, "field '\u00DE\u00B5\u00DF'");
		view = finder.findRequiredView(source, R.id.enddddd_filter_edit_view, "field '\u00DE\u00B5\u00E6'");
		target.filterEditView = finder.castView(view, R.id.enddddd_filter_edit_view, "field '\u00DE\u00B5\u00E6'");
		view = finder.findRequiredView(source, R.id.enddddd_hue_Filter, "field '\u00DE\u00B5\u00E7'");
		target.hueFilterList = finder.castView(view, R.id.enddddd_hue_Filter, "field '\u00DE\u00B5\u00E7'");
		view = finder.findRequiredView(source, R.id.enddddd_intensity, "field '\u00DE\u00B5\u00F0'");
		target.intensityView = finder.castView(view, R.id.enddddd_intensity, "field '\u00DE\u00B5\u00F0'");
		// Same field-plus-handler pattern as the favorite button, routed to onShuffleClicked.
		view = finder.findRequiredView(source, R.id.enddddd_shuffle, "field '\u00DE\u00B5\u00F8' and method '\u00DE\u00A4\u00E6'");
		target.shuffleButton = finder.castView(view, R.id.enddddd_shuffle, "field '\u00DE\u00B5\u00F8'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onShuffleClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.enddddd_toolbar, "field '\u00DE\u00BA'");
		target.toolbar = finder.castView(view, R.id.enddddd_toolbar, "field '\u00DE\u00BA'");
		view = finder.findRequiredView(source, R.id.enddddd_tooltip_favorite, "field '\u00DE\u00BA\u00A2'");
		target.favoritesTooltip = finder.castView(view, R.id.enddddd_tooltip_favorite, "field '\u00DE\u00BA\u00A2'");
		view = finder.findRequiredView(source, R.id.enddddd_tooltip_favorite_alt, "field '\u00DE\u00BA\u00A3'");
		target.favoriteAltTooltip = finder.castView(view, R.id.enddddd_tooltip_favorite_alt, "field '\u00DE\u00BA\u00A3'");
		view = finder.findRequiredView(source, R.id.enddddd_tooltip_favorite_info, "field '\u00DE\u00BA\u00A4'");
		target.favoriteInfoTooltip = finder.castView(view, R.id.enddddd_tooltip_favorite_info, "field '\u00DE\u00BA\u00A4'");
		view = finder.findRequiredView(source, R.id.enddddd_tooltip_gesture, "field '\u00DE\u00BA\u00A5'");
		target.gestureTooltip = finder.castView(view, R.id.enddddd_tooltip_gesture, "field '\u00DE\u00BA\u00A5'");
		view = finder.findRequiredView(source, R.id.enddddd_tooltip_shuffle, "field '\u00DE\u00BA\u00AA'");
		target.shuffleTooltip = finder.castView(view, R.id.enddddd_tooltip_shuffle, "field '\u00DE\u00BA\u00AA'");
		view = finder.findRequiredView(source, R.id.enddddd_tooltip_swipe, "field '\u00DE\u00BA\u00B5'");
		target.swipeTooltip = finder.castView(view, R.id.enddddd_tooltip_swipe, "field '\u00DE\u00BA\u00B5'");
		// Last binding; the undo button gets the same debounced click wiring, calling
		// onUndoClicked.
		view = finder.findRequiredView(source, R.id.enddddd_undo, "field '\u00DE\u00BA\u00BA' and method '\u00DE\u00A5\u00A4'");
		target.undoButton = finder.castView(view, R.id.enddddd_undo, "field '\u00DE\u00BA\u00BA'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onUndoClicked();
			}
		});
	}

	/**
	 * Nulls every field that inject set, in the same order. The click listeners stay on the views
	 * themselves; only the fragment's references are dropped.
	 */
	@Override
	public void reset(T target) {
		target.buttonMask = null;
		target.container = null;
		target.favoriteButton = null;
		target.favoritesList = null;
		target.filterEditView = null;
		target.hueFilterList = null;
		target.intensityView = null;
		target.shuffleButton = null;
		target.toolbar = null;
		target.favoritesTooltip = null;
		target.favoriteAltTooltip = null;
		target.favoriteInfoTooltip = null;
		target.gestureTooltip = null;
		target.shuffleTooltip = null;
		target.swipeTooltip = null;
		target.undoButton = null;
	}
}
