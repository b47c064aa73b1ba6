/*
 * Shows one layout set's lockscreen preview: its wallpaper's low-resolution image until the
 * preview's surface is ready, and the surface that the binding draws into.
 */
package com.android.wallpaper.picker.lockscreen.ui.view

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.wallpaper.picker.lockscreen.ui.binder.PreviewBinding
import com.android.wallpaper.picker.lockscreen.ui.model.LockscreenCarouselModel

/** [isInteractive] false keeps touches from reaching the preview's surface. */
@Composable
fun LockscreenPreview(
    model: LockscreenCarouselModel,
    state: PreviewBinding?,
    modifier: Modifier = Modifier,
    isInteractive: Boolean = true,
) {
    // The box draws its children in order, so the low-resolution image lies underneath and the
    // surface view, when there is a binding, is placed over it.
    Box(modifier.fillMaxSize()) {
        // This is null when there is no binding or the binding's flow holds no bitmap, and then no
        // image is drawn; collection with the lifecycle pauses while the lifecycle is below
        // started.
        val lowResBitmap = state?.lowResBitmap?.collectAsStateWithLifecycle()?.value
        lowResBitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = model.id,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // The surface view belongs to the binding and outlives this composable. The factory
        // detaches it from any earlier parent because a view can have only one parent.
        // isInteractive is applied in the factory, which runs each time this AndroidView is
        // created.
        state?.let {
            AndroidView(
                factory = { _ ->
                    (it.surfaceView.parent as? ViewGroup)?.removeView(it.surfaceView)
                    it.surfaceView.apply { isEnabled = isInteractive }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
