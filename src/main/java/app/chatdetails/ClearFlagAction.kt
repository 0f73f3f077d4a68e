/*
 * A no-argument callback that turns the view model's processing flag off.
 */
package app.chatdetails

import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

class ClearFlagAction(private val viewModel: ChatDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isProcessing.value = false
    }
}
