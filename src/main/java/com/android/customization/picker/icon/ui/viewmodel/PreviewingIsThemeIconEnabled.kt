/*
 * Returns the overriding themed icon flag when set, else the persisted one.
 */
package com.android.customization.picker.icon.ui.viewmodel

private suspend fun previewingIsThemeIconEnabled(
    overridingIsThemedIconEnabled: Boolean?,
    persisted: Boolean,
): Boolean = overridingIsThemedIconEnabled ?: persisted
