package app.chat

import app.media.LoadResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch step of an upload flow: an error upstream becomes a Failure carrying its message.
 */
class ErrorEmitter : suspend (FlowCollector<LoadResult<Any>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LoadResult<Any>>, error: Throwable) {
        collector.emit(LoadResult.Failure(error.message, error as? Exception))
    }
}
