package app.logout.dialog

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The logout confirmation is shown as a dialog.
 */
object LogoutDialogFactory : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
