/*
 * Holds the message of a preview error state; equality, hashing and text form all derive from
 * message alone.
 */
package com.android.wallpaper.picker.lockscreen.discovery.ui.model;

import androidx.collection.IntIntPair$$0;

public final class TemplatePreviewState$Error implements TemplatePreviewState {
    public String message;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        // The same reference is equal at once; otherwise only an Error whose message equals this
        // one matches, and null or any other type gives false.
        if (this != o) {
            if (o instanceof TemplatePreviewState$Error) {
                TemplatePreviewState$Error other = (TemplatePreviewState$Error) o;
                if (message.equals(other.message)) {
                    return result;
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return IntIntPair$$0.m("Error(message=", message, ")");
    }
}
