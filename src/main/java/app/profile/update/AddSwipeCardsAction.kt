/*
 * Appends one swipe card per entry in cards after the cards already in the queue, and returns a
 * new queue built from a copy of the input. Each card pairs a profile converted by UserMapper with
 * a Product whose fields are copied one by one from that entry's avatar.
 */
package app.profile.update

import mapper.UserMapper
import app.data.Product
import app.data.SwipeCard
import app.data.SwipeCardQueue
import app.userstate.UserWithAvatar

internal class AddSwipeCardsAction(private val cards: List<UserWithAvatar>) {
    suspend operator fun invoke(queue: SwipeCardQueue): SwipeCardQueue =
        queue.toBuilder().apply {
            // Earlier cards keep their positions, and an empty cards list returns a queue equal to
            // the input.
            addAllSwipeCardQueue(
                cards.map { card ->
                    SwipeCard.newBuilder().apply {
                        setProfile(UserMapper.toUserProfile(card.user))
                        val avatar = card.avatar
                        setProduct(Product.newBuilder().apply {
                            setDrawableRes(avatar.drawableRes)
                            setContentDescriptionRes(avatar.contentDescriptionRes)
                            addAllGenderTag(avatar.genderTag)
                            setPrice(avatar.price)
                            setIsFree(avatar.isFree)
                            setProductId(avatar.productId)
                        }.build())
                    }.build()
                }
            )
        }.build()
}
