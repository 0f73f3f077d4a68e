/*
 * Renders the delete-account row of a lazy list as full-width clickable body text in the theme's
 * error colour with large padding. Its click runs DeleteAccountClickAction, so a tap opens the
 * delete-account screen.
 */
package app.profile.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.components.SloClickableText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

public class DeleteAccountItemComposable(
  private val navController: NavController,
) {
  @Composable
  public operator fun invoke(itemScope: LazyItemScope) {
    SloClickableText(
        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingLarge),
        text = stringResource(R.string.text_settings_item_delete_account),
        style = SloTextStyle.BODY1,
        color = SloTheme.colors.error,
        onClick = DeleteAccountClickAction(navController))
  }
}
