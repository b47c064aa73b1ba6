/*
 * Stand-in for the system UI's lockscreen customization service, the host side of
 * IFreeformLayoutService, which these machines lack. It answers as a service in another process
 * would: a preview session whose surface shows the requested layout (each element's box and the
 * clock's time as plain shapes), a PNG snapshot of that drawing, and showDismissibleKeyguard.
 * Nothing in the app starts it; under Robolectric the start test hands its binder to the app's
 * bindService intent (com.android.systemui.keyguard.LOCKSCREEN_CUSTOMIZATION).
 */
package com.android.systemui.keyguard

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.display.DisplayManager
import android.os.IBinder
import android.os.ICancellationSignal
import android.os.IInterface
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Display
import android.view.SurfaceControlViewHost
import android.view.View
import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSession
import com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewSnapshotCallback
import com.android.systemui.shared.freeformlayout.IFreeformLayoutService
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutNode
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewConfig
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutPreviewResult
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRule
import java.io.File
import java.text.DateFormat
import java.util.Date

class LockscreenCustomizationService : Service() {
    /** Sessions handed out and not yet closed. */
    val openSessions = mutableSetOf<IFreeformLayoutPreviewSession>()
    /** The layouts that preview requests carried, in order. */
    val requestedLayouts = mutableListOf<FreeformLayoutInfo>()
    var keyguardShown = false

    private val binder =
        object : IFreeformLayoutService.Stub() {
            // Callers live in another process, so they always get a proxy.
            override fun queryLocalInterface(descriptor: String): IInterface? = null

            override fun requestPreview(
                previewConfig: FreeformLayoutPreviewConfig,
                callback: IInterface,
            ): ICancellationSignal? {
                requestedLayouts += previewConfig.layoutInfo
                val display = getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
                val host = SurfaceControlViewHost(this@LockscreenCustomizationService, display, null as IBinder?)
                val size = displaySize()
                host.setView(LayoutView(this@LockscreenCustomizationService, previewConfig.layoutInfo), size.first, size.second)
                val session =
                    object : IFreeformLayoutPreviewSession.Stub() {
                        override fun queryLocalInterface(descriptor: String): IInterface? = null

                        override fun close() {
                            openSessions.remove(this)
                            host.release()
                        }
                    }
                openSessions.add(session)
                val result =
                    FreeformLayoutPreviewResult().apply {
                        surfacePackage = host.surfacePackage
                        this.session = IFreeformLayoutPreviewSession.Stub.Proxy().apply { mRemote = session }
                    }
                val data = Parcel.obtain()
                try {
                    data.writeInterfaceToken(PREVIEW_CALLBACK)
                    data.writeTypedObject(result, 0)
                    callback.asBinder().transact(1, data, null, IBinder.FLAG_ONEWAY)
                } finally {
                    data.recycle()
                }
                return null
            }

            override fun getPreviewSnapshot(
                layoutInfo: FreeformLayoutInfo,
                width: Float,
                callback: IFreeformLayoutPreviewSnapshotCallback,
            ) {
                val size = displaySize()
                val bitmap =
                    Bitmap.createBitmap(
                        (size.first * width).toInt().coerceAtLeast(1),
                        (size.second * width).toInt().coerceAtLeast(1),
                        Bitmap.Config.ARGB_8888,
                    )
                LayoutView(this@LockscreenCustomizationService, layoutInfo).apply {
                    layout(0, 0, bitmap.width, bitmap.height)
                    draw(Canvas(bitmap))
                }
                val file = File.createTempFile("snapshot", ".png", cacheDir)
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                callback.onSnapshotResponse(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            }

            override fun showDismissibleKeyguard() {
                Log.i(TAG, "Showing the dismissible keyguard")
                keyguardShown = true
            }
        }

    override fun onBind(intent: Intent): IBinder = binder

    private fun displaySize() = resources.displayMetrics.let { it.widthPixels to it.heightPixels }

    /** The layout's elements as outlined boxes, rows and columns splitting their box evenly. */
    private class LayoutView(context: Context, private val layoutInfo: FreeformLayoutInfo) : View(context) {
        private val boxPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 4f
                color = Color.WHITE
            }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

        override fun onDraw(canvas: Canvas) {
            val box = RectF(0f, 0f, width.toFloat(), height.toFloat())
            // The lockscreen always shows its clock in the upper part.
            textPaint.textSize = height / 10f
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date()), box.centerX(), height / 4f, textPaint)
            textPaint.textSize = height / 60f
            drawNode(canvas, layoutInfo.layout, box)
        }

        private fun drawNode(canvas: Canvas, node: FreeformLayoutNode, box: RectF) {
            when (node) {
                is FreeformLayoutNode.Element -> {
                    canvas.drawRect(box, boxPaint)
                    canvas.drawText(node.key.javaClass.simpleName, box.centerX(), box.centerY(), textPaint)
                }
                is FreeformLayoutNode.Container -> {
                    when (val rule = node.layoutRule) {
                        is FreeformLayoutRule.Row ->
                            rule.children.forEachIndexed { i, child ->
                                val w = box.width() / rule.children.size
                                drawNode(canvas, child.node, RectF(box.left + i * w, box.top, box.left + (i + 1) * w, box.bottom))
                            }
                        is FreeformLayoutRule.Column ->
                            rule.children.forEachIndexed { i, child ->
                                val h = box.height() / rule.children.size
                                drawNode(canvas, child.node, RectF(box.left, box.top + i * h, box.right, box.top + (i + 1) * h))
                            }
                        is FreeformLayoutRule.Freeform -> rule.children.forEach { drawNode(canvas, it.node, box) }
                    }
                }
            }
        }
    }

    private companion object {
        const val TAG = "LockscreenCustomizationService"
        const val PREVIEW_CALLBACK = "com.android.systemui.shared.freeformlayout.IFreeformLayoutPreviewCallback"
    }
}
