package app.subscription.dialog

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The premium-only notice is shown as a dialog.
 */
object PremiumOnlyDialogStyle : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
