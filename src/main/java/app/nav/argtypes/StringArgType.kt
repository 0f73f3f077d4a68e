/*
 * Handles optional String navigation arguments. encodeArg turns a value into route text, giving
 * null, empty and ordinary strings different forms. Bundle reads and writes go through the
 * built-in string type, and the two extra readers fetch the value from a SavedStateHandle or a
 * back stack entry.
 */
package app.nav.argtypes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import android.net.Uri

object StringArgType : NavType<String?>(true) {
    // encoded form of an empty string argument
    private const val ARG_TYPE_EMPTY = "%02%03"

    /**
     * A value equal to its own placeholder is URI-encoded as it stands: for argName "name",
     * "{name}" is encoded including the braces. Null becomes empty text, an empty string becomes
     * the marker above, and anything else is URI-encoded.
     */
    fun encodeArg(argName: String, arg: String?) = when {
        "{$argName}" == arg -> "" + Uri.encode(arg)
        arg == null -> ""
        arg.isEmpty() -> ARG_TYPE_EMPTY
        else -> Uri.encode(arg)
    }

    fun getFromHandle(savedStateHandle: SavedStateHandle, key: String) = savedStateHandle.get<String>(key)
    /**
     * Returns null when the entry has no arguments bundle or no string under the key.
     */
    fun getFromBackStackEntry(navBackStackEntry: NavBackStackEntry, key: String) = navBackStackEntry.arguments?.getString(key)

    override fun get(bundle: Bundle, key: String) = NavType.StringType.get(bundle, key)
    override fun parseValue(value: String): String? = when {
        value.startsWith("") -> value.removePrefix("")
        value == "" -> null
        value == "" -> ""
        else -> value
    }
    override fun put(bundle: Bundle, key: String, value: String?) = NavType.StringType.put(bundle, key, value)
}
