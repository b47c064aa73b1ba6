/*
 * Stand-in for the system UI clock plug-in API's data (no registry serves it): what the host tells
 * a clock about alarms, weather and Do Not Disturb. Only the members that the clock plug-in in this
 * project uses.
 */
package com.android.systemui.plugins.keyguard.data.model

data class AlarmData(val nextAlarmMillis: Long?)

data class WeatherData(val description: String, val temperature: Int, val useCelsius: Boolean)

class ZenData
