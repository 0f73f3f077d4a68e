/*
 * A reusable update callback for the wheel picker's AndroidView that leaves the NumberPicker
 * unchanged.
 */
package app.ui.components

import com.shawnlin.numberpicker.NumberPicker

internal object WheelPickerNoOpListener : (NumberPicker) -> Unit {
    override fun invoke(p1: NumberPicker) {
    }
}
