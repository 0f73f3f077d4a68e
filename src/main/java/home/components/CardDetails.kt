/*
 * Lays out a profile card body as a column. A header row holds the avatar, name and age, followed
 * by one row for each title/description pair and then bottom spacing. Nullable user fields fall
 * back to empty text, so the layout still renders when user is null.
 */
package home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.ui.components.SloAvatar
import app.ui.components.SloText
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User

@Composable
fun CardDetails(
    user: User?,
    details: List<Pair<String, String>>,
    avatar: Avatar
) {
    // One subtitle style is shared by the name, the age and every detail title.
    val titleStyleSize = SloTextStyle.SUBTITLE2
    val dimensions = SloTheme.dimensions
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.paddingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row has a fixed height taken from barIndicatorSize, and the avatar and both
        // texts are centred vertically within it.
        Row(
            modifier = Modifier.height(dimensions.barIndicatorSize.height),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SloAvatar(
                modifier = Modifier
                    .padding(horizontal = SloTheme.dimensions.paddingMedium),
                size = dimensions.avatarMedium,
                avatar = avatar
            )
            SloText(
                modifier = Modifier
                    .padding(end = dimensions.paddingSmall),
                text = user?.name ?: "",
                style = titleStyleSize
            )
            // The age is turned into text with toString, so 27 shows as "27"; a null user or a
            // null age gives empty text.
            SloText(
                modifier = Modifier
                    .padding(end = dimensions.paddingSmall),
                text = user?.age?.toString() ?: "",
                style = titleStyleSize
            )
        }
        Spacer(modifier = Modifier.height(dimensions.spacerLarge))
        // Each pair is destructured into a title and a description. An empty list renders no rows,
        // leaving only the header and the spacers.
        details.forEach { (title, description) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensions.paddingLarge)
                    .padding(horizontal = dimensions.paddingXLarge),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both texts take weight 1f, so each gets half the row width. A title "Height"
                // renders as "Height : ".
                SloText(
                    modifier = Modifier.weight(1f),
                    text = "$title : ",
                    style = titleStyleSize,
                    color = SloTheme.colors.textPrimary
                )
                SloText(
                    modifier = Modifier.weight(1f),
                    text = description,
                    style = SloTextStyle.BODY1,
                    maxLines = 6,

                    )
            }
        }
        Spacer(modifier = Modifier.height(SloTheme.dimensions.paddingMedium))
        // Together the two spacers leave paddingMedium plus cardFabMaskHeight of empty space below
        // the last detail row.
        Spacer(modifier = Modifier.height(SloTheme.dimensions.cardFabMaskHeight))
    }
}
