package dialogs

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * A destination shown as a dialog.
 */
object DialogStyle : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
