/*
 * Maps an optional Boolean navigation argument between route text, the bundle and Kotlin. A null
 * value survives the round trip because get discards any bundle value that is not a Boolean.
 */
package app.nav.argtypes

import android.os.Bundle
import androidx.navigation.NavType

object BooleanArgType : NavType<Boolean?>(true) {
    fun Any?.asBoolean() = this as? Boolean

    override fun get(bundle: Bundle, key: String) = bundle[key].asBoolean()
    override fun parseValue(value: String): Boolean? = if (value == "") null else NavType.BoolType.parseValue(value)
    override fun put(bundle: Bundle, key: String, value: Boolean?) = when (value) {
        // Byte 0 fails the Boolean cast in get, so this entry reads back as null.
        null -> bundle.putByte(key, 0)
        else -> bundle.putBoolean(key, value)
    }
}
