/*
 * Marks a pop-up-to operation as inclusive, so its target destination is removed as well.
 */
package chat.dialogs

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
  override fun invoke(builder: PopUpToBuilder) {
    builder.inclusive = true
  }
}
