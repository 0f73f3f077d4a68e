/*
 * Reads the entered email and password when invoked, then launches signUp with them on the IO
 * dispatcher in the view model's scope, so the click returns at once.
 */
package app.login.screens

import createaccount.actions.signUp
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import kotlinx.coroutines.launch

class CreateAccountAction(
    val viewModel: CreateAccountViewModel,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>
) : Function0<Unit>{
    override fun invoke() {
        val email: String
        val password: String
        // Both values are captured before the launch, so edits made after the click don't change
        // what gets submitted.
        email = emailState.value
        password = passwordState.value
        // Runs the sign-up from the view model's scope
        viewModel.viewModelScope.launch(Dispatchers.IO) { signUp(viewModel, email, password) }
    }
}
