/*
 * Collecting this flow collects the upstream through a filtering collector, so each upstream
 * emission produces exactly one filtered emission downstream.
 */
package ui

import jp.nornevik.slo.common.models.Avatar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits each upstream list reduced to its free avatars.
class FreeAvatarFlow(val upstream: Flow<List<Avatar>>) : Flow<List<Avatar>> {
    override suspend fun collect(collector: FlowCollector<List<Avatar>>) {
        upstream.collect(FreeAvatarCollector(collector))
    }

    class FreeAvatarCollector(private val downstream: FlowCollector<List<Avatar>>) :
        FlowCollector<List<Avatar>> {
        override suspend fun emit(value: List<Avatar>) {
            // A list with no free avatars is still passed on, as an empty list.
            downstream.emit(value.filter { it.isFree })
        }

    }
}
