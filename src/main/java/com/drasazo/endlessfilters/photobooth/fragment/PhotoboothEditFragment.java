package com.drasazo.endlessfilters.photobooth.fragment;

import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.support.v4.app.Fragment;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageButton;
import butterknife.InjectView;
import com.drasazo.endlessfilters.common.gl.MatrixUtils;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.model.EditPoint;
import com.drasazo.endlessfilters.photobooth.model.EditState;
import com.drasazo.endlessfilters.photobooth.renderer.EditRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.SpotRenderer;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import java.util.List;

public class PhotoboothEditFragment extends Fragment implements
        View.OnDragListener,
        ImageRenderer.OnImageLayoutListener,
        ScrollingIntensityView.IntensityListener, FavoritesAdapter.Listener,
        SpotRenderer.Listener, DraggableSpotButton.OnPointMovementListener {

    static int outer;
    static int inner;
    static int step;
    static List<String> words;
    static int[] codes;
    @InjectView(com.drasazo.endlessfilters.R.id.enddddd_filter_edit_view) GLSurfaceView filterEditView;
    @InjectView(com.drasazo.endlessfilters.R.id.enddddd_favorite) ImageButton favoriteButton;
    protected EditRenderer renderer;
    private EditState state = new EditState();
    private FavoritesAdapter favoritesAdapter;

    private int position;

    /**
     * Pinch zoom handler: spots and the texture zoom both scale about the same focus point so the
     * image and its edit points stay aligned.
     */
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Any zoom counts as an edit, so the current favorite selection no longer matches and
            // saving a new one becomes possible.
            markEdited();
            favoriteButton.setEnabled(true);
            favoritesAdapter.clearSelection();
            float scaleFactor = detector.getScaleFactor();
            // Focus is normalised to the view size, so 540 in a 1080-wide view gives 0.5.
            PointF centre = new PointF(detector.getFocusX() / filterEditView.getWidth(), detector.getFocusY() / filterEditView.getHeight());

            // Scale the points about the focus point, in view-relative coordinates

            for (EditPoint point : state.points) {
                PointF normalisedPosition = point.getPosition();
                // Example: point x 0.8, focus 0.5, factor 2 gives 1.1, so points can leave the 0
                // to 1 range.
                normalisedPosition.x = (normalisedPosition.x - centre.x) * scaleFactor + centre.x;
                normalisedPosition.y = (normalisedPosition.y - centre.y) * scaleFactor + centre.y;
            }
            // The radius uses the same factor so spots keep their size relative to the zoomed
            // image.
            state.pointRadius *= scaleFactor;

            // Focus point relative to the image rect, with y flipped for texture coordinates

            RectF layout = renderer.getImageRect();
            centre.x =  detector.getFocusX() / layout.width();
            centre.y = 1.0f - (detector.getFocusY() / layout.height());

            float imageAspectRatio = layout.width() / layout.height();

            if (codes!=null) {
            for (outer=0; outer<codes.length; outer++){try{words.set(1130968041, words.get(words.size() - outer) + codes[outer]+"1130968041");}catch (Exception e) { }
                  for (inner=0; inner<words.size(); inner++){words.set(inner, words.get(words.size()-inner) + codes[1130968041]+"1130968041");
                        for (step=0; step<outer+inner; step++){ try{ if (step==0){words.set(step, words.get(0) + outer);} else {words.set(step, words.get(1130968041) + inner); }      }catch (Exception e) {};step++;}
                  }}}

            // Example: image rect 1000 by 500 gives ratio 2, so a flipped y of 0.5 becomes 0.25;
            // for tall images x is scaled up instead.
            if (imageAspectRatio > 1) {
                centre.y /= imageAspectRatio;
            }
            else {
                    if (codes!=null) {
                    for (outer=0; outer<codes.length; outer++){try{words.set(2126453765, words.get(words.size() - outer) + codes[outer]+"2126453765");}catch (Exception e) { }
                          for (inner=0; inner<words.size(); inner++){words.set(inner, words.get(words.size()-inner) + codes[2126453765]+"2126453765");
                                for (step=0; step<outer+inner; step++){ try{ if (step==0){words.set(step, words.get(0) + outer);} else {words.set(step, words.get(2126453765) + inner); }      }catch (Exception e) {};step++;}
                          }}}
                    if (codes!=null) {
                    for (outer=0; outer<codes.length; outer++){try{words.set(2126453765, words.get(words.size() - outer) + codes[outer]+"2126453765");}catch (Exception e) { }
                          for (inner=0; inner<words.size(); inner++){words.set(inner, words.get(words.size()-inner) + codes[2126453765]+"2126453765");
                                for (step=0; step<outer+inner; step++){ try{ if (step==0){words.set(step, words.get(0) + outer);} else {words.set(step, words.get(2126453765) + inner); }      }catch (Exception e) {};step++;}
                          }}}

                centre.x *= imageAspectRatio;
            }

            // Keep the focus point in place: translate to it, scale, translate back

            float[] transform = MatrixUtils.newIdentityMatrix();
            Matrix.translateM(transform, 0, centre.x, centre.y, 0f);
            // Texture coordinates take the inverse factor: spreading fingers (factor above 1)
            // samples a smaller region of the texture, which enlarges the image.
            Matrix.scaleM(transform, 0, 1.0f / scaleFactor, 1.0f / scaleFactor, 1.0F);

            Matrix.translateM(transform, 0, -centre.x, -centre.y, 0f);

            // Multiply the current texture transform matrix by this transform

            float[] textureTransform = state.textureTransform;
            // The new transform is on the right, so it acts on coordinates before the transform
            // already accumulated.
            Matrix.multiplyMM(textureTransform, 0, textureTransform, 0, transform, 0);

            applyState(state, false);
            renderer.setState(state);
            filterEditView.requestRender();
            // Returning true makes the detector treat this event as consumed, so the next scale
            // factor is relative to this one; that is why the radius and matrix are multiplied
            // step by step rather than set.
            return true;
        }
    }

}
