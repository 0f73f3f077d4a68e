package app.chat

import auth.AuthState
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the Firebase result of a Google credential sign-in.
 */
class SignInSuccessListener(private val scope: ProducerScope<AuthState>) : OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
        scope.trySend(AuthState.Success(result))
    }
}
