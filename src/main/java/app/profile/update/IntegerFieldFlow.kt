/*
 * Maps a stream of user profiles to their avatar integers. Each collect call subscribes to the
 * source again and wraps the downstream collector in an adapter. The adapter sends exactly one
 * avatar value for each upstream profile.
 */
package app.profile.update

import app.data.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerFieldFlow(val source: Flow<UserProfile>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(IntegerFieldFlowCollector(collector))
    }

    class IntegerFieldFlowCollector(private val collector: FlowCollector<Int>) :
        FlowCollector<UserProfile> {
        override suspend fun emit(profile: UserProfile) {
            collector.emit(profile.avatar)
        }
    }
}
