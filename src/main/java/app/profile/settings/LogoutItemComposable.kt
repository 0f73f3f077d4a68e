/*
 * Renders the logout row of a lazy list as full-width clickable body text with large padding. A
 * tap runs LogoutClickAction, which opens the confirmation dialog.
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

public class LogoutItemComposable(
  private val navController: NavController,
) {
  @Composable
  public operator fun invoke(itemScope: LazyItemScope) {
    // No colour is passed here, unlike the delete-account row, so SloClickableText uses its
    // default colour.
    SloClickableText(
        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingLarge),
        text = stringResource(R.string.text_settings_item_logout),
        style = SloTextStyle.BODY1,
        onClick = LogoutClickAction(navController))
  }
}
