package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * SloScaffold as the settings, privacy and delete-account screens call it: these screens show no
 * bottom bar unless they ask for one.
 */
@Composable
fun SloScaffold(
    navController: NavController,
    showTopBar: Boolean = true,
    topBar: @Composable () -> Unit = {},
    showBottomBar: Boolean = false,
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) = SloScaffold(
    navController = navController,
    showTopBar = showTopBar,
    topBar = topBar,
    showBottomBar = showBottomBar,
    scaffoldState = rememberScaffoldState(),
    content = content,
)
