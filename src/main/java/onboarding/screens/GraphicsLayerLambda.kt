/*
 * Returns a graphics-layer block that applies the drag effect at the given scale.
 */
package onboarding.screens

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.gesture.drag.applyDragEffect

fun GraphicsLayerLambda(scale: Float): GraphicsLayerScope.() -> Unit =
    {
        applyDragEffect(scale)
    }
