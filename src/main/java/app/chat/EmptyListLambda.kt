package app.chat

import app.social.models.PostEmoji
import kotlinx.coroutines.flow.FlowCollector

// Emits an empty list in place of a failed flow's value.
class EmptyListLambda {
    suspend operator fun invoke(collector: FlowCollector<List<PostEmoji>>, error: Throwable) {
        // The error is neither logged nor rethrown; collectors only see the empty list.
        collector.emit(emptyList())
    }
}
