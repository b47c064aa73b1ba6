/*
 * Checks that the application Robolectric starts from the manifest is the picker's application,
 * and that its generated Hilt component can be built.
 */
package com.android.customization.picker

import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomizationPickerApplicationTest {

    @Test
    fun manifestApplicationBuildsTheHiltComponent() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is CustomizationPickerApplication)
        // The cast throws if the application is not a generated Hilt component manager.
        assertNotNull((application as GeneratedComponentManager<*>).generatedComponent())
    }
}
