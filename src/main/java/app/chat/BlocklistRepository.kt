/*
 * Keeps a blocklist in step between a local cache and a Firestore collection. Unblock deletes the
 * remote document and then updates the cache, while block updates the cache first and then writes
 * the document. Observing reads from the cache and queries the network by blocker only when the
 * cached list is empty, storing the result back into the cache.
 */
package app.chat

import app.profile.update.addBlock
import app.profile.update.addBlocklist
import app.profile.update.Unblock
import app.data.BlockList
import app.model.Block
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.snapshots
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.tasks.await
import app.core.Cache
import logging.Logger2

class BlocklistRepository(
    private val reportsCollection: CollectionReference,
    private val blocklistCollection: CollectionReference,
    override val secretAccessRequestCollection: CollectionReference,
    internal val blocklistCache: Cache<BlockList>
) : PrivacyToolsRepository {

    override suspend fun unblock(id: String) {
        blocklistCollection
            .document(id)
            .delete()
            .await()
        // Runs only after the delete completes, so a failed delete throws from await and leaves
        // the cache unchanged.
        blocklistCache.updateData { Unblock(it, id) as BlockList }
    }

    override suspend fun block(block: Block) {
        val blockRef = blocklistCollection.document(block.id)
        val serverTimestamp = FieldValue.serverTimestamp()
        val blockMap = mapOf<String, Any?>(
            "id" to block.id,
            "blocker" to block.blocker,
            "blockee" to block.blockee,
            "createdAt" to serverTimestamp
        )
        // The createdAt entry holds a FieldValue sentinel, not a Date, so the cast yields null and
        // the cached entry gets the device's current time while the stored document gets the
        // server's time.
        val date = blockMap["createdAt"] as? Date ?: Date()
        val blockobj =
            Block(blockMap["id"] as? String ?: "", blockMap["blocker"] as? String
                ?: "", blockMap["blockee"] as? String ?: "", date)
        // The cache changes before the network write, so if set throws the cache still holds the
        // block.
        blocklistCache.updateData { it.addBlock(blockobj) }
        blockRef.set(blockMap).await()
    }

    @ExperimentalCoroutinesApi
    override fun observeBlockees(blocker: String): Flow<List<Block>> =
        blocklistCache.data
            .map {
                it.blocklistList.map { blocklistEntity ->
                    Block(
                        blocklistEntity.id,
                        blocklistEntity.blocker,
                        blocklistEntity.blockee,
                        Date(blocklistEntity.createdAt)
                    )
                }
            }
            .transformLatest { blocklist ->
                if (blocklist.isNotEmpty()) {
                    Logger2.debug("From Cache: Blockees: ${blocklist.size}")
                    emit(blocklist)
                } else {
                    // Empty cache: read the blocker's entries once from the network and store them.
                    val query =
                        blocklistCollection.whereEqualTo("blocker", blocker)
                    // snapshots() opens a live listener, and firstOrNull keeps only the first
                    // snapshot and then cancels it.
                    val blockees = query.snapshots().map { it.toObjects(Block::class.java) }
                        .onEach {
                            // Writing to the cache makes blocklistCache.data emit again, and
                            // transformLatest then handles that non-empty list in the cached
                            // branch.
                            blocklistCache.updateData { cache -> cache.addBlocklist(it) }
                            Logger2.debug("From Network: Blockees: ${it.size}")
                        }
                        .catch { Logger2.error(it) }
                        .firstOrNull()
                    // Null when the query failed or produced nothing, in which case this cache
                    // value emits nothing.
                    if (blockees != null) emit(blockees)
                }
            }
            .catch { Logger2.error(it) }
}
