package com.android.customization.picker.icon.ui.viewmodel

import kotlinx.coroutines.flow.Flow

/**
 * A factory for creating combined flow's values array with the expected size and all null elements.
 */
private class CombinedValuesArrayFactory(private val flows: Array<Flow<*>>) :
    () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        // Every slot starts null, so the cast from a slot assumes the combine has filled it.
        return kotlin.arrayOfNulls<Any?>(flows.size)
    }
}
