package app.chat

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger

/**
 * Sends false when the reset mail could not be sent.
 */
class PasswordResetFailureListener(private val scope: ProducerScope<Boolean>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.log("SloLogin: sendPasswordResetEmail failed - ${e.message}")
        scope.trySend(false)
    }
}
