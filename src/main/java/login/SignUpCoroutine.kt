/*
 * Runs Google sign-up and emits the flow's first result to the view model's sign-up result.
 */
package login

import kotlinx.coroutines.flow.first
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel

private suspend fun signUpCoroutine(viewModel: GoogleSignInViewModel) {

        viewModel._signUpResult.emit(viewModel.signUpWithGoogleUseCase.googleAuthManager!!.signUpWithGoogle().first())
    }
