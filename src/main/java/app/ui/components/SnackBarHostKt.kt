/*
 * Shows the snackbars held in a scaffold's SnackbarHostState inside a full-size box, at the given
 * alignment, which defaults to bottom center. Each snackbar takes its background color and large
 * padding from the theme, and SnackBarContent draws its content in the given color.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight

/**
 * 使用了非常多的默认值
 */
@Composable
fun SloSnackBarHost(
    modifier: Modifier = Modifier,
    contentColor: Color = LocalSloColors.current.snackBarContent,
    scaffoldState: ScaffoldState,
    alignment: Alignment = Alignment.BottomCenter,
) {
    // The box fills all available space, so alignment is measured against that whole area; the
    // caller's modifier goes only to the host below.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = alignment,
    ) {
        // The host spans the full width and wraps its height.
        SnackbarHost(
            hostState = scaffoldState.snackbarHostState,
            modifier = modifier.align(alignment).fillMaxWidth().wrapContentHeight(),
            snackbar = { data ->
                Snackbar(
                    modifier = Modifier.padding(LocalSloDimensions.current.paddingLarge),
                    backgroundColor = LocalSloColors.current.snackBarBackground,
                ) {
                    // Only the content color can be set by the caller, while the background always
                    // comes from the theme.
                    SnackBarContent(
                        snackBarData = data,
                        contentColor = contentColor
                    )
                }
            },
        )
    }
}
