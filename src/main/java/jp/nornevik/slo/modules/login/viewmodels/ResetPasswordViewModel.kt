package jp.nornevik.slo.modules.login.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.geocode.SessionCredentialGate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ResetPasswordViewModel constructor(
    internal val sendPasswordResetEmailUseCase: SessionCredentialGate
) :
    ViewModel() {
    var email = mutableStateOf("")

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    /**
     * Null until a send ends, then true (sent) or false (failed); the screen resets it after
     * showing the message.
     */
    internal val _isSendSuccess = MutableStateFlow<Boolean?>(null)
    val isSendSuccess: StateFlow<Boolean?>
        get() = _isSendSuccess

}
