/*
 * Lazy-list item that draws a clickable Likes row: a label, then a padlock icon whose visibility
 * follows the shared isLocked state. A tap is handed to LikesItemClickAction.
 */
package app.profile.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User

/**
 * isLocked is passed to LikesItemClickAction as this same MutableState instance, so the row and
 * the action read one value.
 */
class SettingsLikesItem(
    private val navController: NavController,
    private val user: User,
    private val isLocked: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Because clickable comes after padding, the tap target is the area inside the padding,
        // across the full width.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(SloTheme.dimensions.paddingLarge)
                    .clickable(onClick = LikesItemClickAction(navController, user, isLocked)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SloText(
                text = stringResource(R.string.text_settings_item_likes),
                style = SloTextStyle.BODY1,
                modifier =
                    Modifier.padding(
                        end = SloTheme.dimensions.spacerMedium,
                    ),
            )

            // Reading isLocked.value during composition subscribes this item to the state, so a
            // change recomposes it and shows or hides the icon. The icon is drawn only while the
            // value is false.
            if (!isLocked.value) {
                Icon(
                    painter = painterResource(id = R.drawable.padlock),
                    contentDescription = "Lock",
                    modifier =
                        Modifier
                            .size(SloTheme.dimensions.iconSmall),
                    tint = SloTheme.colors.accent,
                )
            }
        }
    }
}
