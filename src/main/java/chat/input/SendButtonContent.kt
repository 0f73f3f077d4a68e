package chat.input

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import app.slo.gradientColorStops
import jp.nornevik.slo.R

/**
 * The send icon of the voice row: a gradient moves endlessly over it; half-transparent while recording.
 */
class SendButtonContent(
  val isRecording: State<Boolean>,
) {
  @Composable
  operator fun invoke() {
    val iconSmall = SloTheme.dimensions.iconSmall.value
    val translateAnim: State<Float> = rememberInfiniteTransition().animateFloat(
      0f, 2 * iconSmall, infiniteRepeatable(tween(1000, 0, LinearEasing))
    )
    // Both ends move with translateAnim.value, keeping the span at iconSmall on each coordinate.
    val brush = Brush.linearGradient(
      *gradientColorStops.toTypedArray(),
      start = Offset(translateAnim.value, translateAnim.value),
      end = Offset(translateAnim.value + iconSmall, translateAnim.value + iconSmall),
    )
    val tintColor = if (isRecording.value) SloTheme.colors.sendIconColor.copy(alpha = 0.5f) else SloTheme.colors.sendIconColor
    // The draw block is rebuilt only when the recording state or the brush changes.
    val drawBlock = remember(isRecording, brush) { DrawWithCacheLambda(brush, isRecording) }
    Icon(
      painterResource(R.drawable.paper_plane),
      "Send",
      Modifier.size(SloTheme.dimensions.iconMedium).graphicsLayer(alpha = 0.99f).drawWithCache(drawBlock),
      tintColor,
    )
  }
}

/* compiled form (decompiled), replaced by the plain code above:
import j0.Composer
import j0.State
import j0.isTraceInProgress
import j0.traceEventEnd
import j0.traceEventStart
import jp.nornevik.slo.R
import app.slo.SloTheme
import app.slo.gradientColorStops

/**
 * 送信ボタンのアイコン部分。グラデーションを無限アニメーションで流し、録音中は半透明で表示する
 */
class SendButtonContent(
  val isRecording: State<Boolean>,
) : Function2<Composer, Int, Unit> {
  /**
   * The suppression covers the cast of the remembered draw block to a function type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `invoke`(
    composer: Composer,
    changed: Int,
  ) {
    // With no changed input and skipping allowed, the previous output is kept and nothing below
    // runs.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) { traceEventStart(959720912, changed, -1, "jp.nornevik.slo.modules.chat.chatdetails.components.ChatInputField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatInputField.kt:163)") }
    val theme = SloTheme
    val iconSmall = theme.getDimensions(composer).iconSmall
    val translateAnim: State<Float> =
      r.f0_2.a(r.f0_2.c(composer), 2 * iconSmall, a9.s8_2.d(a9.s8_2.i(1000, 0, r.w_2.c, 2), null, 6), composer, 4152)
    val colorStops = gradientColorStops.toTypedArray()
    // Both ends move with translateAnim.value, keeping the span at iconSmall on each coordinate:
    // value 10 and iconSmall 16 give (10, 10) to (26, 26).
    val brush =
      a1.r_2.a.b(
        colorStops.copyOf(),
        c0.f1_2.d(translateAnim.value, translateAnim.value),
        c0.f1_2.d(translateAnim.value + iconSmall, translateAnim.value + iconSmall),
      )

    val sendIcon = a1.l_2.n(R.drawable.paper_plane, composer)

    val tintColor: Long
    if (isRecording.value) {
      // Each branch opens a group under its own key, and the shared end call after the branches
      // closes whichever one was opened.
      composer.startReplaceableGroup(-1369228327)
      tintColor = a1.x_2.b(theme.getColors(composer).sendIconColor, 0.5f)
    } else {
      composer.startReplaceableGroup(-1369228271)
      tintColor = theme.getColors(composer).sendIconColor
    }
    composer.endReplaceableGroup()

    val iconModifier =
      a9.p8_2.j(v.c1_2.l(v0.h.a_2.c, theme.getDimensions(composer).iconMedium), 0.0f, 0.0f, 0.99f, 0.0f, null, false, 65531)

    // 録音状態とブラシが変わったときだけ描画処理を作り直す
    val recording = isRecording
    composer.startReplaceableGroup(511388516)
    val invalid = composer.changed(recording) or composer.changed(brush)
    var drawBlock = composer.rememberedValue()
    // Composer.Empty means nothing is stored yet, as on first composition.
    if (invalid || drawBlock == Composer.Empty) {
      drawBlock = SendIconGradientDraw(brush, recording)
      composer.updateRememberedValue(drawBlock)
    }
    composer.endReplaceableGroup()

    h0.n0_2.a(sendIcon, "Send", x0.h.b(iconModifier, drawBlock as (Any?) -> Unit), tintColor, composer, 56, 0)

    if (isTraceInProgress()) { traceEventEnd() }
  }
}
*/
