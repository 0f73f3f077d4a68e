/*
 * Builds the privacy settings screen: a scaffold with a titled top bar, no bottom bar, and a body
 * listing two tappable rows split by a divider. Tapping the first row runs OpenBlockedUsersAction
 * and tapping the second runs OpenSecretAccessAction, each of which navigates the passed
 * NavController to its own destination. Both rows share one layout of leading icon, text and
 * trailing arrow, with sizes and colours taken from SloTheme. The second row stacks a description
 * under its title. The top bar's navigation icon slot is filled by PrivacySettingScreenContent.
 */
package app.profile.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ui.components.SloScaffold
import app.ui.components.SloText
import app.ui.components.TopBar
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun PrivacySettingScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
) {
    // The same navController goes to the scaffold and to each row action, and the navigationIcon
    // slot gets PrivacySettingScreenContent, which lays out only an empty full-width column.
    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                title = { SloText(text = stringResource(R.string.text_settings_item_privacy)) },
                navigationIcon = { PrivacySettingScreenContent(navController) })
        },
        showBottomBar = false,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SloTheme.colors.background)
            ) {
                // The Box paints the theme background over the whole area; this Column insets the
                // rows by the medium padding and stacks them top to bottom.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(SloTheme.dimensions.paddingMedium)
                ) {
                    // Padding is applied before clickable, so the tap area covers only the row
                    // inside the small padding; a new OpenBlockedUsersAction holding the current
                    // navController is built on each recomposition.
                    Row(
                        modifier = Modifier
                            .padding(SloTheme.dimensions.paddingSmall)
                            .clickable(onClick = OpenBlockedUsersAction(navController)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Leading icon sized and tinted from the theme; its content description is
                        // a fixed English string, not a string resource.
                        Icon(
                            painter = painterResource(id = R.drawable.block_user),
                            contentDescription = "Blocked users",
                            modifier = Modifier.size(SloTheme.dimensions.iconSmall),
                            tint = SloTheme.colors.textSecondary
                        )
                        Spacer(modifier = Modifier.size(SloTheme.dimensions.spacerSmall))
                        SloText(
                            text = stringResource(R.string.text_settings_item_privacy_blocked_users),
                            color = SloTheme.colors.textPrimary,
                            style = SloTextStyle.SUBTITLE1
                        )
                        // The weighted spacer takes whatever width is left after the icon and
                        // title, pushing the arrow to the row's far end.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            painter = painterResource(id = R.drawable.right_arrow),
                            contentDescription = "right arrow",
                            modifier = Modifier.size(SloTheme.dimensions.iconSmall),
                            tint = SloTheme.colors.textSecondary
                        )
                    }
                    // Full-width line between the two rows, indented from the start by the medium
                    // padding.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = SloTheme.colors.divider,
                        startIndent = SloTheme.dimensions.paddingMedium
                    )
                    // Same padding-then-clickable order as the first row, so the tap area matches;
                    // taps here run OpenSecretAccessAction instead.
                    Row(
                        modifier = Modifier
                            .padding(SloTheme.dimensions.paddingSmall)
                            .clickable(onClick = OpenSecretAccessAction(navController)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.binoculars),
                            contentDescription = "Secret access",
                            modifier = Modifier.size(SloTheme.dimensions.iconSmall),
                            tint = SloTheme.colors.textSecondary
                        )
                        Spacer(modifier = Modifier.size(SloTheme.dimensions.spacerSmall))
                        // Title with its description underneath
                        Column(verticalArrangement = Arrangement.Center) {
                            SloText(
                                text = stringResource(R.string.text_settings_item_privacy_secret_access),
                                color = SloTheme.colors.textPrimary,
                                style = SloTextStyle.SUBTITLE1
                            )
                            // The description uses the secondary text colour and no explicit
                            // style, so it reads as subordinate to the title above it.
                            SloText(
                                text = stringResource(R.string.text_settings_privacy_secret_access_description),
                                color = SloTheme.colors.textSecondary
                            )
                        }
                        // As in the first row, this spacer absorbs the leftover width, so both
                        // trailing arrows line up at the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            painter = painterResource(id = R.drawable.right_arrow),
                            contentDescription = "right arrow",
                            modifier = Modifier.size(SloTheme.dimensions.iconSmall),
                            tint = SloTheme.colors.textSecondary
                        )
                    }
                }
            }
        }
    )
}

/**
 * Renders a full-width Column with no children, so the navigation icon slot shows nothing; the
 * navController argument is not read.
 */
@Composable
private fun PrivacySettingScreenContent(navController: NavController) {
    Column(modifier = Modifier.fillMaxWidth()) {
    }
}
