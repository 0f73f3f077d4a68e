/*
 * Renders one lazy-list row of the profile editor. The row shows the user's personality traits in
 * a wrapping layout, or a tappable hint when there are none, followed by an arrow button. Either
 * branch fills the leftover width with weight(1f), so under SpaceBetween the arrow stays at the
 * right edge. The hint hands navigation to PersonalityHintClickAction and the arrow to
 * OpenProfileSettingsAction, both with the same NavController and User.
 */
package app.profile.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.flowlayout.FlowRow
import app.ui.components.SloClickableText
import app.ui.components.SloText
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
internal fun LazyItemScope.ProfileEditPersonalityItem(
    user: User,
    navState: NavController,
) {
    val textSm = SloTextStyle.BODY1
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val traits = user.personalityTraits
        // A null list and an empty list both go to the hint branch, so the user sees a prompt
        // instead of an empty FlowRow.
        if (!traits.isNullOrEmpty()) {
            FlowRow(
                modifier = Modifier.weight(1f),
                mainAxisSpacing = SloTheme.dimensions.spacerSmall,
            ) {
                // PersonalityTraitsContent is built and then called at once inside the FlowRow
                // content, so what it emits is laid out as wrapping children with small spacing.
                PersonalityTraitsContent(
                    user = user,
                    navState = navState,
                )()
            }
        } else {
            // The hint is the primary text colour at 70% alpha. Because clickable comes before
            // padding, the start padding is part of the tappable area.
            SloText(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = PersonalityHintClickAction(
                            navState = navState,
                            user = user
                        )
                    )
                    .padding(start = SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_hint_profile_personality_traits),
                color = SloTheme.colors.textPrimary.copy(alpha = 0.7f),
                style = textSm
            )
        }
        // With empty text, only the trailing arrow shows. A null contentDescription gives the icon
        // no spoken label.
        SloClickableText(
            text = "",
            style = textSm,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null
                )
            },
            onClick = OpenProfileSettingsAction(
                navState = navState,
                user = user
            )
        )
    }
}
