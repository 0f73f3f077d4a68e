package telvivan.ui

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The swipe-limit warning is shown as a dialog.
 */
object TelviVanWarningDialogStyle : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
