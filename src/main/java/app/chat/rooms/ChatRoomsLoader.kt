/*
 * Builds a one-shot snapshot of the current user's chat rooms. For the latest user, cached room
 * data is turned into room-user pairs, joined with avatars loaded by index and sorted by
 * lastMessageAt, newest first. The first resulting list is emitted into the view model's room
 * state, and _loading is raised and lowered around the collection.
 */
package app.chat.rooms

import app.chat.ChatRoomRepository
import app.chat.ChatRoomsFlow
import app.chat.ChatRoomsFlowLambda
import app.chat.ListEmitterLambda
import app.chat.usecase.ChatUsersLambda
import logging.Logger2
import app.userstate.UserWithAvatar
import jp.nornevik.slo.modules.chat.models.ChatRoomWithUser
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel
import kotlinx.coroutines.flow.*

class ChatRoomsLoader(private val viewModel: ChatViewModel) {
    /**
     * Loads the current user's chat rooms together with each partner's avatar, newest message
     * first, and publishes the first result. The loading flag is raised on start and cleared
     * on completion.
     */
    suspend fun load() {
        // firstOrNull stops collection after the first list, so later cache or avatar updates are
        // not published.
        val usersRoomsFlow =
            viewModel.getCurrentUserUseCase.execute().transformLatest { currentUser ->
                val currentUid = currentUser.id
                val databaseFlow =
                    viewModel.getChatRoomsUseCase.chatDataRepository.chatRoomsCache.data
                val chatRoomsFlow =
                    ChatRoomsFlow(databaseFlow).transformLatest(
                        ChatRoomsFlowLambda(
                            viewModel.getChatRoomsUseCase.chatDataRepository,
                            currentUid
                        )
                    ).catch(ListEmitterLambda()).flatMapLatest(ChatUsersLambda(viewModel.getChatRoomsUseCase, currentUid)::invoke)
                    .transformLatest { chatRoomsWithUsers ->
                        val avatarsFlow = viewModel.getAvatarsUseCase.loadAvatarsByIndex(
                            chatRoomsWithUsers.map { it.second.avatar })
                        // zip pairs rooms and avatars by position and stops at the shorter list,
                        // so three pairs with two avatars yield two entries.
                        emitAll(avatarsFlow.map { value ->
                            chatRoomsWithUsers.zip(value) { chatRoomsWithUser, avatar ->
                                ChatRoomWithUser(
                                    UserWithAvatar(
                                        chatRoomsWithUser.second,
                                        avatar
                                    ),
                                    chatRoomsWithUser.first
                                )
                            }
                        })
                    }
                this.emitAll(chatRoomsFlow)
            }.map { chats ->
                chats.sortedByDescending { chat -> chat.chatRoom.lastMessageAt }
            }.onStart {
                viewModel._loading.emit(true)
            }.onCompletion {
                // onCompletion also runs when firstOrNull cancels upstream, so the flag is cleared
                // after the first list as well.
                viewModel._loading.emit(false)
            }.firstOrNull()
        // Null when the flow completes without emitting, in which case nothing is published.
        if (usersRoomsFlow != null) {
            Logger2.log("getChatRooms: " + usersRoomsFlow.map { it.chatRoom })
            viewModel._userWithRooms.emit(usersRoomsFlow)
        }
    }
}
