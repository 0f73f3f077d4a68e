package app.geocode

import app.chat.AppStateDataRepository
import bk.o0_2
import com.google.firebase.messaging.FirebaseMessaging
import d.c_2
import mc.q_2
import p2.d_2
import t9.j_2
import t9.k_2

class FcmTokenManager(val appStateDataRepository: AppStateDataRepository){
    /**
     * Shared with every listener this manager creates, so their saves run in this scope.
     */
    val scope = d_2.d(o0_2.c+c_2.g())

    /**
     * Returns the result of attaching the listener, not the token. The token is saved later under
     * uid.
     */
    fun fetchFcmToken(uid:String):Any {
        val messaging = FirebaseMessaging.c()
        val instanceId = messaging.b
        // without an instance id the token is fetched on the messaging executor
        val tokenTask: j_2<String> = if (instanceId != null) {
            instanceId.b()
        } else {
            // This source's task is returned before the executor has run, so it may still be
            // pending.
            val source = k_2<String>()
            messaging.h.execute(q_2(messaging, source, 2))
            source.a
        }
        return tokenTask.d(
            FcmTokenListener(this, uid)
        )
    }
}
