/*
 * Gatekeeps edits to the about-me field, storing a new value only when its length is within the
 * cap.
 */
package app.profile.edit

import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class AboutMeTextChangeHandler(
    private val viewModel: ProfileViewModel,
    private val lengthState: MutableState<Int>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Input over 400 characters is dropped whole, not truncated. A paste that would reach 401
        // leaves both the length and the stored text unchanged.
        if (newValue.length <= 400) {
            lengthState.value = newValue.length
            viewModel.editProfileDelegateImpl.aboutMeText.value = newValue
        }
    }

}
