/*
 * Exposes a Flow of blockee strings by mapping each Block list emitted by the wrapped flow.
 */
package app.discovery

import app.model.Block
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class BlockeeFlow(
    private val blockeeFlow: Flow<List<Block>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // An empty Block list emits an empty string list rather than being skipped.
        blockeeFlow.collect { blockeeList ->
            collector.emit(blockeeList.map { it.blockee })
        }
    }
}
