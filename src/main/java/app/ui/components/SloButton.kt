/*
 * Wraps the Material3 Button, taking shape and colors from SloTheme and passing every other
 * argument through unchanged. The default content color is computed from the containerColor
 * parameter, so overriding only containerColor also changes the content color.
 */
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import app.slo.SloTheme

/**
 * Button with SLO theme defaults.
 *
 * The content color defaults to the container color at half alpha.
 */
@Composable
fun SloButton(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = SloTheme.shapes.button,
    containerColor: Color = SloTheme.colors.primary,
    contentColor: Color = containerColor.copy(alpha = 0.5f),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)?,
    content: @Composable RowScope.() -> Unit
) {
    // Button needs a non-null onClick, so a null callback turns clicks into no-ops while enabled
    // still controls appearance; the default copy replaces alpha outright, so an opaque primary
    // gives content at 0.5 alpha.
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        interactionSource = interactionSource,
        content = content
    )
}
