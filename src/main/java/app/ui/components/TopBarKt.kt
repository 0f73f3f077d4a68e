/*
 * Wraps a Material 3 TopAppBar in the theme's background and onBackground colors. The left content
 * goes in the title slot, the center content in the navigation icon slot, and the right content
 * among the actions.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.slo.LocalSloColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SloTopBar(
    left: @Composable () -> Unit = {},
    center: @Composable () -> Unit = {},
    right: @Composable RowScope.() -> Unit = {},
) = TopAppBar(
    title = left,
    navigationIcon = center,
    actions = right,
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = LocalSloColors.current.background,
        titleContentColor = LocalSloColors.current.onBackground
    )
)
