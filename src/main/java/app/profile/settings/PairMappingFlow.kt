/*
 * Wraps a flow of user/avatar pairs as a cold flow of UserWithAvatar lists. Collecting it collects
 * the upstream through PairMappingCollector, which converts each emitted list before passing it
 * on.
 */
package app.profile.settings

import app.userstate.UserWithAvatar
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class PairMappingFlow(
  private val upstream: Flow<List<Pair<User, Avatar>>>,
) : Flow<List<UserWithAvatar>> {
  public override suspend fun collect(flowCollector: FlowCollector<List<UserWithAvatar>>) {
    upstream.collect(PairMappingCollector(flowCollector))
  }

  public class PairMappingCollector(
    private val flowCollector: FlowCollector<List<UserWithAvatar>>,
  ) : FlowCollector<List<Pair<User, Avatar>>> {
    public override suspend fun emit(value: List<Pair<User, Avatar>>) {
      // component1 is the user and component2 the avatar; the list keeps its order and length.
      flowCollector.emit(value.map { UserWithAvatar(it.component1(), it.component2()) })
    }
  }
}
