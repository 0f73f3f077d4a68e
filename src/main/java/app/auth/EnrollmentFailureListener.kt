/*
 * Handles a failed MFA enrollment task: logs the exception message, then emits the helper's
 * cancelled state from a coroutine on the helper's scope.
 */
package app.auth

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.launch
import logging.Logger

/**
 * MFA ENROLLMENT functions listener for enrolment failure.
 */
class EnrollmentFailureListener(
    private val owner: PhoneAuthHelper
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.log("SloLogin: Enrollment Failed - ${e.message}")
        owner.scope.launch {
            owner.emitCancelledState()
        }
    }
}
