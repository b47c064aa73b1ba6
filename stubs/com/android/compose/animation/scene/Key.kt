/*
 * Stand-in for the system UI scene transition library's keys (no registry serves it): a scene
 * key names one scene of a SceneTransitionLayout, an element key names content that scenes share.
 */
package com.android.compose.animation.scene

import com.android.compose.animation.scene.util.ImmutableArraySet

/** A named identity; two keys are equal when their identities are. */
abstract class Key(val debugName: String, val identity: Any) {
    override fun equals(other: Any?) = other is Key && other.javaClass == javaClass && other.identity == identity

    override fun hashCode() = identity.hashCode()

    override fun toString() = debugName
}

class SceneKey(identity: Any, debugName: String) : Key(debugName, identity)

open class ElementKey(identity: Any, debugName: String = identity.toString()) : Key(debugName, identity)

/** Picks the scenes in which a movable element is composed. */
class DefaultElementContentPicker(
    val contents: ImmutableArraySet<SceneKey>,
    val exclusions: ImmutableArraySet<SceneKey>,
) {
    fun contains(scene: SceneKey) = scene in contents && scene !in exclusions
}

class MovableElementKey(identity: Any, val contentPicker: DefaultElementContentPicker) :
    ElementKey(identity)
