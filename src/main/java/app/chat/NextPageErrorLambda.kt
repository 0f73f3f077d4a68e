package app.chat

import app.logging.Logger2
import app.media.PagedResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** A failed next-page query reaches the collector as a PageFailure. */
class NextPageErrorLambda : suspend (FlowCollector<PagedResult>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagedResult>, error: Throwable) {
        Timber.e(error)
        collector.emit(PagedResult.PageFailure(error.message, error as? Exception))
    }
}
