/*
 * Shows three inflated wheel pickers for month, day and year, and keeps a date string in the
 * caller's dateState. Scrolling a picker writes its value into remembered Compose state. That
 * triggers recomposition, which rebuilds the string, stores it in dateState, and re-applies the
 * values, fonts and listeners in the update block.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.res.ResourcesCompat
import com.nornevik.slo.databinding.DatePickerViewBinding
import jp.nornevik.slo.R
import java.util.Calendar

@Composable
fun SloDatePicker(
    modifier: Modifier,
    dateState: MutableState<String>
) {
    // The current date is read on every composition but only seeds the remembered state on the
    // first one, so later recompositions keep the user's choice.
    val calendar = Calendar.getInstance()
    val currentMonth = calendar.get(Calendar.MONTH)
    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

    var selectedDay by remember { mutableStateOf(currentDay) }
    var selectedMonth by remember { mutableStateOf(currentMonth) }
    // The year starts at 2000, not the current year, and like month and day it survives
    // recomposition through remember.
    var selectedYear by remember { mutableStateOf(2000) }

    val monthLabel : String = stringResource(R.string.text_header_month)
    val dayLabel : String = stringResource(R.string.text_header_day)
    val yearLabel : String = stringResource(R.string.text_header_year)
    // The font is loaded from resources on every composition and applied to all three pickers and
    // all three labels.
    val typeface = ResourcesCompat.getFont(LocalContext.current, R.font.open_sans_regular)
    val months : Array<String> = stringArrayResource(R.array.months_picker_display_text)

    // Date is encoded as MMddyyyy
    val month = String.format("%02d", selectedMonth)
    val day = String.format("%02d", selectedDay)
    // A single-digit month or day is zero-padded; for example, selectedMonth 3, selectedDay 7 and
    // selectedYear 2000 give 03072000.
    val date = month + day + selectedYear
    // The value is assigned during composition, so after each composition dateState holds the
    // string for the current selection.
    dateState.value = date

    // The update block runs after inflation and again on each recomposition, so the pickers are
    // reset to the remembered values and their listeners are replaced each time.
    AndroidViewBinding(
        DatePickerViewBinding::inflate,
        modifier = modifier
    ) {
        monthPicker.value = selectedMonth
        monthPicker.typeface = typeface
        monthPicker.setSelectedTypeface(typeface)
        monthPicker.displayedValues = months
        // Each listener copies the picker's value into state whenever the scroll state changes and
        // ignores the second argument, the scroll state itself.
        monthPicker.setOnScrollListener { picker, _ -> selectedMonth = picker.value }
        dayPicker.value = selectedDay
        dayPicker.typeface = typeface
        dayPicker.setSelectedTypeface(typeface)
        dayPicker.setOnScrollListener { picker, _ -> selectedDay = picker.value }
        yearPicker.value = selectedYear
        yearPicker.typeface = typeface
        yearPicker.setSelectedTypeface(typeface)
        yearPicker.maxValue = 2022
        yearPicker.minValue = 1960
        yearPicker.setOnScrollListener { picker, _ -> selectedYear = picker.value }
        tvMonth.text = monthLabel
        tvMonth.typeface = typeface
        tvDay.text = dayLabel
        tvDay.typeface = typeface
        tvYear.text = yearLabel
        tvYear.typeface = typeface
    }
}
