package com.android.customization.picker.icon.ui.viewmodel

import android.util.Log

import com.android.customization.picker.icon.domain.interactor.AppIconInteractor
import com.android.customization.picker.icon.shared.model.IconStyle

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Applies the shape first, then the icon style. Each step runs only when its flag is set; a null
 * shape key skips the shape step.
 */
suspend fun AppIconPickerViewModel.applyIconStyleAndShape(
    shapeNeedsUpdate: Boolean,
    previewingShapeKey: String?,
    iconStyleNeedsUpdate: Boolean,
    interactor: AppIconInteractor,
    previewingIconStyle: IconStyle?,
) {
    if (shapeNeedsUpdate) {
        previewingShapeKey?.let { shapeKey ->
            interactor.applyShape(shapeKey)
            logger.logShapeApplied(shapeKey)
        }
    }

    if (iconStyleNeedsUpdate) {
        // coroutineScope does not return until both child coroutines finish, so this function
        // returns only after the style is applied and the update wait ends.
        coroutineScope {
            // Approach: Launch two coroutines, one for waiting for icon update to know when it
            // finishes and one to apply.
            //
            // When the applying coroutine is done, either cancel the waiting coroutine as no more
            // events are emitted and no icon changes will occur, or wait for icon update.
            // Wait with a timeout.

            val waitForIconUpdate = launch { waitForIconUpdate() }

            // Launch another coroutine to apply the changes
            launch {
                // A null style or a false result from applyIconStyle both take the failure branch.
                if (previewingIconStyle?.let { interactor.applyIconStyle(it) } == true) {
                    logger.logIconStyleApplied(previewingIconStyle.loggingId)
                } else {
                    Log.w("AppIconPickerViewModel", "Apply unsuccessful, no data was updated")
                    // No update will be emitted, so cancelling avoids waiting the full timeout.
                    waitForIconUpdate.cancel() // Nothing is to be waited for
                }
            }

            try {
                // join returns normally if the waiting job was cancelled; the catch handles a
                // cancellation thrown at this join.
                waitForIconUpdate.join()
            } catch (e: CancellationException) {
                // When the job is cancelled, allow the coroutine scope to exit normally as cleanup
            }
        }
    }
}

/**
 * Waits, with a timeout, for the selected icon style to emit its next update after the current
 * one.
 */
private suspend fun AppIconPickerViewModel.waitForIconUpdate() {
    try {
        withTimeout(AppIconPickerViewModel.ICON_UPDATE_TIMEOUT) {
            // drop(1) skips the value collected first, so only a later emission ends the wait.
            selectedIconStyle.drop(1).take(1).collect {}
        }
    } catch (e: TimeoutCancellationException) {
        // A timeout is logged rather than rethrown, so the apply still completes.
        Log.w("AppIconPickerViewModel", "Timed out waiting for icon update", e)
    }
}
