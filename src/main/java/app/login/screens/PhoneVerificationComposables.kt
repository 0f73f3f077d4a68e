/*
 * Supplies composable lambdas for the phone verification form: the content of a country field, a
 * phone number field and the verify button. Each public value wraps a private composable. The
 * phone number content is an icon, a small spacer and a label in a vertically centered row, with
 * the icon and spacer sized from LocalSloDimensions. The country content is just a label.
 */
package app.login.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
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

internal object PhoneVerificationComposables {

    val countryFieldLambda: @Composable () -> Unit = { countryFieldContent() }

    @Composable
    private fun countryFieldContent() {
        SloText(text = stringResource(R.string.text_country_text_field))
    }

    val phoneNumberFieldLambda: @Composable () -> Unit = { phoneNumberFieldColumnContent() }

    @Composable
    private fun phoneNumberFieldColumnContent() {
        val dimensions = LocalSloDimensions.current

        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.phone_call),
                contentDescription = "",
                modifier = Modifier.size(dimensions.iconXXSmall),
                tint = SloTheme.colors.icon)

            Spacer(modifier = Modifier.size(dimensions.spacerSmall))

            SloText(text = stringResource(R.string.text_phone_number_text_field))
        }
    }

    /**
     * The RowScope receiver limits this to row slots. The text is emitted with no spacers or
     * modifier, so its horizontal position follows the enclosing row's arrangement.
     */
    val verifyPhoneButtonLambda: @Composable RowScope.() -> Unit = { verifyPhoneButtonContent() }

    @Composable
    private fun RowScope.verifyPhoneButtonContent() {
        SloText(
            text = stringResource(R.string.verify_phone_number),
            style = SloTextStyle.BUTTON)
    }

}
