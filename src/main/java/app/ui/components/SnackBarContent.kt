/*
 * Renders a snackbar's message as full-width body text in the given colour, cut to at most three
 * lines; the data's action label is not shown.
 */
package app.ui.components

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import app.slo.SloTextStyle

@Composable
internal fun SnackBarContent(snackBarData: SnackbarData, contentColor: Color){
    SloText(
        modifier = Modifier.fillMaxWidth(),
        text = snackBarData.message,
        color = contentColor,
        style = SloTextStyle.BODY2,
        maxLines = 3
    )
}
