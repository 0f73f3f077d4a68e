/*
 * Renders a centered profile card for a possibly null user: a circular avatar, a caption line with
 * city and admin area, the name and age beside a gender view, and a hint header above one question
 * taken from the voice_questions string array. The composable holds no state of its own and builds
 * every line from the user and avatar parameters. Each missing user field falls back to an empty
 * string, or to question index 0, so the card still lays out when the user is null.
 */
package home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.core.Spacer
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.ui.components.SloAvatar
import app.ui.components.SloText
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User

@Composable
fun CardMain(
    user: User?,
    avatar: Avatar
) {
    // Loaded once per composition; the user's question field is later used as an index into this
    // array.
    val questions = stringArrayResource(R.array.voice_questions)
    val theme = SloTheme

    // The separator is hidden when there is no city to separate from the admin area
    val separator = if (user?.address?.city.isNullOrEmpty()) "" else "|"
    // Example: city "Osaka" and adminArea "Kansai" give "Osaka | Kansai". With no city the result
    // is two spaces followed by the admin area. A null user yields just two spaces, because the
    // surrounding spaces are always kept.
    val location = "${user?.address?.city ?: ""} $separator ${user?.address?.adminArea ?: ""}"

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = theme.dimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping the wrapping Box to CircleShape crops the avatar drawn inside it to a circle.
        Box(modifier = Modifier.clip(CircleShape)) {
            SloAvatar(
                size = theme.dimens.avatarSize,
                avatar = avatar
            )
        }

        Spacer(modifier = Modifier.height(theme.dimens.sectionSpacing))

        SloText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.dimens.captionPadding),
            text = location,
            color = theme.colors.textSecondary,
            style = SloTextStyle.CAPTION,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(theme.dimens.captionSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Missing name and age each become empty, so a null user shows only ", ".
            SloText(
                modifier = Modifier.padding(horizontal = theme.dimens.contentPadding),
                text = "${user?.name ?: ""}, ${user?.age ?: ""}",
                style = SloTextStyle.H3,
                textAlign = TextAlign.Center
            )

            // SloGenderView receives an empty string, not null, when the gender is unknown.
            SloGenderView(gender = user?.gender ?: "")
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This fixed-width spacer indents the hint column by sectionSpacing from the start
            // edge.
            Spacer(modifier = Modifier.width(theme.dimens.sectionSpacing))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SloText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_subheader_hint_questions),
                    color = theme.colors.textSecondary,
                    style = SloTextStyle.SUBTITLE2,
                    textAlign = TextAlign.Start
                )

                // size() makes this spacer square, so questionSpacing applies to both its width
                // and its height.
                Spacer(modifier = Modifier.size(theme.dimens.questionSpacing))

                // A null user or null question falls back to index 0, the first question. An index
                // outside the array, such as 5 for a three-item array or -1, makes getOrNull
                // return null, so the text is empty.
                val question = questions.getOrNull(user?.question ?: 0) ?: ""

                SloText(
                    modifier = Modifier.fillMaxWidth(),
                    text = question,
                    color = theme.colors.textPrimary,
                    style = SloTextStyle.BODY1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
