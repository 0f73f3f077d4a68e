package onboarding.screens

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.gesture.drag.applyDragEffect

/**
 * GraphicsLayerScope block applying the effect for the given offset.
 */
class GraphicsLayerBlock(private val dragOffset: Float) : (GraphicsLayerScope) -> Unit {
    /**
     * The offset is fixed per instance, so build a new block when it changes.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.applyDragEffect(dragOffset)
    }
}
