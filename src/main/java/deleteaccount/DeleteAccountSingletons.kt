/*
 * Holds the delete-account top-bar title as one shared composable lambda. It reads the localized
 * title and draws it with the primary text color and the subtitle style.
 */
package deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.R

internal object DeleteAccountSingletons {
  val lambda1: @Composable () -> Unit = {
    val title = stringResource(id = R.string.text_top_bar_delete_account)
    SloText(
      text = title,
      color = SloTheme.colors.textPrimary,
      style = SloTextStyle.SUBTITLE1,
      )

  }
}
