/*
 * Wraps a fixed title string in a callable object that renders it as body-style text when invoked
 * within a column scope.
 */
package likes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.components.SloText
import app.slo.SloTextStyle

class LikesTabTitle(
    private val title: String
) {
    @Composable
    operator fun invoke(tab: ColumnScope) {
        SloText(
            text = title,
            style = SloTextStyle.BODY1
        )
    }
}
