/*
 * Renders a dialog asking the user to turn on notifications: a heading, a secondary-colored
 * explanation and a right-aligned pair of buttons. Both buttons close the dialog by popping the
 * NavController back stack. Only the enabling button first logs an analytics event and calls
 * enableAllNotifications, in that order, before popping. Colors, shapes and spacing all come from
 * SloTheme, so the dialog's look follows the active theme.
 */
package app.login.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import jp.nornevik.slo.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import analytics.AnalyticsProvider
import app.ui.components.SloButton
import app.ui.components.SloText
import notifications.enableAllNotifications
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun NotificationDialogScreen(navController: NavController) {
    // Read here during composition and captured by the enable button's click lambda, which runs
    // later outside composition.
    val analytics = AnalyticsProvider.analytics.current

    val colors = SloTheme.colors
    val shapes = SloTheme.shapes
    val dimens = SloTheme.dimensions

    // Clip comes before background so the background is painted only inside the dialog shape; in
    // the reverse order the background would fill the unclipped rectangle and show square corners.
    Box(
        Modifier
            .clip(shapes.dialog)
            .background(colors.background),
        Alignment.TopStart,
    ) {
        // Padding sits on the Column inside the clipped Box, so the padded margin still shows the
        // dialog background.
        Column(
            Modifier
                .padding(dimens.paddingLarge),
            verticalArrangement = Arrangement.Center,
        ) {
            // The header gets a medium bottom gap and the sub-header a large one, so the widest
            // space separates the text from the buttons.
            SloText(
                text = stringResource(R.string.text_header_dialog_notification),
                style = SloTextStyle.H4,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(
                        bottom = dimens.paddingMedium,
                    ),
            )

            SloText(
                text = stringResource(R.string.text_sub_header_dialog_notification),
                color = colors.textSecondary,
                style = SloTextStyle.BODY2,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = dimens.paddingLarge,
                    ),
            )

            // Arrangement.End pushes both buttons to the right edge, with Skip placed left of the
            // enabling button in declaration order.
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Skip only calls navController.popBackStack(); it logs no event and leaves notification
                // settings unchanged.
                SloButton(
                    onClick = {
                        navController.popBackStack()
                    },
                    content = {
                        Text(text = stringResource(R.string.text_skip_enable_notification_dialog))
                    },
                )

                // Turns on every notification setting before closing the dialog
                SloButton(
                    onClick = {
                        analytics.logEvent("event_profile_settings_all_enabled")
                        enableAllNotifications()
                        navController.popBackStack()
                    },
                    content = {
                        Text(text = stringResource(R.string.text_enable_notification_dialog))
                    },
                )
            }
        }

    }
}
