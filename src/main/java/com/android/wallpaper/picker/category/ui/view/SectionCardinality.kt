/* How many tiles of a category section share one row. */
package com.android.wallpaper.picker.category.ui.view

enum class SectionCardinality {
    Single,
    Triple,
}
