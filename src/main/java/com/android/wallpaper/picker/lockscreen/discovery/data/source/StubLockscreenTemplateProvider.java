package com.android.wallpaper.picker.lockscreen.discovery.data.source;

import android.graphics.RectF;

import com.android.systemui.shared.freeformlayout.model.FreeformElementKey;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutInfo;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutNode;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutNode.Container;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutNode.Element;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRule;
import com.android.systemui.shared.freeformlayout.model.FreeformLayoutRuleChild;
import com.android.systemui.shared.freeformlayout.ui.FreeformPosition;
import com.android.systemui.shared.freeformlayout.ui.ReferencePoint;
import com.android.wallpaper.picker.lockscreen.discovery.data.model.ClockData;
import com.android.wallpaper.picker.lockscreen.discovery.data.model.LayoutSet;
import com.android.wallpaper.picker.lockscreen.discovery.data.model.WallpaperData;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Stub implementation for providing a lockscreen template.
 * It builds a template with the clock placed at the top-left corner of the given bounds.
 */
public final class StubLockscreenTemplateProvider {

  @Inject
  public StubLockscreenTemplateProvider() {}

  /**
   * Builds a LayoutSet for a lockscreen template whose freeform layout has a single child, the
   * upper-region element, placed at the top-left corner of the given bounds. The caller's id,
   * clock id, axis settings and bounds pass unchanged into the LayoutSet and its ClockData. The
   * wallpaper data is created with null. bounds is stored by reference, so later changes to it show
   * through clockData.bounds.
   */
  public static LayoutSet createTemplate(int id, String clockId, Map axisSettings, RectF bounds) {
    FreeformElementKey.UpperRegion upperRegion = FreeformElementKey.UpperRegion.INSTANCE;
    FreeformLayoutNode.Element element = new FreeformLayoutNode.Element(upperRegion);
    ReferencePoint referencePoint = ReferencePoint.TOP_LEFT;
    float left = bounds.left;
    float top = bounds.top;
    // For bounds with left 24 and top 48 this yields TOP_LEFT, 24, 48, TOP_LEFT, 0, 0.
    FreeformPosition freeformPosition = new FreeformPosition(referencePoint, left, top,
        referencePoint, 0.0f, 0.0f);
    // The map has one entry, so the loop below runs once and builds a single child.
    Map positions = MapsKt.mapOf(new Pair(element, freeformPosition));
    int size = positions.size();
    ArrayList children = new ArrayList<>(size);
    for (Map.Entry entry : (Set<Map.Entry>) positions.entrySet()) {
      FreeformLayoutNode node = (FreeformLayoutNode) entry.getKey();
      FreeformPosition position = (FreeformPosition) entry.getValue();
      children.add(new FreeformLayoutRuleChild.FreeformChild(node, position));
    }
    FreeformLayoutRule.Freeform freeform = new FreeformLayoutRule.Freeform(children);
    // The freeform rule becomes the rule of a container named ParentContainer, which is the root
    // of the layout info.
    FreeformLayoutNode.Container container = new FreeformLayoutNode.Container("ParentContainer", freeform);
    FreeformLayoutInfo freeformLayoutInfo = new FreeformLayoutInfo(container);
    ClockData clockData = new ClockData();
    clockData.clockId = clockId;
    clockData.axisSettings = axisSettings;
    clockData.bounds = bounds;
    // The fence orders the three ClockData writes before clockData is handed to LayoutSet.
    VarHandle.storeStoreFence();
    WallpaperData wallpaperData = new WallpaperData(null);
    return new LayoutSet(id, clockData, wallpaperData, freeformLayoutInfo);
  }
}
