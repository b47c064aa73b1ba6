/*
 * Dagger provider that builds a new ThemePickerCustomizationOptionsRepository on each get() from
 * its context, flags and preferences providers. It reads per-option version counters from the
 * no-backup preferences and adds an option to the "new label" set while its counter is below 1.
 * The resulting set is published through a mutable state flow, and also through a read-only
 * wrapper around that same flow.
 */
package com.android.wallpaper.customization.data.repository;

import android.content.Context;

import com.android.customization.module.DefaultCustomizationPreferences;
import com.android.wallpaper.customization.ui.util.ThemePickerCustomizationOptionUtil$ThemePickerHomeCustomizationOption;
import com.android.wallpaper.modules.ThemePickerAppModule$Companion$provideFlags$1;

import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ThemePickerCustomizationOptionsRepository_Factory implements Provider {
	public Provider appContextProvider;
	public Provider flagsProvider;
	public Provider preferencesProvider;

	@Override
	public final Object get() {
		ThemePickerCustomizationOptionsRepository repository;
		ThemePickerAppModule$Companion$provideFlags$1 flags;
		Context context = (Context) this.appContextProvider.get();
		flags = (ThemePickerAppModule$Companion$provideFlags$1) this.flagsProvider.get();
		DefaultCustomizationPreferences preferences = (DefaultCustomizationPreferences) this.preferencesProvider.get();
		repository = new ThemePickerCustomizationOptionsRepository();
		repository.preferences = preferences;
		SetBuilder builder = new SetBuilder();
		// A missing key reads as 0, so on a fresh install PACK_THEME is labelled: 0 < 1 adds it,
		// while a stored 1 or more leaves it out.
		boolean isVersionNewer = preferences.noBackupPrefs.getInt("pack_theme_new_label_version", 0) < 1;
		if (isVersionNewer) {
			builder.add(ThemePickerCustomizationOptionUtil$ThemePickerHomeCustomizationOption.PACK_THEME);
		}
		// This result is discarded, so the clock option is never added to the set.
		preferences.noBackupPrefs.getInt("clock_new_label_version", 0);
		isVersionNewer = preferences.noBackupPrefs.getInt("colors_new_label_version", 0) < 1;
		if (isVersionNewer) {
			builder.add(ThemePickerCustomizationOptionUtil$ThemePickerHomeCustomizationOption.COLORS);
		}
		isVersionNewer = preferences.noBackupPrefs.getInt("icons_new_label_version", 0) < 1;
		if (isVersionNewer) {
			builder.add(ThemePickerCustomizationOptionUtil$ThemePickerHomeCustomizationOption.APP_ICONS);
		}
		MapBuilder backing = builder.backing;
	        // Marks the backing map read-only, so the set cannot change after it is handed to the
	        // flow.
	        backing.build();
		StateFlowImpl value = StateFlowKt.MutableStateFlow(
			builder.backing.size <= 0 ? SetBuilder.Empty : builder);
		repository._showNewLabelOptions = value;
		// Callers get a read-only view of the same flow, while _showNewLabelOptions keeps write
		// access inside the repository.
		repository.showNewLabelOptions = new ReadonlyStateFlow(value);
		// Keeps the field stores above from being reordered after the return, so a thread that
		// gets the repository sees its assigned fields.
		VarHandle.storeStoreFence();
		return repository;
	}

}
