/*
 * Draws a four-tab bottom navigation bar in the app's colours. The tab whose route matches the
 * current back stack entry is marked selected. Clicking a tab navigates to its route, saving and
 * restoring each tab's state.
 */
package app.ui.bottombar

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.nav.BottomNavItem
import app.slo.LocalSloColors

@Composable
fun SloBottomBar(
    navController: NavController,
) {
    val items = listOf(
        BottomNavItem.HomeItem,
        BottomNavItem.PostItem,
        BottomNavItem.ChatItem,
        BottomNavItem.ProfileItem
    )
    BottomNavigation(
        backgroundColor = LocalSloColors.current.surface,
        contentColor = LocalSloColors.current.primary,
        elevation = 0.dp,
    ) {
        // The flow starts at null, so until the first entry arrives currentRoute is null and no
        // tab is selected.
        val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
        val currentRoute = navBackStackEntry?.destination?.route
        val indicatorColor = LocalSloColors.current.indicator
        items.forEach { item ->
            val activeColor = LocalSloColors.current.primary
            val inactiveColor = LocalSloColors.current.primary.copy(0.4f)
            BottomNavigationItem(
                selected = currentRoute == item.destination.route,
                icon = {
                    BottomNavItemIcon(item, currentRoute, indicatorColor)
                },
                onClick = {
                    navController.navigate(item.destination.route) {
                        // Popping to the start destination stops the back stack from growing on
                        // each tab switch; saveState keeps the popped screens' state.
                        popUpTo(navController.graph.startDestinationId) {
                            saveState = true
                        }
                        // launchSingleTop avoids stacking a second copy of a tab already on top,
                        // and restoreState brings back state saved by an earlier popUpTo.
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                selectedContentColor = activeColor,
                unselectedContentColor = inactiveColor,
            )
        }
    }
}
