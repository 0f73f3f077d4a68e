package app.nav.argtypes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import f4.e0_2
import f4.h
import f4.a
import oe.ArgType

object IntArgType : ArgType<Int?>() {
    fun getFromHandle(savedStateHandle: SavedStateHandle, key: String) = savedStateHandle.get<Any?>(key).asInteger()
    fun getFromBackStackEntry(navBackStackEntry: h, key: String) = navBackStackEntry.a()?.get(key).asInteger()

    fun Any?.asInteger() = this as? Int

    override fun get(bundle: Bundle, key: String) = bundle[key].asInteger()
    override fun parseValue(value: String): Int? = if (value == "") null else e0_2.b.parseValue(value)
    override fun put(bundle: Bundle, key: String, value: Int?) = when (value) {
        null -> bundle.putByte(key, 0)
        else -> bundle.putInt(key, value)
    }
}
