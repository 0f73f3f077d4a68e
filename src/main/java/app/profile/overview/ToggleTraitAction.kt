/*
 * Toggles one trait in the model's secondTextState. A selected trait is removed; an unselected one
 * is added only while fewer than four are selected.
 */
package app.profile.overview

import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class ToggleTraitAction(private val model: ProfileViewModel, private val trait: String) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (model.editProfileDelegateImpl.secondTextState.contains(trait)) {
            model.editProfileDelegateImpl.secondTextState.remove(trait)
        } else {
            if (model.editProfileDelegateImpl.secondTextState.size < 4) {
                model.editProfileDelegateImpl.secondTextState.add(trait)
            }

        }
    }

}
