package chat.dialogs

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The unmatch confirmation is shown as a dialog.
 */
object UnmatchDialogFactory : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
