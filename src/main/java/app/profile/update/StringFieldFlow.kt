/*
 * Projects a stream of user profiles onto each profile's sexualOrientation string. Each collect
 * call subscribes to the source again and passes the collector through a wrapper. The wrapper
 * emits that field once per upstream profile, including repeats.
 */
package app.profile.update

import app.data.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFieldFlow(val source: Flow<UserProfile>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringFieldFlowCollector(collector))
    }

    class StringFieldFlowCollector(private val collector: FlowCollector<String>) :
        FlowCollector<UserProfile> {
        override suspend fun emit(value: UserProfile) {
            collector.emit(value.sexualOrientation)
        }
    }
}
