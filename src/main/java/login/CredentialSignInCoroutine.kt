package login

import flow.g
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel
import mb.d_2

private suspend fun credentialSignInCoroutine(
    viewModel: GoogleSignInViewModel, credential: d_2
) {

    // The !! throws NullPointerException if googleAuthManager is null, so _signInResult receives
    // nothing.
    viewModel._signInResult.c(
        viewModel.signInWithGoogleUseCase.googleAuthManager!!.firebaseAuthWithGoogle(
            credential
        ).g()
    )

}
