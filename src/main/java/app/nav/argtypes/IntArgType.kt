/*
 * Maps an optional Int navigation argument between route text, the bundle and Kotlin. It also adds
 * two readers that take the value from a SavedStateHandle or from a back stack entry's arguments,
 * and both readers use the same Int cast as get.
 */
package app.nav.argtypes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

object IntArgType : NavType<Int?>(true) {
    /**
     * Reads the value as Any, so a stored byte or any other non-Int value becomes null.
     */
    fun getFromHandle(savedStateHandle: SavedStateHandle, key: String) = savedStateHandle.get<Any?>(key).asInteger()
    /**
     * Returns null when the entry has no arguments bundle or the key is missing.
     */
    fun getFromBackStackEntry(navBackStackEntry: NavBackStackEntry, key: String) = navBackStackEntry.arguments?.get(key).asInteger()

    fun Any?.asInteger() = this as? Int

    override fun get(bundle: Bundle, key: String) = bundle[key].asInteger()
    override fun parseValue(value: String): Int? = if (value == "") null else NavType.IntType.parseValue(value)
    override fun put(bundle: Bundle, key: String, value: Int?) = when (value) {
        // Stored as a byte so that get's Int cast yields null.
        null -> bundle.putByte(key, 0)
        else -> bundle.putInt(key, value)
    }
}
