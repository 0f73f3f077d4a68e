/*
 * Keeps the chat screen's state in three flows: rooms paired with users, a loading flag and a flag
 * for hiding the badge. It also writes a chat room to the cache from a coroutine in
 * viewModelScope. That coroutine runs on the injected dispatcher.
 */
package jp.nornevik.slo.modules.chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.AvatarLoader
import app.cache.AvatarRepository
import app.cache.UserDataQuery
import app.chat.usecase.BadgeRepositoryHolder
import app.chat.usecase.ChatRepositoryHolder
import app.chat.usecase.ChatUsersDependencies
import app.chat.usecase.ChatRepositoryHolderD
import app.chat.usecase.ChatRepositoryHolderE
import app.chat.usecase.ChatRepositoryHolderG
import app.chat.usecase.ChatRepositoryHolderI
import app.chat.usecase.ChatRepositoryHolderK
import app.chat.usecase.ChatRepositoryHolderN
import app.chat.usecase.ChatRepositoryHolderP
import chat2.ChatRoom
import jp.nornevik.slo.modules.chat.models.ChatRoomWithUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every collaborator comes in through the constructor. Of them, only the dispatcher and
 * updateChatRoomCacheUseCase are used in this class.
 */
class ChatViewModel(
    val getCurrentUserUseCase: UserDataQuery,
    val getChatRoomsUseCase: ChatUsersDependencies,
    val getNewMessageCountUseCase: ChatRepositoryHolderI,
    val getLatestMessageUseCase: ChatRepositoryHolderG,
    val getLastMessageFromUseCase: ChatRepositoryHolderD,
    val getLastMessageIdUseCase: ChatRepositoryHolderE,
    val getAvatarsUseCase: AvatarRepository,
    val getAvatarUseCase: AvatarLoader,
    val shouldHideChatBarBadgeUseCase: ChatRepositoryHolderN,
    val hideBottomChatBarBadgeUseCase: BadgeRepositoryHolder,
    val updateChatRoomCacheUseCase: ChatRepositoryHolderP,
    val getTextMessageEligibilityUseCase: ChatRepositoryHolderK,
    val getChatRoomUseCase: ChatRepositoryHolder,
    val dispatcher: CoroutineDispatcher,
)  : ViewModel() {

    /**
     * Starts as an empty list, so collectors see no rooms until a list is assigned.
     */
    internal val _userWithRooms =
            MutableStateFlow<List<ChatRoomWithUser>>(emptyList())
     /**
      * This is the same MutableStateFlow object, not a read-only view, so code holding
      * userWithRooms can also set its value.
      */
     val userWithRooms = _userWithRooms

    internal val _loading = MutableStateFlow(false)
     val loading = _loading

    internal val _shouldHideBadge = MutableStateFlow(false)
     val shouldHideBadge = _shouldHideBadge

    /**
     * Returns at once and gives the caller no result. The update runs later, inside
     * viewModelScope, so it is cancelled if the view model is cleared before it finishes.
     */
    internal fun updateChatRoomCache(chatRoom: ChatRoom) {
        viewModelScope.launch(dispatcher) {
            updateChatRoomCacheUseCase(chatRoom)
        }
    }

}
