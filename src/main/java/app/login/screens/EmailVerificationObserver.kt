package app.login.screens

import androidx.lifecycle.Observer
import analytics.AnalyticsLogger
import jp.nornevik.slo.modules.login.viewmodels.EmailVerificationViewModel
import androidx.work.WorkInfo
import logging.Logger2

/**
 * Watches the email verification work. Only a successful result changes state.
 */
internal class EmailVerificationObserver(
    private val analytics: AnalyticsLogger,
    private val viewModel: EmailVerificationViewModel,
    private val email: String
) : Observer<WorkInfo> {

    /**
     * This may run once for each state change of the same work.
     */
    override fun onChanged(workInfo: WorkInfo) {
        when(workInfo.state) {
            // If there is workInfo with the succeeded state
            // verification successful; save the email address
            WorkInfo.State.SUCCEEDED -> {
                // On success, the event is logged before the email is saved.
                Logger2.log("EmailVerificationWorker: succeeded")

                analytics.logEvent("event_sign_up_email_verified")

                viewModel.saveEmail(email)
            }

            // If there is workInfo with the failed state
            WorkInfo.State.FAILED -> {
                Logger2.log("EmailVerificationWorker: failed")
            }

            WorkInfo.State.RUNNING -> {
                Logger2.log("EmailVerificationWorker: running")
            }

            else -> {}
        }
    }
}
