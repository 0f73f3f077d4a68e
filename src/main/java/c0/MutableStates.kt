package c0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** c0.t in the compiled code: Compose's mutableStateOf. */
fun <T> t(value: T): MutableState<T> = mutableStateOf(value)
