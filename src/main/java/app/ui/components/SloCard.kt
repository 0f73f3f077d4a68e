/*
 * Wraps the Material3 Card, taking shape, elevation and colors from SloTheme defaults. The only
 * decision made here is the container color, which is chosen from the size before Card is built.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.slo.CardSize
import app.slo.SloTheme

/**
 * Card with SLO theme defaults.
 *
 * The size picks a preset container color; NONE uses containerColor.
 */
@Composable
fun SloCard(
    modifier: Modifier = Modifier,
    shape: Shape = SloTheme.shapes.card,
    border: BorderStroke? = null,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = SloTheme.dimensions.cardElevation
    ),
    size: CardSize = CardSize.NONE,
    // Container color used when size is NONE
    containerColor: Color = SloTheme.colors.surface,
    contentColor: Color = SloTheme.colors.onSurface,
    content: @Composable ColumnScope.() -> Unit
) {

    // Only NONE uses the caller's containerColor, while the other sizes use their enum value. For
    // example, size = SMALL with containerColor = Color.Red still gets CardSize.SMALL.value.
    val resolvedColors = when (size) {
        CardSize.NONE -> containerColor
        // Each preset branch reads from its own enum entry, so changing a preset color means
        // changing the enum rather than this call.
        CardSize.SMALL -> CardSize.SMALL.value
        CardSize.MEDIUM -> CardSize.MEDIUM.value
        CardSize.LARGE -> CardSize.LARGE.value
    }

    // contentColor applies for every size, so a preset container color may need a matching
    // contentColor from the caller.
    Card(
        modifier = modifier,
        shape = shape,
        border = border,
        elevation = elevation,
        colors = CardDefaults.cardColors(
            containerColor = resolvedColors,
            contentColor = contentColor
        ),
        content = content
    )
}
