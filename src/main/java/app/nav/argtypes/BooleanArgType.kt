package app.nav.argtypes

import android.os.Bundle
import f4.e0_2
import oe.ArgType

object BooleanArgType : ArgType<Boolean?>() {
    fun Any?.asBoolean() = this as? Boolean

    override fun get(bundle: Bundle, key: String) = bundle[key].asBoolean()
    override fun parseValue(value: String): Boolean? = if (value == "") null else e0_2.h.parseValue(value)
    override fun put(bundle: Bundle, key: String, value: Boolean?) = when (value) {
        null -> bundle.putByte(key, 0)
        else -> bundle.putBoolean(key, value)
    }
}
