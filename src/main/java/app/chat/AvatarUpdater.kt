/*
 * Writes the chosen avatar index to the local user cache and then to the user's remote document,
 * and emits true once the remote write finishes; it runs as a suspend function over a
 * FlowCollector, so it can serve as a flow body.
 */
package app.chat

import app.profile.update.SetAvatar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

class AvatarUpdater(
    private val repository: UsersRepository,
    private val index: Int,
    private val uid: String
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) = collector.invoke()

    @JvmName("writeAvatar")
    private suspend fun FlowCollector<Boolean>.invoke() {
        // local cache
        repository.userCache.update(SetAvatar(index))
        // zaktualizuj indeks w swoim dokumencie użytkownika
        repository.usersCollection
            .document(uid)
            .update(mapOf("avatar" to index))
            .await()
        // This is reached only if the awaited update succeeds; a failed task throws from await, so
        // false is never emitted.
        emit(true)
    }
}
