/* The kind of category a wallpaper was picked from. */
package com.android.wallpaper.picker.customization.shared.model

enum class CategoryType {
    CreativeCategories,
}
