/*
 * Holds the buy button label content for the purchase avatar dialog.
 */
package onboarding.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object PurchaseAvatarDialogSingletons {
    val buyButtonContent: @Composable RowScope.() -> Unit = PurchaseAvatarButtonLambda
}
