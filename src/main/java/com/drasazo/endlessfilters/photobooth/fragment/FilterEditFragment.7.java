package com.drasazo.endlessfilters.photobooth.fragment;
import android.opengl.GLSurfaceView;
import android.support.v4.app.Fragment;
import android.view.View;
import butterknife.InjectView;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.almeros.android.multitouch.LongPressGestureDetector;
import com.drasazo.endlessfilters.common.renderer.ImageLayoutHelper;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FilterAdapter;
import com.drasazo.endlessfilters.photobooth.renderer.PhotoBoothRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.FilterPanel;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;

/**
 * Fragment used to work on filters on given image.
 *
 */
public class FilterEditFragment extends Fragment
		implements View.OnDragListener, ImageLayoutHelper.OnImageLayoutListener,
		ScrollingIntensityView.OnIntensityChangeListener, FilterAdapter.OnFilterSelectedListener,
		FilterPanel.OnFilterChangeListener, DraggableSpotButton.OnPointMovementListener {

	protected PhotoBoothRenderer renderer;
	@InjectView(R.id.enddddd_filter_edit_view) GLSurfaceView filterEditView;

	/**
	 * Holding a long press draws the image without filters, and releasing brings them back, so the
	 * user can compare before and after.
	 */
	class LongPressListener implements LongPressGestureDetector.OnLongPressGestureListener {

		@Override
		public void onLongPressBegin(LongPressGestureDetector detector) {
			renderer.setDrawFilters(false);
			// Ask the view to redraw so the image without filters shows while the finger is still
			// down.
			filterEditView.requestRender();
			fadeOutButtons();
		}

		@Override
		public void onLongPressEnd(LongPressGestureDetector detector) {
			renderer.setDrawFilters(true );
			// Redraw again, or the unfiltered frame would stay on screen.
			filterEditView.requestRender();
		}
	}
}
