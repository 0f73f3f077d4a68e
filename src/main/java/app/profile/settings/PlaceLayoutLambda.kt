/*
 * Places one measured child at the top-left corner, offset zero on both axes, of its layout.
 */
package app.profile.settings

import androidx.compose.ui.layout.Placeable

internal class PlaceLayoutLambda(private val placeable: Placeable) : Placeable.PlacementScope.() -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) {
            placeable.place(0, 0)
        }
    }
}
