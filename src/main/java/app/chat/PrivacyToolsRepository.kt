package app.chat

import app.model.Block
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.Flow

/**
 * Blocks and their cache as the use cases reach them; BlocklistRepository implements it.
 */
interface PrivacyToolsRepository {
    val secretAccessRequestCollection: CollectionReference
    suspend fun unblock(id: String)
    suspend fun block(block: Block)
    fun observeBlockees(blocker: String): Flow<List<Block>>
}

/** The name the wiring gives the blocklist repository. */
typealias ReportsRepository = BlocklistRepository
