/*
 * Callback that, when invoked, writes its fixed page index into the shared selected-index state.
 */
package app.profile.overview

import androidx.compose.runtime.MutableState

class SelectAvatarAction(
    private val pageIndex: Int,
    private val selectedState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectedState.value = pageIndex
    }
}
