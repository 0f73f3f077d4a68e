package app.core

import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object ChatRoomConverter {
    // The job of the app's long-lived scopes: a failing child does not cancel the others.
    fun defaultElement(): CoroutineContext = SupervisorJob()
}
