/*
 * Stand-in for the system UI clock library's default face layout (no registry serves it): a face
 * of one view, whose AOD burn-in scales that view.
 */
package com.android.systemui.customization.clocks.view

import android.view.View
import com.android.systemui.plugins.keyguard.ui.clocks.AodClockBurnInModel
import com.android.systemui.plugins.keyguard.ui.clocks.ClockFaceLayout

open class DefaultClockFaceLayout(val view: View) : ClockFaceLayout {
    override fun applyAodBurnIn(aodBurnInModel: AodClockBurnInModel) {
        view.scaleX = aodBurnInModel.scale
        view.scaleY = aodBurnInModel.scale
    }
}
