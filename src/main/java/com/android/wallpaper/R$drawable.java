/*
 * Holds integer handles for the app's drawable resources, one static final int per image name.
 * These are compile-time constants, so the Java compiler inlines them into the code that uses
 * them; changing a value here does not change callers that were compiled earlier.
 */
package com.android.wallpaper;

public final class R$drawable {

    /**
     * The values rise by one with each entry in name order, from the first to the last, with no
     * gaps in the sequence.
     */
    public static final int flares = 0x7f020000;

    public static final int galaxy_thumb = 0x7f020001;

    public static final int glow = 0x7f020002;

    public static final int grass_thumb = 0x7f020003;

    public static final int leaves = 0x7f020004;

    public static final int led_blue = 0x7f020005;

    public static final int led_green = 0x7f020006;

    public static final int led_red = 0x7f020007;

    public static final int led_yellow = 0x7f020008;

    public static final int light1 = 0x7f020009;

    public static final int nexus_thumb = 0x7f02000a;

    public static final int night = 0x7f02000b;

    public static final int polarclock_thumb = 0x7f02000c;

    public static final int pond = 0x7f02000d;

    public static final int pulse = 0x7f02000e;

    public static final int pyramid_background = 0x7f02000f;

    public static final int seethru_thumb = 0x7f020010;

    public static final int sky = 0x7f020011;

    public static final int space = 0x7f020012;

    public static final int sunrise = 0x7f020013;

    public static final int sunset = 0x7f020014;

    public static final int water_thumb = 0x7f020015;
}
