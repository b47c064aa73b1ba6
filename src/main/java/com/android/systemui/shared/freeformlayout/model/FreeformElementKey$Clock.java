package com.android.systemui.shared.freeformlayout.model;

/** Clock. */
public interface FreeformElementKey$Clock extends FreeformElementKey {}
