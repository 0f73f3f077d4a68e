/*
 * Pop-up settings marking the pop as inclusive, which also removes the target destination.
 */
package app.login.screens

import androidx.navigation.PopUpToBuilder

internal val popUpToInclusiveLogin: PopUpToBuilder.() -> Unit = { inclusive = true }
