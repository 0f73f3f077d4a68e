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

import e0.i4
import e0.r2_2

import f4.k_2

import app.inject2.c_2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import kotlinx.coroutines.launch

/**
 * Each destination is checked separately before its i4.u call, in this fixed order. i4.s with
 * LoginScreenDestination always runs last.
 */
fun navigateToRootRoutes(navController: k_2) {
    // 检查并移除 PhoneVerificationEnrollmentScreen
    if (navController.i().q(PhoneVerificationEnrollmentScreenDestination.route) != null) {
        i4.u(
            navController,
            PhoneVerificationEnrollmentScreenDestination
        )
    }

    // 检查并移除 EmailVerificationScreen
    if (navController.i().q(EmailVerificationScreenDestination.route) != null) {
        i4.u(
            navController,
            EmailVerificationScreenDestination
        )
    }

    // 检查并移除 RegisterGenderScreen
    if (navController.i().q(RegisterGenderScreenDestination.route) != null) {
        i4.u(
            navController,
            RegisterGenderScreenDestination
        )
    }
    // 检查并移除 HomeScreen
    if (navController.i().q(HomeScreenDestination.route) != null) {
        i4.u(
            navController,
            HomeScreenDestination
        )
    }
    // 导航到 LoginScreen
    i4.s(
        navController,
        LoginScreenDestination,
        c_2.c
    )

}

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // The callback is created once, but through this state it still invokes the latest
    // onBackPressed passed in.
    val currentOnBackPressed = rememberUpdatedState(onBackPressed)

    // 使用 remember 来正确引用 OnBackPressedCallback
    val callback = remember {
        // The callback is always enabled, so it takes back presses whenever it is registered.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed.value.invoke()
            }
        }
    }

    // Keyed on dispatcher. A new dispatcher removes the callback from the old one and adds it to
    // the new one. A null dispatcher registers nothing.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(callback)
        onDispose {
            callback.remove()
        }
    }
}

fun showBottomSheet(
    navController: k_2?,
    bottomSheetState: r2_2,
    coroutineScope: CoroutineScope
) {
    // If o() is false and navController is null, this does nothing.
    if (bottomSheetState.o()) {
        coroutineScope.launch { bottomSheetState.n() }
    } else {
        navController?.n()
    }
}

// 处理导航逻辑
fun navigateUp(navController: k_2) {
    navController.n()
}
