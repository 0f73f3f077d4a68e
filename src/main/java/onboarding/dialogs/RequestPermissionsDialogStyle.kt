package onboarding.dialogs

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The permission requests of onboarding are shown as dialogs.
 */
object RequestPermissionsDialogStyle : DestinationStyle.Dialog {
    override val properties = DialogProperties()
}
