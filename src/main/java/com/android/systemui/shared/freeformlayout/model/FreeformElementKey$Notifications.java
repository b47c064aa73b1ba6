package com.android.systemui.shared.freeformlayout.model;

/** Notifications. */
public interface FreeformElementKey$Notifications extends FreeformElementKey {}
