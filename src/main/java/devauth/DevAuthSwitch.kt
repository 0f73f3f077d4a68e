/*
 * Shows a labelled switch for the developer sign-in setting. The caller holds the checked value
 * and receives each toggle through onCheckedChange.
 */
package devauth

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The developer sign-in switch of the login and create-account screens.
 */
@Composable
fun DevAuthSwitch(modifier: Modifier = Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = "Dev Auth")
        // The switch does not store the toggle; it moves only when the caller passes the new value
        // back as checked.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
