/*
 * Shows the full-size lockscreen preview as a movable scene element. The screen's aspect ratio
 * sizes the element, and its corner radius percent rounds the Surface that hosts the
 * non-interactive LockscreenPreview.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.compose.animation.scene.ContentScope
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel
import com.android.wallpaper.picker.lockscreen.ui.util.PreviewScreenUtil
import com.android.wallpaper.picker.lockscreen.ui.view.LockscreenPreview

@Composable
fun ContentScope.LockscreenFullScene(
    model: LockscreenCarouselModel,
    binding: PreviewBinding?,
) {
    val (aspectRatio, cornerRadiusPercent) =
        PreviewScreenUtil.rememberScreenAspectRatioAndCornerRadiusPercent()
    // toInt truncates, so 12.7 becomes 12. The Int overload of RoundedCornerShape reads this value
    // as a percentage of the shape's shorter side.
    val cornerRadius = cornerRadiusPercent.toInt()
    // Keying the element by the model's key lets the preview move between scenes that share that
    // key, instead of being composed twice.
    MovableElement(
        key = model.moveableElementKey,
        modifier = Modifier.aspectRatio(aspectRatio, false).fillMaxSize(),
    ) {
        content {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(cornerRadius),
                content = {
                    LockscreenPreview(model, binding, Modifier, false)
                },
            )
        }
    }
}
