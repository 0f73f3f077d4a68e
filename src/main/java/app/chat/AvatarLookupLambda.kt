/*
 * Emits an avatar number to the collector. A cached number is re-emitted as is; otherwise the
 * avatar is streamed from the user's Firestore document, and each value is written back to the
 * user cache as it passes through.
 */
package app.chat

import app.profile.update.SetAvatar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import logging.Logger as Logger2

class AvatarLookupLambda(
    private val repository: UsersRepository,
    private val uid: String
) : suspend (FlowCollector<Int>, Int) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Int>, avatarNum: Int) {
        // A negative number means no cached avatar, so it is read from the user document
        return collector.emitAll(if (avatarNum > -1) {
            Logger2.log("From Cache: Avatar $avatarNum")
            flowOf(avatarNum)
        } else {
            AvatarFlow(FirestoreUtils.documentFlow(repository.usersCollection, uid, "usersCollection.document(uid)"))
                .onEach { geohash ->
                    Logger2.log("From Avatar: Geohash $geohash")

                    // onEach stores each value in userCache through SetAvatar before the collector
                    // receives it.
                    repository.userCache.updateData { SetAvatar(it, geohash) }
                }
        })
    }
}
