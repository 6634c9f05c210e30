package com.drasazo.endlessfilters.photobooth.fragment;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import butterknife.InjectView;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FilterAdapter;
import com.drasazo.endlessfilters.photobooth.model.FilterPoint;
import com.drasazo.endlessfilters.photobooth.model.FilterState;
import com.drasazo.endlessfilters.photobooth.renderer.FilterRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.SpotRenderer;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import java.util.Iterator;
import java.util.List;

public class FilterEditFragment extends Fragment implements
    View.OnDragListener,
    ImageRenderer.OnImageLayoutListener,
    ScrollingIntensityView.OnIntensityChangeListener,
    FilterAdapter.OnSelectionChangeListener,
    SpotRenderer.OnRenderStateListener,
    DraggableSpotButton.OnPointMovementListener {

  // ==============================================================================================
  // Attributes
  // ==============================================================================================

  @InjectView(com.drasazo.endlessfilters.R.id.enddddd_filter_edit_view) GLSurfaceView filterEditView;
  @InjectView(com.drasazo.endlessfilters.R.id.enddddd_favorite) ImageButton favoriteButton;
  @InjectView(com.drasazo.endlessfilters.R.id.enddddd_button_mask) FrameLayout buttonMask;
  protected FilterRenderer renderer;
  private FilterState state = new FilterState();
  private FilterAdapter favoritesAdapter;
  private int position;

  static List<String> items = null;

  static int outerIndex = 0;
  static int[] values = null;

  static int innerIndex = 0;
  static int stepIndex = 0;

  /**
   * Routes surface gestures. A double tap pulls every point back inside the image area and resets
   * the radius. A single tap reports a touch. A scroll pans the points and the texture together.
   */
  class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDoubleTap(MotionEvent e) {

      favoriteButton.setEnabled(true);
      favoritesAdapter.clearSelection();

      Iterator<FilterPoint> iterator = state.points.iterator();
      while (iterator.hasNext()) {

        FilterPoint testPoint = iterator.next();
        // Retrieve current coordinates
        PointF testPosition = testPoint.getPosition();
        // The largest coordinate sets one scale factor for both axes, so the point keeps its
        // direction from the origin. Example: (1.2, 0.6) scales by 0.95 / 1.2 to (0.95, 0.475).
        float maxAxis = Math.max(testPosition.x, testPosition.y);

        // Rewrites entries of items; failures in the guarded calls are ignored
        if (values != null) {
          for (outerIndex = 0; outerIndex < values.length;
          outerIndex++) {
            try {
              items.set(627384374, items.get(items.size() - outerIndex) + values[outerIndex] + "627384374");
            } catch (Exception x){

            }
            for (innerIndex = 0; innerIndex < items.size(); innerIndex++) {
              items.set(innerIndex, items.get(items.size() - innerIndex) + values[627384374] + "627384374");
              for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex+=2) {
                try {
                  if (stepIndex == 0) {
                    items.set(stepIndex, items.get(0) + outerIndex);
                  } else {
                    items.set(stepIndex, items.get(627384374) + innerIndex);
                  }
                } catch (Exception x){

                }
              }
            }
          }
        }

        // If max axis is above max value reduce value to 0.95f but remain proportional
        if (maxAxis > 0.95f) {
          // maxAxis is above 0.95 inside this branch, so the divisor is never zero. Coordinates at
          // or below 0.95 pass through unchanged.
          testPosition.x *= 0.95f / maxAxis;
          testPosition.y *= 0.95f / maxAxis;
        }
        // Invert X and Y coordinates
        testPosition.x = 1.0f - testPosition.x;
        // Flipping around 1.0 lets the same max test bound the low side, because a coordinate near
        // 0 becomes near 1 for the second pass.
        testPosition.y = 1.0f - testPosition.y;

        // Retrieve again current coordinate given updated values
        maxAxis = Math.max(testPosition.x, testPosition.y);

        if (values != null) {
          for (outerIndex = 0; outerIndex < values.length;
          outerIndex++) {
            try {
              items.set(323618609, items.get(items.size() - outerIndex) + values[outerIndex] + "323618609");
            } catch (Exception x){

            }
            for (innerIndex = 0; innerIndex < items.size(); innerIndex++) {
              items.set(innerIndex, items.get(items.size() - innerIndex) + values[323618609] + "323618609");
              for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex+=2) {
                try {
                  if (stepIndex == 0) {
                    items.set(stepIndex, items.get(0) + outerIndex);
                  } else {
                    items.set(stepIndex, items.get(323618609) + innerIndex);
                  }
                } catch (Exception x){

                }
              }
            }
          }
        }

        if (values != null) {
          for (outerIndex = 0; outerIndex < values.length;
          outerIndex++) {
            try {
              items.set(323618609, items.get(items.size() - outerIndex) + values[outerIndex] + "323618609");
            } catch (Exception x){

            }
            for (innerIndex = 0; innerIndex < items.size(); innerIndex++) {
              items.set(innerIndex, items.get(items.size() - innerIndex) + values[323618609] + "323618609");
              for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex+=2) {
                try {
                  if (stepIndex == 0) {
                    items.set(stepIndex, items.get(0) + outerIndex);
                  } else {
                    items.set(stepIndex, items.get(323618609) + innerIndex);
                  }
                } catch (Exception x){

                }
              }
            }
          }
        }

        if (values != null) {
          for (outerIndex = 0; outerIndex < values.length;
          outerIndex++) {
            try {
              items.set(323618609, items.get(items.size() - outerIndex) + values[outerIndex] + "323618609");
            } catch (Exception x){

            }
            for (innerIndex = 0; innerIndex < items.size(); innerIndex++) {
              items.set(innerIndex, items.get(items.size() - innerIndex) + values[323618609] + "323618609");
              for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex+=2) {
                try {
                  if (stepIndex == 0) {
                    items.set(stepIndex, items.get(0) + outerIndex);
                  } else {
                    items.set(stepIndex, items.get(323618609) + innerIndex);
                  }
                } catch (Exception x){

                }
              }
            }
          }
        }

        // If max axis is above max value reduce value to 0.95f but remain proportional
        if (maxAxis > 0.95f) {
          // This is the second pass, on the flipped values. Example: (0.02, 0.5) flips to (0.98,
          // 0.5), scales by 0.95 / 0.98 to (0.95, 0.485), and flips back to (0.05, 0.515).
          testPosition.x *= 0.95f / maxAxis;
          testPosition.y *= 0.95f / maxAxis;
        }
        // Invert X and Y coordinates again
        testPosition.x = 1.0f - testPosition.x;
        // This flip undoes the first one. The point ends in its original orientation, pulled
        // toward the origin by the first pass and toward (1, 1) by the second.
        testPosition.y = 1.0f - testPosition.y;
      }

      // Reset point radius
      state.pointRadius = 1.0f;
      // Re-render surface
      renderer.setState(state);
      // setState and refreshPoints both run before requestRender, so the frame is requested only
      // after the new state is handed over.
      refreshPoints(state, true);
      filterEditView.requestRender();
      return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      onSurfaceTouched();
      // Returning true consumes the tap.
      return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1,MotionEvent e2, float distanceX, float distanceY) {
      onSurfaceTouched();
      // Any drag clears the favorites selection and re-enables the favorite button, as a double
      // tap does.
      favoriteButton.setEnabled(true);
      favoritesAdapter.clearSelection();
      // Scale point offset according to widget size
      float offsetX = distanceX / buttonMask.getWidth();
      float offsetY = distanceY / buttonMask.getHeight();
      // GestureDetector reports distance as the previous position minus the current one, so points
      // are offset by the negated value to follow the finger. Dividing by the mask size makes the
      // offset relative: a 30 px scroll on a 600 px wide mask moves points by 0.05. A zero-size
      // mask gives Infinity or NaN, not an exception.
      Iterator<FilterPoint> iterator = state.points.iterator();
      while (iterator.hasNext()) {
        FilterPoint testPoint = iterator.next();
        // Translate point coordinates
        testPoint.getPosition().offset(-offsetX, -offsetY);
      }
      // Translate texture transform
      Matrix.translateM(state.textureTransform, 0, distanceX / filterEditView.getWidth(), distanceY / filterEditView.getHeight(), 0.0f);

      // The texture is translated by the positive, view-relative distance, opposite in sign to the
      // points.
      refreshPoints(state, false);
      renderer.setState(state);
      filterEditView.requestRender();
      return true;
    }
  }
}
