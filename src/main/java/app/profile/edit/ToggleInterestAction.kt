/*
 * Toggles one item's name in the edit delegate's selected list.
 */
package app.profile.edit

import jp.nornevik.slo.common.models.Interest
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class ToggleInterestAction(
    private val model: ProfileViewModel,
    private val item: Interest.Item,
) : () -> Unit {
    override fun invoke() {
        if (model.editProfileDelegateImpl.selectedInterests.contains(item.name)) {
            model.editProfileDelegateImpl.selectedInterests.remove(item.name)
            model.editProfileDelegateImpl.selectedInterests.remove(item.name)
        } else if (model.editProfileDelegateImpl.selectedInterests.size < 5) {
            model.editProfileDelegateImpl.selectedInterests.add(item.name)
        }
    }
}
