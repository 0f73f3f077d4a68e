package app.chat

import auth.AuthStatus
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger

/**
 * The one-tap sign-in found no account to offer: Loading tells the activity to start the sign-up
 * request instead.
 */
class FailureListener(private val session: ProducerScope<AuthStatus>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.log("SloLogin: oneTapSignInWithGoogle failed - ${e.message}")
        session.trySend(AuthStatus.Loading)
    }
}
