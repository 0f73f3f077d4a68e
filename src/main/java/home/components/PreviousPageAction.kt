/*
 * Steps a shared page index back by one when invoked, never going below zero.
 */
package home.components

import androidx.compose.runtime.MutableState

class PreviousPageAction(private val pageIndex: MutableState<Int>) : () -> Unit {
    override operator fun invoke() {
        if (pageIndex.value > 0) {
            pageIndex.value--
        }
    }
}
