/*
 * Requests the messaging token and attaches a listener that saves it for the uid in this class's
 * scope.
 */
package app.geocode

import app.chat.AppStateDataRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class FcmTokenManager(val appStateDataRepository: AppStateDataRepository){
    /**
     * SupervisorJob keeps one failed save from cancelling the scope or later saves.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    operator fun invoke(uid: String) = fetchFcmToken(uid)

    fun fetchFcmToken(uid:String):Any {
        val messaging = FirebaseMessaging.getInstance()
        // The token task may still be pending when it is returned.
        val tokenTask: Task<String> = messaging.token
        // addOnCompleteListener returns the same task, typed here as Any.
        return tokenTask.addOnCompleteListener(
            FcmTokenListener(this, uid)
        )
    }
}
