package app.ui.helpers

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

/** A named nav argument built by [builder]. */
fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    androidx.navigation.navArgument(name, builder)
