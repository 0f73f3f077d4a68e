/*
 * Shows the user's about-me text as a full-width, body-styled text inside a lazy list item,
 * passing a limit of five lines.
 */
package home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.common.models.User

@Composable
fun LazyItemScope.AboutMeItem(
    user: User
) {
    // A null aboutMe falls back to an empty string, so the padded text is still laid out rather
    // than left out.
    SloText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SloTheme.dimensions.paddingMedium)
            .padding(top = SloTheme.dimensions.paddingSmall),
        text = user.aboutMe ?: "",
        style = SloTextStyle.BODY1,
        maxLines = 5
    )
}
