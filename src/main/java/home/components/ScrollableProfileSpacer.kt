/*
 * Adds two stacked vertical gaps: one large theme spacer, then one standard button height plus the
 * caller's extraSpacing.
 */
package home.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.slo.SloTheme

@Composable
fun ScrollableProfileSpacer(extraSpacing: Dp) {
    Spacer(Modifier.height(SloTheme.dimensions.spacerLarge))
    Spacer(Modifier.height(SloTheme.dimensions.buttonStandard + extraSpacing))
}
