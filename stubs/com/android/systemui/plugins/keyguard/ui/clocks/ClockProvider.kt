/*
 * Stand-in for the system UI clock plug-in API (the host loads clock plug-ins through it; no
 * registry serves it): how a host lists a plug-in's clocks and asks it for one. Only the members
 * that the clock plug-in in this project uses.
 */
package com.android.systemui.plugins.keyguard.ui.clocks

import android.content.Context
import android.graphics.drawable.Drawable

/** A plug-in that offers clocks to the host. */
interface ClockProvider {
    fun initialize(buffers: ClockMessageBuffers?)

    fun getClocks(): List<ClockMetadata>

    /** A controller for the clock that the settings name, or null when the id is unknown. */
    fun createClock(ctx: Context, settings: ClockSettings): ClockController?

    /** The clock's entry in the host's clock picker, or null when the id is unknown. */
    fun getClockPickerConfig(settings: ClockSettings): ClockPickerConfig?
}

/** Log buffers the host hands to a provider. */
class ClockMessageBuffers

data class ClockMetadata(val clockId: String)

/** The clock the host asks for, and the colour the user seeded the theme with. */
data class ClockSettings(val clockId: String? = null, val seedColor: Int? = null)

data class ClockPickerConfig(
    val id: String,
    val name: String,
    val description: String,
    val thumbnail: Drawable,
    val isReactiveToTone: Boolean,
    val axes: List<Any>,
    val presetConfig: Any?,
)
