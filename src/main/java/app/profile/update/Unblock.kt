/*
 * Removes the first block list entry whose id matches, logging the index and the list; an
 * unmatched id changes nothing.
 */
package app.profile.update

import app.data.BlockList
import logging.Logger2
import com.google.protobuf.MessageLite as Message

fun Unblock(state: BlockList, id: String): Message = state.toBuilder().apply {
    // indexOfFirst yields -1 when no entry matches, which the check below skips.
    var index = blocklistList.indexOfFirst { it.id == id }
    Logger2.log("Unblock: index $index")
    Logger2.log("Unblock: " + "list ${blocklistList.map { it }}")
    if (index >= 0 && index < blocklistList.size) {
        removeBlocklist(index)
    }
}.build()
