package onboarding.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import v.c1_2

class PlayButtonContent(val viewModel: OnboardingViewModel) {
    @Composable
    operator fun invoke() {
        // The click action and the icon share one viewModel. The icon picks pause or play from
        // that model's isPlaying state.
        IconButton(
            modifier = c1_2.l(
                Modifier, SloTheme.dimensions.buttonMedium
            ),
            onClick = TogglePlaybackAction(viewModel),
            content = { PlayIconContent(viewModel)() }
        )
    }
}
