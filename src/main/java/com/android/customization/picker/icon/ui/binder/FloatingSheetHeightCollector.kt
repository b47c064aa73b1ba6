/*
 * Shows the right tab content and animates the floating sheet's height each time a set of measured
 * heights and a selected tab is emitted. The shared currentTab reference holds the tab shown
 * before, so the old tab's view can fade out while the new one fades in. It is read while choosing
 * views and is written only after the animation is started. Any emission with a null height or a
 * null tab is skipped and leaves currentTab unchanged.
 */
package com.android.customization.picker.icon.ui.binder

import android.view.View
import android.view.ViewGroup

import com.android.customization.picker.icon.ui.viewmodel.AppIconPickerViewModel
import com.android.wallpaper.customization.ui.binder.FloatingSheetHeightAnimationBinder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class FloatingSheetHeightCollector(private val styleContent: View,
                                   private val currentTab: Ref.ObjectRef<AppIconPickerViewModel.Tab?>,
                                   private val shapeContent: View,
                                   private val packContent: View,
                                   private val floatingSheetContainer: ViewGroup,
                                   private val verticalPadding: Int)
    : FlowCollector<Pair<FloatingSheetHeightsViewModel, AppIconPickerViewModel.Tab?>> {

    override suspend fun emit(
        value: Pair<FloatingSheetHeightsViewModel, AppIconPickerViewModel.Tab?>) {
        // Destructures the first three components of the heights model, in order: style, shape and
        // packs.
        val (styleHeight, shapeHeight, packsHeight) = value.first
        val tab = value.second
        // All three heights must be known, because the target is picked by tab and a missing one
        // would leave no valid height.
        if (styleHeight == null || shapeHeight == null || packsHeight == null) return
        tab ?: return

        // The previous tab's content stays visible for the fade-out animation, and the new tab's
        // for the fade-in.
        styleContent.visibility = if (currentTab.element == AppIconPickerViewModel.Tab.STYLE ||
            tab == AppIconPickerViewModel.Tab.STYLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        shapeContent.visibility = if (currentTab.element == AppIconPickerViewModel.Tab.SHAPE ||
            tab == AppIconPickerViewModel.Tab.SHAPE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        packContent.visibility = if (currentTab.element == AppIconPickerViewModel.Tab.PACKS ||
            tab == AppIconPickerViewModel.Tab.PACKS) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The start height is read from the container's current laid-out height, before the binder
        // begins animating it.
        val startHeight = floatingSheetContainer.height
        // The padding is added on both sides; for example, a shape height of 300 with
        // verticalPadding 16 gives 332.
        val targetHeight = when (tab) {
            AppIconPickerViewModel.Tab.STYLE -> styleHeight
            AppIconPickerViewModel.Tab.SHAPE -> shapeHeight
            AppIconPickerViewModel.Tab.PACKS -> packsHeight
        }.let { it + 2 * verticalPadding }
        // While currentTab holds null, there is nothing to fade out and only the new tab's view is
        // animated in.
        val fadeOutView = when (currentTab.element) {
            AppIconPickerViewModel.Tab.STYLE -> styleContent
            AppIconPickerViewModel.Tab.SHAPE -> shapeContent
            AppIconPickerViewModel.Tab.PACKS -> packContent
            else -> null
        }
        val fadeInView = when (tab) {
            AppIconPickerViewModel.Tab.STYLE -> styleContent
            AppIconPickerViewModel.Tab.SHAPE -> shapeContent
            AppIconPickerViewModel.Tab.PACKS -> packContent
        }

        FloatingSheetHeightAnimationBinder.bind(
            floatingSheetContainer, startHeight, targetHeight, fadeOutView, fadeInView
        )

        // This runs after bind so the next emission treats this tab as the one to fade out.
        currentTab.element = tab
    }
}
