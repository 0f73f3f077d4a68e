/*
 * Polls the signed-in Firebase user once a second from a WorkManager coroutine. It returns success
 * as soon as the email shows as verified, and failure once ten minutes pass without that.
 */
package jp.nornevik.slo.modules.login

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.delay
import logging.Logger

class EmailVerificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {


    override suspend fun doWork(): Result {
        val interval = 1000L
        val timeoutDuration = 600000L
        val startTime = System.currentTimeMillis()
        while (true) {

            // This check runs before each poll. With 1000 ms pauses, the loop runs roughly 600
            // times before 600000 ms elapse. A missing user just keeps the loop polling until the
            // timeout.
            if (System.currentTimeMillis() - startTime >= timeoutDuration) {
                Logger.info("EmailVerificationWorker: Timed out")
                return Result.failure()
            }

            Logger.info("EmailVerificationWorker: Running...")
            val currentUser = FirebaseAuth.getInstance().currentUser
            if (null != currentUser) {
                // Refreshes the cached user so a later check sees the new verification state
                currentUser.reload()
            }
            if ((currentUser != null) &&
                currentUser.isEmailVerified
            ) {
                Logger.info("EmailVerificationWorker: Email is verified")
                return Result.success()
            }
            delay(interval)
        }
    }
}
