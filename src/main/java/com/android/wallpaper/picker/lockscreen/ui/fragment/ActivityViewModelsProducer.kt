/*
 * Returns one of three activity-scoped view model parts, chosen by a kind byte fixed at
 * construction.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

/**
 * Supplies activity-scoped view model parts: kinds 0 and 3 give the view model store, 1 and 4 the
 * default creation extras, any other the default view model provider factory.
 */
class ActivityViewModelsProducer(private val kind: Byte) : () -> Any {
    /**
     * Must be set before invoke, and its activity must be attached, or requireActivity throws.
     */
    lateinit var fragment: LockscreenCustomizationFragment

    override fun invoke(): Any {
        // For example, kind 4 yields creation extras, while kind 2 or 7 falls through to the
        // factory.
        return when (kind.toInt()) {
            0, 3 -> fragment.requireActivity().viewModelStore
            1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
