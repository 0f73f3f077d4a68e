/*
 * Maps an optional Float navigation argument between route text, the bundle and Kotlin; an empty
 * route string and a stored byte both read as null.
 */
package app.nav.argtypes

import android.os.Bundle
import androidx.navigation.NavType

object FloatArgType : NavType<Float?>(true) {
    fun Any?.asFloat() = this as? Float

    override fun get(bundle: Bundle, key: String) = bundle[key].asFloat()
    override fun parseValue(value: String): Float? = if (value == "") null else NavType.FloatType.parseValue(value)
    override fun put(bundle: Bundle, key: String, value: Float?) = when (value) {
        // Byte 0 fails the Float cast in get, so this entry reads back as null.
        null -> bundle.putByte(key, 0)
        else -> bundle.putFloat(key, value)
    }
}
