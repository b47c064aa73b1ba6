/*
 * A SectionView for the font section that adds no behavior and only forwards the XML inflation
 * constructor.
 */
package com.android.customization.picker.font;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/** Section view for font. */
public final class FontSectionView extends SectionView {

    public FontSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
