/*
 * Forwards drawing to the wrapped drawable through DrawableWrapper, but turns every tint and color
 * filter setter into a no-op. The wrapped drawable therefore keeps whatever colors it already had,
 * whatever a host view tries to apply.
 */
package com.android.systemui.shared.customization.widget;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** Wraps a drawable and ignores every tint and color filter request. */
public final class NoTintDrawableWrapper extends DrawableWrapper {

    /**
     * The given drawable becomes the wrapped one that DrawableWrapper draws and sizes through.
     */
    public NoTintDrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    /**
     * Clearing does nothing either, so a filter set directly on the wrapped drawable before
     * wrapping stays in effect.
     */
    @Override
    public final void clearColorFilter() {}

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public final void setColorFilter(int color, PorterDuff.Mode mode) {}

    /**
     * Each tint overload is overridden on its own, so none of them reaches the wrapped drawable
     * through the base class.
     */
    @Override
    public final void setTint(int tintColor) {}

    @Override
    public final void setTintBlendMode(BlendMode blendMode) {}

    @Override
    public final void setTintList(ColorStateList colorStateList) {}

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {}
}
