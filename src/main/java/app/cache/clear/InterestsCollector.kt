/*
 * Copies every non-empty list the flow emits into the view model's interests, replacing what was
 * there; an empty emission leaves the current groups untouched.
 */
package app.cache.clear

import jp.nornevik.slo.common.models.Interest
import kotlinx.coroutines.flow.FlowCollector

class InterestsCollector(
    private val viewModel: InterestsViewModel
) : FlowCollector<List<Interest>> {

    override suspend fun emit(value: List<Interest>) {
        if (value.isNotEmpty()) {
            viewModel.interests.clear()
            viewModel.interests.addAll(value)
        }
    }

}
