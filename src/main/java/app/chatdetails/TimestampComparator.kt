/*
 * Orders chat messages by ascending timestamp for SendMessageLambda's sort.
 */
package app.chatdetails

import chat.ChatMessage

class TimestampComparator : Comparator<ChatMessage> {
    override fun compare(a: ChatMessage, b: ChatMessage) =
        compareValues(a.timestamp, b.timestamp)
}
