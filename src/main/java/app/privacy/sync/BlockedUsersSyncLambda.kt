/*
 * Maps a list of blocks to a stream of blocked users. It orders the blocks with
 * BlockRecordComparator, takes each blockee, and forwards every list that
 * userDataRepository.getUsers emits to the collector.
 */
package app.privacy.sync

import app.model.Block
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BlockedUsersSyncLambda(
    private val params: BlockSyncParams
) : suspend (FlowCollector<List<User>>, List<Block>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<User>>, blocks: List<Block>) {
        val pk = blocks
            .sortedWith(BlockRecordComparator())
            .map { it.blockee }
        val flowUsers = params.userDataRepository.getUsers(pk)
        collector.emitAll(flowUsers)
    }
}
