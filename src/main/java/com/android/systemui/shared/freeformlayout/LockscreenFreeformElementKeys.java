/*
 * Builds a static table, once at class load, that maps freeform element keys to the lockscreen's
 * scene ElementKeys. Freeform layout data can then refer to lockscreen
 * elements such as the upper and lower regions, notifications, clocks, smartspace, the lock icon
 * and the buttons by name. The status bar entry is added with a direct put, and its key is also
 * kept in the public StatusBar field.
 */
package com.android.systemui.shared.freeformlayout;

import com.android.compose.animation.scene.ElementKey;
import com.android.systemui.plugins.keyguard.ui.composable.elements.LockscreenElementKeys;
import com.android.systemui.plugins.keyguard.ui.composable.elements.LockscreenElementKeys$Notifications;
import com.android.systemui.plugins.keyguard.ui.composable.elements.LockscreenElementKeys$Notifications$AOD;
import com.android.systemui.plugins.keyguard.ui.composable.elements.LockscreenElementKeys$Region;
import com.android.systemui.plugins.keyguard.ui.composable.elements.LockscreenElementKeys$Smartspace;
import com.android.systemui.plugins.keyguard.ui.composable.elements.LockscreenElementKeys$Smartspace$DWA$SmallClock;
import com.android.systemui.plugins.keyguard.ui.composable.elements.LockscreenElementKeys$StandaloneClock;
import com.android.systemui.shared.freeformlayout.model.FreeformElementKey;

import java.util.HashMap;

public abstract class LockscreenFreeformElementKeys {

    /**
     * Static initializers run in textual order, so this declaration must stay above the static
     * block. If it moved below, the map would still be null when mapToLockscreenElement runs.
     * Lookups find an entry only if FreeformElementKey's equals and hashCode treat keys of the
     * same kind as equal.
     */
    public static final HashMap lockscreenElementKeyMap = new HashMap();
    /**
     * Assigned once in the static block and is the same instance used as the map key, so it can be
     * used directly for lookups.
     */
    public static final FreeformElementKey StatusBar;

    static {
        FreeformElementKey upperRegion = FreeformElementKey.UpperRegion.INSTANCE;
        // Kept in a local because the upper region is mapped here and the lower region near the
        // end of the block.
        LockscreenElementKeys$Region region = LockscreenElementKeys$Region.INSTANCE;
        mapToLockscreenElement(upperRegion, region.getUpper());
        FreeformElementKey statusBar = FreeformElementKey.StatusBar.INSTANCE;
        // This direct put has the same effect as calling mapToLockscreenElement.
        lockscreenElementKeyMap.put(statusBar, LockscreenElementKeys.INSTANCE.getStatusBar());

        StatusBar = statusBar;

        mapToLockscreenElement(FreeformElementKey.Notifications.Stack.INSTANCE, LockscreenElementKeys$Notifications.INSTANCE.getStack());
        mapToLockscreenElement(FreeformElementKey.Notifications.IconShelf.INSTANCE, LockscreenElementKeys$Notifications$AOD.INSTANCE.getIconShelf());
        mapToLockscreenElement(FreeformElementKey.Clock.Small.INSTANCE, LockscreenElementKeys$StandaloneClock.INSTANCE.getSmall());
        mapToLockscreenElement(FreeformElementKey.Clock.Large.INSTANCE, LockscreenElementKeys$StandaloneClock.INSTANCE.getLarge());
        mapToLockscreenElement(FreeformElementKey.Smartspace.Row.INSTANCE, LockscreenElementKeys$Smartspace$DWA$SmallClock.INSTANCE.getRow());
        mapToLockscreenElement(FreeformElementKey.Smartspace.Column.INSTANCE, LockscreenElementKeys$Smartspace$DWA$SmallClock.INSTANCE.getColumn());
        mapToLockscreenElement(FreeformElementKey.Smartspace.Cards.INSTANCE, LockscreenElementKeys$Smartspace.INSTANCE.getCards());
        mapToLockscreenElement(FreeformElementKey.LockIcon.INSTANCE, LockscreenElementKeys.INSTANCE.getLockIcon());
        mapToLockscreenElement(new FreeformElementKey("AmbientIndicationArea", null), LockscreenElementKeys.INSTANCE.getAmbientIndicationArea());
        // Each name appears only once in this block, so no put replaces an earlier one.
        mapToLockscreenElement(FreeformElementKey.LowerRegion.INSTANCE, region.getLower());
        mapToLockscreenElement(new FreeformElementKey("SettingsMenu", null), LockscreenElementKeys.INSTANCE.getSettingsMenu());
        mapToLockscreenElement(new FreeformElementKey("BatteryChargingButton", null), LockscreenElementKeys.INSTANCE.getBatteryChargingButton());
    }

    /**
     * A put replaces any earlier mapping for an equal key. HashMap is unsynchronized, so calls
     * made from several threads after class load need outside coordination.
     */
    public static void mapToLockscreenElement(FreeformElementKey freeformElementKey, ElementKey elementKey) {
        lockscreenElementKeyMap.put(freeformElementKey, elementKey);
    }
}
