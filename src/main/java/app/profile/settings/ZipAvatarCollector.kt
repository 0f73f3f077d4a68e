/*
 * Combines each emitted avatar list with the members by index into UserAvatarRequest values. Each
 * member's details are kept and the avatar is attached to its user.
 */
package app.profile.settings

import app.members.UserAvatarRequest
import app.members.UserPair
import app.userstate.UserWithAvatar
import jp.nornevik.slo.common.models.Avatar
import kotlinx.coroutines.flow.FlowCollector

public class ZipAvatarCollector(
  private val flowCollector: FlowCollector<List<UserAvatarRequest>>,
  private val members: List<UserPair>,
) : FlowCollector<List<Avatar>> {
  public override suspend fun emit(value: List<Avatar>) {
    // zip stops at the shorter list, so 3 members and 2 avatars yield 2 requests.
    flowCollector.emit(members.zip(value) { member, avatar ->
        val (user, details) = member
        return@zip UserAvatarRequest(UserWithAvatar(user, avatar), details)
    })
  }
}
