/*
 * Bundles five small callbacks for the categories screen into one function object, and
 * switchingField picks which one runs. Case 0 and every value other than 1 to 3 build a full-size
 * view from a Context. Cases 1 to 3 act on an object that already exists and return Unit. Cases 1
 * and 3 mark a semantics receiver, and case 2 clears the images of an ImageSlideshowView.
 */
package com.android.wallpaper.picker.category.ui.view.compose

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.android.wallpaper.picker.customization.ui.view.ImageSlideshowView

@OptIn(ExperimentalComposeUiApi::class)
class CategoriesScreenMultiLambda(val switchingField: Byte) : (Any?) -> Any {

    override operator fun invoke(argument: Any?): Any {
        // argument is cast to the type that the chosen case needs. Passing the wrong kind of
        // argument for a given switchingField throws ClassCastException. For example, a Context
        // with switchingField 1 fails.
        return when (switchingField.toInt()) {
            0 -> {
                // Slideshow view filling its parent, hidden from accessibility
                ImageSlideshowView(argument as Context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }
            // Makes test tags in this semantics subtree visible as resource ids to UI automation
            // tools.
            1 -> {
                (argument as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            // Sets an empty image list on an existing slideshow view.
            2 -> {
                (argument as ImageSlideshowView).setImageResources(emptyList(), false)
                Unit
            }
            3 -> {
                (argument as SemanticsPropertyReceiver).heading()
                Unit
            }
            else -> {
                // Center-cropped image view filling its parent, hidden from accessibility
                ImageView(argument as Context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }
        }
    }
}
