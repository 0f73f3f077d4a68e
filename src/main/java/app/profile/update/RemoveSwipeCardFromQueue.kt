package app.profile.update

import app.userstate.UserWithAvatar

/** Removes the card at index from the in-memory swipe card queue; -1 (no such card) leaves it as is. */
fun RemoveSwipeCardAction(index: Int, unused: Any?): (List<UserWithAvatar>) -> List<UserWithAvatar> =
    { queue -> if (index in queue.indices) queue.filterIndexed { i, _ -> i != index } else queue }

/** Empties the in-memory swipe card queue. */
fun ClearSwipeQueueAction(unused: Any?): (List<UserWithAvatar>) -> List<UserWithAvatar> = { emptyList() }
