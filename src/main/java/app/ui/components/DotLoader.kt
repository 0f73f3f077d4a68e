/*
 * Draws a full-screen overlay: a Mask filling the Box, with a Column over it holding an optional
 * centered caption above a LoadingAnim. The overlay is composed whatever isLoading is. That flag
 * only reaches LoadingAnim as isPlaying, so hiding the overlay is up to the caller.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.slo.LocalSloDimensions
import app.ui.animations.LoadingAnim
import home.components.Mask

@Composable
fun SloHorizontalDotLoader(
    isLoading: Boolean,
    text: String = "",
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Mask is composed before the Column, so the caption and the animation draw on top of it.
        Mask(Modifier.fillMaxSize())
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With the default empty text no caption is added, and the animation sits at the top
            // of the Column.
            if(text.isNotEmpty()) {
                SloText(
                    modifier = Modifier.fillMaxWidth(),
                    text = text,
                    textAlign = TextAlign.Center
                )
            }
            // Its size comes from the LocalSloDimensions provided by an ancestor.
            LoadingAnim(
                isPlaying = isLoading,
                size = LocalSloDimensions.current.photoLoading
            )
        }
    }
}
