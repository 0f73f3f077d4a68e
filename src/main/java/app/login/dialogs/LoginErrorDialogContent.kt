package app.login.dialogs

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The login error dialog is shown as a dialog that only its OK button closes.
 */
object LoginErrorDialogContent : DestinationStyle.Dialog {
    override val properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
}
