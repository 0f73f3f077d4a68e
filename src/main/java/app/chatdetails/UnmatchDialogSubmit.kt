/*
 * Passes the stored ids to setUpChatKeys, userId as sender and targetUserId as receiver; nothing
 * else runs.
 */
package app.chatdetails

import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.UnmatchDialogViewModel

class UnmatchDialogSubmit(
    private val viewModel: UnmatchDialogViewModel,
    val userId: String,
    val targetUserId: String
) {
    suspend operator fun invoke() {
        viewModel.unmatchUseCase.setUpChatKeys(
            senderId = userId,
            receiverId = targetUserId
        )
    }
}
