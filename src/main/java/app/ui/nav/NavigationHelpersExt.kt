package app.ui.nav

import androidx.navigation.NavController

/** [navigateToRootRoutes] in the receiver form the logout dialog calls. */
fun NavController.navigateToRootRoutes() = navigateToRootRoutes(this)
