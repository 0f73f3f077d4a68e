package jp.nornevik.slo.modules.chat.chatdetails.viewmodels

import androidx.lifecycle.ViewModel
import dispatch.Dispatcher
import app.chat.message.ChatEncryptionSetup

/**
 * Holds the unmatch use case and a dispatcher for the unmatch dialog.
 */
class UnmatchDialogViewModel(
    private val unmatchUseCase: ChatEncryptionSetup,
    private val dispatcher: Dispatcher
) : ViewModel() {
}
