package f4

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

// Obfuscated names the nav-argument types use for androidx.navigation classes and members.

/** A back stack entry. */
typealias h = NavBackStackEntry

/** The entry's arguments. */
fun NavBackStackEntry.a(): Bundle? = arguments

/** NavType's built-in types. */
object e0_2 {
    @JvmField val b: NavType<Int> = NavType.IntType
    @JvmField val f: NavType<Float> = NavType.FloatType
    @JvmField val h: NavType<Boolean> = NavType.BoolType
    @JvmField val j: NavType<String?> = NavType.StringType
}
