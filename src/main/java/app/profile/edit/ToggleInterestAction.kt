package app.profile.edit

import jp.nornevik.slo.common.models.Interest
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class ToggleInterestAction(
    private val model: ProfileViewModel,
    private val item: Interest.Item,
) : () -> Unit {
    override fun invoke() {
        if (model.editViewModel.selectedInterests.contains(item.name)) {
            model.editViewModel.selectedInterests.remove(item.name)
            model.editViewModel.selectedInterests.remove(item.name)
        } else if (model.editViewModel.selectedInterests.size < 5) {
            model.editViewModel.selectedInterests.add(item.name)
        }
    }
}
