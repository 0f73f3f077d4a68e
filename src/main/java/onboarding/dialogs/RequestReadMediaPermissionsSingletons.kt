/*
 * Exposes the OK button label content for the read media permissions dialog.
 */
package onboarding.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object RequestReadMediaPermissionsSingletons {
    val readMediaOkButtonContent: @Composable RowScope.() -> Unit = ReadMediaButtonLambda
}
