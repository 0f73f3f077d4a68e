/*
 * Turns a flow of WeeklyEventTopic values into a flow of topic strings in the device language.
 */
package app.post.interaction

import logging.Logger
import jp.nornevik.slo.modules.post.models.WeeklyEventTopic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class WeeklyEventTopicFlow(private val upstream: Flow<WeeklyEventTopic>) : Flow<String> {

    /**
     * Each collect starts a new upstream collection, and every value passes through a
     * WeeklyTopicCollector to the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        val weeklyTopicCollector = WeeklyTopicCollector<WeeklyEventTopic>(collector)
        upstream.collect(weeklyTopicCollector)
    }

    class WeeklyTopicCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Upstream values must be WeeklyEventTopic, since the generic value is cast without a
            // check.
            val weeklyEventTopic = value as WeeklyEventTopic

            // The default locale is read again for each value, so a language change applies from
            // the next topic on.
            Logger.log("Locale: ${Locale.getDefault().language} - $weeklyEventTopic")

            // Topic text in the device language; other languages get an empty topic
            val topic = when(Locale.getDefault().language) {
                "ja" -> weeklyEventTopic.topic.jp
                "en" -> weeklyEventTopic.topic.en
                else -> ""
            }
            collector.emit(topic)
        }
    }
}
