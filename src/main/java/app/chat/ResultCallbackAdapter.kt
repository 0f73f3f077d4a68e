/*
 * Bridges a Tasks success listener to a two-argument callback, always passing null as the error.
 */
package app.chat

import chat.ChatMessage
import com.google.android.gms.tasks.OnSuccessListener

class ResultCallbackAdapter(
    private val callback: (List<ChatMessage>, Throwable?) -> Unit
) : OnSuccessListener<List<ChatMessage>> {
    override fun onSuccess(result: List<ChatMessage>) {
        callback(result, null)
    }
}
