package chat.input

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.animations.RecordingCircle
import app.ui.components.SloText
import jp.nornevik.slo.R

/**
 * AnimatedVisibility content: the recording circle (animating while isVisibleState holds) and the caption beside it.
 */
class RecordingTextContent(
  val isVisibleState: MutableState<Boolean>,
) {
  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    Row(verticalAlignment = Alignment.CenterVertically) {
      RecordingCircle(isVisibleState.value)
      Spacer(Modifier.width(SloTheme.dimensions.spacerSmall))
      SloText(text = stringResource(R.string.text_chat_recording), style = SloTextStyle.CAPTION)
    }
  }
}

/* compiled form (decompiled), replaced by the plain code above:
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import j0.Applier
import j0.Composer
import j0.MutableState
import j0.isTraceInProgress
import j0.traceEventEnd
import j0.traceEventStart
import jp.nornevik.slo.R
import q.AnimatedVisibilityScope
import app.ui.animations.RecordingCircle as StatusIndicator
import app.ui.components.SloText
import app.slo.LocalSloDimensions
import app.slo.SloDimensions
import app.slo.SloTextStyle

/**
 * 録音中の表示。インジケーターと説明テキストを横並びで表示する
 */
class RecordingTextContent(
  val isVisibleState: MutableState<Boolean>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun `invoke`(
    `$this$AnimatedVisibility`: AnimatedVisibilityScope,
    it: Composer,
    `$changed`: Int,
  ) {
    if (isTraceInProgress()) { traceEventStart(-51954738, `$changed`, -1, "jp.nornevik.slo.modules.chat.chatdetails.components.ChatInputField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatInputField.kt:299)") }
    val verticalAlignment = v0.a_2.a_3.m
    it.startReplaceableGroup(693286680)
    val modifier = v0.h.a_2.c
    val measurePolicy = v.w0_2.a(v.c_2.b, verticalAlignment, it, 48)
    it.startReplaceableGroup(-1323940314)
    // Density, layout direction and view configuration are read here, before the node is started.
    val density = it.consume(LocalDensity)
    val layoutDirection = it.consume(LocalLayoutDirection)
    val viewConfiguration = it.consume(LocalViewConfiguration)
    val nodeFactory = q1.f_2.a_2.b_4
    val skippableContent = o1.t_2.a(modifier)
    // Any other applier type ends composition with a NullPointerException.
    if (it.applier !is Applier<*>) {
      j0.g_2.c()
      throw NullPointerException()
    }
    it.startReusableNode()
    // A node is created only while inserting; on recomposition the existing one is reused.
    if (it.inserting) {
      it.createNode(nodeFactory)
    } else {
      it.useNode()
    }
    it.disableReusing()
    j0.y2_2.a(it, measurePolicy, q1.f_2.a_2.e_4)
    j0.y2_2.a(it, density, q1.f_2.a_2.d_4)
    j0.y2_2.a(it, layoutDirection, q1.f_2.a_2.f)
    val updater = ad.d_2.b(it, viewConfiguration, q1.f_2.a_2.g, it, "composer", it)
    skippableContent.invoke(updater, it, 0)
    it.startReplaceableGroup(2058660585)
    it.startReplaceableGroup(-678309503)
    // isVisibleState is read during composition, so a change to it recomposes this content with
    // the new value.
    StatusIndicator(isVisibleState.value, 0.0f, 0.0f, it, 0, 6)
    if (isTraceInProgress()) { traceEventStart(452762042, 6, -1, "jp.nornevik.slo.core.ui.theme.SloTheme.<get-dimensions> (SloTheme.kt:26)") }
    // spacerSmall comes from LocalSloDimensions at this point, so a change to that local
    // recomposes with the new value.
    val dimensions: SloDimensions = it.consume(LocalSloDimensions)
    if (isTraceInProgress()) { traceEventEnd() }
    f9.qc_2.b(v.c1_2.o(modifier, dimensions.spacerSmall), it, 0)
    SloText(null, c0.x2_2.i(R.string.text_chat_recording, it), 0L, SloTextStyle.CAPTION, 0, 0, false, 0, false, it, 3072, 501)
    if (q.e0_2.a(it)) { traceEventEnd() }
  }
}
*/
