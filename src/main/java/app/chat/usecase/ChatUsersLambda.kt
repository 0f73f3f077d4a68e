package app.chat.usecase

import app.chat.UserProfileRepository
import chat2.ChatRoom
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatUsersLambda(
    private val chatUsersUseCase: ChatUsersDependencies,
    private val currentUserId: String
) {
    suspend operator fun invoke(chats: List<ChatRoom>): Flow<List<Pair<ChatRoom, User>>> {
        // Each room with another member contributes exactly one id; rooms with none are skipped.
        val pairedChats = chats.filter { chatRoom ->
            chatRoom.users.any { it != currentUserId }
        }
        val matchedUserIds = pairedChats.map { chatRoom ->
            chatRoom.users.first { it != currentUserId }
        }
        // Throws ClassCastException unless userDataRepository is a UserProfileRepository.
        val userFlow = (chatUsersUseCase.userDataRepository as UserProfileRepository)
            // One query per id, in the ids' order, so the users pair with the rooms by position.
            .fetchUsers(matchedUserIds)
        return ChatUsersFlow(userFlow, pairedChats)
    }

    private class ChatUsersFlow(
        private val upstream: Flow<List<User>>,
        private val chats: List<ChatRoom>
    ) : Flow<List<Pair<ChatRoom, User>>> {
        override suspend fun collect(collector: FlowCollector<List<Pair<ChatRoom, User>>>) {
            upstream.collect(ZipUsersCollector(collector, chats))
        }
    }
    private class ZipUsersCollector(
        private val downstream: FlowCollector<List<Pair<ChatRoom, User>>>,
        private val chats: List<ChatRoom>
    ) : FlowCollector<List<User>> {
        override suspend fun emit(value: List<User>) {
            // Pairs by position and stops at the shorter list: 3 rooms and 2 users give 2 pairs.
            downstream.emit(chats.zip(value))
        }
    }
}
