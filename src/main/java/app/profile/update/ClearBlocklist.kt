/*
 * Builds a copy of the block list with clearBlocklist() and then clear() applied to its builder.
 */
package app.profile.update

import app.data.BlockList
import app.proto.Message

fun ClearBlocklist(state: BlockList): Message = state.toBuilder().clearBlocklist().clear().build()
