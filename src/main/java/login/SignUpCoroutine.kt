package login

import flow.g
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel

private suspend fun signUpCoroutine(viewModel: GoogleSignInViewModel) {

        // The !! throws NullPointerException if googleAuthManager is null, so _signUpResult
        // receives nothing.
        viewModel._signUpResult.c(viewModel.signUpWithGoogleUseCase.googleAuthManager!!.signUpWithGoogle().g())
    }
