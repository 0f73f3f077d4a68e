/*
 * Draws an event line in the chat, such as a notice, as a bubble centered across the full width
 * with the incoming-bubble color and large shape.
 */
package chat.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.slo.LocalSloDimensions
import app.slo.SloTheme
import app.ui.components.SloText

@Composable
fun EventMessageBubble(message: String) {
    val d = LocalSloDimensions.current
    // The outer box fills the width so that the inner bubble is centered horizontally.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The padding comes before the background, so it acts as an outer margin. The text padding
        // below gives the spacing inside the bubble.
        Box(
            Modifier.padding(horizontal = d.paddingXSmall).padding(vertical = d.paddingMedium)
                .background(SloTheme.colors.incomingBubble, SloTheme.shapes.large)
        ) {
            SloText(Modifier.padding(d.paddingXSmall), message)
        }
    }
}
