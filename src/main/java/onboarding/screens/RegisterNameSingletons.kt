/*
 * Holds the name-registration header as a replaceable lambda that draws RegisterNameContent by
 * default.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object RegisterNameSingletons {

    var registerNameComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        RegisterNameContent()
    }
}
