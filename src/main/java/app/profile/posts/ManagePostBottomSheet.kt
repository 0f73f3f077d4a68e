/*
 * Draws the content of the post-management bottom sheet: one delete row on the surface color. The
 * sheet keeps no state and deletes nothing itself; a tap only calls onDeleteClicked, and the
 * caller decides what follows.
 */
package app.profile.posts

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

@Composable
fun ManagePostBottomSheet(
    onDeleteClicked: () -> Unit,
) {
    val colors = LocalSloColors.current
    val dimensions = LocalSloDimensions.current
    // Colors and sizes come from the Slo composition locals, so the sheet follows whatever theme
    // values are provided above it.
    Column(
        modifier = Modifier
            .background(color = colors.surface, shape = RectangleShape)
            .padding(dimensions.paddingMedium)
    ) {
        // The click handler is on the whole row, and the label fills the remaining width, so the
        // tap target spans the sheet rather than only the icon.
        Row(
            modifier = Modifier
                .clickable(onClick = { onDeleteClicked() }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A box as wide as iconLarge centers the smaller iconXSmall icon, so the label starts
            // at a fixed indent.
            Box(
                modifier = Modifier.width(dimensions.iconLarge),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.delete),
                    contentDescription = "Delete",
                    modifier = Modifier.size(dimensions.iconXSmall),
                    tint = colors.error
                )
            }
            SloText(
                modifier = Modifier
                    .padding(dimensions.paddingMedium)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.text_bottom_sheet_manage_post_delete),
                color = colors.error,
                style = SloTextStyle.BUTTON
            )
        }
    }
}
