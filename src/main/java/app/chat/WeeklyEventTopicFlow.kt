/*
 * Reduces each Firestore query snapshot from the source flow to a single WeeklyEventTopic built
 * from the result's first document.
 */
package app.chat

import com.google.firebase.firestore.QuerySnapshot
import jp.nornevik.slo.modules.post.models.WeeklyEventTopic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeeklyEventTopicFlow(private val source: Flow<QuerySnapshot>) : Flow<WeeklyEventTopic> {
    override suspend fun collect(collector: FlowCollector<WeeklyEventTopic>) {
        source.collect(WeeklyEventTopicMapper(collector))
    }

    class WeeklyEventTopicMapper(private val collector: FlowCollector<WeeklyEventTopic>) :
        FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            // Only the first document in the query's order is used. An empty result emits a
            // default WeeklyEventTopic instead of skipping the emission.
            val topic = value.toObjects(WeeklyEventTopic::class.java).firstOrNull() ?: WeeklyEventTopic()
            collector.emit(topic)
        }
    }
}
