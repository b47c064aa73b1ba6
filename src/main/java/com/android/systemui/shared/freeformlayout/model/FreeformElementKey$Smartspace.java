package com.android.systemui.shared.freeformlayout.model;

/** Smartspace. */
public interface FreeformElementKey$Smartspace extends FreeformElementKey {}
