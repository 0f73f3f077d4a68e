/*
 * Advances the shared page index by one per call and stops at pageCount - 1, so with 3 pages it
 * halts at 2.
 */
package app.profile.overview

import androidx.compose.runtime.MutableState

class NextPageAction(
    private val pageCount: Int,
    private val pageIndexState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (readPageIndex(pageIndexState) < pageCount - 1) {
            writePageIndex(pageIndexState, readPageIndex(pageIndexState) + 1)
        }
    }
}
