/*
 * Applies the user's crop and launches the crop-apply scene transition. It reads the visible crop
 * rectangle from the full-resolution static preview, stores it on the binding, and adds it to the
 * carousel model's crop hints under point. The updated model is published through modelState, so
 * anything observing that state sees the new hint; the fragment field is not read here. The
 * transition launches whether or not a crop was captured, and the captured model itself is never
 * mutated.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import android.graphics.Point
import androidx.compose.runtime.MutableState
import com.android.compose.animation.scene.MutableSceneTransitionLayoutStateImpl
import com.android.wallpaper.picker.data.StaticWallpaperData
import com.android.wallpaper.picker.data.WallpaperModel
import com.android.wallpaper.picker.lockscreen.ui.binder.LockscreenPreviewBinderBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.LockscreenPreviewBinderUtil
import com.android.wallpaper.picker.preview.ui.util.FullResImageViewUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LockscreenCustomizationFragmentExternalSyntheticLambda20 : () -> Unit {
    @JvmField var binding: LockscreenPreviewBinderBinding? = null

    lateinit var scope: CoroutineScope

    lateinit var model: LockscreenCarouselModel

    lateinit var fragment: LockscreenCustomizationFragment

    lateinit var point: Point

    lateinit var modelState: MutableState<LockscreenCarouselModel?>

    lateinit var sceneState: MutableSceneTransitionLayoutStateImpl

    override fun invoke() {
        val binding = binding
        if (binding != null) {
            val surfaceControl =
                binding.wallpaperSurfaceControl.element as? LockscreenPreviewBinderUtil.WallpaperSurfaceControl.Static
            val cropRect =
                if (surfaceControl != null && surfaceControl.scaleImageView.readySent) {
                    FullResImageViewUtil.getCropRect(surfaceControl.scaleImageView)
                } else {
                    null
                }
            if (cropRect != null) {
                binding.setCropHint(cropRect)
                // Only static wallpapers get the new hint. A live wallpaper model passes through
                // unchanged, so modelState still receives a copy equal in content to the captured
                // model.
                val wallpaperModel =
                    when (val current = model.wallpaperModel) {
                        is WallpaperModel.StaticWallpaperModel -> {
                            val staticWallpaperData = current.staticWallpaperData
                            // Map plus a pair returns a new map with that key added or replaced.
                            // For example, hints {p to r1} plus (p to r2) gives {p to r2}, and the
                            // original map is left untouched.
                            val cropHints = staticWallpaperData.cropHints + (point to cropRect)
                            val data = StaticWallpaperData(staticWallpaperData.asset, cropHints)
                            WallpaperModel.StaticWallpaperModel(
                                current.commonWallpaperData,
                                data,
                                current.imageWallpaperData,
                            )
                        }
                        is WallpaperModel.LiveWallpaperModel -> current
                        else -> throw NoWhenBranchMatchedException()
                    }
                // copy keeps every other field of the carousel model, so only wallpaperModel
                // differs from the captured model.
                modelState.value = model.copy(wallpaperModel = wallpaperModel)
            }
        }
        scope.launch(
            block = LockscreenCustomizationFragment.LockscreenCustomizationRootContentCropApplyTransition(sceneState, null)
        )
    }
}
