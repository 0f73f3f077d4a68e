/*
 * Emits the matched users to a collector, reusing a non-empty cached list or otherwise fetching
 * the given uids through a callback-based flow.
 */
package app.chat

import logging.Logger.log as Log
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class MatchedUsersFetcher(
    private val uids: List<String>,
    private val dataSource: UsersRepository
) {
    suspend fun fetch(state: FlowCollector<List<User>>, value: List<User>) {
        // An empty cache counts as a miss, so an empty list always triggers a network fetch.
        val flow2 = if (value.isNotEmpty()) {
            Log("From Cache: MatchedUsers: ${value.size}")
            flowOf(value)
        } else {
            Log("From Network: MatchedUsers UIDs: $uids")
            callbackFlow { FetchUsersByIds(uids, dataSource).fetch(this) }
                .onEach(MatchedUsersLogger(dataSource)::invoke)
        }
        state.emitAll(flow2)
    }
}
