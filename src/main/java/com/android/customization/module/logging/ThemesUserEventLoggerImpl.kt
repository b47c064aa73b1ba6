/*
 * Logs what the user does in the picker's screens.
 */
package com.android.customization.module.logging

import javax.inject.Inject
import javax.inject.Singleton

@Singleton class ThemesUserEventLoggerImpl @Inject constructor()
