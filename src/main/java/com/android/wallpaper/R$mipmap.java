/*
 * Holds the integer handle of one mipmap image resource, used for lookup.
 */
package com.android.wallpaper;

public final class R$mipmap {

    public static final int ic_launcher_wallpaper = 0x7f030000;
}
