/*
 * Holds the launch target and two ThemePackInfo values for the pack theme feature, and compares
 * instances by value. equals, hashCode and toString all call methods on the four fields directly,
 * so every field must be set to a non-null value before an instance is compared, hashed or
 * printed, or a NullPointerException follows. hashCode and toString also fold in three fixed false
 * values that have no backing field, so those parts never differ between instances.
 */
package com.android.customization.packtheme.data;

// Data model of the pack theme feature.
public final class PackThemeData {
    // Name of the detail activity class to launch.
    public String launchingDetailActivityClass;

    // Package name of the host to launch into.
    public String launchingPackageName;

    // The pack theme suggested on the chip button.
    public ThemePackInfo suggestedChipThemePackInfo;

    // The current pack theme that is in use.
    public ThemePackInfo currentThemePackInfo;

    /**
     * Two instances are equal only when all four fields match by their own equals, and the
     * ThemePackInfo fields compare by their six strings; a null field here throws, while a null
     * field on the other object just gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PackThemeData)) return false;
        PackThemeData that = (PackThemeData) other;
        return (this.launchingDetailActivityClass.equals(that.launchingDetailActivityClass))
                && (this.launchingPackageName.equals(that.launchingPackageName))
                && (this.suggestedChipThemePackInfo.equals(that.suggestedChipThemePackInfo))
                && (this.currentThemePackInfo.equals(that.currentThemePackInfo));
    }

    @Override
    public int hashCode() {
        // The banner, chip button and enabled flags are always false.
        int result = Boolean.hashCode(false);
        // The three constant terms give every instance the same seed, since
        // Boolean.hashCode(false) is 1237, so only the four fields below make hashes differ, in
        // the same order equals checks them.
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + launchingDetailActivityClass.hashCode();
        result = 31 * result + launchingPackageName.hashCode();
        result = 31 * result + suggestedChipThemePackInfo.hashCode();
        result = 31 * result + currentThemePackInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The three flags print as literal false, and a null field prints as "null" here instead
        // of throwing.
        return
                "PackThemeData(showPackThemeBanner="
                        + false
                        + ", showPackThemeChipButton="
                        + false
                        + ", isEnabled="
                        + false
                        + ", launchingDetailActivityClass="
                        + launchingDetailActivityClass
                        + ", launchingPackageName="
                        + launchingPackageName
                        + ", suggestedChipThemePackInfo="
                        + suggestedChipThemePackInfo
                        + ", currentThemePackInfo="
                        + currentThemePackInfo
                        + ")";
    }
}
