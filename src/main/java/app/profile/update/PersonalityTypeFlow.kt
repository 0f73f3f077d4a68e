/*
 * Turns a stream of user profiles into a stream of each profile's geohash string. Each collect
 * call subscribes to the source again. An inner collector forwards that one field for every
 * profile, unchanged, without dropping repeats.
 */
package app.profile.update

import app.data.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonalityTypeFlow(val source: Flow<UserProfile>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PersonalityTypeFlowCollector(collector))
    }

    class PersonalityTypeFlowCollector(private val collector: FlowCollector<String>) :
        FlowCollector<UserProfile> {
        override suspend fun emit(model: UserProfile) {
            collector.emit(model.geohash)
        }
    }
}
