/*
 * Sorts blocks newest first by comparing createdAt with the arguments swapped.
 */
package app.privacy.sync

import app.model.Block

/** Orders blocks newest first. */
class BlockRecordComparator : Comparator<Block> {
    override fun compare(a: Block, b: Block): Int = b.createdAt.compareTo(a.createdAt)
}
