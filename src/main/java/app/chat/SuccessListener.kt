/*
 * Forwards a successful sign-in begin result into the producer scope.
 */
package app.chat

import auth.AuthResult
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.channels.ProducerScope

class SuccessListener(
    private val emitter: ProducerScope<AuthResult>,
) :
    OnSuccessListener<BeginSignInResult> {

    override fun onSuccess(result: BeginSignInResult) {
        // trySend does not suspend, so a closed or full channel drops this result.
        emitter.trySend(AuthResult.Success(result))
    }
}
