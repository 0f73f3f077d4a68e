/*
 * Wraps a back-click callback so that invoking this object inside composition draws a back
 * navigation action.
 */
package app.profile.overview

import androidx.compose.runtime.Composable
import components.topbar.NavigationBackAction

internal class ProfileAvatarSelectionTopBar(
    private val onBackClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        NavigationBackAction(onClick = onBackClick)
    }
}
