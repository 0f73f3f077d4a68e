/*
 * Defines the navigation destination for the comments screen, which carries four typed arguments:
 * a post, the current user, the creator and the creator's avatar. Navigating there goes through
 * invoke or createRoute into CommentsRoute. CommentsRoute serializes each value and places it in
 * the path in the same order as the placeholders in the route template. On arrival, either
 * argsFrom overload reads the four values back through the matching nav types and throws a
 * RuntimeException if any is absent. Content then passes the values, with the navController, to
 * CommentsScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import post.navigation.types.AvatarSerializer
import post.navigation.types.PostNavArgReader
import post.navigation.types.UserNavArgReader
import app.comment.Post
import post.screens.CommentsScreen
import app.nav.destination.ProxyDestinationRule

object CommentsScreenDestination : TypedRoute<CommentsScreenDestination.NavArgs> {
    /**
     * The placeholder names must match the navArgument names below. Their order must also match
     * the order of the segments that CommentsRoute builds; otherwise values end up in the wrong
     * arguments.
     */
    override val route = "comments_screen/{post}/{currentUser}/{creator}/{creatorAvatar}"
    override val style = ProxyDestinationRule
    override val baseRoute = "comments_screen"
    override val deepLinks = listOf<NavDeepLink>()
    override val arguments = listOf(
        navArgument("post") { type = PostNavArgReader.postNavType },
        navArgument("currentUser") { type = UserNavArgReader.userNavType },
        navArgument("creator") { type = UserNavArgReader.userNavType },
        navArgument("creatorAvatar") { type = AvatarSerializer.avatarNavType },
    )

    /**
     * Each value is read with the same nav type that is registered for its key. Any single missing
     * key throws at once, so a partly filled handle never produces a NavArgs.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        savedStateHandle.run {
            NavArgs(
                post = PostNavArgReader.postNavType.get(this, "post")
                    ?: throw RuntimeException("'post' argument is mandatory, but was not present!"),
                currentUser = UserNavArgReader.userNavType.get(this, "currentUser")
                    ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!"),
                creator = UserNavArgReader.userNavType.get(this, "creator")
                    ?: throw RuntimeException("'creator' argument is mandatory, but was not present!"),
                creatorAvatar = AvatarSerializer.avatarNavType.get(this, "creatorAvatar")
                    ?: throw RuntimeException("'creatorAvatar' argument is mandatory, but was not present!"),
            )
        }

    /**
     * This overload mirrors the SavedStateHandle version, reading the same keys with the same nav
     * types from the back-stack entry, so both paths yield equal NavArgs.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) =
        navBackStackEntry.run {
            NavArgs(
                post = PostNavArgReader.postNavType.get(this, "post")
                    ?: throw RuntimeException("'post' argument is mandatory, but was not present!"),
                currentUser = UserNavArgReader.userNavType.get(this, "currentUser")
                    ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!"),
                creator = UserNavArgReader.userNavType.get(this, "creator")
                    ?: throw RuntimeException("'creator' argument is mandatory, but was not present!"),
                creatorAvatar = AvatarSerializer.avatarNavType.get(this, "creatorAvatar")
                    ?: throw RuntimeException("'creatorAvatar' argument is mandatory, but was not present!"),
            )
        }

    /**
     * This delegates to createRoute, so building a route from NavArgs and building it from
     * separate values produce the same string.
     */
    override fun invoke(navArgs: NavArgs): Direction =
        createRoute(navArgs.post, navArgs.currentUser, navArgs.creator, navArgs.creatorAvatar)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        CommentsScreen(
            navController = navController,
            post = args.post,
            currentUser = args.currentUser,
            creator = args.creator,
            creatorAvatar = args.creatorAvatar,
        )
    }

    fun createRoute(
        post: Post,
        currentUser: User,
        creator: User,
        creatorAvatar: Avatar
    ): Direction {
        return CommentsRoute(post, currentUser, creator, creatorAvatar)
    }

    /**
     * Holds the already-decoded arguments; being a data class, two NavArgs with equal fields
     * compare equal.
     */
    data class NavArgs(
        val post: Post,
        val currentUser: User,
        val creator: User,
        val creatorAvatar: Avatar
    )

    class CommentsRoute(
        post: Post,
        currentUser: User,
        creator: User,
        creatorAvatar: Avatar
    ) : Direction {
        /**
         * Built once, when the object is constructed. The users go through
         * UserNavArgReader.encodeUser, while the post and avatar go through their nav type's
         * serializeValue. The reading side uses userNavType.get for both users, so encodeUser must
         * stay readable by that nav type.
         */
        override val route = run {
            val encodedPost = PostNavArgReader.postNavType.serializeValue(post)
            val encodedCurrentUser = UserNavArgReader.encodeUser(currentUser)
            val encodedCreator = UserNavArgReader.encodeUser(creator)
            val encodedCreatorAvatar = AvatarSerializer.avatarNavType.serializeValue(creatorAvatar)
            "comments_screen/$encodedPost/$encodedCurrentUser/$encodedCreator/$encodedCreatorAvatar"
        }
    }
}
