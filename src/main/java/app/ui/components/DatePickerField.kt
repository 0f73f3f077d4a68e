package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.util.Calendar
import jp.nornevik.slo.R

/**
 * The birthday picker in plain Compose fields (SloDatePicker's number-picker view is not in the
 * build): month, day and year, written to dateState as MMddyyyy as SloDatePicker does.
 */
@Composable
fun DatePicker(
    modifier: Modifier,
    dateState: MutableState<String>,
) {
    val calendar = Calendar.getInstance()
    var selectedMonth by remember { mutableStateOf("%02d".format(calendar.get(Calendar.MONTH))) }
    var selectedDay by remember { mutableStateOf("%02d".format(calendar.get(Calendar.DAY_OF_MONTH))) }
    var selectedYear by remember { mutableStateOf("2000") }
    dateState.value = selectedMonth.padStart(2, '0') + selectedDay.padStart(2, '0') + selectedYear

    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        DateField(stringResource(R.string.text_header_month), selectedMonth, 2) { selectedMonth = it }
        DateField(stringResource(R.string.text_header_day), selectedDay, 2) { selectedDay = it }
        DateField(stringResource(R.string.text_header_year), selectedYear, 4) { selectedYear = it }
    }
}

@Composable
private fun DateField(label: String, value: String, length: Int, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = { if (it.length <= length && it.all(Char::isDigit)) onChange(it) },
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.width((length * 24 + 40).dp),
    )
}
