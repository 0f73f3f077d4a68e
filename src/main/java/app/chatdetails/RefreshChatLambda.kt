/*
 * Used as SendMessageLambda's onStart step; it ignores the collector and only resets the audio
 * state.
 */
package app.chatdetails

import kotlinx.coroutines.flow.FlowCollector
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

class RefreshChatLambda(private val viewModel: ChatDetailViewModel){
    suspend operator fun invoke (collector: FlowCollector<*>)  {
        viewModel.resetAudioState()
    }
}
