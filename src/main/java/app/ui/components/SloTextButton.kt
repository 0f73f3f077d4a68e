/*
 * Puts a styled text and an optional trailing icon in a row inside a material3 TextButton, so both
 * share the button's click area.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.slo.SloTextStyle
import app.slo.SloTheme

/** A text-only button: the text in the given style and colour, then the icon if one is given. */
@Composable
fun SloTextButton(
    modifier: Modifier = Modifier,
    text: String,
    style: SloTextStyle = SloTextStyle.BUTTON,
    color: Color = SloTheme.colors.primary,
    textAlign: TextAlign = TextAlign.Center,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        // The row centres the icon vertically against the text, whatever their heights.
        Row(verticalAlignment = Alignment.CenterVertically) {
            SloText(text = text, color = color, style = style, textAlign = textAlign)
            // A null icon adds nothing, leaving a text-only button.
            icon?.invoke()
        }
    }
}
