/*
 * On a successful second-factor sign-in, logs it and launches a coroutine on the helper's scope
 * that emits its sent state; the AuthResult goes unused.
 */
package app.auth

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.launch
import logging.Logger

class SecondFactorSuccessListener(
    private val owner: PhoneAuthHelper
) : OnSuccessListener<AuthResult> {
    override fun onSuccess(authResult: AuthResult) {
        Logger.log("SloLogin: Second Factor Sign in Success")
        owner.scope.launch {
            owner.emitSentState()
        }
    }
}
