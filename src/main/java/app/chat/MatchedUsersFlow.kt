/*
 * Turns a flow of MatchState values into a flow of User lists, one list per state.
 */
package app.chat

import app.data.MatchState
import flow.Flow
import flow.FlowCollector
import jp.nornevik.slo.common.models.User
import mappers.UserMapper

class MatchedUsersFlow(private val upstream: Flow<MatchState>) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        upstream.collect(MatchedUsersCollector(collector))
    }

    class MatchedUsersCollector(
        private val collector: FlowCollector<List<User>>
    ) : FlowCollector<MatchState> {
        override suspend fun emit(value: MatchState) {
            // Each matched entry maps through UserMapper.toUser in list order.
            collector.emit(value.matchedUsersList.map { UserMapper.toUser(it) })
        }
    }
}
