/*
 * Saves the messaging token for a uid once the token task finishes successfully.
 */
package app.geocode

import app.chat.AppStateWriter
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FcmTokenListener(private val owner: FcmTokenManager, private val uid: String):OnCompleteListener<String>{
    override fun onComplete(task: Task<String>) {
        // On failure nothing is saved.
        if(task.isSuccessful){
            val token = task.result
            // Launched on the manager's scope because the save suspends.
            owner.scope.launch {
                (owner.appStateDataRepository as AppStateWriter).saveFcmToken(uid,token)
            }
        }
    }
}
