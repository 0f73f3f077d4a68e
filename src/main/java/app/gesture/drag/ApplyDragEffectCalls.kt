package app.gesture.drag

import androidx.compose.ui.graphics.GraphicsLayerScope

/** applyDragEffect called with the layer scope passed explicitly, as the name page does. */
fun GraphicsLayerScope.applyDragEffect(scope: GraphicsLayerScope, offsetX: Float) = scope.applyDragEffect(offsetX)
