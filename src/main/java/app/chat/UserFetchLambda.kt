/*
 * Chooses where the collector's User comes from. A cached user is emitted as is. Otherwise the
 * user document for uid is read as a flow from Firestore, and each value is written to the cache
 * as it passes through.
 */
package app.chat

import mappers.UserMapper
import mappers.isCached
import app.chat.DefaultUserFlow as UserDocumentFlow
import app.chat.FirestoreUtils.documentFlow
import app.chat.UserProfileRepository
import logging.Logger2
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class UserFetchLambda(
    private val firestore: UserProfileRepository,
    private val uid: String
) : suspend (FlowCollector<User>, User) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<User>, data: User) {
        // The cache check looks at data, not at uid, so a cached data is emitted once and the flow
        // completes.
        val flow: Flow<User> = if (UserMapper.isCached(data)) {
            Logger2.logMessage(
                "From Cache: ${data.id}"
            )
            flowOf(data)
        } else UserDocumentFlow(
            documentFlow(firestore.usersCollection, uid, "usersCollection.document(uid)")
        ).onEach(UserCacheWriter(uid)::write)
        collector.emitAll(flow)
    }
}
