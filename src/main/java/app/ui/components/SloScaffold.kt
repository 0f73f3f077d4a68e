/*
 * Wraps the Material Scaffold with the app's bottom bar, snackbar host and end-aligned floating
 * action button, and lets callers toggle the top and bottom bars. The navigation controller is
 * shared with the bottom bar and has a bottom-sheet navigator registered on it during composition.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import app.slo.SloTheme
import app.ui.bottombar.SloBottomBar
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * Without a passed controller, a new one remembered in this composition is used, and the bottom
 * bar navigates with that one.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun SloScaffold(
    navController: NavController = rememberNavController(),
    showTopBar: Boolean = true,
    topBar: @Composable () -> Unit = {},
    showBottomBar: Boolean = true,
    floatingActionButton: @Composable () -> Unit = { },
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // Runs on every composition and adds the navigator to the controller's provider, so this
    // controller can resolve bottom-sheet destinations.
    navController.navigatorProvider += bottomSheetNavigator
    // The bar slots are always handed to Scaffold but emit nothing when their flag is false;
    // content receives Scaffold's padding to keep clear of the bars.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (showTopBar)
                topBar()
        },
        bottomBar = {
            if (showBottomBar)
                SloBottomBar(navController = navController)
        },
        snackbarHost = {
            SloSnackBarHost(contentColor = SloTheme.colors.surface, scaffoldState = scaffoldState)
        },
        floatingActionButton = {
            floatingActionButton()
        },
        floatingActionButtonPosition = FabPosition.End,
        content = content
    )
}
