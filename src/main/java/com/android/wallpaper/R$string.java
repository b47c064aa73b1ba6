/*
 * Holds integer handles for the app's string resources. Each constant is an ID that the platform's
 * resource lookup turns into text; it is not the text itself.
 */
package com.android.wallpaper;

public final class R$string {

    /**
     * Unlike the drawable handles, these values do not follow name order. For example, wallpapers
     * is lowest and clock_settings sits above the wallpaper_clock entries, so code should not
     * assume that ID order matches name order.
     */
    public static final int clock_settings = 0x7f080007;

    public static final int palette = 0x7f08000a;

    public static final int palette_black_c = 0x7f08000f;

    public static final int palette_gray = 0x7f08000b;

    public static final int palette_halloween = 0x7f080010;

    public static final int palette_matrix = 0x7f08000d;

    public static final int palette_oceanic = 0x7f080012;

    public static final int palette_violet = 0x7f08000c;

    public static final int palette_white_c = 0x7f08000e;

    public static final int palette_zenburn = 0x7f080011;

    public static final int show_seconds = 0x7f080008;

    public static final int variable_line_width = 0x7f080009;

    public static final int wallpaper_clock = 0x7f080004;

    public static final int wallpaper_clock_author = 0x7f080005;

    public static final int wallpaper_clock_desc = 0x7f080006;

    public static final int wallpaper_walkaround = 0x7f080001;

    public static final int wallpaper_walkaround_author = 0x7f080002;

    public static final int wallpaper_walkaround_desc = 0x7f080003;

    public static final int wallpapers = 0x7f080000;
}
