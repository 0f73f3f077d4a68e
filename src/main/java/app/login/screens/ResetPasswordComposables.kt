/*
 * Holds two reusable composable lambdas for the reset-password screen: an app-bar title, and an
 * email row made of a mail icon, a spacer and a label. As vals on an object, each lambda is
 * created once and can be passed to any slot that takes a @Composable () -> Unit.
 */
package app.login.screens

import app.ui.components.SloText
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

object ResetPasswordComposables {

    val TitleLambda: @Composable () -> Unit = {
        SloText(
            text = stringResource(id = R.string.text_appbar_title_reset_password),
            style = SloTextStyle.SUBTITLE1,
            color = SloTheme.colors.textPrimary
        )
    }

    val FieldLambda: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon is sized with a spacing dimension, not an icon dimension, and tinted with
            // the secondary theme colour.
            Icon(
                painter = painterResource(id = R.drawable.mail),
                contentDescription = "",
                modifier = Modifier.size(SloTheme.dimensions.spacerXLarge),
                tint = SloTheme.colors.secondary
            )

            Spacer(modifier = Modifier.size(SloTheme.dimensions.spacerSmall))

            SloText(
                text = stringResource(id = R.string.text_email_text_field)
            )
        }
    }
}
