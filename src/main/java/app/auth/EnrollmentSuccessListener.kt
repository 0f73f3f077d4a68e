/*
 * Reacts to a successful MFA enrollment task: logs it, then emits the helper's idle state in a
 * coroutine launched on the helper's scope.
 */
package app.auth

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.launch
import logging.Logger

/**
 * MFA ENROLLMENT functions listener on enrollment success.
 */
class EnrollmentSuccessListener(private val owner: PhoneAuthHelper) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        Logger.log("SloLogin: Enrollment Success")
        owner.scope.launch {
            owner.emitIdleState()
        }
    }
}
