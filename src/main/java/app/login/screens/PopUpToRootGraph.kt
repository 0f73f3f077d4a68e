/*
 * Pop-up settings with inclusive set, so the target destination is popped too.
 */
package app.login.screens

import androidx.navigation.PopUpToBuilder

private val popUpToRootGraph: PopUpToBuilder.() -> Unit = { inclusive = true }
