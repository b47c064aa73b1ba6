/*
 * Stand-in for the system UI clock plug-in API (no registry serves it): the controller of one
 * clock, its small and large faces, and the events and animations that the host forwards to them.
 * Only the members that the clock plug-in in this project uses.
 */
package com.android.systemui.plugins.keyguard.ui.clocks

import android.content.Context
import android.icu.util.TimeZone
import android.text.format.DateFormat
import android.view.View
import com.android.systemui.plugins.keyguard.data.model.AlarmData
import com.android.systemui.plugins.keyguard.data.model.WeatherData
import com.android.systemui.plugins.keyguard.data.model.ZenData
import java.io.PrintWriter
import java.util.Locale

interface ClockController {
    val config: ClockConfig
    val eventListeners: ClockEventListeners
    val smallClock: ClockFaceController
    val largeClock: ClockFaceController
    val events: ClockEvents

    /** Called by the host once, after the controller is built and before its views show. */
    fun initialize(isDarkTheme: Boolean, dozeFraction: Float, foldFraction: Float)

    fun dump(pw: PrintWriter)
}

data class ClockConfig(val id: String, val name: String, val description: String)

/** Listeners that the host registers on a clock. */
class ClockEventListeners

/** Events that concern the whole clock. */
interface ClockEvents {
    fun onTimeFormatChanged(formatKind: TimeFormatKind)

    fun onTimeZoneChanged(timeZone: TimeZone)

    fun onLocaleChanged(locale: Locale)

    fun onZenDataChanged(data: ZenData)

    fun onWeatherDataChanged(data: WeatherData)

    fun onAlarmDataChanged(data: AlarmData)
}

/** One face (small or large) of a clock. */
interface ClockFaceController {
    val view: View
    val config: ClockFaceConfig
    val theme: ThemeConfig
    val layout: ClockFaceLayout
    val animations: ClockAnimations
    val events: ClockFaceEvents
}

data class ClockFaceConfig(val tickRate: ClockTickRate = ClockTickRate.PER_MINUTE)

/** How often the host calls [ClockFaceEvents.onTimeTick]. */
enum class ClockTickRate {
    PER_MINUTE,
    PER_SECOND,
}

data class ThemeConfig(val isDarkTheme: Boolean, val seedColor: Int?)

interface ClockFaceEvents {
    fun onTimeTick()

    fun onThemeChanged(theme: ThemeConfig)

    fun onFontSettingChanged(fontSizePx: Float)
}

interface ClockFaceLayout {
    fun applyAodBurnIn(aodBurnInModel: AodClockBurnInModel)
}

data class AodClockBurnInModel(val scale: Float)

interface ClockAnimations {
    fun enter()

    fun doze(fraction: Float)

    fun fold(fraction: Float)

    fun charge()

    fun onPickerCarouselSwiping(swipingFraction: Float)

    fun onFidgetTap(x: Float, y: Float)

    fun onPositionAnimated(anim: ClockPositionAnimationArgs)

    fun onFontAxesChanged(style: ClockAxisStyle)
}

class ClockPositionAnimationArgs

class ClockAxisStyle

/** View ids by which the host finds a clock's faces. */
object ClockViewIds {
    val LOCKSCREEN_CLOCK_VIEW_SMALL = View.generateViewId()
    val LOCKSCREEN_CLOCK_VIEW_LARGE = View.generateViewId()
}

enum class TimeFormatKind {
    HALF_DAY,
    FULL_DAY;

    companion object {
        /** The user's 12- or 24-hour setting. */
        fun getFromContext(context: Context) =
            if (DateFormat.is24HourFormat(context)) FULL_DAY else HALF_DAY
    }
}
