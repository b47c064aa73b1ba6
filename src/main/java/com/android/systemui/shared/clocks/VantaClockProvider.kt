/*
 * Offers exactly one clock ID and builds controllers and picker entries only for that ID. Both
 * createClock and getClockPickerConfig first look the requested ID up in getClocks and log and
 * return null when it is missing, so an unknown ID never reaches VantaClockController.
 */
package com.android.systemui.shared.clocks

import android.content.Context
import android.util.Log
import com.android.systemui.plugins.keyguard.ui.clocks.ClockController
import com.android.systemui.plugins.keyguard.ui.clocks.ClockMessageBuffers
import com.android.systemui.plugins.keyguard.ui.clocks.ClockMetadata
import com.android.systemui.plugins.keyguard.ui.clocks.ClockPickerConfig
import com.android.systemui.plugins.keyguard.ui.clocks.ClockProvider
import com.android.systemui.plugins.keyguard.ui.clocks.ClockSettings

/** Supports the single "Vanta" lockscreen clock and nothing else. */
class VantaClockProvider(
    private val context: Context,
) : ClockProvider {
    override fun getClocks() = listOf(ClockMetadata(VANTA_CLOCK_ID))

    override fun createClock(ctx: Context, settings: ClockSettings): ClockController? {
        if (getClocks().none { it.clockId == settings.clockId }) {
            Log.i(TAG, "${settings.clockId} is unsupported by $TAG")
            return null
        }
        return VantaClockController(ctx, settings)
    }

    override fun getClockPickerConfig(settings: ClockSettings): ClockPickerConfig? {
        if (getClocks().none { it.clockId == settings.clockId }) {
            Log.i(TAG, "${settings.clockId} is unsupported by $TAG")
            return null
        }

        // The thumbnail uses the settings seed color and falls back to the accent taken from the
        // provider's own context, not from the context passed to createClock.
        return ClockPickerConfig(
            VANTA_CLOCK_ID,
            VantaClockController.NAME,
            VantaClockController.DESCRIPTION,
            VantaClockThumbnail(settings.seedColor ?: vantaAccent(context)),
            true,
            emptyList(),
            null,
        )
    }

    override fun initialize(buffers: ClockMessageBuffers?) {}
}
