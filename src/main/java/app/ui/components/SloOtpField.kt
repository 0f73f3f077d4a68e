/*
 * Renders a one-time-code entry as a text field whose decoration draws only a row of fixed-width
 * cells, one per character position. SloOtpFiled keeps no state of its own: the caller passes the
 * current value and gets each edit back through onOtpTextChange. Each Cell reads the character at
 * its own index from that same value and draws an underline beneath it. Because the field is
 * controlled, a rejected edit leaves the caller's value, and so the cells, unchanged.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun SloOtpFiled(
    modifier: Modifier = Modifier,
    value: String = "",
    textColor: Color = SloTheme.colors
            .textPrimary,
    cellBackground: Color = Color.Transparent,
    length: Int = 6,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    focusRequester: FocusRequester = FocusRequester(),
    onOtpTextChange: (text: String) -> Unit
) {
    // The focus requester is chained onto the caller's modifier, so a caller holding the same
    // FocusRequester can move focus into the field.
    val textFieldModifier = modifier.focusRequester(focusRequester)
    // Edits longer than length are dropped rather than cut: with length 6, typing a seventh digit
    // into "123456" never reaches onOtpTextChange, so the shown value stays "123456".
    BasicTextField(
        value = value,
        onValueChange = {
            if (it.toCharArray().size <= length) onOtpTextChange(it)
        },
        modifier = textFieldModifier,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        // Only the cells are drawn; the inner text field is not shown
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Cells are drawn for all length positions whatever the value's length, and each
                // cell has 4.dp spacers on both sides, so neighbouring cells sit 8.dp apart before
                // SpaceAround spreads them.
                repeat(length) {
                    Spacer(
                        modifier = Modifier.width((4).dp)
                    )
                    Cell(
                        index = it,
                        value = value,
                        textColor = textColor,
                        background = cellBackground
                    )
                    Spacer(
                        modifier = Modifier.width((4).dp)
                    )
                }
            }
        }
    )
}

@Composable
private fun Cell(
    index: Int,
    value: String,
    textColor: Color,
    size: Dp = 40.dp,
    background: Color = Color.Transparent
) {
    // This width and background apply only to the digit text; the underline sets its own width.
    val modifier =
        Modifier.width(size)
                .background(background)
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Positions past the end of the value show blank: with value "12" and length 6, cells 0
        // and 1 show 1 and 2, and cells 2 to 5 are empty.
        val number = when (index >= value.length) {
            true -> ""
            else -> value[index].toString()
        }
        SloText(
            modifier = modifier.fillMaxWidth(),
            color = textColor,
            text = number,
            style = SloTextStyle.DISPLAY,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(2.dp))
        // A 1.dp underline in the text colour, as wide as the cell, marks each position even when
        // it is empty.
        Box(
            modifier =
                Modifier.background(
                            textColor,
                            shape = RectangleShape
                        )
                        .height(1.dp)
                        .width(size)
        )
    }
}
