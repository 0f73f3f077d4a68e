package jp.nornevik.slo.modules.login.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.geocode.SessionCredentialGate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ResetPasswordViewModel constructor(
    private val sendPasswordResetEmailUseCase: SessionCredentialGate
) :
    ViewModel() {
    var email = mutableStateOf("")

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    /**
     * Starts false and is exposed read-only, so only this class can mark the send as successful.
     */
    private val _isSendSuccess = MutableStateFlow(false)
    val isSendSuccess: StateFlow<Boolean>
        get() = _isSendSuccess

}
