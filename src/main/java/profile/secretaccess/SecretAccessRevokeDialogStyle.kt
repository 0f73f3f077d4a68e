package profile.secretaccess

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The secret access revoke confirmation is shown as a dialog.
 */
object SecretAccessRevokeDialogStyle : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
