package app.chat

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends true once the reset mail is sent.
 */
class PasswordResetSuccessListener(private val scope: ProducerScope<Boolean>) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        scope.trySend(true)
    }
}
