/*
 * Holds integer handles for five boolean config resources; each is only an ID, and the true or
 * false value must be fetched through the platform's resource lookup.
 */
package com.android.wallpaper;

public final class R$bool {

    public static final int config_enable_fall_wallpaper = 0x7f060002;

    public static final int config_enable_galaxy_wallpaper = 0x7f060001;

    public static final int config_enable_grass_wallpaper = 0x7f060000;

    public static final int config_enable_nexus_wallpaper = 0x7f060003;

    public static final int config_enable_polar_clock_wallpaper = 0x7f060004;
}
