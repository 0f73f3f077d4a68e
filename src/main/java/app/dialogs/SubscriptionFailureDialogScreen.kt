/*
 * Shows a subscription-failure dialog as a composable: a box clipped to the theme's dialog shape
 * holds a column with a fixed header, the caller's message and a right-aligned OK button. Pressing
 * OK calls popBackStack on the given NavController, so the dialog closes only when it is the top
 * entry of that controller's back stack.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloButton
import app.ui.components.SloText
import jp.nornevik.slo.R

/**
 * Keeps no state of its own; the message is rendered as given, and an empty one still keeps its
 * bottom padding below the header.
 */
@Composable
fun SubscriptionFailureDialogScreen(message: String, navController: NavController) {
    // Clip comes before background so the fill is painted inside the dialog shape; in the reverse
    // order the background would cover the full rectangle.
    Box(
        modifier = Modifier
            .clip(SloTheme.shapes.dialog)
            .background(SloTheme.colors.background)
    ) {
        // This padding sits inside the clip, keeping all content away from the rounded edges.
        Column(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Header
            SloText(
                modifier = Modifier
                    .padding(bottom = SloTheme.dimensions.spacerSmall),
                text = stringResource(R.string.text_header_dialog_subscription_failure),
                style = SloTextStyle.SUBTITLE1,
                textAlign = TextAlign.Start
            )
            // Header Fin

            // Body Text
            SloText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = SloTheme.dimensions.paddingMedium),
                text = message,
                color = SloTheme.colors.textPrimary,
                style = SloTextStyle.BODY2,
                textAlign = TextAlign.Start
            )
            // Body Text Fin

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Bouton Ok
                SloButton(
                    onClick = {
                        navController.popBackStack()
                    }
                ) {
                    // Only the body text comes from the caller; this label and the header are
                    // fixed string resources.
                    SloText(
                        text = stringResource(R.string.text_dialog_option_ok),
                        color = SloTheme.colors.onPrimary,
                        style = SloTextStyle.BUTTON
                    )
                }
                // Bouton Ok Fin
            }
        }
    }
}
