package com.welvavex.app.free.databinding;

import android.view.View;

import com.welvavex.app.free.R;
import com.welvavex.app.free.util.AppUtils;

/**
 * Static adapters called from the generated bindings.
 */
public class BindingAdapters {

    // Nested items get the base keyline plus 8 units per level as left padding.
    public static void setIndentLevel(View view, int level) {
        // Level 0 gives the keyline alone, so a recycled view drops the padding of its previous
        // level; levels below 0 leave the padding untouched. For example, level 2 gives the
        // keyline plus 16dp converted to pixels.
        if (level >= 0) {
            view.setPadding(
                    view.getResources().getDimensionPixelSize(R.dimen.keyline_1_half) + AppUtils.dpToPx(view.getContext(), (float) (level * 8.0)),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
        }
    }
}
