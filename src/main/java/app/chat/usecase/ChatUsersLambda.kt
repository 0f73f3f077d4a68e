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
        // A room with two other members contributes two ids.
        val matchedUserIds = chats.flatMap { chatRoom ->
            chatRoom.users.filter { it != currentUserId }
        }
        // Throws ClassCastException unless userDataRepository is a UserProfileRepository.
        val userFlow = (chatUsersUseCase.userDataRepository as UserProfileRepository)
            // One query per id, in the ids' order, so the users pair with the rooms by position.
            .fetchUsers(matchedUserIds)
        return ChatUsersFlow(userFlow, chats)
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
