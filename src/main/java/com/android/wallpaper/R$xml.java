/*
 * Holds integer handles for four XML resources; each ID is only a lookup key, not the file's
 * contents.
 */
package com.android.wallpaper;

public final class R$xml {

    public static final int polar_clock = 0x7f040000;

    public static final int polar_clock_palettes = 0x7f040001;

    public static final int polar_clock_prefs = 0x7f040002;

    public static final int walkaround = 0x7f040003;
}
