/*
 * Turns SystemUI's rendered lock screen into a host-side bitmap and prepares a matching wallpaper
 * bitmap. awaitAndCaptureSystemUiLayer polls a SurfaceControl and captures the display region,
 * scaled to the screen-match size. It copies the capture to a readable software bitmap and keeps
 * it only when a sampled grid finds a visible pixel. decodeAndCropWallpaperPreview decodes the
 * model's asset off the main thread, falls back to a low-resolution bitmap, and center-crops the
 * result onto a display-sized canvas, using the injected application context.
 */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.SurfaceControlViewHost
import android.view.SurfaceView
import android.window.ScreenCapture
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.data.WallpaperModel.LiveWallpaperModel
import com.android.wallpaper.picker.data.WallpaperModel.StaticWallpaperModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Captures SystemUI's lock screen layer from a rendered [SurfaceControlViewHost.SurfacePackage]'s
 * SurfaceControl as a host-side [Bitmap], skipping captures without visible pixels. Also decodes
 * the chosen wallpaper asset to a display-sized bitmap.
 */
class TemplateSurfaceLayerCapturer @Inject constructor() {

  /**
   * Read by decodeAndCropWallpaperPreview to decode the asset and its low-resolution fallback.
   */
  @Inject @ApplicationContext lateinit var appContext: Context

  /**
   * Waits for SystemUI's render to land in the SurfaceControl's buffer, then captures it at
   * screen-match size. Returns the captured [Bitmap] once it has at least one visible pixel, or
   * null if no attempt yields one.
   */
  suspend fun awaitAndCaptureSystemUiLayer(
    surfacePackage: SurfaceControlViewHost.SurfacePackage,
    stagingSurfaceView: SurfaceView?,
    displaySize: Point,
    screenMatchSize: Point,
  ): Bitmap? {
    // Poll at fixed intervals, retrying while captures come back without visible pixels.
    repeat(SYSTEM_UI_CAPTURE_MAX_ATTEMPTS) {
      // Only a capture without visible pixels leads to another attempt. A missing SurfaceControl,
      // a failed capture or a failed bitmap copy throws and ends the loop.
      delay(SURFACE_RENDER_POLL_INTERVAL)
      // Resolved on every attempt; falls back to the staging view's SurfaceControl.
      val captureSurfaceControl =
        surfacePackage.surfaceControl.takeIf { it.isValid }
          ?: stagingSurfaceView?.surfaceControl?.takeIf { it.isValid }
          ?: error("No valid SurfaceControl available for capture")

      // A non-positive display size throws IllegalArgumentException before it reaches the crop
      // Rect or the scale division.
      require(displaySize.x > 0 && displaySize.y > 0) {
        "displaySize must have positive dimensions, got $displaySize"
      }

      // Crop to the display bounds and scale the output to the screen-match width.
      val buffer =
        ScreenCapture.captureLayers(
          captureSurfaceControl,
          Rect(0, 0, displaySize.x, displaySize.y),
          screenMatchSize.x.toFloat() / displaySize.x.toFloat(),
        ) ?: error("ScreenCapture.captureLayers failed (e.g. cross-UID capture denied)")

      // For example, display 1080x2400 and screen-match 540x1200 give scale 0.5. use closes the
      // capture buffer when the block exits, including when it throws.
      val capturedBitmap: Bitmap? =
        buffer.hardwareBuffer.use {
          val hwBitmap =
            buffer.asBitmap() ?: throw IllegalStateException("Failed to wrap HardwareBuffer as Bitmap")
          // Copied to ARGB_8888 because a hardware bitmap cannot be read with getPixel, which
          // hasNonTransparentPixels needs.
          val softwareBitmap =
            hwBitmap.copy(
              Bitmap.Config.ARGB_8888,
              /* isMutable= */ false,
            )
          if (softwareBitmap == null) {
            // Recycled before throwing so the hardware bitmap is released on this failure path
            // too.
            hwBitmap.recycle()
            throw IllegalStateException(
              "Failed to copy hardware bitmap to software ARGB_8888 bitmap"
            )
          }
          hwBitmap.recycle()
          // A transparent capture is recycled and yields null, which lets the loop retry.
          if (!hasNonTransparentPixels(softwareBitmap)) {
            softwareBitmap.recycle()
            null
          } else if (
            softwareBitmap.width != screenMatchSize.x || softwareBitmap.height != screenMatchSize.y
          ) {
            // Resize to the exact screen-match size when the capture rounds differently.
            val resized = softwareBitmap.scale(screenMatchSize.x, screenMatchSize.y)
            // scale can return the same instance; recycling it then would destroy the result.
            if (resized !== softwareBitmap) {
              softwareBitmap.recycle()
            }
            resized
          } else {
            softwareBitmap
          }
        }

      // The first visible capture returns at once and skips the remaining attempts.
      capturedBitmap?.let { return it }
    }
    // No attempt produced a visible capture.
    return null
  }

  /**
   * Decode the chosen wallpaper asset to a display-sized ARGB_8888 bitmap, center-cropped. Returns
   * null when no asset is associated with the model or the asset fails to decode.
   */
  suspend fun decodeAndCropWallpaperPreview(
    model: WallpaperModel?,
    displaySize: Point,
  ): Bitmap? {
    val asset =
      when (model) {
        is StaticWallpaperModel -> model.staticWallpaperData.asset
        is LiveWallpaperModel -> model.commonWallpaperData.thumbAsset
        null -> null
      } ?: return null

    // The asset is decoded off the main thread, then scaled onto the target canvas. A null result
    // falls back to the low-resolution bitmap, and a null from both returns null.
    val decodedSrc =
      withContext(Dispatchers.IO) { asset.decodeBitmap(appContext) }
        ?: asset.getLowResBitmap(appContext) ?: return null
    // Rejects zero-sized sources before the scale divisions below.
    if (decodedSrc.width <= 0 || decodedSrc.height <= 0) return null
    // Already at the target size: return a mutable copy.
    if (decodedSrc.width == displaySize.x && decodedSrc.height == displaySize.y) {
      // The copy is mutable, like the bitmap the canvas path returns.
      return decodedSrc.copy(Bitmap.Config.ARGB_8888, /* mutable= */ true)
    }
    val result = createBitmap(displaySize.x, displaySize.y)
    val canvas = Canvas(result)
    val scaleX = displaySize.x.toFloat() / decodedSrc.width.toFloat()
    val scaleY = displaySize.y.toFloat() / decodedSrc.height.toFloat()
    // CENTER_CROP: cover the target with the larger axis scale, then center.
    val coverScale = maxOf(scaleX, scaleY)
    // For example, display 1080x2400 and source 3000x3000 give scales 0.36 and 0.8. coverScale 0.8
    // yields 2400x2400, so dx is -660 and dy 0, trimming 660 pixels from each side.
    val scaledWidth = decodedSrc.width * coverScale
    val scaledHeight = decodedSrc.height * coverScale
    val dx = (displaySize.x - scaledWidth) * 0.5f
    val dy = (displaySize.y - scaledHeight) * 0.5f
    val matrix =
      Matrix().apply {
        // Scaling comes before translation, so dx and dy are in target pixels.
        postScale(coverScale, coverScale)
        postTranslate(dx, dy)
      }
    // Bitmap filtering smooths the downscale from the larger decode.
    canvas.drawBitmap(decodedSrc, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    return result
  }

  companion object {

    /** Delay before each capture attempt. */
    private val SURFACE_RENDER_POLL_INTERVAL = 60.milliseconds

    /** Total capture attempts for SystemUI's lock screen layer. */
    private const val SYSTEM_UI_CAPTURE_MAX_ATTEMPTS = 3

    /**
     * Returns true if the bitmap has any pixel with alpha > ALPHA_VISIBILITY_THRESHOLD. Samples
     * the interior via grid stepping.
     */
    private fun hasNonTransparentPixels(bitmap: Bitmap): Boolean {
      // The steps split the bitmap into about 16 columns and 24 rows and never drop below 1 pixel.
      val xStep = (bitmap.width / SAMPLE_COLUMNS).coerceAtLeast(1)
      val yStep = (bitmap.height / SAMPLE_ROWS).coerceAtLeast(1)
      // Sampling starts one step in, so row 0 and column 0 are never read. A 1080x2400 bitmap uses
      // steps of 67 and 100 and samples x 67..1072 and y 100..2300, a 16-by-23 grid. A
      // 1-pixel-wide bitmap samples nothing and returns false.
      for (y in yStep until bitmap.height step yStep) {
        var x = xStep
        while (x < bitmap.width) {
          // Alpha must exceed 16, so faint, nearly transparent pixels do not count as visible.
          if (Color.alpha(bitmap.getPixel(x, y)) > ALPHA_VISIBILITY_THRESHOLD) return true
          x += xStep
        }
      }
      return false
    }

    private const val SAMPLE_COLUMNS = 16
    private const val SAMPLE_ROWS = 24
    private const val ALPHA_VISIBILITY_THRESHOLD = 16
  }
}
