package app.ui.components

import androidx.compose.runtime.Composable

/** The home title for a user without premium (the name the home screen calls it by). */
@Composable
fun TopBarTitle() = DefaultTopBarTitle()
