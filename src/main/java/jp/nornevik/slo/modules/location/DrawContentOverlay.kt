/*
 * Tints drawn content with a full-bounds rectangle of OverlayColor.
 */
package jp.nornevik.slo.modules.location

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.slo.OverlayColor

/**
 * コンテンツを描画したあと、[OverlayColor]の矩形を[BlendMode.SrcAtop]で重ねて描く。
 */
internal class DrawContentOverlay : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        // SrcAtop keeps the rectangle only where content pixels already exist, so drawContent must
        // run first to limit the tint to that shape.
        drawScope.drawRect(color = OverlayColor, blendMode = BlendMode.SrcAtop)
    }

    companion object {

        /**
         * [DrawContentOverlay]は持ち回すパラメータをもたないので、インスタンスを使いまわせる。
         */
        internal val instance = DrawContentOverlay()
    }
}
