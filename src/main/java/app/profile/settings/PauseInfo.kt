/*
 * A toggle and an icon share one MutableState<Boolean>. Each click flips it, and the icon reads it
 * for its tint: full alpha when true and 0.5 when false. Both must be handed the same state for
 * the icon to follow the description.
 */
package app.profile.settings

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import app.slo.SloTheme
import app.slo.contentColor

/** The pause row's info button: shows or hides the description of what pausing does. */
internal class PauseInfoToggle(private val infoExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        infoExpanded.value = !infoExpanded.value
    }
}

/** The info button's icon. */
internal fun PauseInfoIcon(infoExpanded: MutableState<Boolean>): @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Info,
        contentDescription = "Pause info",
        modifier = Modifier.size(SloTheme.dimensions.iconSmall),
        tint = SloTheme.contentColor(alpha = if (infoExpanded.value) 1f else 0.5f),
    )
}
