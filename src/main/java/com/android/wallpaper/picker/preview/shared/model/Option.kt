package com.android.wallpaper.picker.preview.shared.model

import android.graphics.drawable.Drawable
import android.os.PersistableBundle

/** The data of an option in the group. */
data class Option(var drawable: Drawable, var label: String, var contentDiff: PersistableBundle?) {}
