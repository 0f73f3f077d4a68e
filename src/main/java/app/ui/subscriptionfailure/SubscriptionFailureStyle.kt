package app.ui.subscriptionfailure

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The subscription failure is shown as a dialog.
 */
object SubscriptionFailureStyle : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
