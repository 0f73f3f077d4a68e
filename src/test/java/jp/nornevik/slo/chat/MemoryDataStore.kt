@file:OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)

package jp.nornevik.slo.chat

import androidx.datastore.core.DataStore
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

/** The local caches the repositories write first; the app component does not build these stores yet. */
internal class MemoryDataStore<T>(initial: T) : DataStore<T> {
    private val state = MutableStateFlow(initial)
    override val data = state
    override suspend fun updateData(transform: suspend (t: T) -> T): T = transform(state.value).also { state.value = it }
}

/** Runs [block] off the main thread while idling the main looper, where Firestore listeners answer. */
internal fun <T> idling(block: suspend () -> T): T {
    val job = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { block() }
    for (i in 0 until 500) {
        if (job.isCompleted) break
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return kotlinx.coroutines.runBlocking { job.await() }
}
