/*
 * Lazy-list item that draws a full-width, padded, clickable phone-and-email text, and a tap on it
 * navigates through NavigatePhoneEmailAction.
 */
package app.profile.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.ui.components.SloClickableText
import jp.nornevik.slo.R

/**
 * The class implements the receiver function type LazyItemScope.() -> Unit, so the receiver
 * arrives as the invoke parameter, and the code does not use it.
 */
class PhoneEmailItem(private val navController: NavController) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        SloClickableText(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(LocalSloDimensions.current.paddingLarge),
            text = stringResource(R.string.text_settings_item_phone_email),
            style = SloTextStyle.BODY1,
            onClick = NavigatePhoneEmailAction(navController),
        )
    }
}
