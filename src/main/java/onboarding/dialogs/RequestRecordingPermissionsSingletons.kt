/*
 * Exposes the OK button label content for the recording permissions dialog.
 */
package onboarding.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object RequestRecordingPermissionsSingletons {
    val recordingOkButtonContent: @Composable RowScope.() -> Unit = RecordingButtonLambda
}
