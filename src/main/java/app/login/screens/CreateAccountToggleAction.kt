/*
 * Flips the create account flag. Each call writes the negation of enabledState's current value
 * through setFlagLambda, so true becomes false. The write runs on the IO dispatcher inside
 * viewModelScope, which cancels it if the view model is cleared.
 */
package app.login.screens

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import createaccount.actions.setFlagLambda
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import kotlinx.coroutines.launch

internal class CreateAccountToggleAction(
val model: CreateAccountViewModel,
val enabledState: State<Boolean>
): (Boolean) -> Unit {
override fun invoke(value: Boolean) {
val enabled = !enabledState.value
model.viewModelScope.launch(
context = Dispatchers.IO
) { setFlagLambda(model, enabled) }
}
}
