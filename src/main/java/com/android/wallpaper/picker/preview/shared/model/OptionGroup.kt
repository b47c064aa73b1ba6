package com.android.wallpaper.picker.preview.shared.model

/** The data of option group. */
data class OptionGroup(
    /** The option represent the group. */
    var groupOption: Option,
    /** The available options list to choose. */
    var options: List<Option>,
    /** The index that indicated in between the [options] as the one that currently applied. */
    var selectedIndex: Int
) {}
