/*
 * Acts as a one-shot callback binder. The service sends a single call transaction carrying an
 * optional file descriptor. onTransact then hands that descriptor to the waiting coroutine, or
 * closes it when nothing is waiting. Other transaction codes go to the default Binder handling.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Binder for the IFreeformLayoutSnapshotCallback interface that will resume the provided
 * [continuation] with the [ParcelFileDescriptor] provided in the resulting AIDL callback,
 * or null if one is not provided for whatever reason.
 */
class PreviewSnapshotCallback(
    private val continuation: CancellableContinuation<ParcelFileDescriptor?>
) : Binder(), IInterface {
    init {
        // Registering the descriptor lets queryLocalInterface return this object when the caller
        // and the callback share a process.
        attachInterface(
            this,
            "com.android.systemui.shared.freeformlayout.IFreeformLayoutSnapshotCallback"
        )
    }

    override fun asBinder(): IBinder = this

    @Throws(
        RemoteException::class
    )
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Only call transactions carry the interface token. System codes outside this range are
        // handled by the base class and are not checked here.
        if (code in IBinder.FIRST_CALL_TRANSACTION..IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(
                "com.android.systemui.shared.freeformlayout.IFreeformLayoutSnapshotCallback"
            )
        }
        return when (code) {
            IBinder.FIRST_CALL_TRANSACTION -> {
                val pfd = data.readTypedObject(ParcelFileDescriptor.CREATOR)
                data.enforceNoDataAvail()
                // A cancelled or already resumed continuation is skipped. A late or repeated
                // callback therefore never resumes it a second time.
                if (continuation.isActive) {
                    continuation.resume(pfd)
                } else {
                    // Close the snapshot fd if it's not going to be used.
                    pfd?.let {
                        try {
                            it.close()
                        } catch (e: IOException) {
                            Log.w(
                                "FreeformLayoutServiceBinder",
                                "Error closing cancelled snapshot fd",
                                e
                            )
                        }
                    }
                }
                true
            }
            else -> {
                // Codes other than the single callback method go to Binder's default handling of
                // system transactions.
                super.onTransact(code, data, reply, flags)
            }
        }
    }
}
