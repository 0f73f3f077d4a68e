/*
 * Clears the chat tab's badge flag in NavBadgeState, writes a HideBadgeForChat wrapper of the
 * current settings into the repository's badge cache, then lowers the view model's hide flag, in
 * that order.
 */
package app.chat.rooms

import app.chat.BadgeRepositoryImpl
import app.data.BadgeSettings
import app.media.NavBadgeState
import app.profile.update.HideBadgeForChat
import app.ui.nav.BottomNavItem
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel

class BadgeResetter(private val viewModel: ChatViewModel) {

    /**
     * Clears the chat tab badge in the UI state, stores the hidden badge in the
     * repository and then resets the hide flag.
     */
    suspend fun reset() {
        // The subject is fixed to ChatItem, so the secondTabBadge branch is the one taken.
        when (BottomNavItem.ChatItem) {
            BottomNavItem.HomeItem -> {
                NavBadgeState.firstTabBadge.value = false
            }

            BottomNavItem.ChatItem -> {
                NavBadgeState.secondTabBadge.value = false
            }

            BottomNavItem.PostItem -> {
                NavBadgeState.thirdTabBadge.value = false
            }

            BottomNavItem.ProfileItem -> {
                NavBadgeState.fourthTabBadge.value = false
            }
        }
        ((viewModel.hideBottomChatBarBadgeUseCase.bottomNavigationBadgeRepository) as BadgeRepositoryImpl).badgeCache.updateData {
            HideBadgeForChat(it) as BadgeSettings
        }
        viewModel._shouldHideBadge.value = false
    }
}
