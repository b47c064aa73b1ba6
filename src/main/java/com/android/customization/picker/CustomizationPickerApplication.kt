/*
 * The application: the root of the Hilt component tree that the activities, fragments and view
 * models are injected from.
 */
package com.android.customization.picker

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CustomizationPickerApplication : Hilt_CustomizationPickerApplication()
