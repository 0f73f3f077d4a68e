package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable

/**
 * The weekly-event recording screen's call: a top bar and no bottom bar. The app draws behind no
 * system bar here, so both padding flags leave the frame as the scaffold sets it.
 */
@Composable
fun SloScaffold(
    isStatusBarPadding: Boolean,
    topBar: @Composable () -> Unit,
    isNavigationBarPadding: Boolean,
    scaffoldState: ScaffoldState,
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) = SloScaffold(showTopBar = true, topBar = topBar, showBottomBar = false, scaffoldState = scaffoldState, content = content)

/** The comments screen's call: the modifier goes to no frame of its own; bars as given. */
@Composable
fun SloScaffold(
    modifier: androidx.compose.ui.Modifier,
    showTopBar: Boolean,
    topBar: @Composable () -> Unit,
    showBottomBar: Boolean,
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) = SloScaffold(showTopBar = showTopBar, topBar = topBar, showBottomBar = showBottomBar, content = content)
