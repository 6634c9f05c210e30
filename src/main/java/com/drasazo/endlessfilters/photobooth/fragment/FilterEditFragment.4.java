package com.drasazo.endlessfilters.photobooth.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import butterknife.InjectView;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.activity.ViewerActivity;
import com.drasazo.endlessfilters.photobooth.adapter.FavoritesAdapter;
import com.drasazo.endlessfilters.photobooth.model.FilterPoint;
import com.drasazo.endlessfilters.photobooth.model.FilterState;
import com.drasazo.endlessfilters.photobooth.renderer.PointFilterRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.FilterRenderer;
import com.drasazo.endlessfilters.photobooth.util.TooltipHelper;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits filter points over a GL preview. The fragment receives drag, layout, intensity, favorite
 * and render callbacks, and places one button over the image for each point.
 */
public class FilterEditFragment extends Fragment implements
        View.OnDragListener, ImageRenderer.OnImageLayoutListener, ScrollingIntensityView.OnValueChangeListener,
        FavoritesAdapter.Callback, FilterRenderer.RenderListener, DraggableSpotButton.OnPointMovementListener {

    /**
     * The same key has to be used for shouldShowTooltip, showTooltip and isShowing, or the checks
     * will not match the tooltip that was shown.
     */
    private static final String TOOLTIP_GESTURE = decodeString(1575); // $NON-NLS-1$

    static  int outerIndex =0,innerIndex=0,innerCount = 0;
    static int [] intArray = null;
    static List<String> stringList = null;
    /**
     * Set only by setImageBounds with a non-null rect. onPointMoved divides by its width and
     * height.
     */
    protected RectF imageBounds;
    @InjectView(R.id.enddddd_button_mask) FrameLayout buttonMask;
    protected PointFilterRenderer renderer;
    @InjectView(R.id.enddddd_filter_edit_view) GLSurfaceView filterEditView;
    @InjectView(R.id.enddddd_favorite) ImageButton favoriteButton;
    @InjectView(R.id.enddddd_tooltip_gesture) ImageView tooltipGestureView;
    private List<ImageButton> buttonList;
    private FavoritesAdapter favoritesAdapter;
    /**
     * The renderer is handed this same object through setState after each change.
     */
    private FilterState state = new FilterState();
    private Handler handler = new Handler();
    private TooltipHelper tooltipHelper;
    /**
     * Cancelled from the handler when the gesture tooltip appears.
     */
    private Runnable hideTooltipRunnable = new Runnable() {
        @Override
        public void run() {
            hideTooltip();
        }
    };

    /**
     * Turns a point's image-relative position into a translation that centres the button on that
     * spot. The rect's left and top are not added, so the translation is measured from the
     * button's parent origin.
     */
    private void applyButtonPosition(final ImageButton button, final FilterPoint point, final boolean animate) {
        RectF imageRect = renderer.getImageRect();
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{ stringList.set(1524092444, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1524092444");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1524092444])+"1524092444");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1524092444) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        // A null rect means the renderer has no image layout yet. The call is posted to the next
        // animation frame and keeps retrying every frame until a rect is available.
        if (imageRect == null) {
            ViewCompat.postOnAnimation(filterEditView, new Runnable() {
                @Override
                public void run() {
                    positionButton(button, point, animate);
                }
            });
            
        } else {
            // button.getWidth() / 2 is integer division. With position x 0.5, image width 800 and
            // button width 61, x = 400 - 30 = 370.
            float x = point.getPosition().x * imageRect.width() - button.getWidth() / 2;
            float y = point.getPosition().y * imageRect.height() - button.getHeight() / 2;
            if(intArray!=null){
                for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                    try{ stringList.set(1550971489, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1550971489");}catch (Exception e){}
                    for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                        stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1550971489])+"1550971489");
                        for(innerCount=0;innerCount<outerIndex+innerIndex;){
                            try{
                                if (innerCount == 0) {
                                    stringList.set(innerCount, stringList.get(0) + outerIndex);
                                } else {
                                    stringList.set(innerCount, stringList.get(1550971489) + innerIndex);
                                }
                            }catch (Exception e){}

                            innerCount++;
                            innerCount++;
                        }
                    }
                }
            }
            if(intArray!=null){
                for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                    try{ stringList.set(1550971489, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1550971489");}catch (Exception e){}
                    for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                        stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1550971489])+"1550971489");
                        for(innerCount=0;innerCount<outerIndex+innerIndex;){
                            try{
                                if (innerCount == 0) {
                                    stringList.set(innerCount, stringList.get(0) + outerIndex);
                                } else {
                                    stringList.set(innerCount, stringList.get(1550971489) + innerIndex);
                                }
                            }catch (Exception e){}                             innerCount++;
                            innerCount++;
                        }
                    }
                }
            }
            // Both axes animate together in one AnimatorSet with the default duration, so the
            // button moves in a straight line.
            if (animate) {
                List<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_X, x));
                animators.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, y));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.start();
            } else {
                // The non-animated path sets the translation at once. Dragging relies on this.
                button.setTranslationX(x);
                button.setTranslationY(y);
            }
        }
    }

    /**
     * Public entry point for placing a button. It is also what the deferred retry calls once the
     * image rect exists.
     */
    public void positionButton(final ImageButton button, final FilterPoint point, boolean animate) {
        applyButtonPosition(button, point, animate);
    }

    /**
     * Stores the image rect and fits buttonMask over it. A null rect is ignored and the previous
     * bounds stay in place.
     */
    protected void setImageBounds(RectF imageRect) {
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{ stringList.set(1558305457, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1558305457");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1558305457])+"1558305457");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1558305457) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        if (imageRect != null) {
            imageBounds = imageRect;
            ViewGroup.LayoutParams mask = buttonMask.getLayoutParams();
            // The int cast truncates the size, so a width of 799.7 becomes 799.
            mask.width = (int) imageRect.width();
            mask.height = (int) imageRect.height();
            buttonMask.setLayoutParams(mask);
            // The mask is moved to the image's top-left corner rather than having its layout
            // margins changed.
            buttonMask.setTranslationX(imageRect.left);
            buttonMask.setTranslationY(imageRect.top);
        }
    }

    /**
     * Shows the gesture tooltip only while the fragment is resumed, the helper still wants it
     * shown, and no other tooltip is visible. Otherwise nothing happens, including the button
     * fade-in.
     */
    public void showGestureTooltip() {
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{ stringList.set(1260303811, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1260303811");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1260303811])+"1260303811");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1260303811) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        if (isResumed() && tooltipHelper.shouldShowTooltip(TOOLTIP_GESTURE) && !tooltipHelper.tooltipsVisible()) {
            tooltipHelper.showTooltip(FilterEditFragment.this, TOOLTIP_GESTURE, tooltipGestureView,
                    10000L, 0, new TooltipHelper.TooltipDismissListener() {
                        @Override
                        public void onTooltipDismiss(View tooltip, int reason) {
                            onTooltipDismissed(tooltip, reason);
                        }
                    });
            if(intArray!=null){
                for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                    try{ stringList.set(1935296278, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1935296278");}catch (Exception e){}
                    for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                        stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1935296278])+"1935296278");
                        for(innerCount=0;innerCount<outerIndex+innerIndex;){
                            try{
                                if (innerCount == 0) {
                                    stringList.set(innerCount, stringList.get(0) + outerIndex);
                                } else {
                                    stringList.set(innerCount, stringList.get(1935296278) + innerIndex);
                                }
                            }catch (Exception e){}
                            innerCount++;
                            innerCount++;
                        }
                    }
                }
            }
            if(intArray!=null){
                for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                    try{ stringList.set(1935296278, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1935296278");}catch (Exception e){}
                    for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                        stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1935296278])+"1935296278");
                        for(innerCount=0;innerCount<outerIndex+innerIndex;){
                            try{
                                if (innerCount == 0) {
                                    stringList.set(innerCount, stringList.get(0) + outerIndex);
                                } else {
                                    stringList.set(innerCount, stringList.get(1935296278) + innerIndex);
                                }
                            }catch (Exception e){}
                            innerCount++;
                            innerCount++;
                        }
                    }
                }
            }
            // Checks again that the tooltip actually appeared. The pending hide is cancelled only
            // in that case, and the buttons fade in only in that case.
            if (tooltipHelper.isShowing(TOOLTIP_GESTURE)) {
                handler.removeCallbacks(hideTooltipRunnable);
                if(intArray!=null){
                    for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                        try{ stringList.set(1201475731, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1201475731");}catch (Exception e){}
                        for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                            stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1201475731])+"1201475731");
                            for(innerCount=0;innerCount<outerIndex+innerIndex;){
                                try{
                                    if (innerCount == 0) {
                                        stringList.set(innerCount, stringList.get(0) + outerIndex);
                                    } else {
                                        stringList.set(innerCount, stringList.get(1201475731) + innerIndex);
                                    }
                                }catch (Exception e){}
                                innerCount++;
                                innerCount++;
                            }
                        }
                    }
                }
                if(intArray!=null){
                    for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                        try{ stringList.set(1201475731, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1201475731");}catch (Exception e){}
                        for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                            stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1201475731])+"1201475731");
                            for(innerCount=0;innerCount<outerIndex+innerIndex;){
                                try{
                                    if (innerCount == 0) {
                                        stringList.set(innerCount, stringList.get(0) + outerIndex);
                                    } else {
                                        stringList.set(innerCount, stringList.get(1201475731) + innerIndex);
                                    }
                                }catch (Exception e){}
                                innerCount++;
                                innerCount++;
                            }
                        }
                    }
                }
                // The buttons fade in 500 ms apart: button 0 at once, button 1 at 500 ms, button 2
                // at 1000 ms. Each runnable is posted on its own button's animation queue.
                for (int i = 0; i < buttonList.size(); i++) {
                    final ImageButton button = buttonList.get(i);
                    ViewCompat.postOnAnimationDelayed(button, new Runnable() {
                        @Override
                        public void run() {
                            fadeInButton(button);
                        }
                    }, i * 500);
                }
            }
        }
    }

    /**
     * Only dismiss reason 1 opens ViewerActivity, and only while the fragment is resumed. Every
     * other reason is ignored.
     */
    public void onTooltipDismissed(View tooltip, int reason) {
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{        stringList.set(1822123585, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1822123585");       }catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1822123585])+"1822123585");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1822123585) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{        stringList.set(1822123585, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1822123585");       }catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1822123585])+"1822123585");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1822123585) + innerIndex);
                            }
                        }catch (Exception e){}                     innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        if (isResumed() && reason == 1) {
            Intent intent = new Intent(getActivity(), ViewerActivity.class);
            // The viewer is started with its controls hidden.
            intent.putExtra(ViewerActivity.KEY_SHOW_CONTROLS, false);
            startActivity(intent);
        }
    }

    /**
     * Animates alpha from its current value up to 1.0. The resumed check runs when the delayed
     * call fires, because the fragment may have paused since the fade was scheduled. If it has,
     * the button keeps its current alpha.
     */
    public void fadeInButton(final ImageButton button) {
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{stringList.set(1820899336, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"1820899336");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[1820899336])+"1820899336");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(1820899336) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        if (isResumed()) {
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(button, View.ALPHA, 1.0F);
            fadeIn.start();
        }
    }

    /**
     * reqGlEsVersion holds the major version in the upper 16 bits, so 0x20000 is ES 2.0 and
     * 0x30000 also passes. A build fingerprint starting with a fixed prefix is accepted too.
     * getActivity() must be non-null, so call this only while the fragment is attached.
     */
    private boolean supportsOpenGlEs2() {
        final ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(decodeString(11628));
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo.reqGlEsVersion >= 0x20000 || Build.FINGERPRINT.startsWith(decodeString(11652)); // $NON-NLS-1$
    }

    /**
     * Called for each movement of a dragged spot. The view's tag must hold an Integer index into
     * state.points; a missing or non-Integer tag fails when it is cast or unboxed. Indices at or
     * beyond the list size are ignored, so a button without a matching point does nothing.
     */
    @Override
    public void onPointMoved(DraggableSpotButton view) {
        final int index = (Integer)view.getTag();
        if(intArray!=null){
            for(outerIndex=0;outerIndex<intArray.length;outerIndex++){
                try{stringList.set(429676920, stringList.get(stringList.size()-outerIndex)+(intArray[outerIndex])+"429676920");}catch (Exception e){}
                for(innerIndex=0;innerIndex<stringList.size();innerIndex++){
                    stringList.set(innerIndex, stringList.get(stringList.size()-innerIndex)+(intArray[429676920])+"429676920");
                    for(innerCount=0;innerCount<outerIndex+innerIndex;){
                        try{
                            if (innerCount == 0) {
                                stringList.set(innerCount, stringList.get(0) + outerIndex);
                            } else {
                                stringList.set(innerCount, stringList.get(429676920) + innerIndex);
                            }
                        }catch (Exception e){}
                        innerCount++;
                        innerCount++;
                    }
                }
            }
        }
        if (index < state.points.size()) {
            FilterPoint point = state.points.get(index);
            // Converts the button's pixel position into a fraction of the image size. For example,
            // (200, 150) in an 800x600 image becomes (0.25, 0.25). imageBounds must already be set
            // by setImageBounds, and a zero width or height gives an infinite or NaN position.
            point.setPosition(new PointF(view.getPosition().x / imageBounds.width(), view.getPosition().y / imageBounds.height()));
            // The button is placed without animation so it stays under the finger instead of
            // trailing behind it.
            applyButtonPosition(view, point, false);
            // The whole state is handed back to the renderer before the redraw is requested, so
            // the frame uses the moved point.
            renderer.setState(state);
            filterEditView.requestRender();
            // After any move, the favorite button is enabled and no favorite stays selected in the
            // adapter.
            favoriteButton.setEnabled(true);
            favoritesAdapter.clearSelection();
        }
    }

    /**
     * Runs before a drag starts, so preparation happens ahead of the first onPointMoved.
     */
    @Override
    public void willMove(DraggableSpotButton draggableSpotButton, PointF pointF) {
        prepareForPointMove();
    }

    /**
     * The value is stored as given and is not clamped here; its range comes from the intensity
     * view. The whole state is re-sent to the renderer before the redraw.
     */
    @Override
    public void onValueChange(ScrollingIntensityView intensityView, float value) {
        state.filterStrength = value;
        renderer.setState(state);
        filterEditView.requestRender();
    }
}
