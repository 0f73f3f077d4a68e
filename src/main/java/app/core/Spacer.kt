package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The foundation Spacer under the name the home cards import. */
@Composable
fun Spacer(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
