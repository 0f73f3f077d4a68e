/*
 * Holds the dialog button's label content as one shared lambda instance with a fixed text.
 */
package app.otp2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.components.SloText

internal object ReAuthenticateDialogSingletons {
  val lambda10: @Composable RowScope.() -> Unit = {
    SloText(text = "Okay")
  }
}
