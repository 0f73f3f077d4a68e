/*
 * Composable wrapper that draws a medium-sized icon button. Clicking it runs a
 * TogglePlaybackAction built on the view model, and its content is a PlayIconContent for the same
 * model.
 */
package onboarding.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import androidx.compose.foundation.layout.size

class PlayButtonContent(val viewModel: OnboardingViewModel) {
    @Composable
    operator fun invoke() {
        IconButton(
            modifier = Modifier.size(
                SloTheme.dimensions.buttonMedium
            ),
            onClick = TogglePlaybackAction(viewModel),
            content = { PlayIconContent(viewModel)() }
        )
    }
}
