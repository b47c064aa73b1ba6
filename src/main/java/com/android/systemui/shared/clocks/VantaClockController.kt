/*
 * Drives the Vanta lockscreen clock, which has a small face ticking each minute and a large face
 * ticking each second, both drawn by VantaClockView. Each face pairs its view with a theme, a
 * layout whose AOD burn-in only scales the view, and an animations object that passes doze, fold,
 * charge and tap on to the view. Clock-wide events for time format, zone, locale, weather and
 * alarm go to both views through one shared list, while per-face events handle ticks, theme and
 * font size. After construction, initialize must run to set the doze and fold fractions, theme,
 * zone, format and the first time refresh.
 */
package com.android.systemui.shared.clocks

import android.content.Context
import android.icu.util.TimeZone
import com.android.systemui.customization.clocks.view.DefaultClockFaceLayout
import com.android.systemui.plugins.keyguard.data.model.AlarmData
import com.android.systemui.plugins.keyguard.data.model.WeatherData
import com.android.systemui.plugins.keyguard.data.model.ZenData
import com.android.systemui.plugins.keyguard.ui.clocks.AodClockBurnInModel
import com.android.systemui.plugins.keyguard.ui.clocks.ClockAnimations
import com.android.systemui.plugins.keyguard.ui.clocks.ClockAxisStyle
import com.android.systemui.plugins.keyguard.ui.clocks.ClockConfig
import com.android.systemui.plugins.keyguard.ui.clocks.ClockController
import com.android.systemui.plugins.keyguard.ui.clocks.ClockEventListeners
import com.android.systemui.plugins.keyguard.ui.clocks.ClockEvents
import com.android.systemui.plugins.keyguard.ui.clocks.ClockFaceConfig
import com.android.systemui.plugins.keyguard.ui.clocks.ClockFaceController
import com.android.systemui.plugins.keyguard.ui.clocks.ClockFaceEvents
import com.android.systemui.plugins.keyguard.ui.clocks.ClockPositionAnimationArgs
import com.android.systemui.plugins.keyguard.ui.clocks.ClockSettings
import com.android.systemui.plugins.keyguard.ui.clocks.ClockTickRate
import com.android.systemui.plugins.keyguard.ui.clocks.ClockViewIds
import com.android.systemui.plugins.keyguard.ui.clocks.ThemeConfig
import com.android.systemui.plugins.keyguard.ui.clocks.TimeFormatKind
import java.io.PrintWriter
import java.util.Locale

/**
 * The "Vanta" lockscreen clock: hours over minutes, with a line of light for the seconds.
 */
class VantaClockController(
    val ctx: Context,
    private val settings: ClockSettings?,
) : ClockController {
    companion object {
        const val NAME = "Vanta"
        const val DESCRIPTION = "Split clock: hours over minutes, a line of light for the seconds"
        const val SETTING_LOCK_CLOCK = "vanta_lock_clock"
        const val SETTING_AMBIENT_STYLE = "vanta_ambient_style"
    }

    /**
     * Built lazily on first access; the name and description are the same constants the provider
     * shows in the picker.
     */
    override val config by lazy { ClockConfig(VANTA_CLOCK_ID, NAME, DESCRIPTION) }
    override val eventListeners: ClockEventListeners = ClockEventListeners()
    override val smallClock =
        VantaClockFaceController(
            view =
                VantaClockView(ctx, isLarge = false).apply {
                    id = ClockViewIds.LOCKSCREEN_CLOCK_VIEW_SMALL
                },
            seedColor = settings?.seedColor,
            config = ClockFaceConfig(tickRate = ClockTickRate.PER_MINUTE),
        )
    override val largeClock =
        VantaClockFaceController(
            view =
                VantaClockView(ctx, isLarge = true).apply {
                    id = ClockViewIds.LOCKSCREEN_CLOCK_VIEW_LARGE
                },
            seedColor = settings?.seedColor,
            // The large face shows the seconds, so it ticks every second.
            config = ClockFaceConfig(tickRate = ClockTickRate.PER_SECOND),
        )
    /**
     * Must stay below smallClock and largeClock, because Kotlin runs property initializers in
     * order and would otherwise read them before they are set; events at the end of the class also
     * depends on this list.
     */
    private val clocks = listOf(smallClock.view, largeClock.view)

    inner class VantaClockFaceController(
        override val view: VantaClockView,
        seedColor: Int?,
        override val config: ClockFaceConfig,
    ) : ClockFaceController {
        // Starts as a dark theme with the settings seed color, which matches the colors the init
        // block applies; onThemeChanged replaces it.
        override var theme =
            ThemeConfig(true, seedColor)

        override val layout =
            object : DefaultClockFaceLayout(view) {
                override fun applyAodBurnIn(aodBurnInModel: AodClockBurnInModel) =
                    this@VantaClockFaceController.view.applyBurnIn(aodBurnInModel.scale)
            }
        // Holds zero doze and fold fractions until initialize swaps in an instance built with the
        // real ones; the setter is internal, so only code in this module can swap it.
        override var animations = VantaClockAnimations(view, 0f, 0f)
            internal set

        init {
            view.setColors(true, seedColor ?: vantaAccent(ctx))
        }

        override val events: ClockFaceEvents =
            object : ClockFaceEvents {
                override fun onTimeTick() {
                    view.refreshTime()
                }

                override fun onThemeChanged(theme: ThemeConfig) {
                    this@VantaClockFaceController.theme = theme
                    // A seed color wins when present; otherwise dark themes use the accent1 200
                    // tone from vantaAccent and light themes the darker accent1 600 tone, so a
                    // light theme with a null seed gets accent1 600.
                    val color = theme.seedColor
                        ?: if (theme.isDarkTheme) vantaAccent(ctx)
                        else ctx.getResources().getColor(android.R.color.system_accent1_600, null)
                    view.setColors(theme.isDarkTheme, color)
                }

                override fun onFontSettingChanged(fontSizePx: Float) {
                    view.setTextSizePx(fontSizePx)
                }
            }
    }

    override fun initialize(
        isDarkTheme: Boolean,
        dozeFraction: Float,
        foldFraction: Float,
    ) {
        // Order matters: fractions go in first, then theme, then zone and format, and only then
        // the ticks, so the first refresh draws with the zone and 24-hour setting already applied.
        // Each theme call keeps the face's current seed color and only changes the dark flag.
        largeClock.animations = VantaClockAnimations(largeClock.view, dozeFraction, foldFraction)
        smallClock.animations = VantaClockAnimations(smallClock.view, dozeFraction, foldFraction)
        largeClock.events.onThemeChanged(largeClock.theme.copy(isDarkTheme = isDarkTheme))
        smallClock.events.onThemeChanged(smallClock.theme.copy(isDarkTheme = isDarkTheme))
        events.onTimeZoneChanged(TimeZone.getDefault())
        events.onTimeFormatChanged(TimeFormatKind.getFromContext(ctx))
        smallClock.events.onTimeTick()
        largeClock.events.onTimeTick()
    }

    override fun dump(pw: PrintWriter) {
        pw.print("smallClock=")
        smallClock.view.dump(pw)
        pw.print("largeClock=")
        largeClock.view.dump(pw)
    }

    inner class VantaClockAnimations(val view: VantaClockView, dozeFraction: Float, foldFraction: Float) :
        ClockAnimations {
        init {
            view.setDozeFraction(dozeFraction)
            view.setFoldFraction(foldFraction)
        }

        override fun enter() {
            // Skipped while dozing, so the entry animation only plays on the awake lockscreen;
            // charge below follows the same rule.
            if (!view.isDozing) view.animateEnter()
        }

        override fun doze(fraction: Float) = view.setDozeFraction(fraction)

        override fun fold(fraction: Float) = view.setFoldFraction(fraction)

        override fun charge() {
            if (!view.isDozing) view.animateCharge()
        }

        override fun onPickerCarouselSwiping(swipingFraction: Float) {
            // Slides the view down by half its bottom edge as the swipe fraction drops: with
            // bottom 400, a fraction of 0 gives 200 and a fraction of 1 puts it back at 0.
            view.translationY = view.bottom * 0.5f * (1f - swipingFraction)
        }

        override fun onFidgetTap(x: Float, y: Float) = view.animateTap()

        override fun onPositionAnimated(anim: ClockPositionAnimationArgs) {}

        override fun onFontAxesChanged(style: ClockAxisStyle) {}
    }

    inner class VantaClockEvents : ClockEvents {
        override fun onTimeFormatChanged(formatKind: TimeFormatKind) {
            // Only TimeFormatKind.FULL_DAY turns on 24-hour mode; every other kind sets 12-hour.
            clocks.forEach { it.setIs24Hour(formatKind == TimeFormatKind.FULL_DAY) }
        }

        override fun onTimeZoneChanged(timeZone: TimeZone) {
            // The event brings an ICU zone while the views take java.util.TimeZone, so the zone is
            // rebuilt from its ID.
            val tzCurrent = java.util.TimeZone.getTimeZone(timeZone.id)
            clocks.forEach { it.setTimeZone(tzCurrent) }
        }

        override fun onLocaleChanged(locale: Locale) {
            clocks.forEach { it.setLocale(locale) }
        }

        override fun onZenDataChanged(data: ZenData) {
            // Zen mode does not change this clock.
        }

        override fun onWeatherDataChanged(data: WeatherData) {
            clocks.forEach { it.setWeather(data) }
        }

        override fun onAlarmDataChanged(data: AlarmData) {
            clocks.forEach { it.setAlarm(data) }
        }
    }

    /**
     * Sets the default locale on both views as soon as the controller is built, before initialize
     * runs.
     */
    override val events = VantaClockEvents().apply { onLocaleChanged(Locale.getDefault()) }
}
