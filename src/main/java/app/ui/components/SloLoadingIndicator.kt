package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.slo.SloTheme

/** A spinner of the given size while isLoading; tapping it calls onDismiss. */
@Composable
fun SloLoadingIndicator(
    isLoading: Boolean,
    size: Dp = SloTheme.dimensions.iconStandard,
    onDismiss: () -> Unit = {},
) {
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(size).clickable(onClick = onDismiss),
            color = SloTheme.colors.indicator,
        )
    }
}
