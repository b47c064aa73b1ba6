/*
 * Tests the Vanta clock provider from the host's side: a clock is created for its one id and
 * initialized for the dark theme, and then its faces are drawn or sent events. The first test lays
 * the large face out in an activity, ticks the time and runs the main looper. It draws the view
 * over black into a bitmap, saves it as a PNG and requires a pixel that is not black. The other
 * tests check that other ids give no clock and no picker entry, and that time zone and format
 * events reach both faces' content descriptions.
 */
package com.android.systemui.shared.clocks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.icu.util.TimeZone
import com.android.systemui.plugins.keyguard.ui.clocks.ClockController
import com.android.systemui.plugins.keyguard.ui.clocks.ClockSettings
import com.android.systemui.plugins.keyguard.ui.clocks.TimeFormatKind
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VantaClockProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val provider = VantaClockProvider(context)

    private fun clock(): ClockController =
        provider.createClock(context, ClockSettings(VANTA_CLOCK_ID))!!.apply {
            initialize(isDarkTheme = true, dozeFraction = 0f, foldFraction = 0f)
        }

    /** The README's example: the host's part, from the provider to a PNG of the large face. */
    @Test
    fun largeClockDrawsTheTimeInAWindow() {
        val clock = clock()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(clock.largeClock.view)
        clock.largeClock.events.onTimeTick()
        // Runs what was posted to the main looper, including layout. createBitmap throws on a zero
        // width or height, so the view must be laid out before its size is read.
        ShadowLooper.idleMainLooper()

        val view = clock.largeClock.view
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The lockscreen behind a dark-theme clock.
        view.draw(Canvas(bitmap).apply { drawColor(Color.BLACK) })
        val png = File("target/vanta-clock.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Vanta clock saved to ${png.absolutePath}")

        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // A pixel other than black means the face drew something over the background.
        assertTrue(pixels.count { it != Color.BLACK } > 0)
        assertNotNull(provider.getClockPickerConfig(ClockSettings(VANTA_CLOCK_ID)))
    }

    @Test
    fun unknownClockIdGivesNoClockAndNoPickerEntry() {
        assertEquals(listOf(VANTA_CLOCK_ID), provider.getClocks().map { it.clockId })
        assertNull(provider.createClock(context, ClockSettings("OTHER_CLOCK")))
        assertNull(provider.getClockPickerConfig(ClockSettings("OTHER_CLOCK")))
    }

    @Test
    fun timeZoneAndFormatEventsReachBothFaces() {
        val clock = clock()
        clock.events.onTimeFormatChanged(TimeFormatKind.FULL_DAY)
        for (zone in listOf("UTC", "Asia/Kolkata")) {
            // The time is read on both sides of the event because the minute can roll over in
            // between. The description must match one of the two, for example 09:05 in
            // Asia/Kolkata when it is 03:35 in UTC.
            val before = timeIn(zone)
            clock.events.onTimeZoneChanged(TimeZone.getTimeZone(zone))
            val after = timeIn(zone)
            for (face in listOf(clock.smallClock, clock.largeClock)) {
                assertTrue(face.view.contentDescription.toString() in setOf(before, after))
            }
        }
    }

    private fun timeIn(zone: String): String {
        val calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone(zone))
        // HOUR_OF_DAY gives 0 to 23, which matches the FULL_DAY format set above.
        return "%02d:%02d".format(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }
}
