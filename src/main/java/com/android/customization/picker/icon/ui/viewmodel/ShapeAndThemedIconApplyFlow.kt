/*
 * Combines the given nullable string flows and lets the transform from combine1Transform, built
 * with the interactor and view model, decide which apply actions reach the collector.
 */
package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.picker.icon.domain.interactor.AppIconInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/** Combines the given flows into an apply action for the collector. */
class ShapeAndThemedIconApplyFlow(
    private val flows: Array<Flow<String?>>,
    private val interactor: AppIconInteractor,
    private val viewModel: AppIconPickerViewModel,
) : Flow<(suspend () -> Unit)?> {
    override suspend fun collect(
        collector: FlowCollector<(suspend () -> Unit)?>,
    ) {
        // combineTransform waits for every flow to emit once, and its transform may emit zero or
        // several actions per update.
        combineTransform(
            *flows,
            transform = combine1Transform(
                interactor = interactor,
                viewModel = viewModel,
            ),
        ).collect(collector)
    }
}
