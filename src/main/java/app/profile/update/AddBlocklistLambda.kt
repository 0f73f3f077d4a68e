/*
 * Adds every given block to this BlockList's builder, in list order, each converted by
 * toProtoBlock; an empty list adds nothing.
 */
package app.profile.update

import app.data.BlockList
import app.model.Block
import app.ui.support2.toProtoBlock

suspend fun BlockList.addBlocklist(blocks: List<Block>): BlockList =
    toBuilder().addAllBlocklist(blocks.map { it.toProtoBlock() }).build()
