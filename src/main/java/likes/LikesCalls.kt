package likes

import app.cache.AvatarLoader
import app.chat.SwipesRepository
import app.matching.SwipeRepositoryHolder
import com.google.firebase.firestore.Query
import com.ramcosta.composedestinations.spec.Direction
import destinations.ProfileOverviewScreenDestination
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow

/** The likes pager's tabs: the profile likes page, then the post likes page. */
enum class Route {
    ProfileLikes, PostLikes;

    companion object {
        val PROFILE_LIKES = ProfileLikes
        val POST_LIKES = PostLikes
    }
}

typealias LikesRoute = Route

/**
 * Who liked the user's profile: swipes/{uid}/likedByUsers, a document per user who liked them
 * ({id: that user, createdAt}), newest first.
 */
fun SwipeRepositoryHolder.fetchProfileLikesQuery(): Query {
    val swipes = getSwipeDataRepository() as SwipesRepository
    return swipes.swipesCollection.document(swipes.currentUid).collection("likedByUsers")
        .orderBy("createdAt", Query.Direction.DESCENDING)
}

fun AvatarLoader.observeAvatar(index: Int): Flow<Avatar> = execute(index)

/** The liked user's profile; [navigateToProfile] shows its like / skip buttons. */
operator fun ProfileOverviewScreenDestination.invoke(userInfo: User, navigateToProfile: Boolean): Direction =
    invoke(user = userInfo, shouldShowLikeAndSkipFab = navigateToProfile)

fun ProfileOverviewScreenDestination.createRoute(user: User, navigateToProfile: Boolean): Direction =
    invoke(user = user, shouldShowLikeAndSkipFab = navigateToProfile)
