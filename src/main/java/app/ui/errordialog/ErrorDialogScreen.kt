/*
 * Renders an error dialog that shows a caller-supplied title and message above a single OK button,
 * all drawn inside a clipped, themed box. The strings flow straight into two text elements, and
 * the button click invokes onOk, which pops the navigation back stack unless the caller passes
 * another action. The function keeps no state of its own.
 */
package app.ui.errordialog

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
import androidx.navigation.NavController
import jp.nornevik.slo.R
import app.ui.components.SloButton
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * navController is used only by the default onOk, so a caller who passes their own onOk makes this
 * parameter unused here.
 */
@Composable
fun ErrorDialogScreen(
    navController: NavController,
    title: String,
    message: String,
    // What OK does; by default it pops this dialog.
    onOk: () -> Unit = { navController.popBackStack() },
) {
    // Clipping comes before background, so the fill is limited to the dialog shape rather than its
    // full bounding rectangle.
    Box(
        modifier = Modifier.clip(SloTheme.shapes.dialog).background(SloTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(SloTheme.dimensions.spacerLarge),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title has no width modifier, so the column centers it horizontally; it uses
            // SloText's default color and stops after 5 lines.
            SloText(
                text = title,
                modifier = Modifier.padding(bottom = SloTheme.dimensions.spacerMedium),
                style = SloTextStyle.H4,
                maxLines = 5,
            )
            // fillMaxWidth makes the message span the column, so CenterHorizontally does not move
            // it.
            SloText(
                text = message,
                modifier = Modifier.fillMaxWidth().padding(bottom = SloTheme.dimensions.spacerLarge),
                color = SloTheme.colors.textPrimary,
                style = SloTextStyle.BODY2,
                maxLines = 5,
            )
            // The full-width row lets Arrangement.End place the OK button at the right edge.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
            ) {
                // OK is the only control this screen draws, and its click pops this dialog.
                SloButton(
                    onClick = onOk,
                    content = {
                        SloText(
                            text = stringResource(R.string.text_dialog_option_ok),
                            style = SloTextStyle.BUTTON,
                        )
                    },
                )
            }
        }
    }
}
