/*
 * Emits one SloChip per string, in list order; an empty list emits nothing.
 */
package home.components

import androidx.compose.runtime.Composable
import app.ui.components.SloChip

@Composable
fun StringListItems(items: List<String>) {
    items.forEach { option ->
        SloChip(text = option)
    }
}
