package login

import flow.g
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel

private suspend fun oneTapSignInCoroutine(viewModel: GoogleSignInViewModel) {

    // The !! throws NullPointerException if googleAuthManager is null, before anything reaches
    // _oneTapSignInResult.
    viewModel._oneTapSignInResult.c(
        viewModel.oneTapSignInUseCase.googleAuthManager!!.oneTapSignInWithGoogle().g()
    )
}
