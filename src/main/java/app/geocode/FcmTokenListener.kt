package app.geocode

import app.chat.AppStateWriter
import kotlinx.coroutines.launch
import t9.e_2
import t9.j_2

class FcmTokenListener(private val owner: FcmTokenManager, private val uid: String):e_2<String>{
    override fun a(task: j_2<String>) {
        // When this check fails, the token is dropped without being saved or logged.
        if(task.r()){
            val token = task.n()
            // The save runs in the owner's scope, so it is not tied to this callback returning.
            owner.scope.launch {
                (owner.appStateDataRepository as AppStateWriter).saveFcmToken(uid,token)
            }
        }
    }
}
