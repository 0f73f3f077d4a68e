/*
 * Holds the composable pieces of the create account screen as lambda values: the title, the email
 * field label and the content of two buttons. Each one reads colors, dimensions and text styles
 * from SloTheme when it is composed, so it has to run inside that theme. The button lambdas take a
 * RowScope receiver, which matches the content slot of Compose Material buttons.
 */
package app.login.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R

object CreateAccountComponent {

    val createAccountTitle: @Composable () -> Unit = {
        SloText(
            text = stringResource(R.string.text_button_create_account),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.SUBTITLE1
        )
    }

    /**
     * Label for the email text field: a small mail icon, a small gap, then the label text, all
     * centered vertically in one row.
     */
    val emailFieldLabel: @Composable () -> Unit = {

        Row(verticalAlignment = Alignment.CenterVertically) {
                val dimen = SloTheme.dimensions
        
                Icon(
                    painter = painterResource(id = R.drawable.mail),
                    modifier = Modifier.size(dimen.iconXXSmall),
                    tint = SloTheme.colors.icon,
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.size(dimen.spacerSmall))
                SloText(
                    text = stringResource(R.string.text_email_text_field)
                )
            }
    
        }

    /**
     * Shows the same string as the title but in button style, so it can be dropped into a button's
     * content slot.
     */
    val createAccountButton: @Composable RowScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_button_create_account),
            style = SloTextStyle.BUTTON
        )
    }

    val googleSignUpButton: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
                val dimen = SloTheme.dimensions
                Image(
                    painter = painterResource(id = R.drawable.google),
                    contentDescription = "Sign up with Google Account",
                    modifier = Modifier.size(dimen.iconXSmall)
                )
                // This spacer and the one after the text have equal weights. They split the space
                // left after the icon evenly, which centers the text in that space.
                Spacer(modifier = Modifier.weight(1f))
                SloText(
                    text = stringResource(R.string.text_button_sign_up_with_google),
                    style = SloTextStyle.BUTTON
                )
                Spacer(modifier = Modifier.weight(1f))
            }
    
        }
}
