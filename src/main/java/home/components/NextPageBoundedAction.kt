/*
 * Moves a shared page index forward by one, stopping at pageCount - 1; same rule as NextPageAction
 * but with pageCount first.
 */
package home.components

import androidx.compose.runtime.MutableState

class NextPageBoundedAction(
    private val pageCount: Int,
    private val pageIndex: MutableState<Int>
) : () -> Unit {
    override operator fun invoke() {
        if (pageIndex.value < pageCount - 1) {
            pageIndex.value++
        }
    }
}
