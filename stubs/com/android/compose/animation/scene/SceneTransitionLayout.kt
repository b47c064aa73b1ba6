/*
 * Stand-in for the system UI scene transition library (no registry serves it): a layout that shows
 * the current scene of its state, and a state that moves between scenes, cross-fading with the
 * spec that `transitions { from(a, to = b) { spec = ... } }` gives for that pair, or switching at
 * once where no pair is declared.
 */
package com.android.compose.animation.scene

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransitionBuilderImpl {
    var spec: AnimationSpec<Float>? = null
}

class SceneTransitionsBuilder {
    internal val specs = mutableMapOf<Pair<SceneKey, SceneKey>, AnimationSpec<Float>?>()

    fun from(from: SceneKey, to: SceneKey, builder: TransitionBuilderImpl.() -> Unit = {}) {
        specs[from to to] = TransitionBuilderImpl().apply(builder).spec
    }
}

class SceneTransitions(internal val specs: Map<Pair<SceneKey, SceneKey>, AnimationSpec<Float>?>)

fun transitions(builder: SceneTransitionsBuilder.() -> Unit) =
    SceneTransitions(SceneTransitionsBuilder().apply(builder).specs)

/** A move from one scene to another; [progress] goes from 0 to 1. */
class Transition(val fromScene: SceneKey, val toScene: SceneKey) {
    var progress by mutableFloatStateOf(0f)
}

class MutableSceneTransitionLayoutStateImpl(
    initialScene: SceneKey,
    private val transitions: SceneTransitions,
    private val animationScope: CoroutineScope,
) {
    var currentScene by mutableStateOf(initialScene)
        private set

    /** The running transition, or null when the layout rests on [currentScene]. */
    var currentTransition by mutableStateOf<Transition?>(null)
        private set

    private var job: Job? = null

    /** Starts moving to [targetScene]; null when it is already the target. */
    fun setTargetScene(targetScene: SceneKey): Pair<Transition, Job>? {
        if (targetScene == (currentTransition?.toScene ?: currentScene)) return null
        job?.cancel()
        val transition = Transition(currentScene, targetScene)
        currentTransition = transition
        val newJob =
            animationScope.launch {
                transitions.specs[currentScene to targetScene]?.let { spec ->
                    animate(0f, 1f, animationSpec = spec) { value, _ -> transition.progress = value }
                }
                transition.progress = 1f
                currentScene = targetScene
                currentTransition = null
            }
        job = newJob
        return transition to newJob
    }

    suspend fun animateSceneTo(targetScene: SceneKey) {
        setTargetScene(targetScene)?.second?.join()
    }
}

@Composable
fun rememberMutableSceneTransitionLayoutState(
    initialScene: SceneKey,
    transitions: SceneTransitions,
): MutableSceneTransitionLayoutStateImpl {
    val scope = rememberCoroutineScope()
    return remember { MutableSceneTransitionLayoutStateImpl(initialScene, transitions, scope) }
}

class SceneTransitionLayoutScope {
    internal val scenes = mutableMapOf<SceneKey, @Composable ContentScope.() -> Unit>()

    fun scene(key: SceneKey, content: @Composable ContentScope.() -> Unit) {
        scenes[key] = content
    }
}

/** What a scene's content draws in: its elements are drawn in the scenes their keys pick. */
class ContentScope(val contentKey: SceneKey) {
    @Composable
    fun MovableElement(
        key: MovableElementKey,
        modifier: Modifier,
        content: @Composable MovableElementContentScope.() -> Unit,
    ) {
        if (key.contentPicker.contains(contentKey)) {
            Box(modifier) { MovableElementContentScope.content() }
        }
    }
}

object MovableElementContentScope {
    @Composable
    fun content(body: @Composable BoxScope.() -> Unit) {
        Box(Modifier.fillMaxSize(), content = body)
    }
}

/** Shows the state's scene; during a transition the target fades in over the scene it leaves. */
@Composable
fun SceneTransitionLayout(
    state: MutableSceneTransitionLayoutStateImpl,
    modifier: Modifier = Modifier,
    builder: SceneTransitionLayoutScope.() -> Unit,
) {
    val scenes = SceneTransitionLayoutScope().apply(builder).scenes
    val transition = state.currentTransition
    Box(modifier) {
        val shown =
            if (transition == null) listOf(state.currentScene to 1f)
            else listOf(transition.fromScene to 1f - transition.progress, transition.toScene to transition.progress)
        for ((scene, alpha) in shown) {
            key(scene) {
                Box(Modifier.fillMaxSize().alpha(alpha)) { scenes[scene]?.invoke(ContentScope(scene)) }
            }
        }
    }
}
