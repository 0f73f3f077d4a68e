/*
 * Acts as a measure policy that lays out one child at the child's own measured size. As a side
 * effect it measures two strings and writes their layouts into the given MutableState holders.
 * Code reading those states then sees text sized to the current constraints, but the texts never
 * change this layout's size.
 */
package app.profile.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult

internal class LayoutTextPair(
    private val textMeasurer: TextMeasurer,
    private val firstText: String,
    private val firstStyle: TextStyle,
    private val secondText: String,
    private val secondStyle: TextStyle,
    private val firstSizeState: MutableState<TextLayoutResult?>,
    private val secondSizeState: MutableState<TextLayoutResult?>
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        p1: MeasureScope,
        p2: Measurable,
        p3: Constraints,
    ): MeasureResult {
        // The child is measured with the incoming constraints unchanged, and its width and height
        // become this layout's size.
        val placeable = p2.measure(p3)
        // The first text gets the full incoming maximums with zero minimums, e.g. 1080 by 600
        // stays 1080 by 600.
        firstSizeState.value = textMeasurer.measure(
            text = AnnotatedString(firstText),
            style = firstStyle,
            constraints = Constraints(maxWidth = p3.maxWidth, maxHeight = p3.maxHeight)
        )
        // The second text gets 120 px less width, e.g. maxWidth 1080 gives 960. A maxWidth under
        // 120 gives a width of 0.
        secondSizeState.value = textMeasurer.measure(
            text = AnnotatedString(secondText),
            style = secondStyle,
            constraints = Constraints(maxWidth = (p3.maxWidth - 120).coerceAtLeast(0), maxHeight = p3.maxHeight)
        )
        return with(p1) {
            layout(placeable.width, placeable.height, placementBlock = PlaceLayoutLambda(placeable))
        }
    }
}
