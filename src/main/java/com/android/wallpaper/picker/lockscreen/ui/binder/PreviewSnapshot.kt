/*
 * Turns the callback-based snapshot request into a suspend call. The coroutine's continuation goes
 * into a PreviewSnapshotCallback, which resumes it when the service replies.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import com.android.systemui.shared.freeformlayout.IFreeformLayoutService
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the [IFreeformLayoutService] has generated a preview snapshot for the provided
 * [info] at the specified [downsamplingRatio]. Returns the snapshot as a [ParcelFileDescriptor]
 * if one was generated, or null if an error was encountered preventing generation.
 */
suspend fun fetchPreviewSnapshot(
    service: IFreeformLayoutService,
    info: FreeformLayoutInfo,
    downsamplingRatio: Float
): ParcelFileDescriptor? = suspendCancellableCoroutine {
    try {
        val callback = PreviewSnapshotCallback(it)
        // This call only starts the request. The coroutine stays suspended until the callback
        // fires.
        service.getPreviewSnapshot(
            info,
            downsamplingRatio,
            callback
        )
    } catch (e: RemoteException) {
        Log.e(
            "FreeformLayoutServiceBinder",
            "Remote exception thrown when trying to get lockscreen preview snapshot",
            e
        )
        // Resumes with null so the caller stops waiting. An inactive continuation is left alone.
        if (it.isActive) {
            it.resume(null)
        }
    }
}
