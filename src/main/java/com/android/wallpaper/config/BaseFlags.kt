/* The app's feature flags; each is off in this build. */
package com.android.wallpaper.config

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class BaseFlags @Inject constructor() {
    open fun isUsingOnePaneExpansionTargetConfig(): Boolean = false

    open fun shouldShowDesktopUi(context: Context): Boolean = false
}
