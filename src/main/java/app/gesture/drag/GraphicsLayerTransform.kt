/*
 * Draws the card at its state offset, tilting it one degree for every 60 offset units in x, within
 * ±40 degrees.
 */
package app.gesture.drag

import androidx.compose.ui.graphics.GraphicsLayerScope
import swipe.SwipeCardState

class GraphicsLayerTransform(
    private val state: SwipeCardState
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // This reads value rather than targetValue, so the layer follows each animation frame.
        graphicsLayer.translationX = state.offset.value.x
        graphicsLayer.translationY = state.offset.value.y
        // Tilt the card with its horizontal offset.
        graphicsLayer.rotationZ = (state.offset.value.x / 60).coerceIn(-40f, 40f)
    }
}
