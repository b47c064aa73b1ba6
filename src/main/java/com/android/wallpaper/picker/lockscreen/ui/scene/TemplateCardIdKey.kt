/*
 * Maps a template card to its id, for use as a lazy list item key.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene

import com.android.wallpaper.picker.lockscreen.discovery.ui.model.TemplateCardUiModel

class TemplateCardIdKey: (TemplateCardUiModel)->Any?{
    override fun invoke(model: TemplateCardUiModel) = model.id

}
