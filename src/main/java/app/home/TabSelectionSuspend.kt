package app.home

import app.media.NavBadgeState
import jp.nornevik.slo.modules.home.HomeViewModel
import app.ui.nav.BottomNavItem

class TabSelectionSuspend(private val viewModel: HomeViewModel) {
    /**
     * Both steps run on every call, whatever badge the repository currently holds.
     */
    suspend fun invoke() {
        // UI Trigger for Badge
        NavBadgeState.showBadge(BottomNavItem.ChatItem)

        // Reset the badge held by the repository
        viewModel.showBottomChatBarBadgeUseCase.bottomNavigationBadgeRepository.setBadgeFor(
            null
        )
    }
}
