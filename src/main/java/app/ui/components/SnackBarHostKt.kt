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
import d.h
import v.c1_2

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
    Box(
        modifier = c1_2.f(Modifier),
        contentAlignment = alignment,
    ) {
        // The host reads the scaffold's snackbarHostState, so messages queued on that scaffold
        // show here. The caller's modifier and alignment go on the host, not the outer Box.
        SnackbarHost(
            hostState = scaffoldState.snackbarHostState,
            modifier = c1_2.q(c1_2.g(modifier.align(alignment))),
            snackbar = { data ->
                Snackbar(
                    modifier = h.m(Modifier, LocalSloDimensions.current.paddingLarge),
                    backgroundColor = LocalSloColors.current.snackBarBackground,
                ) {
                    // contentColor is taken once from the parameter default, so callers can
                    // override the text colour without touching the background.
                    SnackBarContent(
                        snackBarData = data,
                        contentColor = contentColor
                    )
                }
            },
        )
    }
}
