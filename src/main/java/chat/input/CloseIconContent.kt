package chat.input

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R

class CloseIconContent(
  val isRecording: State<Boolean>,
) {
  @Composable
  operator fun invoke() {
    // Half-transparent while recording.
    val tint = if (isRecording.value) SloTheme.colors.icon.copy(alpha = 0.5f) else SloTheme.colors.icon
    Icon(painterResource(R.drawable.close), "Close", Modifier.size(SloTheme.dimensions.buttonHeight), tint)
  }
}

/* compiled form (decompiled), replaced by the plain code above:
import j0.Composer
import j0.State
import j0.isTraceInProgress
import j0.traceEventEnd
import j0.traceEventStart
import jp.nornevik.slo.R
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.slo.SloColors
import app.slo.SloDimensions

/**
 * 閉じるアイコン。録音中は半透明で表示する
 */
class CloseIconContent(
  val isRecording: State<Boolean>,
) : Function2<Composer, Int, Unit> {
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
    if (isTraceInProgress()) { traceEventStart(-1759041848, changed, -1, "jp.nornevik.slo.modules.chat.chatdetails.components.ChatInputField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatInputField.kt:268)") }
    val icon = a1.l_2.n(R.drawable.close, composer)
    val iconColor: Long
    if (isRecording.value) {
      // Each branch opens a group under its own key, and the shared end call after the branches
      // closes it.
      composer.startReplaceableGroup(-1369223807)
      // Every trace start under isTraceInProgress is paired with a traceEventEnd right after the
      // read.
      if (isTraceInProgress()) { traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)") }
      val colors: SloColors = composer.consume(LocalSloColors)
      if (isTraceInProgress()) { traceEventEnd() }
      iconColor = a1.x_2.b(colors.closeIconColor, 0.5f)
    } else {
      composer.startReplaceableGroup(-1369223751)
      if (isTraceInProgress()) { traceEventStart(-1337193833, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-colors> (SloTheme.kt:16)") }
      val colors: SloColors = composer.consume(LocalSloColors)
      if (isTraceInProgress()) { traceEventEnd() }
      iconColor = colors.closeIconColor
    }
    composer.endReplaceableGroup()
    val modifier = v0.h.a_2.c
    if (isTraceInProgress()) { traceEventStart(452762042, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-dimensions> (SloTheme.kt:26)") }
    val dimensions: SloDimensions = composer.consume(LocalSloDimensions)
    if (isTraceInProgress()) { traceEventEnd() }
    h0.n0_2.a(icon, "Close", v.c1_2.l(modifier, dimensions.buttonHeight), iconColor, composer, 56, 0)
    // This end closes the trace opened at the top of invoke.
    if (isTraceInProgress()) { traceEventEnd() }
  }
}
*/
