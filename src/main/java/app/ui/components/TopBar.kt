package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The screens' top bar: a title, a navigation icon at the start, and actions at the end. */
@Composable
fun TopBar(
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) = SloTopBar(left = title, center = navigationIcon, right = actions)
