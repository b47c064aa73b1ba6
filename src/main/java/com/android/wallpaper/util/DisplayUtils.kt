/* Facts about the device's displays. */
package com.android.wallpaper.util

import javax.inject.Inject

class DisplayUtils @Inject constructor()
