package app.profile.dialogs

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The profile edit pickers are shown as dialogs.
 */
object ProfileDialogFactory : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
