/*
 * Suspends while the given modal bottom sheet hides, then returns.
 */
package app.home2

import androidx.compose.material.ModalBottomSheetState

internal suspend fun SuspendRefreshAction(
    refresher: ModalBottomSheetState,
) {
    refresher.hide()
}
