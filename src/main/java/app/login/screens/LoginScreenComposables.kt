/*
 * Supplies ready-made composable lambdas for the inner content of the login screen's email field
 * and its two login buttons. Each public lambda value just calls a private composable that draws
 * the content. The email field content is an icon, a small spacer and a label in a vertically
 * centered row. Both button contents fill the available width and use weighted spacers to center
 * the label, and the Google variant puts its image before the first spacer. Icon and spacer sizes
 * are read from LocalSloDimensions during composition.
 */
package app.login.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R

internal object LoginScreenComposables {

    /**
     * A lambda value can be passed directly to a parameter typed as composable content, with no
     * wrapping at the call site.
     */
    val emailFieldLambda: @Composable () -> Unit = { emailFieldColumnContent() }

    @Composable
    private fun emailFieldColumnContent() {
        val dimensions = LocalSloDimensions.current

        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.mail),
                contentDescription = "",
                modifier = Modifier.size(dimensions.iconXXSmall),
                tint = SloTheme.colors.icon)

            Spacer(modifier = Modifier.size(dimensions.spacerSmall))

            SloText(text = stringResource(R.string.text_email_text_field))
        }
    }

    /**
     * The RowScope receiver means this lambda can only be invoked where a RowScope is in scope,
     * such as a slot typed RowScope.() -> Unit.
     */
    val loginWithEmailButtonLambda: @Composable RowScope.() -> Unit = { loginWithEmailButtonColumnContent() }

    @Composable
    private fun RowScope.loginWithEmailButtonColumnContent() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two spacers have equal weights, so they split the leftover width evenly and the
            // label sits centered across the full-width row.
            Spacer(modifier = Modifier.weight(1f))

            SloText(
                text = stringResource(R.string.text_button_login_with_email),
                style = SloTextStyle.BUTTON)

            Spacer(modifier = Modifier.weight(1f))
        }
    }

    val loginWithGoogleButtonLambda: @Composable RowScope.() -> Unit = { loginWithGoogleButtonColumnContent() }

    @Composable
    private fun RowScope.loginWithGoogleButtonColumnContent() {
        val dimensions = LocalSloDimensions.current

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.google),
                contentDescription = "Login with Google Account",
                modifier = Modifier.size(dimensions.iconXSmall))

            // Weighted spacers only share the width left after the image, so the label is centered
            // between the image and the right edge, not across the whole row.
            Spacer(modifier = Modifier.weight(1f))

            SloText(
                text = stringResource(R.string.text_button_login_with_google),
                style = SloTextStyle.BUTTON)

            Spacer(modifier = Modifier.weight(1f))
        }
    }

}
