/*
 * Exposes a Flow of blocker strings by mapping each Block list emitted by the wrapped flow.
 */
package app.discovery

import app.model.Block
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class BlockerFlow(
    private val blockerFlow: Flow<List<Block>>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // An empty Block list emits an empty string list rather than being skipped.
        blockerFlow.collect { blockerList ->
            collector.emit(blockerList.map { it.blocker })
        }
    }
}
