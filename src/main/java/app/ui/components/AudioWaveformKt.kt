/*
 * Draws a touchable audio waveform as rounded bars on a 48dp-tall canvas, and tints the bars with
 * a progress brush up to the current fraction. The composable clamps its sizes. On each draw it
 * records the canvas size and how many bars fit, and those state writes trigger recomposition.
 * Recomposition recomputes bar heights through getSpikesAmplitudes and its chunkAndReduce helper,
 * then animates each height. Touches report a 0 to 1 progress fraction to the caller.
 */
package app.ui.components

import android.view.MotionEvent
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn
import app.slo.LocalSloColors
import app.slo.ProgressBrush

/**
 * Clamping bounds for bar width, corner radius (spacing) and gap; gap shares the spacing bounds.
 */
private val MinBarWidth = 1.dp
private val MaxBarWidth = 24.dp
private val MinSpacing = 0.dp
private val MaxSpacing = 12.dp
private val MinGap = MinSpacing
private val MaxGap = MaxSpacing

/**
 * The caller's modifier is applied after the fixed full width and 48dp height, and containerShape
 * decides whether bars are filled or stroked.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SloAudioWaveformView(
    modifier: Modifier = Modifier,
    containerShape: DrawStyle = Fill,
    barBrush: Brush = SolidColor(LocalSloColors.current.primary),
    progressBrush: Brush = ProgressBrush,
    barAlignment: Int = 2,
    aggregation: Aggregation = Aggregation.Average,
    onDragEnd: (() -> Unit)? = null,
    animationSpec: AnimationSpec<Float> = tween(500),
    barWidth: Dp = 2.5.dp, // Whole bar width = gap + bar width
    spacing: Dp = 1.5.dp,
    gap: Dp = 1.5.dp,
    progressFraction: Float = 0f,
    amplitudes: List<Int>,
    onProgressChange: (Float) -> Unit
) {
    // Inputs are clamped again only when their key changes, so out-of-range values never reach
    // drawing; for example, a 30dp barWidth draws as 24dp.
    val progress = remember(progressFraction) { progressFraction.coerceIn(0f, 1f) }
    val barWidthValue = remember(barWidth) { barWidth.coerceIn(MinBarWidth, MaxBarWidth) }
    val gapValue = remember(gap) { gap.coerceIn(MinGap, MaxGap) }
    val spacingValue = remember(spacing) { spacing.coerceIn(MinSpacing, MaxSpacing) }
    // Width of one bar slot, the clamped gap plus the clamped bar width: 4dp with the defaults, so
    // a 300px canvas at density 1 fits 75 bars.
    val totalSpacing = remember(barWidth, gap) { gapValue + barWidthValue }
    val canvasSize = remember { mutableStateOf(Size(0f, 0f)) }
    val canvasSizeState = remember { mutableStateOf(0f) }
    // On first composition the bar count is 0, so spikes is empty and nothing is drawn. Once
    // onDraw writes the measured width, the count changes and the heights are recomputed, capped
    // at the canvas height.
    val spikes = remember(amplitudes, canvasSizeState.value, aggregation) {
        getSpikesAmplitudes(aggregation, amplitudes, canvasSizeState.value.toInt(), 1f, canvasSize.value.height.coerceAtLeast(1f))
    }
    // Each spike gets its own animated state, so height changes animate with animationSpec; the
    // number of animateFloatAsState calls follows the bar count.
    val animatedSpikes = spikes.map { value -> animateFloatAsState(value, animationSpec).value }

    // The alpha below 1 draws the canvas into its own layer, so the SrcAtop progress rectangle
    // only tints pixels already covered by bars.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp)
            .graphicsLayer(alpha = 0.99f)
            .pointerInteropFilter { event ->
                val width = canvasSize.value.width
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Touches outside the measured width, or before the first draw, are not
                        // consumed; for example, x = 150 on a 300px canvas reports 0.5.
                        if (width > 0f && event.x in 0f..width) {
                            onProgressChange(event.x / width)
                            true
                        } else {
                            false
                        }
                    }
                    // Lifting the finger is always consumed and calls onDragEnd, even if earlier
                    // moves fell outside the canvas.
                    MotionEvent.ACTION_UP -> {
                        onDragEnd?.invoke()
                        true
                    }
                    else -> false
                }
            }
            .then(modifier),
        onDraw = {
            canvasSize.value = size
            // Number of bars that fit into the measured width
            canvasSizeState.value = size.width / totalSpacing.toPx()
            animatedSpikes.forEachIndexed { index, amplitude ->
                drawRoundRect(
                    brush = barBrush,
                    topLeft = Offset(
                        x = index * totalSpacing.toPx(),
                        y = when (barAlignment) {
                            // barAlignment 0 pins bars to the top and 1 to the bottom; any other
                            // value centers them vertically.
                            0 -> 0f
                            1 -> size.height - amplitude
                            else -> size.height / 2f - amplitude / 2f
                        }
                    ),
                    size = Size(width = barWidthValue.toPx(), height = amplitude),
                    cornerRadius = CornerRadius(spacingValue.toPx(), spacingValue.toPx()),
                    style = containerShape
                )
            }
            drawRect(
                brush = progressBrush,
                size = Size(width = progress * size.width, height = size.height),
                blendMode = BlendMode.SrcAtop
            )
        }
    )
}

/**
 * Turns raw amplitudes into one height per bar. With no amplitudes or no bars, it returns bars
 * copies of defaultValue.
 */
private fun getSpikesAmplitudes(
    aggregation: Aggregation,
    amplitudes: List<Int>,
    bars: Int,
    defaultValue: Float,
    maxValue: Float
): List<Float> =
    when {
        amplitudes.isEmpty() || bars == 0 -> {
            List(bars) { defaultValue }
        }
        // With fewer amplitudes than bars, the values pass through unclamped, and fewer bars are
        // drawn than fit.
        amplitudes.size < bars -> {
            amplitudes.map { it.toFloat() }
        }
        else -> {
            // Otherwise the amplitudes are reduced to exactly bars values, each clamped to
            // defaultValue..maxValue.
            amplitudes.map { it.toFloat() }.chunkAndReduce(bars) { chunk ->
                when (aggregation) {
                    // Any aggregation other than Average takes the chunk maximum.
                    Aggregation.Average -> chunk.average().toFloat()
                    else -> chunk.maxOrNull() ?: defaultValue
                }.coerceIn(defaultValue, maxValue)
            }
        }
    }

/**
 * Reduces the list to size items. It first drops every nth element, starting at index 0, then
 * reduces windows of count/size elements. For example, 10 items into 4 gives a window of 2 and a
 * remainder of 2, so nth = ceil(10/2) = 5. Indices 0 and 5 are dropped, and the 8 left form 4
 * windows.
 */
private fun <T> Iterable<T>.chunkAndReduce(size: Int, reducer: (List<T>) -> T): List<T> {
    val reminder = count() / size
    val allowanceNeeded = count() % size
    val nth = ceil(
        if (allowanceNeeded == 0) 0f
        else count().toFloat() / allowanceNeeded
    ).roundToInt()
    // When the count divides evenly, nth is 0 and nothing is dropped; 12 items into 4 give four
    // windows of 3.
    return filterIndexed { i, _ -> nth == 0 || i % nth != 0 }
        .chunked(reminder) { window ->
            reducer(window)
        }
        .let { items ->
            return if (size != items.size) {
                // If dropping and windowing did not land exactly on size, the reduced list is run
                // through again.
                items.chunkAndReduce(size, reducer)
            } else {
                items
            }
        }
}
