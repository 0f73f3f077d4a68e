/*
 * Adds an empty vertical gap of paddingMedium height; as a LazyItemScope extension it can only be
 * called from lazy list item content.
 */
package onboarding.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.slo.SloTheme

@Composable
fun LazyItemScope.PhotosItemContent() {
            Spacer(
    Modifier.height(SloTheme.dimensions.paddingMedium)
    )
}
