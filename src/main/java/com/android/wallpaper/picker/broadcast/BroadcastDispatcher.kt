/*
 * Turns system broadcasts into flows: a receiver is registered while the flow is collected.
 */
package com.android.wallpaper.picker.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Turns broadcasts that match a filter into a cold Flow of intents. Each collection registers its
 * own receiver with the application context and unregisters it when the collector stops.
 */
@Singleton
class BroadcastDispatcher @Inject constructor(@ApplicationContext private val context: Context) {
    fun broadcastFlow(filter: IntentFilter): Flow<Intent> = callbackFlow {
        val receiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // trySend never blocks the receiver; when the channel is full or closed, the
                    // intent is dropped and the failed result is ignored.
                    trySend(intent)
                }
            }
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        awaitClose { context.unregisterReceiver(receiver) }
    }
}
