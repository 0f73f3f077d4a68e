package app.ui.errordialog

import androidx.activity.m_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import f4.k_2
import f9.n2_2
import jp.nornevik.slo.R
import app.ui.components.SloButton
import app.ui.components.SloText
import v.c1_2
import v.c_2
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * Shows a title, a message and a single OK button. Both texts arrive ready to display; only the
 * button label is read from resources.
 */
@Composable
fun ErrorDialogScreen(
    navController: k_2,
    title: String,
    message: String,
) {
    Box(
        modifier = m_2.h(n2_2.b(Modifier, SloTheme.shapes.dialog), SloTheme.colors.background),
        contentAlignment = v0.a_2.a_3.b,
    ) {
        Column(
            modifier = d.h.m(
                modifier = Modifier,
                padding = SloTheme.dimensions.spacerLarge,
            ),
            verticalArrangement = c_2.e,
            horizontalAlignment = v0.a_2.a_3.n,
        ) {
            SloText(
                text = title,
                modifier = d.h.p(
                    modifier = Modifier,
                    bottom = SloTheme.dimensions.spacerMedium,
                ),
                textStyle = SloTextStyle.H4,
                maxLines = 5,
            )
            // Like the title, the message is capped at five lines. It takes the large bottom
            // spacing, which sets the text apart from the button row below.
            SloText(
                text = message,
                modifier = d.h.p(
                    modifier = c1_2.g(Modifier),
                    bottom = SloTheme.dimensions.spacerLarge,
                ),
                color = SloTheme.colors.textPrimary,
                textStyle = SloTextStyle.BODY2,
                maxLines = 5,
            )
            Row(
                horizontalArrangement = c_2.c,
                verticalAlignment = v0.a_2.a_3.l,
                modifier = c1_2.q(
                    modifier = c1_2.g(Modifier)
                )
            ) {
                // OK is the only control this screen draws, and its click calls navController.n().
                SloButton(
                    onClick = { navController.n() },
                    content = {
                        SloText(
                            text = stringResource(R.string.text_dialog_option_ok),
                            textStyle = SloTextStyle.BUTTON,
                        )
                    },
                )
            }
        }
    }
}
