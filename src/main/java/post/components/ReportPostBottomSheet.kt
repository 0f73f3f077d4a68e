/*
 * Renders a sheet body with one clickable option: a danger icon next to the report label, on a
 * surface-colored, padded column. Tapping the row only calls onReportClicked, so dismissing the
 * sheet or acting on the report is up to the caller.
 */
package post.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.RectangleShape
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R

@Composable
fun ReportPostBottomSheet(onReportClicked: () -> Unit) {

    // Theme values are read once into locals and reused by the background, padding, icon and text
    // below.
    val colors = SloTheme.colors
    val dimensions = SloTheme.dimensions

    Column(
        modifier = Modifier
            .background(colors.surface, RectangleShape)
            .padding(dimensions.paddingMedium)
    ) {

        // The click handler sits on the whole Row, so the icon and the label share one touch
        // target.
        Row(
            modifier = Modifier
                .clickable { onReportClicked() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slot is iconLarge wide but the icon inside is iconMedium, so the icon is
            // centered in a fixed-width slot and the label starts at a fixed offset.
            Box(
                modifier = Modifier.width(dimensions.iconLarge),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.danger),
                    contentDescription = "",
                    modifier = Modifier.size(dimensions.iconMedium),
                    tint = colors.onSurface
                )
            }

            // fillMaxWidth after the padding lets the label take the rest of the row's available
            // width, which widens the clickable area.
            SloText(
                modifier = Modifier
                    .padding(dimensions.paddingMedium)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.text_bottom_sheet_option_report),
                color = colors.onSurface,
                style = SloTextStyle.BUTTON
            )
        }
    }
}
