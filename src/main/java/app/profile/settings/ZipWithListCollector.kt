/*
 * Pairs the fixed users with each emitted avatar list by index. zip drops extras, so 3 users and 2
 * avatars emit 2 pairs.
 */
package app.profile.settings

import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector

public class ZipWithListCollector(
  private val flowCollector: FlowCollector<List<Pair<User, Avatar>>>,
  private val users: List<User>,
) : FlowCollector<List<Avatar>> {
  public override suspend fun emit(value: List<Avatar>) {
    flowCollector.emit(users.zip(value))
  }
}
