/*
 * Produces a lockscreen template preview bitmap and caches it. The cache key is a truncated
 * SHA-256 of the layout set, the wallpaper id and the display-affecting configuration. On a miss,
 * rendering runs under the injected mutex. It tries a SystemUI snapshot from the freeform layout
 * service first; only if that returns null does it fetch a remote surface package and capture it
 * through the SurfaceView. The wallpaper layer is then rendered, the two layers are composited,
 * and the result is scaled to a 192dp-wide preview that keeps the screen's aspect ratio. Any
 * remote surface is released in a finally block, whatever the outcome.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Message
import android.os.RemoteException
import android.util.Log
import android.view.SurfaceControlViewHost
import android.view.SurfaceView
import androidx.core.graphics.scale
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo
import com.android.wallpaper.picker.data.WallpaperModel.LiveWallpaperModel
import com.android.wallpaper.picker.di.modules.BackgroundDispatcher
import com.android.wallpaper.picker.di.modules.MainDispatcher
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LockscreenTemplateModel
import com.android.wallpaper.picker.lockscreen.ui.binder.FreeformLayoutServiceBinder
import com.android.wallpaper.util.PreviewUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.roundToInt

/**
 * Helper responsible for capturing template previews: the wallpaper layer and the SystemUI
 * lockscreen layer are composited into a single screenshot, which is scaled to the preview size
 * and cached.
 */
class TemplatePreviewScreenshotGenerator @Inject constructor() {

    @Inject @ApplicationContext lateinit var appContext: Context
    /**
     * Held for the whole render in getOrGenerateScreenshot, so callers sharing this mutex render
     * one preview at a time.
     */
    @Inject lateinit var renderMutex: Mutex
    @Inject lateinit var previewCache: TemplatePreviewCache
    @Inject @BackgroundDispatcher lateinit var bgDispatcher: CoroutineDispatcher
    @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher
    @Inject lateinit var surfaceLayerCapturer: TemplateSurfaceLayerCapturer

    /**
     * Lazy because appContext is field-injected and only exists after injection, so PreviewUtils
     * must not be built at construction time.
     */
    internal val lockScreenPreviewUtils: PreviewUtils by lazy(PreviewUtilsInitializer(this))

    /**
     * Pairs a surface package with an optional Message that is sent back to its replyTo on
     * release. It is null when the package comes straight from the binder.
     */
    data class RemoteLockscreenSurface(
        val surfacePackage: SurfaceControlViewHost.SurfacePackage,
        val cleanupCallback: Message?,
    )

    /**
     * Any exception inside runCatching becomes a failed Result. A successful Result holds null
     * when neither the wallpaper layer nor the lockscreen layer could be produced, and nothing is
     * cached in that case.
     */
    suspend fun generateAndCacheScreenshot(
        model: LockscreenTemplateModel,
        cacheKey: String,
        screenSize: Point,
        freeformLayoutView: SurfaceView?,
    ): Result<Bitmap?> =
        withContext(bgDispatcher) {
            runCatching {
                // Declared outside the try so the finally block can release whatever surface was
                // obtained, even if a later step throws.
                var remoteSurface: RemoteLockscreenSurface? = null
                try {
                    val previewViewSize = computePreviewViewSize(screenSize)
                    val freeformLayoutInfo = model.layoutSet.layout

                    val snapshotBitmap =
                        obtainSystemUiLockscreenSnapshot(
                            freeformLayoutInfo,
                            appContext.resources.displayMetrics.density,
                        )

                    // Only fetch the surface if the snapshot failed
                    if (snapshotBitmap == null) {
                        remoteSurface =
                            obtainSystemUiLockscreenSurface(
                                freeformLayoutInfo,
                                previewViewSize,
                                freeformLayoutView,
                            )
                    }

                    // A snapshot bitmap wins. Otherwise the layer is captured from the remote
                    // surface, which yields null when no surface was obtained.
                    val lockscreenLayerBitmap =
                        snapshotBitmap
                            ?: captureLockscreenLayer(
                                remoteSurface,
                                freeformLayoutView,
                                previewViewSize,
                                screenSize,
                            )

                    val wallpaperLayerBitmap =
                        surfaceLayerCapturer.decodeAndCropWallpaperPreview(model.wallpaperModel, screenSize)

                    // True if the wallpaper is live and its system wallpaper info reports
                    // multi-display support.
                    val isDualScreenLiveWallpaper =
                        (model.wallpaperModel as? LiveWallpaperModel)
                            ?.liveWallpaperData
                            ?.systemWallpaperInfo
                            ?.supportsMultipleDisplays() ?: false

                    // With both layers, compositing recycles both inputs and returns a new
                    // screen-sized bitmap. With only one layer, that layer is used as is.
                    val finalBitmap =
                        if (wallpaperLayerBitmap != null && lockscreenLayerBitmap != null) {
                            compositePreviewLayers(
                                wallpaperBitmap = wallpaperLayerBitmap,
                                lockscreenBitmap = lockscreenLayerBitmap,
                                screenSize = screenSize,
                            )
                        } else {
                            wallpaperLayerBitmap ?: lockscreenLayerBitmap
                        }

                    if (finalBitmap != null) {
                        val bitmapToScale =
                            if (isDualScreenLiveWallpaper) {
                                // Halves both dimensions with integer division before the final
                                // scale, for example 1080x2400 becomes 540x1200.
                                Bitmap.createScaledBitmap(
                                    finalBitmap,
                                    finalBitmap.width / 2,
                                    finalBitmap.height / 2,
                                    true,
                                )
                            } else {
                                finalBitmap
                            }

                        // Always ends at the preview size. For example, density 2.625 on a
                        // 1080x2400 screen gives 504x1120.
                        val scaledBitmap = bitmapToScale.scale(previewViewSize.x, previewViewSize.y)
                        // The same instance that is cached is also returned, so recycling it
                        // elsewhere affects the cache entry.
                        withContext(bgDispatcher) { previewCache.put(cacheKey, scaledBitmap) }
                        scaledBitmap
                    } else {
                        null
                    }
                } finally {
                    // Release errors are logged rather than rethrown, so a failed cleanup cannot
                    // replace the rendered result with a failure.
                    try {
                        releaseRemoteLockscreenSurface(freeformLayoutView, remoteSurface)
                    } catch (ex: Exception) {
                        Log.w("TemplateScreenshotGen", "Error disposing remote lockscreen surface", ex)
                    }
                }
            }
        }

    /**
     * Checks the cache without the lock, then checks again under renderMutex before rendering, so
     * concurrent callers with the same key render only once. forceRefresh skips both checks.
     */
    suspend fun getOrGenerateScreenshot(
        model: LockscreenTemplateModel,
        screenSize: Point,
        freeformLayoutView: SurfaceView?,
        forceRefresh: Boolean,
    ): Result<Bitmap?> {
        // Cache key: hash of the layout set, wallpaper and the display-affecting configuration
        val layoutSet = model.layoutSet
        val configuration = previewCache.appContext.resources.configuration
        // An empty locale list falls back to a fixed tag, so the key segment is never blank.
        val locales = configuration.locales.toLanguageTags().ifEmpty { "en-US" }
        val themeMode =
            if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) {
                "night"
            } else {
                "day"
            }
        // Two decimals, so 1.149 and 1.15 both yield "1.15" and share a key.
        val fontScale = "%.2f".format(configuration.fontScale)
        val screenConfig =
            "${configuration.screenWidthDp}x${configuration.screenHeightDp}@${configuration.densityDpi}"
        // A null wallpaperId contributes an empty segment. The "v3" prefix is part of the hashed
        // text, so changing it yields keys that differ from all earlier ones.
        val rawKey =
            "v3|${layoutSet.id}|${layoutSet.wallpaper.wallpaperId ?: ""}|$locales|$themeMode|" +
                "$fontScale|$screenConfig"
        // The 64-character hex digest is cut to its first 32 characters, that is 128 bits of the
        // hash.
        val cacheKey =
            MessageDigest.getInstance("SHA-256")
                .digest(rawKey.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
                .take(32)

        // Try cache first (check memory cache directly, then disk on the cache's background dispatcher)
        if (!forceRefresh) {
            // A recycled memory entry is treated as a miss, and the disk copy is loaded on the
            // cache's own dispatcher.
            val cached =
                previewCache.memoryCache.get(cacheKey)?.takeIf { !it.isRecycled }
                    ?: withContext(previewCache.bgDispatcher) { previewCache.loadFromDisk(cacheKey) }
            if (cached != null) return Result.success(cached)
        }

        // Cache miss → render under mutex.
        // Double-check pattern: another coroutine may have rendered this result while we waited.
        return renderMutex.withLock {
            // Another caller may have filled the cache while this one waited for the lock.
            // forceRefresh still skips the recheck and always renders.
            val recheckCached =
                if (forceRefresh) null
                else {
                    previewCache.memoryCache.get(cacheKey)?.takeIf { !it.isRecycled }
                        ?: withContext(previewCache.bgDispatcher) { previewCache.loadFromDisk(cacheKey) }
                }
            if (recheckCached != null) {
                Result.success(recheckCached)
            } else {
                // Runs while the mutex is held, so the lock covers binding, capture, compositing
                // and the cache write.
                generateAndCacheScreenshot(model, cacheKey, screenSize, freeformLayoutView)
            }
        }
    }

    /**
     * Computes an appropriate [android.view.SurfaceView] / off-screen bitmap size (in px) for
     * lockscreen capture based on [screenSize].
     */
    fun computePreviewViewSize(screenSize: Point): Point {
        // 192dp wide preview
        val estimatedWidth = (192f * appContext.resources.displayMetrics.density).roundToInt()
        // cap to min of 1px
        val viewWidth = estimatedWidth.coerceAtLeast(1)
        val viewHeight: Int
        val screenWidth = screenSize.x
        val screenHeight = screenSize.y

        // Non-positive screen dimensions fall back to a square. For example, density 3 gives a
        // width of 576, and a 1080x2340 screen gives a height of 576*2340/1080 = 1248.
        if (screenWidth > 0 && screenHeight > 0) {
            // Calc the expected height w/ the current device's aspect ratio
            val expectedHeight = (viewWidth.toFloat() * screenHeight / screenWidth).roundToInt()

            viewHeight = expectedHeight.coerceAtLeast(1)
        } else {
            // fallback
            viewHeight = viewWidth
        }

        return Point(viewWidth, viewHeight)
    }

    suspend fun obtainSystemUiLockscreenSnapshot(
        layoutInfo: FreeformLayoutInfo,
        density: Float,
    ): Bitmap? {
        // If the service is unbound, binding is requested on the main dispatcher and isBound is
        // awaited for up to 1500 ms. On timeout the check below returns null.
        if (!FreeformLayoutServiceBinder.isBound.value) {
            withContext(mainDispatcher) { bindFreeformLayoutService() }
            withTimeoutOrNull(1500L) { FreeformLayoutServiceBinder.isBound.first { it } }
        }
        return if (!FreeformLayoutServiceBinder.isBound.value) {
            null
        } else {
            FreeformLayoutServiceBinder.getPreviewSnapshot(layoutInfo, density)
        }
    }

    suspend fun obtainSystemUiLockscreenSurface(
        layoutInfo: FreeformLayoutInfo,
        viewSize: Point,
        freeformLayoutView: SurfaceView?,
    ): RemoteLockscreenSurface? {
        // The binder path comes first. A null package from it falls through to the PreviewUtils
        // path instead of failing.
        if (FreeformLayoutServiceBinder.isBound.value) {
            FreeformLayoutServiceBinder.getPreview(layoutInfo)?.let {
                return RemoteLockscreenSurface(surfacePackage = it, cleanupCallback = null)
            }
        }

        // The fallback needs both a target view and a preview provider.
        if (freeformLayoutView == null || lockScreenPreviewUtils.providerInfo == null) return null

        // The request bundle is built on the main dispatcher.
        val requestBundle = withContext(mainDispatcher) {
            SystemUiRequestBundleBuilder(viewSize, freeformLayoutView).build()
        }

        // Rendering is bounded to 1500 ms. A timeout or null bundle yields null, and a bundle
        // without "surface_package" returns null from the whole function. The callback entry is
        // optional.
        return withTimeoutOrNull(1500L) {
            SystemUiResultBundleRenderer(this@TemplatePreviewScreenshotGenerator, requestBundle).render()
        }?.let { bundle ->
            val surfacePackage =
                bundle.getParcelable(
                    "surface_package",
                    SurfaceControlViewHost.SurfacePackage::class.java,
                ) ?: return null
            val cleanupCallback =
                bundle.getParcelable("callback", Message::class.java)
            RemoteLockscreenSurface(
                surfacePackage = surfacePackage,
                cleanupCallback = cleanupCallback,
            )
        }
    }

    /**
     * Sends the cleanup message, then releases the package. Each step catches its own exceptions,
     * so a failure in one still lets the later steps run.
     */
    suspend fun releaseRemoteLockscreenSurface(
        freeformLayoutView: SurfaceView?,
        remoteSurface: RemoteLockscreenSurface?,
    ) {
        // This platform version cannot detach a package from a SurfaceView; releasing the package
        // below removes its content from the view.
        remoteSurface?.let {
            try {
                it.cleanupCallback?.let { callback ->
                    // Let the remote side clean up its preview
                    try {
                        // Sends the callback Message itself back to its replyTo; a null replyTo
                        // skips the send.
                        callback.replyTo?.send(callback)
                    } catch (e: RemoteException) {
                        Log.e("PreviewUtils", "Fail to clean up the workspace preview", e)
                    }
                }
            } catch (e: Exception) {
                Log.w("TemplateScreenshotGen", "Error cleaning up remote preview callback", e)
            }
            try {
                it.surfacePackage.release()
            } catch (e: Exception) {
                Log.w("TemplateScreenshotGen", "Error releasing lockscreen SurfacePackage", e)
            }
        }
    }

    /**
     * Returns null without a remote surface. Before capture, the package is attached to the view
     * on the main dispatcher, which the capturer awaits.
     */
    suspend fun captureLockscreenLayer(
        remoteSurface: RemoteLockscreenSurface?,
        freeformLayoutView: SurfaceView?,
        viewSize: Point,
        screenSize: Point,
    ): Bitmap? {
        if (remoteSurface == null) return null

        // Attach the remote surface to the view on the main thread before capturing.
        if (freeformLayoutView != null) {
            withContext(mainDispatcher) {
                freeformLayoutView.setChildSurfacePackage(remoteSurface.surfacePackage)
            }
        }

        return try {
            surfaceLayerCapturer.awaitAndCaptureSystemUiLayer(
                remoteSurface.surfacePackage,
                freeformLayoutView,
                viewSize,
                screenSize,
            )
        } catch (e: CancellationException) {
            // A CancellationException is an IllegalStateException; cancellation is passed on.
            throw e
        } catch (e: IllegalStateException) {
            Log.w("TemplateScreenshotGen", "SurfaceControl layer capture failed permanently", e)
            null
        }
    }

    companion object {
        /**
         * Draws the wallpaper, then the lockscreen, both unscaled at the origin, onto a new
         * ARGB_8888 bitmap of screen size. Bitmaps larger than the screen are clipped. Both inputs
         * are recycled, so callers must not use them afterwards.
         */
        @JvmStatic
        fun compositePreviewLayers(
            wallpaperBitmap: Bitmap,
            lockscreenBitmap: Bitmap?,
            screenSize: Point,
        ): Bitmap {
            val compositeBitmap =
                Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(compositeBitmap)
            canvas.drawBitmap(wallpaperBitmap, 0f, 0f, null)
            if (lockscreenBitmap != null) {
                canvas.drawBitmap(lockscreenBitmap, 0f, 0f, null)
                lockscreenBitmap.recycle()
            }

            if (
                wallpaperBitmap != compositeBitmap &&
                    !wallpaperBitmap.isRecycled
            ) {
                wallpaperBitmap.recycle()
            }

            return compositeBitmap
        }
    }
}
