package navigation

import app.data.Swipes
import mapper.toSwipe

object NavigationHelper {
    /** The cached swipes as the app's [app.model.Swipe] list, in stored order. */
    fun toSwipeList(swipes: Swipes): List<app.model.Swipe> = swipes.swipesList.map { it.toSwipe() }
}
