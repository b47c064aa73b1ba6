/*
 * Handles a click on a carousel tile by dispatching on classId. It treats the stored tile as a
 * TileViewModel or a TemplateCardUiModel and forwards a navigation value to onNavigateToScreen.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import com.android.wallpaper.picker.category.ui.viewmodel.TileViewModel
import com.android.wallpaper.picker.customization.ui.viewmodel.NavigationEvent
import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

internal class CarouselTileClickAction(private val onNavigateToScreen:(Any?)->Unit,private val tile:Any,private val classId:Byte):()->Unit{
    override fun invoke() {
        // classId 0 and 2 run the tile's click handler before navigating, 1 only navigates,
        // any other value hands over a template card.
        when(classId){
            0.toByte(),2.toByte()->{
                (tile as TileViewModel).let{
                    it.onClicked?.invoke()
                    it.navigationEvent?.let { navigationEvent: NavigationEvent -> onNavigateToScreen(navigationEvent) }
                }
            }
            1.toByte()->{
                (tile as TileViewModel).navigationEvent?.let { navigationEvent: NavigationEvent -> onNavigateToScreen(navigationEvent) }
            }
            else->onNavigateToScreen(tile as TemplateCardUiModel)
        }
    }

}
