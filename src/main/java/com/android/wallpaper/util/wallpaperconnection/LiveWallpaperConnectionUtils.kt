/*
 * Keeps the connections to live wallpaper services that previews open, so they can all be closed
 * when the picker finishes.
 */
package com.android.wallpaper.util.wallpaperconnection

import android.content.Context
import android.content.ServiceConnection
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveWallpaperConnectionUtils @Inject constructor(@ApplicationContext private val context: Context) {
    private val connections = mutableListOf<ServiceConnection>()

    /** Unbinds every live wallpaper service that a preview bound. */
    suspend fun disconnectAll() {
        synchronized(connections) {
            connections.forEach { context.unbindService(it) }
            connections.clear()
        }
    }
}
