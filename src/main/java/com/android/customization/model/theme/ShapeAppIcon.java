/*
 * Holds one icon drawable and hands out fresh mutable copies, so edits to a copy leave the stored
 * drawable unchanged.
 */
package com.android.customization.model.theme;

import android.graphics.drawable.Drawable;

public class ShapeAppIcon {

    private Drawable mIconDrawable;

    public ShapeAppIcon(Drawable iconDrawable) {
        mIconDrawable = iconDrawable;
    }

    public Drawable getDrawableCopy() {
        return mIconDrawable.getConstantState().newDrawable().mutate();
    }
}
