/*
 * Draws a small arrow icon whose direction follows a shared expanded flag: the arrow points down
 * while the flag is true and up while it is false.
 */
package app.profile.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import app.slo.SloTheme
import jp.nornevik.slo.R

class ArrowIconRenderer(
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    fun render() {
        // Reading expandedState.value in a composable subscribes this render to the flag, so
        // flipping it (for example with ToggleStateAction) redraws the arrow.
        val iconId = when {
            expandedState.value -> R.drawable.arrow_down
            else -> R.drawable.arrow_up
        }
        Icon(
            painter = painterResource(iconId),
            contentDescription = "",
            modifier = Modifier
                .padding(start = SloTheme.dimensions.paddingSmall)
                .size(SloTheme.dimensions.iconXXSmall),
            tint = SloTheme.colors.onBackground
        )
    }
}
