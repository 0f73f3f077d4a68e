/*
 * On a failed second-factor sign-in, logs it and emits the helper's error state in a coroutine on
 * its scope.
 */
package app.auth

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.launch
import logging.Logger

class SecondFactorFailureListener(private val owner: PhoneAuthHelper) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.log("SloLogin: Second Factor Sign in Failed")
        owner.scope.launch {
            owner.emitErrorState()
        }
    }
}
