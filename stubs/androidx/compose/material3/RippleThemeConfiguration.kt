/*
 * Stand-in for two names of a newer Compose Material 3 than the registry serves: the composition
 * local of the ripple configuration, which this version calls LocalRippleConfiguration, and the
 * inset focus ring configuration, given here as the default ripple configuration.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

val LocalRippleThemeConfiguration = LocalRippleConfiguration

val RippleDefaults.InsetFocusRingThemeConfiguration: RippleConfiguration
    get() = RippleConfiguration()
