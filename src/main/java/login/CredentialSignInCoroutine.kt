/*
 * Signs in with the given Google credential, takes only the first value of the resulting flow and
 * emits it to the view model's sign-in result.
 */
package login

import kotlinx.coroutines.flow.first
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel
import com.google.firebase.auth.AuthCredential

private suspend fun credentialSignInCoroutine(
    viewModel: GoogleSignInViewModel, credential: AuthCredential
) {

    viewModel._signInResult.emit(
        viewModel.signInWithGoogleUseCase.googleAuthManager!!.firebaseAuthWithGoogle(
            credential
        ).first()
    )

}
