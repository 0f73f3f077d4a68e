/*
 * Renders one lazy-list row for the about-me section of the profile editor. The row shows a tinted
 * box with the saved text or a hint, a length counter against the 400-character cap, and a
 * trailing icon button. The whole row and the button each get their own AboutMeRowClickAction,
 * built from the same navController and user, so a tap on either runs the same kind of action.
 */
package app.profile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.R
import app.ui.components.SloText
import app.ui.components.SloTextButton
import app.slo.SloTextStyle
import app.slo.SloTheme

class AboutMeItemContent(
    private val navState: NavController,
    private val user: User
) : @Composable (LazyItemScope) -> Unit {

    /**
     * Implementing the composable function type lets an instance be passed directly as a lazy
     * item's content lambda.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = AboutMeRowClickAction(navState, user)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width the trailing button leaves free, so
            // the button stays at the row's end however long the text is.
            Column(Modifier.weight(1f)) {
                Box(
                    Modifier
                        .clip(SloTheme.shapes.medium)
                        .background(SloTheme.colors.surfaceVariant)
                        .padding(SloTheme.dimensions.paddingMedium)
                        .fillMaxWidth()
                ) {
                    val aboutMe = user.aboutMe
                    // Show the hint while the user has not written anything yet
                    val aboutMeText = aboutMe.ifEmpty { stringResource(R.string.text_hint_profile_about_me) }
                    SloText(
                        modifier = Modifier.padding(SloTheme.dimensions.paddingSmall),
                        text = aboutMeText,
                        color = SloTheme.colors.textPrimary.copy(alpha = 0.7f),
                        style = SloTextStyle.CAPTION
                    )
                }
                Box(contentAlignment = Alignment.BottomEnd) {
                    // The counter reads the same user text as the box. An empty about-me shows
                    // 0/400 under the hint, and a 37-character text shows 37/400. The 400 matches
                    // the cap that AboutMeTextChangeHandler enforces while typing.
                    SloText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.paddingMedium),
                        text = "${user.aboutMe.length}/400",
                        textAlign = TextAlign.End
                    )
                }
            }
            // The button has no label text and shows the aboutMeFooter icon. Its click uses a
            // separate AboutMeRowClickAction with the same arguments, so tapping the icon behaves
            // like tapping the row.
            SloTextButton(
                text = "",
                style = SloTextStyle.BODY1,
                icon = ProfileEditLambdas.aboutMeFooter,
                onClick = AboutMeRowClickAction(navState, user)
            )
        }
    }

}
