package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.slo.SloTheme

/** A spinner of the given size while isLoading; onShown runs once, as soon as the spinner is shown. */
@Composable
fun SloLoadingIndicator(
    isLoading: Boolean,
    size: Dp = SloTheme.dimensions.iconStandard,
    onShown: () -> Unit = {},
) {
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(size),
            color = SloTheme.colors.indicator,
        )
        LaunchedEffect(Unit) { onShown() }
    }
}
