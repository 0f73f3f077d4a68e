/*
 * Extends SloTheme with helpers that copy a theme colour at a chosen alpha, and with modifiers
 * that give dialogs their surface fill and clipped shape. The colour helpers are
 * ReadOnlyComposable: they only read the theme, so Compose adds no group for them.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.slo.SloTheme

/** Theme colours at the given alpha, and the dialog background the dialogs share. */
@Composable
@ReadOnlyComposable
fun SloTheme.dividerColor(alpha: Float = 1f): Color = colors.divider.copy(alpha = alpha)

/**
 * fadedColor has no default alpha and draws from textPrimary, so it returns the same colour as
 * textColor(alpha).
 */
@Composable
@ReadOnlyComposable
fun SloTheme.fadedColor(alpha: Float): Color = colors.textPrimary.copy(alpha = alpha)

@Composable
@ReadOnlyComposable
fun SloTheme.iconTint(alpha: Float = 1f): Color = colors.icon.copy(alpha = alpha)

@Composable
@ReadOnlyComposable
fun SloTheme.textColor(alpha: Float = 1f): Color = colors.textPrimary.copy(alpha = alpha)

@Composable
fun SloTheme.dialogBackground(modifier: Modifier): Modifier = modifier.background(colors.surface)

/**
 * This is dialogBackground under a second name, with the same surface fill and no clipping.
 */
@Composable
fun SloTheme.dialogSurface(modifier: Modifier): Modifier = dialogBackground(modifier)

/**
 * Clipping comes before the background, so the fill is cut to the shape. In the other order the
 * fill would cover the full bounds.
 */
@Composable
fun Modifier.dialogSurface(shape: Shape): Modifier = clip(shape).background(SloTheme.colors.surface)

/**
 * This only clips to the dialog shape and adds no fill. Chain it with dialogBackground to get a
 * filled, shaped dialog.
 */
@Composable
fun SloTheme.dialogModifier(modifier: Modifier): Modifier = modifier.clip(shapes.dialog)
