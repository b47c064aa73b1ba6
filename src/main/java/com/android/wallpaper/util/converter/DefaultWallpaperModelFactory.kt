/*
 * Turns wallpapers that the picker is handed, such as a photo the user picks, into wallpaper
 * models.
 */
package com.android.wallpaper.util.converter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton class DefaultWallpaperModelFactory @Inject constructor()
