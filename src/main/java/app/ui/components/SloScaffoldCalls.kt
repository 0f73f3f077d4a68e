package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

// SloScaffold as the onboarding screens call it: with the app's NavController (the nav host's
// controller is a NavHostController), showBackButton / showAppBar, and no bottom bar. (The transfer screen's call, with showBottomBar,
// reaches SloScaffold itself.)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SloScaffold(
    navController: NavController,
    showBackButton: Boolean,
    content: @Composable (paddingValues: PaddingValues) -> Unit,
): Unit = SloScaffold(
    navController = navController as NavHostController,
    showTopBar = true,
    showBottomBar = false,
    content = content,
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SloScaffold(
    showAppBar: Boolean,
    showBackButton: Boolean,
    scaffoldState: ScaffoldState,
    content: @Composable (paddingValues: PaddingValues) -> Unit,
): Unit = SloScaffold(
    navController = rememberNavController(),
    showTopBar = showAppBar,
    showBottomBar = false,
    scaffoldState = scaffoldState,
    content = content,
)
