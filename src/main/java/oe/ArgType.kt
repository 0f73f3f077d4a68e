package oe

import androidx.navigation.NavType

/** A nullable nav-argument type: read from and written to a Bundle, parsed from a route string. */
abstract class ArgType<T> : NavType<T>(true)
