/*
 * Maps a flow of query snapshots to a flow of ChatMessage lists by wrapping each downstream
 * collector in EmojiListCollector.
 */
package app.chat

import chat.ChatMessage
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmojiListFlow(
    private val upstream: Flow<QuerySnapshot>
) : Flow<List<ChatMessage>> {

    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        // Collection runs in the caller's coroutine, so upstream completion and errors pass
        // straight through.
        upstream.collect(EmojiListCollector(collector))
    }
}
