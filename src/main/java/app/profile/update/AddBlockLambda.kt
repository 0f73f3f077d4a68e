/*
 * Extension that returns a BlockList built from this one's builder with one more entry, the given
 * block after toProtoBlock conversion.
 */
package app.profile.update

import app.data.BlockList
import app.model.Block
import app.ui.support2.toProtoBlock

suspend fun BlockList.addBlock(block: Block): BlockList =
    toBuilder().addBlocklist(block.toProtoBlock()).build()
