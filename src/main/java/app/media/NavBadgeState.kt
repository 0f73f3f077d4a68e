/*
 * Holds one Compose state flag per bottom tab, which recomposes readers when it changes. showBadge
 * only sets a flag to true, so clearing one means writing its value directly.
 */
package app.media

import androidx.compose.runtime.mutableStateOf
import app.ui.nav.BottomNavItem

object NavBadgeState {
    var firstTabBadge = mutableStateOf(false)
    var secondTabBadge = mutableStateOf(false)
    var thirdTabBadge = mutableStateOf(false)
    var fourthTabBadge = mutableStateOf(false)

    fun showBadge(navItem: BottomNavItem) {
        when (navItem) {
            BottomNavItem.HomeItem -> firstTabBadge.value = true
            BottomNavItem.ChatItem -> secondTabBadge.value = true
            BottomNavItem.PostItem -> thirdTabBadge.value = true
            BottomNavItem.ProfileItem -> fourthTabBadge.value = true
        }
    }
}
