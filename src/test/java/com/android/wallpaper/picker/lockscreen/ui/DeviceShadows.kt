package com.android.wallpaper.picker.lockscreen.ui

import android.os.Binder
import android.os.IBinder
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceControlViewHost
import android.view.SurfaceView
import android.view.View
import android.view.ViewRootImpl
import android.window.InputTransferToken
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowViewRootImpl

/*
 * What a device gives a window and Robolectric doesn't: an input channel, whose token a view host
 * on another surface is attached with, and a surface behind each SurfaceView.
 */

@Implements(value = ViewRootImpl::class, isInAndroidSdk = false)
class ShadowInputViewRootImpl : ShadowViewRootImpl() {
    @Implementation
    protected fun getInputTransferToken(): InputTransferToken = InputTransferToken(Binder())
}

@Implements(value = InputTransferToken::class, isInAndroidSdk = false)
class ShadowInputTransferToken {
    private var token: IBinder? = null

    @Implementation
    protected fun __constructor__(token: IBinder) {
        this.token = token
    }

    @Implementation
    protected fun getToken(): IBinder? = token
}

/** The surface exists while the view is attached, and its holder's callbacks hear of it. */
@Implements(SurfaceView::class)
class ShadowSurfaceViewWithSurface : ShadowSurfaceView() {
    private val holder =
        object : FakeSurfaceHolder() {
            private val surface =
                object : Surface() {
                    override fun isValid() = realView.isAttachedToWindow
                }

            override fun getSurface(): Surface = surface
        }

    @Implementation
    override fun getHolder(): SurfaceHolder = holder

    @Implementation
    override fun onAttachedToWindow() {
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
    }
}

/** Records the views that view hosts show, which a device draws on their own surfaces. */
@Implements(value = SurfaceControlViewHost::class)
class ShadowRecordingViewHost {
    @RealObject private lateinit var realHost: SurfaceControlViewHost

    @Implementation
    protected fun setView(view: View, width: Int, height: Int) {
        views += view
        reflector(ViewHostReflector::class.java, realHost).setView(view, width, height)
    }

    @ForType(SurfaceControlViewHost::class)
    interface ViewHostReflector {
        @Direct fun setView(view: View, width: Int, height: Int)
    }

    companion object {
        val views = mutableListOf<View>()
    }
}
