package app.ui.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.slo.SloTheme

/** A small dot in the indicator colour, shown while active. */
@Composable
fun ActiveIndicator(active: Boolean) {
    if (active) {
        Box(Modifier.size(SloTheme.dimensions.recordingIndicator).background(SloTheme.colors.indicator, CircleShape))
    }
}
