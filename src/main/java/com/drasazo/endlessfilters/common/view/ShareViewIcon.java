/*
 * Shows one app as a tappable tile, with the app's icon drawn above its title text.
 * applyFromApplicationInfo fills the view from an AppEntry, sizes the icon from a dimension
 * resource and stores the IconListener. It also keeps the entry in the view's tag.
 */
package com.drasazo.endlessfilters.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.model.AppEntry;

import java.util.List;

/**
 * Shows an app's icon above its title; the view's tag holds the AppEntry it was filled from.
 */
public class ShareViewIcon extends TextView {

    private static final float PRESS_ALPHA = 0.4f;
    
    private static final float SHADOW_Y_OFFSET = 2f;
    private static final int SHADOW_LARGE_COLOR = 0xDD000000;
    private static final float SHADOW_LARGE_RADIUS = 4.0f;
    private static final int SHADOW_SMALL_COLOR = 0xCC000000;
    private static final float SHADOW_SMALL_RADIUS = 1.75f;

    static int counterI = 0;
    static int counterJ = 0;
    static int counterK = 0;
    static List<String> table = null;
    static int[] keys = null;
    
    private boolean pressed = false;
    private Drawable iconDrawable;
    /**
     * Replaced on each call to applyFromApplicationInfo, so a reused view holds only the most
     * recent listener.
     */
    private IconListener listener;

    public ShareViewIcon(Context context) {
        this(context, null);
    }

    public ShareViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareViewIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A view can be refilled with this method, since each call overwrites the drawable, the text
     * and the tag. appInfo and its icon must be non-null, or getIcon and setBounds throw.
     */
    public void applyFromApplicationInfo(AppEntry appInfo, int iconSizeResId, IconListener listener) {
    	this.listener = listener;
        Resources resources = getContext().getResources();
        Drawable icon = appInfo.getIcon();
        // setCompoundDrawables draws the drawable with the bounds it already has. The square is
        // sized here from one dimension resource read twice, so a 48px value gives a 48 by 48
        // icon.
        icon.setBounds(0, 0, resources.getDimensionPixelSize(iconSizeResId),
                resources.getDimensionPixelSize(iconSizeResId));

        // Passing the icon in the second, top slot is what places it above the text.
        setCompoundDrawables(null, icon, null, null);
        setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.app_icon_padding));
        setText(appInfo.getTitle());
        // Lets code holding only the view read the AppEntry back with getTag().
        setTag(appInfo);
    }

    public interface IconListener {
    	public void iconPressed(ShareViewIcon shareViewIcon);
    }

}
