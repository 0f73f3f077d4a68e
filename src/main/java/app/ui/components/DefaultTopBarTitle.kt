package app.ui.components

import androidx.compose.runtime.Composable

/** The name the post and onboarding top bars call the app-icon title by. */
@Composable
fun DefaultTopBarTitle() = TopBarTitle()
