/*
 * Runs one-tap Google sign-in and emits the flow's first result to the view model's one-tap
 * result.
 */
package login

import kotlinx.coroutines.flow.first
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel

private suspend fun oneTapSignInCoroutine(viewModel: GoogleSignInViewModel) {

    viewModel._oneTapSignInResult.emit(
        viewModel.oneTapSignInUseCase.googleAuthManager!!.oneTapSignInWithGoogle().first()
    )
}
