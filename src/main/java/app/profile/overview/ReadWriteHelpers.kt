/*
 * Reads and writes the page index held in a MutableState.
 */
package app.profile.overview

import androidx.compose.runtime.MutableState

fun readPageIndex(state: MutableState<Int>): Int = state.value

fun writePageIndex(state: MutableState<Int>, value: Int) {
    state.value = value
}
