package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * The screens' frame for callers holding a plain NavController (settings, privacy, delete account):
 * the top bar over the content. These screens show no bottom bar.
 */
@Composable
fun SloScaffold(
    navController: NavController,
    showTopBar: Boolean = true,
    topBar: @Composable () -> Unit = {},
    showBottomBar: Boolean = false,
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) = Scaffold(topBar = { if (showTopBar) topBar() }, content = content)
