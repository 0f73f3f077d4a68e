/*
 * Sets only the duration to 800 ms on a float keyframes config.
 */
package app.media

import androidx.compose.animation.core.KeyframesSpec

object Keyframes800 : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {

    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        config.durationMillis = 800
    }
}
