/*
 * Loads each member's avatar by the avatar id of the member's user. It emits UserAvatarRequest
 * lists, which ZipAvatarCollector builds from each avatar list the use case emits.
 */
package app.profile.settings

import app.members.UserAvatarRequest
import app.members.UserPair
import kotlinx.coroutines.flow.FlowCollector

public class MemberAvatarsLambda(
  private val viewModel: ProfileSettingsViewModel,
) {
  public suspend operator fun invoke(flowCollector: FlowCollector<List<UserAvatarRequest>>,
      members: List<UserPair>) {
    val avatarIds = members.map { it.user.avatar }
    val flow = viewModel.getAvatarsUseCase.loadAvatarsByIndex(avatarIds)
    flow.collect(ZipAvatarCollector(flowCollector, members))
  }
}
