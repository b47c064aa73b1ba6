/*
 * Immutable record of six strings describing one pack theme, with value equality, a matching hash
 * and a readable dump. The only constructor sets every field to the empty string, so instances
 * built here never hold null. That lets equals and hashCode call methods on each field without
 * checks, and it makes all such instances equal to one another.
 */
package com.android.customization.packtheme.data;

// Data structure of pack theme information.
public final class ThemePackInfo {
    // Unique identifier.
    public final String themeId;
    
    // Title.
    public final String title;
    
    // Description.
    public final String description;
    
    // URI of the thumbnail image.
    public final String thumbnailUri;
    
    // Accessibility string of the thumbnail image.
    public final String contentDescription;
    
    // Navigation ID used when launching.
    public final String launchingNavigationId;

    /**
     * All fields are final, so these empty values stay for the object's life; two instances from
     * this constructor compare equal and hash alike.
     */
    public ThemePackInfo() {
        this.themeId = "";
        this.title = "";
        this.description = "";
        this.thumbnailUri = "";
        this.contentDescription = "";
        this.launchingNavigationId = "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThemePackInfo)) return false;
        ThemePackInfo that = (ThemePackInfo) other;
        // Checks stop at the first field that differs, and the order matches hashCode so equal
        // objects always hash the same.
        return this.themeId.equals(that.themeId)
        && this.title.equals(that.title)
        && this.description.equals(that.description)
        && this.thumbnailUri.equals(that.thumbnailUri)
        && this.contentDescription.equals(that.contentDescription)
        && this.launchingNavigationId.equals(that.launchingNavigationId);
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes with a multiplier of 31 in declaration order; int overflow
        // simply wraps, which still gives a usable hash.
        int result = themeId.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + thumbnailUri.hashCode();
        result = 31 * result + contentDescription.hashCode();
        result = 31 * result + launchingNavigationId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return
                "ThemePackInfo(themeId="
                + themeId
                + ", title="
                + title
                + ", description="
                + description
                + ", thumbnailUri="
                + thumbnailUri
                + ", contentDescription="
                + contentDescription
                + ", launchingNavigationId="
                + launchingNavigationId
                + ")";
    }
}
