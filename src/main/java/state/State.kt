/*
 * Forwards to Compose's mutableStateOf, keeping its default structural-equality policy.
 */
package state

import androidx.compose.runtime.MutableState

fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
