/*
 * Shows a centred column with a spinner and a message under it while isLoading. When isLoading is
 * false it emits nothing at all.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** While isLoading: a spinner with the message under it. */
@Composable
fun SloLoading(isLoading: Boolean, message: String, modifier: Modifier = Modifier) {
    if (isLoading) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The indicator is passed true because this branch runs only while loading. Its
            // onShown callback keeps its empty default.
            SloLoadingIndicator(isLoading = true)
            SloText(text = message, textAlign = TextAlign.Center)
        }
    }
}
