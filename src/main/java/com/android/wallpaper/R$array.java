/*
 * Holds integer handles for two array resources; each is a lookup key, not the array's contents.
 */
package com.android.wallpaper;

public final class R$array {

    public static final int polar_clock_palette_ids = 0x7f050001;

    public static final int polar_clock_palette_names = 0x7f050000;
}
