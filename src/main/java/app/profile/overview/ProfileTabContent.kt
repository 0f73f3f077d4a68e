/*
 * A callable wrapper that renders a fixed text label in body style when invoked from a column.
 */
package app.profile.overview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.slo.SloTextStyle
import app.ui.components.SloText

private class ProfileTabContent(private val label: String) {
    @Composable
    operator fun invoke(tabScope: ColumnScope) {
        SloText(text = label, style = SloTextStyle.BODY1)
    }
}
