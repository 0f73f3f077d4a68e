/*
 * Shows the name-registration header as H3 text inside a full-width column, with large padding
 * above it and medium padding below.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.nornevik.slo.R
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.ui.components.SloText

@Composable
fun AnimatedVisibilityScope.RegisterNameContent() {
    Column(
        Modifier.fillMaxWidth()
    ) {
        // The row's padding sets the vertical spacing. The row has no width modifier, so it wraps
        // the text and sits at the column's default start edge.
        Row(
            Modifier.padding(
                top = SloTheme.dimensions.paddingLarge,
                bottom = SloTheme.dimensions.paddingMedium
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // TextAlign.Center centres lines only within the text's own width, because neither the
            // row nor the text fills the column.
            SloText(
                modifier = Modifier,
                text = stringResource(R.string.text_header_register_name),
                color = SloTheme.colors.onSurface,
                style = SloTextStyle.H3,
                textAlign = TextAlign.Center,
            )
        }
    }
}
