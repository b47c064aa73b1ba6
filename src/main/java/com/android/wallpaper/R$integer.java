/*
 * Holds the integer handle of a single integer resource, not its value.
 */
package com.android.wallpaper;

public final class R$integer {

    public static final int nexus_mode = 0x7f070000;
}
