/*
 * Stand-in for the system UI scene transition library's small read-only set.
 */
package com.android.compose.animation.scene.util

class ImmutableArraySet<out T>(items: List<T>) : Set<T> by items.toSet() {
    companion object {
        fun <T> immutableArraySetOf(vararg items: T) = ImmutableArraySet(items.distinct())

        val emptySet = ImmutableArraySet<Nothing>(emptyList())
    }
}
