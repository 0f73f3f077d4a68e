/*
 * Composable object whose only output is the default top bar title.
 */
package onboarding.screens

import androidx.compose.runtime.Composable
import app.ui.components.DefaultTopBarTitle

object VoiceContentLambda {
    @Composable
    operator fun invoke() {
        DefaultTopBarTitle()
    }
}
