/*
 * Navigation helpers for Compose screens built on a NavController. navigateToRootRoutes clears the
 * back stacks of several sign-up and home destinations whose routes exist in the graph, then opens
 * login. BackPressHandler registers a back callback with the dispatcher for as long as the
 * composable stays in the composition. The other functions hide a bottom sheet, move up, or pop
 * back to home.
 */
package app.ui.nav

import destinations.LoginScreenDestination
import destinations.PhoneVerificationEnrollmentScreenDestination
import destinations.EmailVerificationScreenDestination
import destinations.RegisterGenderScreenDestination
import destinations.HomeScreenDestination

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner

import kotlinx.coroutines.CoroutineScope

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.ramcosta.composedestinations.navigation.clearBackStack
import com.ramcosta.composedestinations.navigation.navigate

import androidx.navigation.NavController

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import kotlinx.coroutines.launch

/**
 * Each destination is checked separately before its clearBackStack call, in this fixed order.
 * Navigating to LoginScreenDestination always runs last.
 */
fun navigateToRootRoutes(navController: NavController) {
    // 检查并移除 PhoneVerificationEnrollmentScreen
    if (navController.graph.findNode(PhoneVerificationEnrollmentScreenDestination.route) != null) {
        navController.clearBackStack(
            PhoneVerificationEnrollmentScreenDestination
        )
    }

    // 检查并移除 EmailVerificationScreen
    if (navController.graph.findNode(EmailVerificationScreenDestination.route) != null) {
        navController.clearBackStack(
            EmailVerificationScreenDestination
        )
    }

    // 检查并移除 RegisterGenderScreen
    if (navController.graph.findNode(RegisterGenderScreenDestination.route) != null) {
        navController.clearBackStack(
            RegisterGenderScreenDestination
        )
    }
    // 检查并移除 HomeScreen
    if (navController.graph.findNode(HomeScreenDestination.route) != null) {
        navController.clearBackStack(
            HomeScreenDestination
        )
    }
    // 导航到 LoginScreen
    navController.navigate(
        LoginScreenDestination
    )

}

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // The callback is created only once below. rememberUpdatedState lets it call the latest
    // onBackPressed lambda after recomposition instead of the one captured at first composition.
    val currentOnBackPressed = rememberUpdatedState(onBackPressed)

    // 使用 remember 来正确引用 OnBackPressedCallback
    val callback = remember {
        // The callback is created enabled. While it is the most recently added enabled callback,
        // back presses go to it instead of the default handling.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed.value.invoke()
            }
        }
    }

    // The effect is keyed on dispatcher. If the dispatcher changes, the callback is removed from
    // the old one and added to the new one. A null dispatcher registers nothing.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(callback)
        onDispose {
            callback.remove()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
fun showBottomSheet(
    navController: NavController?,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    // If the sheet is hidden and navController is null, this does nothing.
    if (bottomSheetState.isVisible) {
        // hide() suspends while the sheet animates, which is why it is launched in the given
        // scope. In this branch the app does not navigate back.
        coroutineScope.launch { bottomSheetState.hide() }
    } else {
        navController?.navigateUp()
    }
}

// 处理导航逻辑
fun navigateUp(navController: NavController) {
    // This only delegates; the Boolean that navigateUp returns is dropped.
    navController.navigateUp()
}

// Pops every screen above Home, leaving Home on top.
fun popToHome(navController: NavController) {
    navController.popBackStack(HomeScreenDestination.route, inclusive = false)
}
