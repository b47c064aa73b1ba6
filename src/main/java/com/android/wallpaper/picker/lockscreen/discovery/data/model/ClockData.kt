/* The clock of a layout set: its id, font axis values and its bounds as fractions of the screen. */
package com.android.wallpaper.picker.lockscreen.discovery.data.model

import android.graphics.RectF

class ClockData {
    @JvmField var clockId: String? = null
    @JvmField var axisSettings: Map<String, Float>? = null
    @JvmField var bounds: RectF? = null
}
