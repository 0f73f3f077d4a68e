package app.login.dialogs

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The notification permission request is shown as a dialog.
 */
object NotificationDialogFactory : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
