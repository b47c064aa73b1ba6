package com.android.customization.picker.icon.ui.viewmodel

import com.android.customization.picker.icon.domain.interactor.AppIconInteractor

/** Applies overriding [overridingIsThemedIconEnabled] value, if it is not null. */
internal suspend fun applyOverridingThemedIconEnabled(
    overridingIsThemedIconEnabled: Boolean?,
    interactor: AppIconInteractor,
) {
    // A null override means no change was requested, so the interactor is left untouched.
    if (overridingIsThemedIconEnabled != null) {
        interactor.applyThemedIconEnabled(overridingIsThemedIconEnabled)
    }
}
