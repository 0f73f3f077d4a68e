/*
 * Puts the content and an optional loading spinner into a single Material Scaffold body, with the
 * spinner drawn in the theme's accent colour.
 */
package app.home2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.slo.SloTheme

/** The filter screen's frame: its top bar over the content, with a progress mark while isLoading. */
@Composable
fun SloScaffold(
    navController: NavController,
    topBar: @Composable () -> Unit,
    isLoading: Boolean,
    content: @Composable (PaddingValues) -> Unit
) = Scaffold(topBar = topBar) { padding ->
    content(padding)
    // Emitted after content, so the full-size Box is drawn above it; when isLoading turns false,
    // the overlay leaves composition and the content stays.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = SloTheme.colors.accent)
        }
    }
}
