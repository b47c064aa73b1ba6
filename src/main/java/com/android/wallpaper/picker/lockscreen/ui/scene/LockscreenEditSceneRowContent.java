/*
 * Renders row content as a Compose lambda that takes a RowScope, a Composer and an Integer of
 * changed flags. The byte classId fixed at construction picks one of seven bodies. Each body first
 * asks the Composer whether it must run and skips to the group end otherwise. It then emits text,
 * or an icon, a spacer and text, wrapped in a trace section when tracing is on. The instances live
 * in the ComposableSingletons holders for the discovery screen, the edit scene and the gallery
 * scene, each with a key equal to its body's trace number.
 */
package com.android.wallpaper.picker.lockscreen.ui.scene;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.android.wallpaper.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LockscreenEditSceneRowContent implements Function3 {
    // Selects which composable row body this instance renders.
    public final byte classId;

    /**
     * classId has no range check: 0 to 5 select their own bodies, and every other value, 6
     * included, selects the Create body.
     */
    public LockscreenEditSceneRowContent(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        boolean trueValue = true;
        byte classId = this.classId;
        // The nested checks map 0 to the apply label, 1 to Rebuild Cache, 2 to more photos, 3 to
        // choose a photo, 4 to Set, 5 to Edit and anything else to Create.
        if (classId != 0) {
            if (classId != 1) {
                if (classId != 2) {
                    if (classId != 3) {
                        if (classId != 4) {
                            if (classId != 5) {
                                // Argument order is fixed: first the RowScope, second the
                                // Composer, third the changed flags; passing them in another order
                                // fails with ClassCastException.
                                RowScope scope = (RowScope) first;
                                Composer composer = (Composer) second;
                                int changed = (Integer) third;
                                // Mask 0x11 keeps bits 0 and 4 of changed, and the body may be
                                // skipped only when the result is exactly 16. For example, changed
                                // 16 gives 16 and is reported as unchanged, while 17 gives 17 and
                                // 0 gives 0, both reported as changed.
                                if (!composer.shouldExecute((changed & 0x11) == 16 ? false : trueValue, changed & 1)) {
                                    composer.skipToGroupEnd();
                                    return unit;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(1087564742, changed, -1,
                                            "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenGallerySceneKt.lambda$1087564742.<anonymous> (LockscreenGalleryScene.kt:231)");
                                }
                                // The icon size and the spacer come from ButtonDefaults.IconSize
                                // and ButtonDefaults.IconSpacing, so this row follows the
                                // library's icon-in-button dimensions.
                                Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_add_24dp,
                                        composer, 0);
                                Modifier$Companion companion = Modifier.Companion;
                                // The add icon has a null content description, so only the label
                                // text describes the action.
                                IconKt.Icon_ww6aTOc_2(painter, null,
                                        SizeKt.size_3ABfNKs(companion, ButtonDefaults.IconSize), 0L, composer, 56, 8);
                                SpacerKt.Spacer(SizeKt.size_3ABfNKs(companion, ButtonDefaults.IconSpacing), composer, 0);
                                TextKt.Text_Nvy7gAk("Create", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 6, 0, 262142);
                                // When tracing is on, the section is closed and the method returns
                                // here; otherwise it falls through to the same Unit at the end.
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                    return unit;
                                }
                            } else {
                                RowScope scope = (RowScope) first;
                                Composer composer = (Composer) second;
                                int changed = (Integer) third;
                                // This is the same skip rule as the other branches with the
                                // comparison inverted: the body runs unless changed & 0x11 equals
                                // 16.
                                if (!composer.shouldExecute((changed & 0x11) != 16 ? true : falseValue, changed & 1)) {
                                    composer.skipToGroupEnd();
                                    return unit;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-2115060149, changed, -1,
                                            "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenGallerySceneKt.lambda$-2115060149.<anonymous> (LockscreenGalleryScene.kt:216)");
                                }
                                // A text-only body with the label Edit; nothing else is emitted
                                // into the row.
                                TextKt.Text_Nvy7gAk("Edit", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 6, 0, 262142);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                    return unit;
                                }
                            }
                        } else {
                            RowScope scope = (RowScope) first;
                            Composer composer = (Composer) second;
                            int changed = (Integer) third;
                            // The skip check is identical to the Edit body: changed 16 may skip,
                            // and changed 1 is reported as changed.
                            if (!composer.shouldExecute((changed & 0x11) != 16 ? true : falseValue, changed & 1)) {
                                composer.skipToGroupEnd();
                                return unit;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1360081890, changed, -1,
                                        "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenGallerySceneKt.lambda$1360081890.<anonymous> (LockscreenGalleryScene.kt:203)");
                            }
                            // The Set label is the only child emitted, so the row shows text
                            // without an icon.
                            TextKt.Text_Nvy7gAk("Set", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    6, 0, 262142);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                                return unit;
                            }
                        }
                    } else {
                        RowScope scope = (RowScope) first;
                        Composer composer = (Composer) second;
                        int changed = (Integer) third;
                        if (!composer.shouldExecute((changed & 0x11) == 16 ? false : trueValue, changed & 1)) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1052591482, changed, -1,
                                    "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenDiscoveryScreenKt.lambda$-1052591482.<anonymous> (LockscreenDiscoveryScreen.kt:311)");
                        }
                        // This body shares the photo-library vector with the more-photos body;
                        // only the label resource differs between classId 2 and 3.
                        ImageVector vector = VectorResources_androidKt.vectorResource(composer,
                                R.drawable.photo_library_24px);
                        Modifier$Companion companion = Modifier.Companion;
                        // The icon is fixed at 18 dp square and is followed by an 8 dp-wide
                        // spacer, so the label begins 26 dp past the icon's start.
                        IconKt.Icon_ww6aTOc(vector, null, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(18.0F)),
                                0L, composer, 432, 8);
                        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(8.0F)), composer, 6);
                        // The label is resolved from R.string.choose_a_photo on each composition,
                        // so it follows the current locale.
                        TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.choose_a_photo, composer,
                                0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return unit;
                        }
                    }
                } else {
                    RowScope scope = (RowScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // This is the more-photos body with the same mask check: a masked result of 16
                    // lets the Composer skip, and any other result is passed to shouldExecute as
                    // changed.
                    if (!composer.shouldExecute((changed & 0x11) == 16 ? false : trueValue, changed & 1)) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(618922024, changed, -1,
                                "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenDiscoveryScreenKt.lambda$618922024.<anonymous> (LockscreenDiscoveryScreen.kt:284)");
                    }
                    ImageVector vector = VectorResources_androidKt.vectorResource(composer,
                            R.drawable.photo_library_24px);
                    Modifier$Companion companion = Modifier.Companion;
                    // It uses the same 18 dp icon and 8 dp spacer as the choose-a-photo body, so
                    // the two photo rows have identical geometry.
                    IconKt.Icon_ww6aTOc(vector, null, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(18.0F)), 0L,
                            composer, 432, 8);
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(8.0F)), composer, 6);
                    // The label comes from R.string.more_photos, which is the only difference from
                    // the classId 3 body.
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.more_photos, composer, 0),
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return unit;
                    }
                }
            } else {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // This is the Rebuild Cache body for classId 1. It emits a single fixed label and
                // skips to the group end when shouldExecute returns false.
                if (composer.shouldExecute((changed & 0x11) != 16 ? true : falseValue, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2104520843, changed, -1,
                                "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenDiscoveryScreenKt.lambda$-2104520843.<anonymous> (LockscreenDiscoveryScreen.kt:242)");
                    }
                    TextKt.Text_Nvy7gAk("Rebuild Cache", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        } else {
            RowScope scope = (RowScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            // This is the apply body for classId 0: the label is the localized
            // bottom_action_bar_apply string, emitted alone in the row.
            if (composer.shouldExecute((changed & 0x11) == 16 ? false : trueValue, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1367743609, changed, -1,
                            "com.android.wallpaper.picker.lockscreen.ui.scene.ComposableSingletons$LockscreenEditSceneKt.lambda$1367743609.<anonymous> (LockscreenEditScene.kt:199)");
                }
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.bottom_action_bar_apply, composer,
                        0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // skipToGroupEnd keeps what was composed last time for this group instead of
                // emitting nothing.
                composer.skipToGroupEnd();
            }
        }
        return unit;
    }
}
