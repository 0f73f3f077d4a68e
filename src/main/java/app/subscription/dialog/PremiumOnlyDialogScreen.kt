/*
 * Draws the premium-only dialog: a padded card clipped to the theme's dialog shape, with a title,
 * an explanation and a right-aligned row holding an upgrade button and a dismiss link. Each action
 * logs its own analytics event first. Upgrade then navigates to GetPremiumScreenDestination, while
 * dismiss pops the current destination off the back stack.
 */
package app.subscription.dialog

import app.ui.components.dialogBackground
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import analytics.AnalyticsProvider
import destinations.GetPremiumScreenDestination
import app.ui.components.SloButton
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.navigation.navigateTo
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Spacer
import jp.nornevik.slo.R
import androidx.compose.foundation.layout.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PremiumOnlyDialogScreen(navController: NavController) {
    // Read once during composition and captured by both click handlers below.
    val analytics = AnalyticsProvider.analytics.current

    // Order matters here. Padding applied first leaves an outer margin, and clip then shapes the
    // card. The background applied last is drawn only inside that clipped shape, so the margin
    // stays uncoloured.
    var modifier1: Modifier = Modifier.padding(SloTheme.dimensions.paddingMedium)
    modifier1 = modifier1.clip(SloTheme.shapes.dialog)
    modifier1 = modifier1.fillMaxWidth()
    modifier1 = modifier1.wrapContentHeight()
    val modifier = modifier1.background(SloTheme.colors.background)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Inner padding keeps the text and actions away from the card's edges.
        val modifier2 = Modifier.padding(SloTheme.dimensions.paddingMedium)
        Column(
            modifier = modifier2,
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and the body text are each capped at five lines.
            SloText(
                modifier = Modifier.padding(bottom = SloTheme.dimensions.spacerSmall),
                text = stringResource(R.string.text_header_dialog_premium_only),
                style = SloTextStyle.SUBTITLE1,
                maxLines = 5,
            )
            SloText(
                modifier = Modifier.fillMaxWidth().padding(
                    bottom = SloTheme.dimensions.paddingMedium
                ),
                text = stringResource(R.string.text_sub_header_dialog_premium_only),
                maxLines = 5,
                color = SloTheme.colors.textPrimary,
                style = SloTextStyle.BODY2,
            )
            // Full width combined with Arrangement.End pushes the actions to the right edge, with
            // upgrade placed before dismiss.
            var modifier3: Modifier = Modifier
            modifier3 = modifier3.fillMaxWidth()
            modifier3 = modifier3.wrapContentHeight()
            Row(
                modifier = modifier3,
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The event is logged before navigation changes the destination.
                SloButton(
                    content = PremiumOnlyDialogComposables.upgradeButtonContent,
                    onClick = {
                        analytics.logEvent(
                            "event_premium_only_dialog_upgrade_clicked",
                        )
                        navController.navigateTo(
                            GetPremiumScreenDestination,
                        )
                    }
                )
                // Fixed horizontal gap between the two actions.
                Spacer(
                    Modifier.width(
                        SloTheme.dimensions.paddingLarge
                    )
                )
                // Dismissing only pops the back stack and does not navigate anywhere new.
                SloClickableText(
                    text = stringResource(R.string.text_dialog_option_dismiss),
                    style = SloTextStyle.BUTTON,
                    onClick = {
                        analytics.logEvent(
                            "event_premium_only_dialog_dismiss_clicked",
                        )
                        navController.popBackStack()
                    }
                )
            }
        }
    }
}
