/*
 * Draws a dialog card with a header, a sub-header and two actions. One action opens
 * GetPremiumScreenDestination and the other pops the back stack. Both go through the caller's
 * NavController, and the screen keeps no state of its own.
 */
package telvivan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import destinations.GetPremiumScreenDestination
import app.navigation.navigateTo
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.ui.components.SloButton
import app.ui.components.SloClickableText
import app.ui.components.SloText
import jp.nornevik.slo.R

@Composable
fun TelviVanWarningDialogScreen(
    navController: NavController
) {
    val colors = SloTheme.colors
    val dimens = SloTheme.dimensions
    val shapes = SloTheme.shapes

    // Clipping before the background keeps the background inside the dialog shape's corners.
    Box(modifier = Modifier
        .clip(shapes.dialog)
        .background(colors.background)) {
    // Arrangement.Bottom only matters when the column gets more height than its content, which
    // then sits at the bottom.
    Column(
        modifier = Modifier.padding(dimens.paddingMedium),
        verticalArrangement = Arrangement.Bottom) {
        // The header passes no color, so SloText's default applies, while the sub-header sets
        // textPrimary explicitly.
        SloText(
            modifier = Modifier
                .padding(bottom = dimens.paddingSmall),text = stringResource(R.string.text_header_dialog_error_swipe_limit), style = SloTextStyle.SUBTITLE1,
            textAlign = TextAlign.Start,
        )

        SloText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimens.paddingMedium),
            text = stringResource(R.string.text_sub_header_dialog_error_swipe_limit),
            style = SloTextStyle.BODY2,
            color = colors.textPrimary,
            textAlign = TextAlign.Start
        )

        // Arrangement.End pushes both actions to the right edge, with the dismiss text last.
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(),  horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // The button's content is the shared lambda from TelviVanWarningDialogSingletons,
            // which shows text_dialog_option_sub in button style.
            SloButton(
                onClick = {
                    navController.navigateTo(GetPremiumScreenDestination)
                },
                content = TelviVanWarningDialogSingletons.telviVanWarningLambda)

            Spacer(Modifier.width(dimens.paddingLarge))

                // popBackStack removes the current destination, which closes this dialog when it
                // is on top of the stack.
                SloClickableText(
                    onClick = {
                        navController.popBackStack()
                    },
                    text = stringResource(R.string.text_dialog_option_dismiss),
                    style = SloTextStyle.BUTTON,
                )
        }
    }
    }
}
