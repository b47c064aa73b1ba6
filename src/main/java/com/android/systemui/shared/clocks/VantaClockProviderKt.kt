/*
 * Holds the clock ID shared by provider and controller, the log tag, and the accent color helper.
 */
@file:JvmName("VantaClockProviderKt")

package com.android.systemui.shared.clocks

import android.content.Context

const val VANTA_CLOCK_ID = "VANTA_CLOCK"
internal val TAG = VantaClockProvider::class.simpleName

/**
 * Accent color of the Vanta clock: the system accent1 200 tone.
 */
fun vantaAccent(context: Context): Int = context.resources.getColor(
    android.R.color.system_accent1_200,
    null,
)
