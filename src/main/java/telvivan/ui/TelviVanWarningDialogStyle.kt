package telvivan.ui

import com.ramcosta.composedestinations.spec.DestinationStyle

/** The swipe-limit warning shows as a dialog over the home screen. */
object TelviVanWarningDialogStyle : DestinationStyle.Dialog {
    override val properties = androidx.compose.ui.window.DialogProperties()
}
