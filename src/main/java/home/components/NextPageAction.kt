/*
 * Advances a shared page index by one when invoked, stopping at the last page (pageCount - 1).
 */
package home.components

import androidx.compose.runtime.MutableState

class NextPageAction(
    private val pageIndex: MutableState<Int>,
    private val pageCount: Int
) : () -> Unit {
    override operator fun invoke() {
        if (pageIndex.value < pageCount - 1) {
            pageIndex.value++
        }
    }
}
