package jp.nornevik.slo.modules.chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.AvatarLoader
import app.cache.AvatarRepository
import app.cache.UserDataQuery
import app.chat.usecase.BadgeRepositoryHolder
import app.chat.usecase.ChatRepositoryHolder
import app.chat.usecase.ChatUsersDependencies
import app.chat.usecase.GetLastMessageFromUseCase
import app.chat.usecase.GetLastMessageIdUseCase
import app.chat.usecase.GetLatestMessageUseCase
import app.chat.usecase.GetNewMessageCountUseCase
import app.chat.usecase.GetTextMessageEligibilityUseCase
import app.chat.usecase.ShouldHideChatBarBadgeUseCase
import app.chat.usecase.UpdateChatRoomCacheUseCase
import chat2.ChatRoom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatViewModel(
    private val getCurrentUserUseCase: UserDataQuery,
    private val getChatRoomsUseCase: ChatUsersDependencies,
    private val getNewMessageCountUseCase: GetNewMessageCountUseCase,
    private val getLatestMessageUseCase: GetLatestMessageUseCase,
    private val getLastMessageFromUseCase: GetLastMessageFromUseCase,
    private val getLastMessageIdUseCase: GetLastMessageIdUseCase,
    private val getAvatarsUseCase: AvatarRepository,
    getAvatarUseCase: AvatarLoader,
    private val shouldHideChatBarBadgeUseCase: ShouldHideChatBarBadgeUseCase,
    private val hideBottomChatBarBadgeUseCase: BadgeRepositoryHolder,
    private val updateChatRoomCacheUseCase: UpdateChatRoomCacheUseCase,
    private val getTextMessageEligibilityUseCase: GetTextMessageEligibilityUseCase,
    private val getChatRoomUseCase: ChatRepositoryHolder,
    private val dispatcher: CoroutineDispatcher,
)  : ViewModel() {

    /**
     * Starts empty, so collectors get an empty room list until one is assigned.
     */
    private val _userWithRooms =
            MutableStateFlow<List<ChatRoom>>(emptyList())
     /**
      * Exposes the same MutableStateFlow object, so any holder of it can also set values.
      */
     val userWithRooms = _userWithRooms

    private val _loading = MutableStateFlow(false)
     val loading = _loading

    /**
     * Starts false, so the badge is not hidden before any check runs.
     */
    private val _shouldHideBadge = MutableStateFlow(false)
     val shouldHideBadge = _shouldHideBadge

    /**
     * Returns before the cache write finishes, and the write is cancelled if the view model is
     * cleared first.
     */
    private fun updateChatRoomCache(chatRoom: ChatRoom) {
        viewModelScope.launch(dispatcher) {
            updateChatRoomCacheUseCase(chatRoom)
        }
    }

}
