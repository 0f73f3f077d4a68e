package app.media

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

// The keyframe transitions as the onboarding screens name them (AnimationSpecs.alphaKeyframes).
private val alphaKeyframesTransition: EnterTransition get() = alphaKeyframes
private val rotationKeyframesTransition: ExitTransition get() = rotationKeyframes

val AnimationSpecs.alphaKeyframes: EnterTransition get() = alphaKeyframesTransition
val AnimationSpecs.rotationKeyframes: ExitTransition get() = rotationKeyframesTransition

/** A page section fading in, as the avatar, photos and voice pages name it. */
val pageEnterTransition: EnterTransition get() = alphaKeyframesTransition
val sectionEnterTransition: EnterTransition get() = alphaKeyframesTransition
