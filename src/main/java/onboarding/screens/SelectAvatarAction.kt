/*
 * Click callback that marks one fixed avatar position as selected in shared state.
 */
package onboarding.screens

import androidx.compose.runtime.MutableState

class SelectAvatarAction(
    private val avatarIndex: Int,
    private val selectedIndexState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        selectedIndexState.value = avatarIndex
    }
}
