/*
 * Draws a lock-screen clock straight onto the canvas, with a large variant and a small one.
 * Setters and refreshTime store the time strings, colors, doze, fold and burn-in state, and they
 * invalidate or relayout only when something changes. Formatting runs once per minute, when
 * refreshTime sees a new minute value, and that same tick re-reads the style and ambient settings.
 * onMeasure and onDraw work purely from that cached state. Animators only write one fraction or
 * scale field and then invalidate, and entering doze cancels the awake-only animators first.
 */
package com.android.systemui.shared.clocks

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.media.MediaMetadata
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.android.systemui.customization.clocks.R
import com.android.systemui.plugins.keyguard.data.model.AlarmData
import com.android.systemui.plugins.keyguard.data.model.WeatherData
import java.io.PrintWriter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

/**
 * Vanta lock-screen clock, drawn directly on the canvas.
 *
 * The large instance picks its layout from the secure setting `vanta_lock_clock`:
 *   split — hours above minutes, with a seconds line between them that fills across
 *           the text width while awake and doubles as the charge sweep.
 *   stack — the date above HH:MM.
 *   mono  — HH:MM left-aligned.
 * The small instance always draws a single HH:MM line. The large instance additionally
 * owns an ambient line (`vanta_ambient_style`): clock / weather / media / minimal.
 * The whole composition fades and drifts against burn-in as the doze fraction rises.
 */
class VantaClockView(context: Context, val isLarge: Boolean) : View(context) {

    // --- formatting state -------------------------------------------------

    private enum class Style { SPLIT, STACK, MONO, SMALL }

    /**
     * Text faces are created once and shared, so each layout only swaps which face a paint uses
     * and never builds a new one.
     */
    private val thin: Typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
    private val light: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    private val medium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    /**
     * The style is fixed at construction; for the large instance, refreshTime re-reads it again on
     * every minute change.
     */
    private var style: Style = if (isLarge) readStyle() else Style.SMALL
    private var baseTextSize: Float =
        resources.getDimension(if (isLarge) R.dimen.large_clock_text_size
        else R.dimen.small_clock_text_size)

    /**
     * One Calendar is reused for every tick, and its time zone also feeds buildDateFormat.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var locale: Locale = Locale.getDefault()
    private var is24Hour: Boolean = android.text.format.DateFormat.is24HourFormat(context)
    /**
     * Kotlin initializes properties in declaration order, so this call needs calendar and locale
     * above it to be set already.
     */
    private var dateFormat: DateFormat = buildDateFormat()
    private var hours = "00"
    private var minutes = "00"
    private var date = ""
    /**
     * -1 never equals a real minute, so the first refreshTime always formats; setters reset it to
     * force a reformat.
     */
    private var lastMinute = -1
    /** Minutes since the epoch at the last reformat, so a jump by whole hours still reformats. */
    private var lastMinuteStamp = -1L

    // Ambient content — read when entering AOD and on the minute tick; no per-frame I/O.
    private var ambient: Ambient = if (isLarge) readAmbient() else Ambient.NONE
    private var weather: WeatherData? = null
    private var alarmMillis: Long? = null
    private var media = ""
    private var ambientLine = ""

    private var white: Int = Color.WHITE
    private var accent: Int = 0xFF00FFFF.toInt()

    // 0 = fully awake, 1 = full AOD.
    private var dozeFraction = 0f

    // Seconds-line proxy: eases toward minute progress, jumps on minute turn.
    private var secondsFraction = 0f

    // Motion — a fold fades, a charge/tap pings, the first frame settles in, and
    // burn-in drifts the whole composition so it never rests on one set of pixels.
    private var foldFraction = 0f
    private var enterFraction = 1f
    private var chargeFraction = 0f
    private var tapScale = 1f
    private var burnInScale = 1f
    private var shiftX = 0f
    private var shiftY = 0f

    /**
     * Each animator is cancelled before it is replaced, so at most one of each kind writes its
     * field at a time.
     */
    private var secondsAnimator: ValueAnimator? = null
    private var enterAnimator: ValueAnimator? = null
    private var chargeAnimator: ValueAnimator? = null
    private var tapAnimator: ValueAnimator? = null

    private val density = resources.displayMetrics.density

    // --- paints -----------------------------------------------------------

    private val hourPaint = textPaint(thin)
    private val minutePaint = textPaint(thin)
    private val outlinePaint = textPaint(thin).apply {
        style = Paint.Style.STROKE
        strokeWidth = density * 1.2f
    }
    private val datePaint = textPaint(medium).apply { letterSpacing = 0.18f }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ambientPaint = textPaint(light).apply { letterSpacing = 0.06f }
    private val digitBounds = Rect()

    /**
     * This block comes after the paints and formatting fields, because applyTextSizes and
     * refreshTime read all of them.
     */
    init {
        applyTextSizes()
        refreshTime()
    }

    /** True while actually showing an AOD composition. */
    val isDozing: Boolean get() = dozeFraction > 0.5f

    /**
     * Clearing the shader makes ensureLineShader rebuild the seconds-line gradient with the new
     * accent on the next split frame.
     */
    fun setColors(isDarkTheme: Boolean, accent: Int) {
        white = if (isDarkTheme) Color.WHITE else VOID_GLASS
        this.accent = accent
        linePaint.shader = null
        invalidate()
    }

    fun setTextSizePx(px: Float) {
        // Only the large clock resizes; zero, negative or unchanged sizes are ignored, so no
        // needless layout pass happens.
        if (!isLarge || px <= 0f || px == baseTextSize) return
        baseTextSize = px
        applyTextSizes()
        requestLayout()
        invalidate()
    }

    fun setIs24Hour(is24: Boolean) {
        if (is24Hour == is24) return
        is24Hour = is24
        // refreshTime only reformats when the minute changes, so resetting lastMinute forces the
        // new hour format to show now.
        lastMinute = -1
        refreshTime()
    }

    /**
     * The ICU date format carries its own time zone, so it is rebuilt to match the calendar before
     * reformatting.
     */
    fun setTimeZone(timeZone: TimeZone) {
        calendar.timeZone = timeZone
        dateFormat = buildDateFormat()
        lastMinute = -1
        refreshTime()
    }

    fun setLocale(locale: Locale) {
        this.locale = locale
        dateFormat = buildDateFormat()
        lastMinute = -1
        refreshTime()
    }

    fun setWeather(data: WeatherData?) {
        weather = data
        rebuildAmbientLine()
    }

    fun setAlarm(data: AlarmData) {
        alarmMillis = data.nextAlarmMillis
        rebuildAmbientLine()
    }

    fun setDozeFraction(fraction: Float) {
        val clamped = fraction.coerceIn(0f, 1f)
        // Repeated values return early, which spares the ambient refresh and the invalidation.
        if (clamped == dozeFraction) return
        // The ambient refresh runs only on the step from fully awake to any doze amount, not on
        // every doze frame.
        if (isLarge && clamped > 0f && dozeFraction == 0f) {
            // Entering AOD — refresh ambient content once.
            ambient = readAmbient()
            // Media is read only while doze begins here, or on a minute tick while dozing, which
            // keeps session queries out of the awake path.
            if (ambient == Ambient.MEDIA) media = readMedia()
            rebuildAmbientLine()
        }
        dozeFraction = clamped
        if (clamped > 0f) {
            // Animations are for the awake device — settle state before the AOD frame.
            secondsAnimator?.cancel()
            enterAnimator?.cancel()
            // A forced 1 removes the enter rise and the reveal cut, so the first doze frame draws
            // in its settled position.
            enterFraction = 1f
        }
        // The burn-in offset is recomputed here, but onDraw scales it by the doze fraction, so
        // awake frames never move.
        updateBurnInShift()
        invalidate()
    }

    /** 0 = open, 1 = fully folded away. */
    fun setFoldFraction(fraction: Float) {
        foldFraction = fraction.coerceIn(0f, 1f)
        invalidate()
    }

    /** Burn-in scale applied to the composition; non-positive values reset it to 1. */
    fun applyBurnIn(scale: Float) {
        // Any non-positive scale falls back to 1, so the composition never collapses or flips.
        burnInScale = if (scale > 0f) scale else 1f
        invalidate()
    }

    /** Re-read the clock from the system clock. */
    fun refreshTime() {
        // The work splits in two: minute-level formatting runs only on a new minute, while the
        // seconds line and invalidate run on every call.
        calendar.timeInMillis = System.currentTimeMillis()
        val minute = calendar.get(Calendar.MINUTE)
        val minuteStamp = calendar.timeInMillis / 60_000
        if (minute != lastMinute || minuteStamp != lastMinuteStamp) {
            lastMinute = minute
            lastMinuteStamp = minuteStamp
            val hour24 = calendar.get(Calendar.HOUR_OF_DAY)
            // Calendar.HOUR runs 0..11, so midnight and noon map to 12; with %02d, 13:07 in
            // 12-hour mode shows "01" and minutes "07".
            val hours12 = calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
            hours = String.format(locale, "%02d", if (is24Hour) hour24 else hours12)
            minutes = String.format(locale, "%02d", minute)
            // The date is uppercased in the clock's locale, so locale-specific case rules apply.
            date = dateFormat.format(calendar.time).uppercase(locale)
            // Only the stack style shows the date, so only its content description includes it.
            contentDescription = if (style == Style.STACK) {
                "$date $hours:$minutes"
            } else {
                "$hours:$minutes"
            }
            if (isLarge) {
                ambient = readAmbient()
                // The isDozing check keeps awake minute ticks from querying media sessions.
                if (ambient == Ambient.MEDIA && isDozing) media = readMedia()
                rebuildAmbientLine()
                // The style setting can change while the UI runs; it takes effect
                // here on the minute tick, like the ambient switch above.
                val s = readStyle()
                if (s != style) {
                    style = s
                    // A new style changes paint sizes, so they are recomputed before requestLayout
                    // measures with them.
                    applyTextSizes()
                }
            }
            updateBurnInShift()
            // Layout is requested each minute because the widths measured from the current strings
            // can change.
            requestLayout()
        }
        // The target is one second ahead, so second 29 aims at 0.5 and second 59 reaches 1.0; the
        // next minute's lower target makes the line jump back.
        if (style == Style.SPLIT) animateSecondsTo((calendar.get(Calendar.SECOND) + 1) / 60f)
        invalidate()
    }

    /** One-shot settle-in. */
    fun animateEnter() {
        enterAnimator?.cancel()
        // OvershootInterpolator takes enterFraction slightly past 1; onDraw caps the reveal at 1
        // but still uses the overshoot in the rise offset.
        enterAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SLOW_MS
            interpolator = OvershootInterpolator(1.2f)
            addUpdateListener {
                enterFraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun animateCharge() {
        chargeAnimator?.cancel()
        // The values go 0 to 1 to 0 over 1260 ms, so the charge sweep fills, thickens, and then
        // falls back to nothing.
        chargeAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            duration = SLOW_MS * 3
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                chargeFraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun animateTap() {
        tapAnimator?.cancel()
        // The tap shrinks the composition to 96% and springs back past 1, over 480 ms.
        tapAnimator = ValueAnimator.ofFloat(0.96f, 1f).apply {
            duration = BASE_MS * 2
            interpolator = OvershootInterpolator(3f)
            addUpdateListener {
                tapScale = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun animateSecondsTo(target: Float) {
        secondsAnimator?.cancel()
        // The line snaps instead of animating when dozing, when detached, or when it moves
        // backward at a minute turn, because easing back down would read as time reversing.
        if (isDozing || !isAttachedToWindow || target < secondsFraction) {
            secondsFraction = target
            return
        }
        secondsAnimator = ValueAnimator.ofFloat(secondsFraction, target).apply {
            duration = BASE_MS * 2
            interpolator = OvershootInterpolator(0.8f)
            addUpdateListener {
                secondsFraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    // --- text size ----------------------------------------------------------

    private fun applyTextSizes() {
        // Every size comes from baseTextSize; with a base of 200 px, stack hours are 116 px and
        // its date 26 px, while mono hours are 60 px.
        val s = baseTextSize
        when (style) {
            Style.SPLIT -> {
                hourPaint.textSize = s; minutePaint.textSize = s
                hourPaint.typeface = thin; minutePaint.typeface = thin
            }
            Style.STACK -> {
                hourPaint.typeface = thin; minutePaint.typeface = thin
                hourPaint.textSize = s * 0.58f
                datePaint.textSize = s * 0.13f
            }
            Style.MONO -> {
                hourPaint.typeface = light; minutePaint.typeface = light
                hourPaint.textSize = s * 0.30f
            }
            Style.SMALL -> {
                hourPaint.textSize = s; minutePaint.textSize = s
                hourPaint.typeface = light; minutePaint.typeface = light
            }
        }
        // Only split sizes minutes on their own; every other style draws minutes at the hour size.
        if (style != Style.SPLIT) minutePaint.textSize = hourPaint.textSize
        ambientPaint.textSize =
            (baseTextSize * 0.09f).coerceAtLeast(density * 13f)
        // The outline must match the minute paint exactly, so the stroke lands right on the filled
        // glyphs.
        outlinePaint.typeface = minutePaint.typeface
        outlinePaint.textSize = minutePaint.textSize
        // The bounds come from all ten digits in the hour paint, so digitHeight follows the hour
        // size of the current style.
        hourPaint.getTextBounds("0123456789", 0, 10, digitBounds)
    }

    private val digitHeight: Float get() = digitBounds.height().toFloat()
    private val gap: Float get() = digitHeight * 0.2f
    /**
     * The padding is a fixed 12 px on each side, applied in measuring, in the mono and small
     * drawing, and in the ambient baseline.
     */
    private val pad: Float get() = 12f

    private fun contentWidth(): Float = when (style) {
        // The "tnum" tabular digits set in textPaint give every digit the same advance, so "00"
        // measures as wide as any real value.
        Style.SPLIT -> max(hourPaint.measureText("00"), minutePaint.measureText("00"))
        Style.STACK -> max(hourPaint.measureText("00:00"), datePaint.measureText(date))
        Style.MONO, Style.SMALL -> hourPaint.measureText("$hours:$minutes")
    }

    private fun contentHeight(): Float = when (style) {
        // Two digit rows, two gaps, and the 2 dp line; with digitHeight 100, gap 20 and density
        // 2.75 that gives 245.5 px.
        Style.SPLIT -> digitHeight * 2f + gap * 2f + density * 2f
        Style.STACK -> datePaint.textSize + gap + digitHeight
        Style.MONO, Style.SMALL -> digitHeight
    }

    private fun ambientRowHeight(): Float =
        if (isLarge && ambient != Ambient.NONE && ambient != Ambient.MINIMAL) {
            // The ambient row reserves 2.2 line heights, but only for ambient styles that draw
            // text, and only on the large clock.
            ambientPaint.textSize * 2.2f
        } else 0f

    // --- layout / drawing ---------------------------------------------------

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (contentWidth() + pad * 2f).toInt()
        val h = (contentHeight() + ambientRowHeight() + pad * 2f).toInt()
        setMeasuredDimension(
            if (style == Style.MONO && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                max(w, MeasureSpec.getSize(widthMeasureSpec))
            } else {
                resolveSize(w, widthMeasureSpec)
            },
            resolveSize(h, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val d = dozeFraction
        val a = 1f - d
        // enterFraction is capped at 1 here, because overshoot must not push alpha above full; a
        // fully folded view returns before any drawing.
        val reveal = min(1f, enterFraction.coerceAtLeast(0f)) * (1f - foldFraction)
        if (reveal <= 0f) return

        canvas.save()
        val cx = width / 2f
        // The whole composition — clock and ambient row — centers on the content box.
        val contentCy = (height - ambientRowHeight()) / 2f

        // Burn-in, tap and minimal-ambient scales pull toward the content center;
        // minimal ambient shrinks by up to 40% at full AOD.
        val ambientScale = if (ambient == Ambient.MINIMAL) 1f - 0.4f * d else 1f
        val scale = burnInScale * tapScale * ambientScale
        // The scale pivots on the center of the clock area above the ambient row, so shrinking
        // keeps the composition in place.
        canvas.scale(scale, scale, cx, contentCy)
        // The burn-in drift grows with doze, and the enter offset starts 24 dp low; with an
        // overshoot above 1 the offset briefly turns negative.
        canvas.translate(shiftX * d, shiftY * d + 24f * density * (1f - enterFraction))

        // Hours fade toward the minimal weight at full AOD; minutes go with awake.
        val hoursA = (reveal * 255 * (1f - d * 0.6f)).toInt()
        hourPaint.color = white; hourPaint.alpha = hoursA
        minutePaint.color = accent; minutePaint.alpha = (reveal * 255 * a).toInt()
        outlinePaint.color = accent; outlinePaint.alpha = (reveal * 255 * d * 0.8f).toInt()

        canvas.save()
        // Raising the clock by half the ambient row centers it in the space above the row; mono is
        // placed from the top pad, so it skips this.
        if (style != Style.MONO) canvas.translate(0f, -ambientRowHeight() / 2f) // center above the ambient row
        when (style) {
            Style.SPLIT -> drawSplit(canvas, cx, a * reveal)
            Style.STACK -> drawStack(canvas, cx, reveal, hoursA)
            Style.MONO, Style.SMALL -> drawLine(canvas, pad)
        }
        canvas.restore()

        // The ambient alpha is reveal times doze, so the row only appears as the device dozes.
        drawAmbient(canvas, cx, reveal * d)
        canvas.restore()
    }

    private fun drawAmbient(canvas: Canvas, cx: Float, alpha: Float) {
        if (alpha <= 0f || ambientRowHeight() == 0f || ambientLine.isEmpty()) return
        // The baseline sits near the bottom of the reserved row, inside the pad, so it never
        // overlaps the centered clock.
        val baseline = height - pad - ambientRowHeight() * 0.35f
        ambientPaint.color = white
        ambientPaint.alpha = (alpha * 255 * 0.55f).toInt()
        if (style == Style.MONO) {
            ambientPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(ambientLine, pad, baseline, ambientPaint)
        } else {
            ambientPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(ambientLine, cx, baseline, ambientPaint)
        }
    }

    private fun rebuildAmbientLine() {
        // Parts are collected for the chosen ambient style, the alarm is added if it is close, and
        // blank parts are dropped before joining.
        val parts = ArrayList<String>(3)
        when (ambient) {
            Ambient.CLOCK -> parts += date
            Ambient.WEATHER -> {
                parts += date
                weather?.let {
                    // For example, 21 with Celsius and the description "Sunny" gives "21°C Sunny";
                    // a blank description leaves only the degrees.
                    val deg = "${it.temperature}\u00B0${if (it.useCelsius) "C" else "F"}"
                    parts += if (it.description.isBlank()) deg else "$deg ${it.description}"
                }
            }
            // An empty media string, from no playing session or no access, falls back to the date.
            Ambient.MEDIA -> parts += media.ifEmpty { date }
            Ambient.MINIMAL, Ambient.NONE -> {}
        }
        // Next alarm joins the ambient row whenever it's within the next 12 hours.
        alarmMillis?.let { millis ->
            if (ambient != Ambient.MINIMAL && ambient != Ambient.NONE) {
                val until = millis - System.currentTimeMillis()
                // An alarm counts only if it is still ahead and within 12 hours; in 24-hour mode
                // an alarm at 07:30 shows as "07:30", and as "7:30" otherwise.
                if (until in 0..(12 * 3_600_000L)) {
                    val time = android.text.format.DateFormat.format(
                        if (is24Hour) "HH:mm" else "h:mm", millis,
                    )
                    parts += "\u23F0 $time"
                }
            }
        }
        // Blank parts are filtered out so the separator never dangles; invalidation happens only
        // when the text actually changes.
        val line = parts.filter { it.isNotBlank() }.joinToString("  \u00B7  ")
        if (line != ambientLine) {
            ambientLine = line
            invalidate()
        }
    }

    private fun readMedia(): String = try {
        // Only the first session whose playback state is playing counts; its title and artist are
        // joined with an em dash, and a blank field is dropped.
        val msm = context.getSystemService(MediaSessionManager::class.java)
        val controller = msm?.getActiveSessions(null)
            ?.firstOrNull { it.playbackState?.state == PlaybackState.STATE_PLAYING }
        controller?.metadata?.let { md ->
            listOf(
                md.getString(MediaMetadata.METADATA_KEY_TITLE).orEmpty(),
                md.getString(MediaMetadata.METADATA_KEY_ARTIST).orEmpty(),
            ).filter { it.isNotBlank() }.joinToString(" \u2014 ")
        }.orEmpty()
    } catch (e: SecurityException) {
        // Without access to media sessions the ambient line falls back to the date.
        ""
    }

    private fun drawSplit(canvas: Canvas, cx: Float, fade: Float) {
        hourPaint.textAlign = Paint.Align.CENTER
        minutePaint.textAlign = Paint.Align.CENTER
        outlinePaint.textAlign = Paint.Align.CENTER

        // top centers the whole split block, and each later y value stacks on it: hour baseline,
        // gap, line, 2 dp, gap, then the minute baseline.
        val top = (height - contentHeight()) / 2f
        val hourBaseline = top + digitHeight
        val lineY = hourBaseline + gap
        val minuteBaseline = lineY + density * 2f + gap + digitHeight

        canvas.drawText(hours, cx, hourBaseline, hourPaint)
        drawMinutes(canvas, minutes, cx, minuteBaseline)

        // The split caller passes awake alpha times reveal as fade, so the seconds line is skipped
        // entirely at full doze.
        if (fade <= 0f) return
        val w = contentWidth()
        val left = cx - w / 2f
        // While awake the line fills minute progress across the text width; the
        // overshoot and the charge sweep may push it slightly past full.
        val frac = max(secondsFraction, chargeFraction).coerceIn(0f, 1.05f)
        ensureLineShader(left, w)
        linePaint.alpha = (255 * fade).toInt()
        // The line is 2 dp thick and doubles at the peak of the charge animation.
        val lineHeight = density * 2f * (1f + chargeFraction)
        // With w = 300 and frac = 0.5, the bar covers the left 150 px of the text width.
        canvas.drawRect(left, lineY, left + w * frac, lineY + lineHeight, linePaint)
    }

    private fun drawStack(canvas: Canvas, cx: Float, fade: Float, hoursA: Int) {
        datePaint.textAlign = Paint.Align.CENTER; datePaint.color = accent
        // The date fades like the hours, down to 40% at full doze, so the two stay balanced.
        datePaint.alpha = (fade * 255 * (1f - dozeFraction * 0.6f)).toInt()
        hourPaint.textAlign = Paint.Align.CENTER; hourPaint.alpha = hoursA
        val top = (height - contentHeight()) / 2f
        canvas.drawText(date, cx, top + datePaint.textSize, datePaint)
        // In stack the whole time is drawn with the white hour paint, so there is no accent minute
        // and no outline.
        canvas.drawText("$hours:$minutes", cx, top + datePaint.textSize + gap + digitHeight, hourPaint)
    }

    private fun drawLine(canvas: Canvas, left: Float) {
        hourPaint.textAlign = Paint.Align.LEFT
        minutePaint.textAlign = Paint.Align.LEFT
        outlinePaint.textAlign = Paint.Align.LEFT
        val baseline = pad + digitHeight
        canvas.drawText(hours, left, baseline, hourPaint)
        // Minutes start where the hour glyphs end, and the colon is drawn with the minute and
        // outline paints.
        val minutesX = left + hourPaint.measureText(hours)
        drawMinutes(canvas, ":$minutes", minutesX, baseline)
    }

    private fun drawMinutes(canvas: Canvas, text: String, x: Float, baseline: Float) {
        // Passes with zero alpha are skipped, so the fill disappears at full doze and the outline
        // when awake.
        if (minutePaint.alpha > 0) canvas.drawText(text, x, baseline, minutePaint)
        if (outlinePaint.alpha > 0) canvas.drawText(text, x, baseline, outlinePaint)
    }

    private var shaderLeft = Float.NaN
    private var shaderWidth = Float.NaN

    private fun ensureLineShader(left: Float, w: Float) {
        // The gradient is reused until its geometry changes or setColors clears it, so no shader
        // is built on every frame.
        if (linePaint.shader != null && left == shaderLeft && w == shaderWidth) return
        shaderLeft = left
        shaderWidth = w
        linePaint.shader = LinearGradient(
            left, 0f, left + w, 0f, accent, EDGE_DIM, Shader.TileMode.CLAMP,
        )
    }

    private fun updateBurnInShift() {
        // The drift follows the minute: minute 14 picks step 5 (-1, so x = -12 px) and step 8
        // (-0.25, so y = -3 px), three steps out of phase.
        val m = if (lastMinute < 0) 0 else lastMinute
        shiftX = BURN_IN_STEPS[m % BURN_IN_STEPS.size] * BURN_IN_PX
        shiftY = BURN_IN_STEPS[(m + 3) % BURN_IN_STEPS.size] * BURN_IN_PX
    }

    /**
     * Any value other than stack or mono, including an unset setting, falls back to split.
     */
    private fun readStyle(): Style = when (
        Settings.Secure.getString(context.contentResolver, "vanta_lock_clock")
    ) {
        "stack" -> Style.STACK
        "mono" -> Style.MONO
        else -> Style.SPLIT
    }

    /**
     * An unset or unknown value falls back to weather.
     */
    private fun readAmbient(): Ambient = when (
        Settings.Secure.getString(context.contentResolver, "vanta_ambient_style")
    ) {
        "clock" -> Ambient.CLOCK
        "media" -> Ambient.MEDIA
        "minimal" -> Ambient.MINIMAL
        else -> Ambient.WEATHER // default
    }

    private fun buildDateFormat(): DateFormat {
        // The Java zone id is turned into an ICU zone, so the ICU formatter formats in the
        // calendar's zone.
        val timeZone = android.icu.util.TimeZone.getTimeZone(calendar.timeZone.id)
        // The skeleton lets the locale choose the order and punctuation of weekday, short month
        // and day.
        return DateFormat.getInstanceForSkeleton("EEEMMMd", locale).apply {
            setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
            setTimeZone(timeZone)
        }
    }

    private fun textPaint(face: Typeface): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = face
        // Tabular numerals keep each digit's width constant, so the measured sizes hold steady as
        // the digits change.
        fontFeatureSettings = "tnum"
        isSubpixelText = true
    }

    fun dump(pw: PrintWriter) {
        // Writes a single line of the current state, including the doze fraction and burn-in
        // shift, for diagnostics.
        pw.println(
            "VantaClockView(large=$isLarge style=$style time=$hours:$minutes ambient=$ambient" +
                " line=\"$ambientLine\" doze=$dozeFraction shift=($shiftX,$shiftY) size=$baseTextSize)",
        )
    }

    private enum class Ambient { CLOCK, WEATHER, MEDIA, MINIMAL, NONE }

    companion object {
        private const val LINE_DP = 2f
        private const val BASE_MS = 240L
        private const val SLOW_MS = 420L
        private const val BURN_IN_PX = 12f
        private const val VOID_GLASS = 0xFF0A0D10.toInt()
        private const val EDGE_DIM = 0xFF1B6F80.toInt()
        // Ambient-row window for alarm times.
        private const val ALARM_HORIZON_MS = 12L * 3_600_000L
        private const val ENTER_RISE_DP = 24f

        /**
         * These nine steps scale BURN_IN_PX, so the drift stays within ±12 px and cycles through
         * both signs on each axis.
         */
        private val BURN_IN_STEPS = floatArrayOf(
            0f, .5f, 1f, .5f, -.5f, -1f, -.5f, .25f, -.25f,
        )
    }
}
