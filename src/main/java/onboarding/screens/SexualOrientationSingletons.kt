/*
 * Stores the sexual-orientation header as one composable lambda held in an object, so the same
 * instance is reused.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object SexualOrientationSingletons {
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = { with(SexualOrientationHeaderLambda) { invoke() } }
}
