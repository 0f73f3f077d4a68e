/*
 * Moves the shared page index back by one per call and never lets it drop below 0.
 */
package app.profile.overview

import androidx.compose.runtime.MutableState

class PreviousPageAction(
    private val pageIndexState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (readPageIndex(pageIndexState) > 0) {
            writePageIndex(pageIndexState, readPageIndex(pageIndexState) - 1)
        }
    }
}
