package app.ui.errordialog

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The error message is shown as a dialog.
 */
object ErrorDialogStyle : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
