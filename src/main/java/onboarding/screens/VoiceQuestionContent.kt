/*
 * Shows the current question centred across the full width in the primary text colour, and
 * recomposes whenever the shared questionText state changes.
 */
package onboarding.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.slo.LocalSloColors
import app.slo.SloTextStyle
import app.ui.components.SloText

@Composable
internal fun VoiceQuestionContent(questionText: MutableState<String?>) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // A null question shows as empty text, so the box keeps its place while no question is
        // set.
        SloText(
            text = questionText.value ?: "",
            color = LocalSloColors.current.textPrimary,
            style = SloTextStyle.H4,
            textAlign = TextAlign.Center
        )
    }
}
