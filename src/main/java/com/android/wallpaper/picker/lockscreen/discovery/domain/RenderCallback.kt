/* Resumes a waiting render with the result bundle that the preview provider delivers. */
package com.android.wallpaper.picker.lockscreen.discovery.domain

import android.os.Bundle
import com.android.wallpaper.util.PreviewUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RenderCallback : PreviewUtils.WorkspacePreviewCallback {
    lateinit var continuation: CancellableContinuation<Bundle?>

    override fun onPreviewRendered(resultBundle: Bundle?) {
        if (continuation.isActive) continuation.resume(resultBundle)
    }
}
