package app.chat

import auth.AuthState
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuthMultiFactorException
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger

/**
 * A Google credential sign-in that needs the second factor sends its resolver; any other failure
 * is logged and closes the flow.
 */
class SignInFailureListener(private val scope: ProducerScope<AuthState>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.log("SloLogin: signInWithGoogle failed - ${e.message}")
        if (e is FirebaseAuthMultiFactorException) {
            scope.trySend(AuthState.RequireSecondFactor(e.resolver))
        } else {
            scope.close(e)
        }
    }
}
