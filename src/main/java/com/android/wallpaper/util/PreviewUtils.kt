/*
 * Asks the system UI's preview provider to render a screen preview. The provider is found by its
 * authority, given directly or read from the home activity's meta-data under a key; when no app
 * on the device holds that authority, providerInfo is null and no preview can be asked for.
 */
package com.android.wallpaper.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

class PreviewUtils(
    private val context: Context,
    authorityMetadataKey: String?,
    providerAuthority: String?,
) {
    fun interface WorkspacePreviewCallback {
        fun onPreviewRendered(resultBundle: Bundle?)
    }

    val providerInfo: ProviderInfo? =
        (authorityMetadataKey?.let { homeActivityMetadata()?.getString(it) } ?: providerAuthority)
            ?.let { context.packageManager.resolveContentProvider(it, 0) }

    /** Renders the preview that [request] describes on a worker and hands the result to [callback] on the main thread. */
    fun renderPreview(request: Bundle, callback: WorkspacePreviewCallback) {
        val authority = providerInfo?.authority ?: return callback.onPreviewRendered(null)
        executor.execute {
            val uri = Uri.Builder().scheme("content").authority(authority).build()
            val result = runCatching { context.contentResolver.call(uri, METHOD_GET_PREVIEW, null, request) }.getOrNull()
            Handler(Looper.getMainLooper()).post { callback.onPreviewRendered(result) }
        }
    }

    private fun homeActivityMetadata(): Bundle? =
        context.packageManager
            .resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.GET_META_DATA)
            ?.activityInfo
            ?.metaData

    private companion object {
        const val METHOD_GET_PREVIEW = "get_preview"
        val executor = Executors.newSingleThreadExecutor()
    }
}
