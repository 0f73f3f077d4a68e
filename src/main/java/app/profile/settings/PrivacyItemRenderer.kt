/*
 * Renders the full-width, padded privacy row of a settings list. Tapping the row runs a
 * PrivacyClickAction built from the held NavController, which opens privacy settings.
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

class PrivacyItemRenderer(
    private val navigator: NavController
) {
    @Composable
    fun render(scope: LazyItemScope) {
        SloClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalSloDimensions.current.paddingLarge),
            text = stringResource(R.string.text_settings_item_privacy),
            style = SloTextStyle.BODY1,
            onClick = PrivacyClickAction(navigator)
        )
    }
}
