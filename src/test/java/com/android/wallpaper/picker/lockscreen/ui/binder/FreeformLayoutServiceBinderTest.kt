/*
 * Tests FreeformLayoutServiceBinder against a fake system UI service that Robolectric hands out
 * for the lock screen customization intent. One test binds, asks for a snapshot and exits to the
 * lock screen; the other makes the intent unbindable and checks that no connection or preview
 * results. The binder keeps its connection, service and bound flag in shared state, so each test's
 * teardown clears all three before the next test binds.
 */
package com.android.wallpaper.picker.lockscreen.ui.binder

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.IInterface
import android.os.ParcelFileDescriptor
import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSnapshotCallback
import com.android.systemui.shared.freeformlayout.IFreeformLayoutService
import com.android.systemui.shared.freeformlayout.model.FreeformElementKey
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutNode
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewConfig
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRule
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRuleChild.LinearChild
import com.android.wallpaper.picker.lockscreen.ui.exitToLockscreen
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FreeformLayoutServiceBinderTest {
    private val application = RuntimeEnvironment.getApplication()
    private val intent =
        Intent("com.android.systemui.keyguard.LOCKSCREEN_CUSTOMIZATION").setPackage("com.android.systemui")
    private val layoutInfo =
        FreeformLayoutInfo(
            FreeformLayoutNode.Container(
                "root",
                FreeformLayoutRule.Row(listOf(LinearChild(FreeformLayoutNode.Element(FreeformElementKey.StatusBar.INSTANCE)))),
            )
        )

    /** A service in another process: calls reach it through the proxy and parcels. */
    private inner class RemoteService(private val width: Int) : IFreeformLayoutService.Stub() {
        // Holds the layout as it came out of the parcel, so the equality check later covers the
        // round trip.
        var receivedLayout: FreeformLayoutInfo? = null
        var keyguardShown = false

        override fun showDismissibleKeyguard() {
            keyguardShown = true
        }

        // Returning null makes the stub's asInterface wrap this binder in a proxy instead of
        // returning this object.
        override fun queryLocalInterface(descriptor: String): IInterface? = null

        override fun requestPreview(previewConfig: FreeformLayoutPreviewConfig?, callback: IInterface?) = null

        override fun getPreviewSnapshot(
            layoutInfo: FreeformLayoutInfo?,
            width: Float,
            callback: IFreeformLayoutPreviewSnapshotCallback,
        ) {
            receivedLayout = layoutInfo
            val file = File.createTempFile("snapshot", ".png")
            file.outputStream().use {
                // The snapshot's width is the service's width times the requested fraction: 40 and
                // 0.5 give a bitmap 20 pixels wide, which the test then reads back.
                Bitmap.createBitmap((this.width * width).toInt(), 10, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            // The binder gets the PNG back as a read-only file descriptor and decodes the bitmap
            // from it.
            callback.onSnapshotResponse(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        }
    }

    @After
    fun unbind() {
        // Without these resets a connection or bound flag left by one test would be seen by the
        // next.
        FreeformLayoutServiceBinder.freeformLayoutServiceConnection = null
        FreeformLayoutServiceBinder.freeformLayoutService = null
        FreeformLayoutServiceBinder._isBound.value = false
    }

    @Test
    fun boundServiceSendsASnapshotAndShowsTheKeyguard() {
        val service = RemoteService(width = 40)
        shadowOf(application)
            .setComponentNameAndServiceForBindServiceForIntent(
                intent,
                ComponentName("com.android.systemui", "LockscreenCustomizationService"),
                service,
            )
        // Binding completes asynchronously; idling the main looper runs the connection callback
        // before isBound is read.
        FreeformLayoutServiceBinder.bind(application)
        ShadowLooper.idleMainLooper()
        assertTrue(FreeformLayoutServiceBinder.isBound.value)

        // The snapshot call suspends until the service's callback answers, so it runs inside
        // runBlocking.
        val snapshot = runBlocking { FreeformLayoutServiceBinder.getPreviewSnapshot(layoutInfo, 0.5f) }

        assertEquals(layoutInfo, service.receivedLayout)
        assertEquals(20, snapshot!!.width)

        // exitToLockscreen is expected to reach the bound service's showDismissibleKeyguard, which
        // sets keyguardShown.
        runBlocking { exitToLockscreen() }
        assertTrue(service.keyguardShown)
    }

    @Test
    fun unbindableServiceLeavesNoConnectionAndNoPreview() {
        // Robolectric then refuses any bind for this action, so no connection is ever made.
        shadowOf(application).declareActionUnbindable(intent.action)

        FreeformLayoutServiceBinder.bind(application)
        ShadowLooper.idleMainLooper()

        assertFalse(FreeformLayoutServiceBinder.isBound.value)
        assertNull(FreeformLayoutServiceBinder.freeformLayoutServiceConnection)
        // With no service, both preview calls must return null rather than wait for a reply.
        runBlocking {
            assertNull(FreeformLayoutServiceBinder.getPreview(layoutInfo))
            assertNull(FreeformLayoutServiceBinder.getPreviewSnapshot(layoutInfo, 1f))
        }
    }
}
