/*
 * Keeps the voice screen's composable pieces as object fields, so each lambda is built once and
 * shared. lambda1 and lambda3 need no receiver. The other four need an AnimatedVisibilityScope.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object VoiceSingletons {
    val lambda1: @Composable () -> Unit =
    { VoiceContentLambda() }

    /**
     * with brings the object into scope, so invoke runs its scope extension on this lambda's own
     * AnimatedVisibilityScope receiver.
     */
    val lambda2: @Composable AnimatedVisibilityScope.() -> Unit =
    { with(VoiceHeaderLambda) { invoke() } }

    val lambda3: @Composable () -> Unit =
    { ShuffleIconLambda() }

    val lambda4: @Composable AnimatedVisibilityScope.() -> Unit =
    { with(RemainingTimeHintLambda) { invoke() } }

    val lambda5: @Composable AnimatedVisibilityScope.() -> Unit =
    { with(PlayingHintLambda) { invoke() } }

    val lambda6: @Composable AnimatedVisibilityScope.() -> Unit =
    { with(PlaybackHintLambda) { invoke() } }
}
