/*
 * Draws a circular badge filled with the theme's primary color at a fixed theme size, with an
 * optional count centered inside it.
 */
package chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.slo.SloTheme
import app.ui.components.SloText

object NewMessageCountChip {
    @JvmStatic
    @Composable
    fun showCount(
        modifier: Modifier = Modifier,
        count: Int? = null,
    ) {
        // The caller's modifier comes first, then clip before background so the fill is cut to a
        // circle, and the themed size is applied last.
        Box(
            modifier = modifier.clip(CircleShape).background(color = SloTheme.colors.primary).size(SloTheme.dimensions.newMessageCountSize),
            contentAlignment = Alignment.Center,
        ) {
            // A null count becomes an empty string, so the badge still shows as a plain colored
            // circle; a count of 7 shows "7".
            SloText(modifier = Modifier.padding(SloTheme.dimensions.paddingXXXSmall), text = count?.toString().orEmpty(), textAlign = TextAlign.Center)
        }
    }
}
