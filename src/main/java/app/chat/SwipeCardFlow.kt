/*
 * Turns each SwipeCardQueue emitted by source into a list of UserWithAvatar. Each entry's profile
 * is converted with UserMapper.toUser, and its product fields are copied into an Avatar. One list
 * is emitted per queue, in queue order, within the collecting coroutine.
 */
package app.chat

import app.data.SwipeCardQueue
import mappers.UserMapper
import app.userstate.UserWithAvatar
import jp.nornevik.slo.common.models.Avatar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwipeCardFlow(
    private val source: Flow<SwipeCardQueue>
) : Flow<List<UserWithAvatar>> {
    override suspend fun collect(collector: FlowCollector<List<UserWithAvatar>>) {
        val swipeCardFlowMapper = object : FlowCollector<SwipeCardQueue> {
            override suspend fun emit(value: SwipeCardQueue): Unit = collector.emit(value.swipeCardQueueList.map {
                val user = UserMapper.toUser(it.profile)
                val avatar = it.product
                UserWithAvatar(user, Avatar(avatar.drawableRes, avatar.contentDescriptionRes, avatar.genderTagList, avatar.isFree, avatar.price, avatar.productId))
            })
        }
        source.collect(swipeCardFlowMapper)
    }
}
