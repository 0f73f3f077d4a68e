package jp.nornevik.slo.modules.chat.chatdetails.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chatdetails.UnmatchDialogSubmit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.chat.message.ChatEncryptionSetup

/**
 * Holds the unmatch use case and a dispatcher for the unmatch dialog.
 */
class UnmatchDialogViewModel(
    val unmatchUseCase: ChatEncryptionSetup,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    // Runs the unmatch in the view model's scope, so it finishes after the dialog closes.
    fun unmatch(currentUid: String, matchedUid: String) {
        viewModelScope.launch(dispatcher) {
            UnmatchDialogSubmit(this@UnmatchDialogViewModel, currentUid, matchedUid)()
        }
    }
}
