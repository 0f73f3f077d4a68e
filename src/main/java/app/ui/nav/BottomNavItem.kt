/*
 * A fixed set of four bottom-bar entries, each pairing a destination Route with a drawable id and
 * a label. Each entry is an object of a sealed class, so it is one shared instance. Assigning its
 * var iconId or label therefore changes it everywhere it is read. All labels start empty.
 */
package app.ui.nav

import destinations.ChatScreenDestination
import destinations.HomeScreenDestination
import destinations.PostPagerScreenDestination
import destinations.ProfilePagerScreenDestination

import jp.nornevik.slo.R

import com.ramcosta.composedestinations.spec.Route

sealed class BottomNavItem(val destination: Route, var iconId: Int, var label: String) {
    object HomeItem :
        BottomNavItem(
            HomeScreenDestination,
            iconId = R.drawable.home,
            label = ""
        )

    object ChatItem :
        BottomNavItem(
            ChatScreenDestination,
            iconId = R.drawable.chat,
            label = ""
        )

    object PostItem :
        BottomNavItem(
            PostPagerScreenDestination,
            iconId = R.drawable.post,
            label = ""
        )

    object ProfileItem :
        BottomNavItem(
            ProfilePagerScreenDestination,
            iconId = R.drawable.profile_settings,
            label =  ""
        )
}
