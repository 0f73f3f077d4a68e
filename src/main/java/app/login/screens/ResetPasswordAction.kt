package app.login.screens

import createaccount.actions.SendResetEmail
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import jp.nornevik.slo.modules.login.viewmodels.ResetPasswordViewModel
import kotlinx.coroutines.launch

class ResetPasswordAction(
    val viewModel: ResetPasswordViewModel,
    val sentState: MutableState<Boolean>,
    val emailState: MutableState<String>
) : Function0<Unit>{
    override fun invoke() {
        val email: String
        // The sent flag turns true before the request is launched, so the button shows the sent
        // label while it runs; a failed send turns it back (ResetPasswordScreen).
        sentState.value = true
        email = emailState.value
        // Sends the reset request from the view model's scope
        viewModel.viewModelScope.launch(Dispatchers.IO) { SendResetEmail(viewModel, email)() }
    }
}
