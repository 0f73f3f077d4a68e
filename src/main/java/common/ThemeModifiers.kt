/*
 * Gives several names for filling a modifier with the theme's background colour; each one ends in
 * a background call with SloTheme.colors.background.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.slo.SloTheme

/** The screen's background colour under the given modifier. */
@Composable
fun SloTheme.screenBackground(modifier: Modifier): Modifier = modifier.background(colors.background)

/**
 * The receiver form reads the same colour, for use in a modifier chain.
 */
@Composable
fun Modifier.screenBackground(): Modifier = background(SloTheme.colors.background)

/**
 * The two names below delegate to the SloTheme form above.
 */
@Composable
fun SloTheme.screenModifier(modifier: Modifier): Modifier = screenBackground(modifier)

@Composable
fun SloTheme.themedModifier(modifier: Modifier): Modifier = screenBackground(modifier)
