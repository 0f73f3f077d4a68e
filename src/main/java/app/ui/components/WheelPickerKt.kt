/*
 * Hosts a NumberPicker view inside Compose to show a scrolling list of string items. It styles the
 * picker from the theme's font size and colors and the Open Sans regular typeface, and reports the
 * chosen index once scrolling stops.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.shawnlin.numberpicker.NumberPicker
import jp.nornevik.slo.R
import app.slo.LocalSloColors
import app.slo.SloTextStyle
import app.slo.getFontStyle

@Composable
fun SloWheelPicker(
    modifier: Modifier = Modifier,
    items: Array<String>,
    textStyle: SloTextStyle = SloTextStyle.H1,
    textColor: Color = LocalSloColors.current.primary,
    selectedTextColor: Color = LocalSloColors.current.primary,
    dividerColor: Color = LocalSloColors.current.divider,
    dividerType: Int = 0,
    initialIndex: Int = 0,
    itemSelected: (Int) -> Unit,
) {
    val typographyStyle = getFontStyle(textStyle)
    val typeface = ResourcesCompat.getFont(LocalContext.current, R.font.open_sans_regular)
    // All setup happens in factory, which AndroidView runs when the view is created. The update
    // callback does nothing, so later changes to items, colors or initialIndex do not reach an
    // existing picker.
    AndroidView(
        factory = { context ->
            NumberPicker(context, null).apply {
                displayedValues = items
                // Values run from 0 to the last index, so the picker's value is an index into
                // items.
                maxValue = items.lastIndex
                minValue = 0
                value = initialIndex
                setTypeface(typeface)
                // The font size's numeric value is passed as is, with no unit conversion.
                textSize = typographyStyle.fontSize.value
                setSelectedTextSize(typographyStyle.fontSize.value)
                setSelectedTypeface(typeface)
                setDividerColor(dividerColor.toArgb())
                setDividerType(dividerType)
                setSelectedTextColor(selectedTextColor.toArgb())
                setTextColor(textColor.toArgb())
                // Only the idle scroll state reports a selection, so values passed during a fling
                // are skipped; the range check keeps the reported index inside items.
                setOnScrollListener { picker, scrollState ->
                    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE && picker.value in items.indices) {
                        itemSelected(picker.value)
                    }
                }
            }
        },
        modifier = modifier,
        update = WheelPickerNoOpListener
    )
}
