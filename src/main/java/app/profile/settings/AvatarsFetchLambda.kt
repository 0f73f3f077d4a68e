/*
 * Pairs each user with its loaded avatar: the avatar ids go to loadAvatarsByIndex, and every
 * avatar list that flow emits is zipped back onto the users and passed on.
 */
package app.profile.settings

import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector

public class AvatarsFetchLambda(
  private val viewModel: ProfileSettingsViewModel,
) {
  public suspend operator fun invoke(flowCollector: FlowCollector<List<Pair<User, Avatar>>>,
      users: List<User>) {
    val avatarIds = users.map { it.avatar }
    val flow = viewModel.getAvatarsUseCase.loadAvatarsByIndex(avatarIds)
    flow.collect(ZipWithListCollector(flowCollector, users))
  }
}
