package extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click on the cell: showRipple draws the press indication; a disabled cell takes no clicks. */
fun Modifier.clickableSingle(
    showRipple: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier =
    if (showRipple) clickable(enabled = enabled, onClick = onClick)
    else composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = onClick,
        )
    }
