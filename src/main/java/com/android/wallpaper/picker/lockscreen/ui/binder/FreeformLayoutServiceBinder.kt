/*
 * Keeps one process-wide binding to a system UI lockscreen customization service and uses it to
 * fetch live previews and bitmap snapshots of a freeform layout. bind starts the connection, and
 * the connection callbacks set the stored service proxy and the isBound flow. Until a connection
 * arrives, getPreview and getPreviewSnapshot return null. getPreview returns the surface package
 * of a new preview session, which it keeps for the activity to close. getPreviewSnapshot waits for
 * a callback carrying a file descriptor and decodes it into a bitmap. Remote exceptions are logged
 * and turned into null.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import android.view.SurfaceControlViewHost
import com.android.systemui.shared.freeformlayout.FreeformLayoutPreviewSession
import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSnapshotCallback
import com.android.systemui.shared.freeformlayout.IFreeformLayoutService
import com.android.systemui.shared.freeformlayout.createPreviewSession
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

object FreeformLayoutServiceBinder {
    private const val TAG = "FreeformLayoutServiceBinder"
    private const val PREVIEW_SNAPSHOT_REQUEST_TIMEOUT_MS = 2000L

    /**
     * Set at the start of bind and cleared only when bindService fails. Together with isBound, it
     * keeps repeated bind calls from opening a second connection.
     */
    var freeformLayoutServiceConnection: ServiceConnection? = null
    /**
     * Set only by the connection callbacks. Both preview methods copy it into a local once, so a
     * disconnect during a call does not swap the proxy underneath them.
     */
    var freeformLayoutService: IFreeformLayoutService? = null

    /** Preview sessions handed out and not closed yet; the activity closes them when destroyed. */
    val previewSessions = mutableListOf<FreeformLayoutPreviewSession>()

    val _isBound = MutableStateFlow(false)
    val isBound = _isBound.asStateFlow()

    fun bind(context: Context) {
        if (!isBound.value && freeformLayoutServiceConnection == null) {
            val serviceConnection =
                object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        freeformLayoutService = IFreeformLayoutService.Stub.asInterface(service)
                        // The proxy is stored before the flag flips, so a collector reacting to
                        // true finds the service already set.
                        _isBound.value = true
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        // The connection object stays stored after a disconnect, so a later bind
                        // call passes over the whole block.
                        freeformLayoutService = null
                        _isBound.value = false
                    }
                }
            freeformLayoutServiceConnection = serviceConnection

            val bound =
                context.bindService(
                    Intent(
                        "com.android.systemui.keyguard.LOCKSCREEN_CUSTOMIZATION"
                    ).apply { setPackage("com.android.systemui") },
                    serviceConnection,
                    Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT,
                )
            // bindService returns false when no matching service can be bound. Clearing the
            // connection lets a later bind call try again.
            if (!bound) {
                Log.e(TAG, "Failed to bind FreeformLayoutService: couldn't find service")
                freeformLayoutServiceConnection = null
                _isBound.value = false
            }
        }
    }

    suspend fun getPreview(info: FreeformLayoutInfo): SurfaceControlViewHost.SurfacePackage? {
        return try {
            val service = freeformLayoutService ?: return null
            val previewConfig = FreeformLayoutPreviewConfig(info)
            val previewSession: FreeformLayoutPreviewSession? =
                service.createPreviewSession(previewConfig)
            previewSession?.let { previewSessions += it }
            // A missing session or result gives null, the same as having no service.
            return previewSession?.result?.surfacePackage
        } catch (e: RemoteException) {
            Log.e(TAG, "Remote exception thrown when trying to get lockscreen preview", e)
            return null
        }
    }

    suspend fun getPreviewSnapshot(
        layoutInfo: FreeformLayoutInfo,
        downsamplingRatio: Float,
    ): Bitmap? {
        val service: IFreeformLayoutService =
            freeformLayoutService ?: return null
        // Gives up on the snapshot when the service doesn't answer in time.
        return withTimeoutOrNull(timeMillis = PREVIEW_SNAPSHOT_REQUEST_TIMEOUT_MS) {
            // If the two-second timeout expires, this coroutine is cancelled and withTimeoutOrNull
            // yields null. A null descriptor from the service also yields null, because the
            // safe-call use then skips decoding. use closes the descriptor after the bitmap is
            // read.
            return@withTimeoutOrNull suspendCancellableCoroutine<ParcelFileDescriptor?> {
                continuation ->
                val callback =
                    object : IFreeformLayoutPreviewSnapshotCallback.Stub() {
                        override fun onSnapshotResponse(fileDescriptor: ParcelFileDescriptor?) {
                            // Closes a response that arrives after the timeout has cancelled the
                            // wait, or a second response, since resuming a continuation twice
                            // throws.
                            if (continuation.isActive) {
                                continuation.resume(fileDescriptor)
                            } else {
                                fileDescriptor?.close()
                            }
                        }
                    }
                try {
                    service.getPreviewSnapshot(
                        layoutInfo,
                        downsamplingRatio,
                        callback,
                    )
                } catch (e: RemoteException) {
                    Log.e(
                        TAG,
                        "Remote exception thrown when trying to get lockscreen preview snapshot",
                        e,
                    )
                    // Resuming with null returns at once instead of waiting out the full timeout.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            }
        }
            ?.use { fileDescriptor: ParcelFileDescriptor ->
                BitmapFactory.decodeFileDescriptor(
                    fileDescriptor.fileDescriptor
                )
            }
    }
}
