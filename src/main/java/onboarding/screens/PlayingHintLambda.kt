/*
 * Shows the playing hint as a full-width caption. Being an AnimatedVisibilityScope extension, it
 * can only be called inside animated-visibility content or where that scope is otherwise the
 * receiver.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle

object PlayingHintLambda {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // At most five lines of the localized hint are laid out.
        SloText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.text_subheader_hint_playing),
            style = SloTextStyle.CAPTION,
            maxLines = 5
        )
    }
}
