package app.chat

import auth.AuthStatus
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.channels.ProducerScope

class ChangeListener(private val owner: ProducerScope<AuthStatus>) : OnSuccessListener<BeginSignInResult> {
    override fun onSuccess(t: BeginSignInResult) {
        // Each successful result is wrapped in AuthStatus.Success and sent to owner.
        owner.trySend(AuthStatus.Success(t))
    }
}
