/*
 * Describes the post recording destination with a route template and five typed arguments. It
 * rebuilds NavArgs from saved state or a back stack entry, and it turns values into concrete
 * routes. invoke and createRoute encode each value into a PostRecordingRoute, and the argument
 * builders decode them through the same nav types, so encoding and decoding must stay paired.
 * Content unpacks NavArgs and passes them to PostRecordingScreen along with a Boolean result
 * navigator.
 */
package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import post.navigation.types.AvatarSerializer
import post.navigation.types.PostNavArgReader
import post.navigation.types.UserNavArgReader
import app.comment.Post
import post.screens.PostRecordingScreen
import app.nav.destination.ProxyDestinationRule

object PostRecordingScreenDestination : TypedRoute<PostRecordingScreenDestination.NavArgs> {
   /**
    * currentUser is a path segment with no default, so every route must supply it; the other four
    * are query parameters. Placeholder names must match the names used in arguments and argsFrom.
    */
   override val route: String =
      "post_recording_screen/{currentUser}?post={post}&fromCommentsScreen={fromCommentsScreen}&creator={creator}&creatorAvatar={creatorAvatar}"

   override val style: DestinationStyle = ProxyDestinationRule

   /**
    * Field order matters because Content destructures these positionally. currentUser and creator
    * are both User, so swapping them would still compile and silently mix up the two users.
    */
   data class NavArgs(
      val post: Post = defaultPost(),
      val currentUser: User,
      val fromCommentsScreen: Boolean = false,
      val creator: User = defaultUser(),
      val creatorAvatar: Avatar = defaultAvatar(),
   )

   override val arguments: List<NamedNavArgument> get() = listOf(
      navArgument("post", PostNavArgument),
      navArgument("currentUser", CurrentUserNavArgument),
      navArgument("fromCommentsScreen", FromCommentsScreenNavArgument),
      navArgument("creator", CreatorNavArgument),
      navArgument("creatorAvatar", CreatorAvatarNavArgument),
   )

   override val deepLinks: List<NavDeepLink> get() = emptyList()

   override val baseRoute: String get() = "post_recording_screen"

   /**
    * Every field throws if absent, even the optional ones, so this depends on the declared
    * defaults being filled in for missing query parameters. fromCommentsScreen is read untyped and
    * cast, so a stored value that is not a Boolean also throws.
    */
   override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
      return NavArgs(
         post = PostNavArgReader.postNavType.get(savedStateHandle, "post") ?: throw RuntimeException("'post' argument is not mandatory and not nullable but was not present!"),
         currentUser = UserNavArgReader.userNavType.get(savedStateHandle, "currentUser") ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!"),
         fromCommentsScreen = savedStateHandle.get<Any>("fromCommentsScreen") as? Boolean ?: throw RuntimeException("'fromCommentsScreen' argument is not mandatory and not nullable but was not present!"),
         creator = UserNavArgReader.userNavType.get(savedStateHandle, "creator") ?: throw RuntimeException("'creator' argument is not mandatory and not nullable but was not present!"),
         creatorAvatar = AvatarSerializer.avatarNavType.get(savedStateHandle, "creatorAvatar") ?: throw RuntimeException("'creatorAvatar' argument is not mandatory and not nullable but was not present!"),
      )
   }

   /**
    * Works like the SavedStateHandle overload but reads from the entry's argument bundle; a null
    * bundle makes the fromCommentsScreen cast fail and throw.
    */
   override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
      return NavArgs(
         post = PostNavArgReader.postNavType.get(navBackStackEntry, "post") ?: throw RuntimeException("'post' argument is not mandatory and not nullable but was not present!"),
         currentUser = UserNavArgReader.userNavType.get(navBackStackEntry, "currentUser") ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!"),
         fromCommentsScreen = navBackStackEntry.arguments?.get("fromCommentsScreen") as? Boolean ?: throw RuntimeException("'fromCommentsScreen' argument is not mandatory and not nullable but was not present!"),
         creator = UserNavArgReader.userNavType.get(navBackStackEntry, "creator") ?: throw RuntimeException("'creator' argument is not mandatory and not nullable but was not present!"),
         creatorAvatar = AvatarSerializer.avatarNavType.get(navBackStackEntry, "creatorAvatar") ?: throw RuntimeException("'creatorAvatar' argument is not mandatory and not nullable but was not present!"),
      )
   }

   override fun invoke(navArgs: NavArgs): Direction {
      return createRoute(
         navArgs.post,
         navArgs.currentUser,
         navArgs.fromCommentsScreen,
         navArgs.creator,
         navArgs.creatorAvatar,
      )
   }

   class PostRecordingRoute(
      currentUser: User,
      post: Post,
      fromCommentsScreen: Boolean,
      creator: User,
      creatorAvatar: Avatar,
   ) : Direction {
      /**
       * Example: for user U, the default post and creator, and fromCommentsScreen true, this gives
       * post_recording_screen/<encoded U>?post=<encoded
       * post>&fromCommentsScreen=true&creator=<encoded creator>&creatorAvatar=<encoded avatar>, in
       * the template's parameter order.
       */
      override val route = buildString {
         append("post_recording_screen")
         append("/")
         // Users are encoded with encodeUser, while post and avatar use serializeValue; parsing
         // goes through userNavType, so encodeUser's output must be something that type can read
         // back.
         val currentUserEncoded = UserNavArgReader.encodeUser(currentUser)
         append(currentUserEncoded)
         append("?post=")
         val postEncoded = PostNavArgReader.postNavType.serializeValue(post)
         append(postEncoded)
         append("&fromCommentsScreen=")
         val fromCommentsScreenEncoded = "$fromCommentsScreen"
         append(fromCommentsScreenEncoded)
         append("&creator=")
         val creatorEncoded = UserNavArgReader.encodeUser(creator)
         append(creatorEncoded)
         append("&creatorAvatar=")
         val creatorAvatarEncoded = AvatarSerializer.avatarNavType.serializeValue(creatorAvatar)
         append(creatorAvatarEncoded)
      }
   }

   fun createRoute(
      post: Post = defaultPost(),
      currentUser: User,
      fromCommentsScreen: Boolean = false,
      creator: User = defaultUser(),
      creatorAvatar: Avatar = defaultAvatar(),
   ): Direction {
      // Named arguments are used because PostRecordingRoute takes currentUser first, while this
      // function takes post first.
      return PostRecordingRoute(
         post = post,
         currentUser = currentUser,
         fromCommentsScreen = fromCommentsScreen,
         creator = creator,
         creatorAvatar = creatorAvatar,
      )
   }

   @Composable
   override fun DestinationScope<NavArgs>.Content() {
      val (post, currentUser, fromCommentsScreen, creator, creatorAvatar) = navArgs
      // The names change on the way into the screen: post becomes argument, fromCommentsScreen
      // becomes isComment, creator becomes getOtherUser and creatorAvatar becomes
      // postCommentResult. The result navigator lets the screen return a Boolean to the previous
      // destination.
      PostRecordingScreen(
         navController = navController,
         resultBackNavigator = resultBackNavigator<Boolean>(),
         argument = post,
         currentUser = currentUser,
         isComment = fromCommentsScreen,
         getOtherUser = creator,
         postCommentResult = creatorAvatar,
      )
   }

   /**
    * Each builder sets the nav type that parses its route value and, except for currentUser, the
    * default used when the query parameter is missing; these defaults match those in NavArgs and
    * createRoute.
    */
   object PostNavArgument : Function1<NavArgumentBuilder, Unit> {
      override fun invoke(p1: NavArgumentBuilder) {
         p1.apply {
            type = PostNavArgReader.postNavType
            defaultValue = defaultPost()
         }
      }

   }

   /**
    * No default is set here, so currentUser is the one argument a caller must always provide.
    */
   object CurrentUserNavArgument : Function1<NavArgumentBuilder, Unit> {
      override fun invoke(p1: NavArgumentBuilder) {
         p1.apply {
            type = UserNavArgReader.userNavType
         }
      }

   }

   object FromCommentsScreenNavArgument : Function1<NavArgumentBuilder, Unit> {
      override fun invoke(p1: NavArgumentBuilder) {
         p1.apply {
            type = DestinationsBooleanNavType
            defaultValue = false
         }
      }

   }

   object CreatorNavArgument : Function1<NavArgumentBuilder, Unit> {
      override fun invoke(p1: NavArgumentBuilder) {
         p1.apply {
            type = UserNavArgReader.userNavType
            defaultValue = defaultUser()
         }
      }

   }

   object CreatorAvatarNavArgument : Function1<NavArgumentBuilder, Unit> {
      override fun invoke(p1: NavArgumentBuilder) {
         p1.apply {
            type = AvatarSerializer.avatarNavType
            defaultValue = defaultAvatar()
         }
      }

   }
}
