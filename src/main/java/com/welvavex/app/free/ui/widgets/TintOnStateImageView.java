/*
 * Recolours its image with a tint picked by its current drawable state, such as pressed or
 * selected, from a colour state list read from XML attributes.
 */
package com.welvavex.app.free.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welvavex.app.free.AppAttrs;
import com.welvavex.app.free.R;

public class TintOnStateImageView extends ImageView {

    private ColorStateList tintList;

    public TintOnStateImageView(Context context) {
        // This constructor skips init, so tintList stays null and no tint is applied.
        super(context);
    }

    public TintOnStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TintOnStateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.Styleables.TintOnStateImageView, defStyle, 0);
        // Reads the first attribute of the TintOnStateImageView styleable; null when the attribute
        // is not set.
        tintList = typedArray.getColorStateList(0);
        typedArray.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A non-stateful list has one colour for every state, so it is never applied here.
        if (tintList != null && tintList.isStateful()) {
            applyTint();
        }
    }

    /**
     * Sets the colour of the view to the colour specified for the Drawable state.
     */
    @SuppressWarnings("deprecation")
    private void applyTint() {
        // SRC_IN keeps the image's alpha and replaces its colours; states missing from the list
        // fall back to the nav_drawer_item_icon_normal colour.
        super.setColorFilter(tintList.getColorForState(getDrawableState(), getResources().getColor(R.color.nav_drawer_item_icon_normal)), PorterDuff.Mode.SRC_IN);
    }

}
