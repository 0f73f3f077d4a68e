/*
 * Shows a scrollable list of post likes, or a centered message when there are none. The screen
 * collects the like list from the view model and, for each row, chains three more flows. The first
 * is the liker's user record. The second is that user's avatar, looked up by the user's avatar
 * field. The third is whether a chat room exists between the current user and the liker.
 * PostLikeRow receives these resolved values and draws the avatar, the liker's name and a relative
 * time, and a tap on the avatar opens the liker's profile overview.
 */
package likes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.SloAvatar
import app.ui.components.SloText
import destinations.ProfileOverviewScreenDestination
import e0.navigate
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.tabs.settings.likes.LikesViewModel
import app.social.models.PostLike
import app.slo.SloTextStyle
import app.slo.SloTheme
import util.TimeFormatter
import androidx.navigation.NavController

@Composable
fun PostLikesScreen(
    navController: NavController,
    viewModel: LikesViewModel = viewModel(),
    currentUser: User
) {
    // Starts as an empty list, so the empty-state message shows on first composition until the
    // flow emits a non-empty list.
    val likesState: State<List<PostLike>> = viewModel.observePostsLikes()
        .collectAsState(initial = listOf())

    if (likesState.value.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Each row collects its own flows. The avatar and chat-room lookups read
            // likedUser.value, so they first run with the placeholder user's fields and are looked
            // up again with the real user's fields on recomposition.
            items(likesState.value) { like: PostLike ->
                // placeholder user until the flow emits
                val likedUser: State<User> = viewModel
                    .observeUser(like.uid)
                    .collectAsState(initial = a1.emptyUser())
                // placeholder avatar until the flow emits
                val likedUserAvatar: State<Avatar> = viewModel
                    .observeAvatar(likedUser.value.avatar)
                    .collectAsState(initial = Avatar())

                // Stays false until the flow emits, so a tap before then navigates with
                // navigateToProfile set to true.
                val chatRoomExist = viewModel
                    .observeChatRoomExists(currentUser.id, likedUser.value.id)
                    .collectAsState(initial = false)

                PostLikeRow(
                    modifier = Modifier,
                    navController = navController,
                    like = like,
                    likedUser = likedUser.value,
                    likedUserAvatar = likedUserAvatar.value,
                    chatRoomExist = chatRoomExist.value
                )
            }
        }
    } else {
        // Also shown while the initial empty list is in place, before any likes have loaded.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            SloText(
                text = stringResource(id = R.string.no_likes_yet),
                color = SloTheme.colors.textSecondary.copy(alpha = .7f),
                style = SloTextStyle.H4
            )
        }
    }
}

@Composable
fun PostLikeRow(
    modifier: Modifier,
    navController: NavController,
    like: PostLike,
    likedUser: User,
    likedUserAvatar: Avatar,
    chatRoomExist: Boolean
) {
    // The same medium padding is used around the whole row and as the gap before the name text.
    val padding = SloTheme.dimensions.paddingMedium
    Row(
        modifier = modifier.padding(padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SloAvatar(
            modifier = Modifier
                .clickable {
                    // navigateToProfile is the negation of chatRoomExist, so it is true only when
                    // no chat room exists between the two users.
                    navController.navigate(
                        ProfileOverviewScreenDestination(
                            userInfo = likedUser,
                            navigateToProfile = !chatRoomExist
                        )
                    )
                },
            avatar = likedUserAvatar,
            size = SloTheme.dimensions.avatarMedium
        )

        SloText(
            modifier = modifier.padding(
                start = padding,
                end = SloTheme.dimensions.paddingXSmall
            ),
            text = stringResource(
                id = R.string.post_liked_by,
                likedUser.name
            )
        )

        // The weighted spacer takes the leftover width and pushes the time label to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // For example, a converted value of 3 shows TimeFormatter.daysAgo(3), while any value of 0
        // or below falls back to timeAgo on the raw timestamp.
        val likedDaysAgo = TimeFormatter.elapsedDays(like.createdAt).toInt()

        SloText(
            text = if (likedDaysAgo > 0) TimeFormatter.daysAgo(
                likedDaysAgo
            ) else TimeFormatter.timeAgo(like.createdAt)
        )
    }
}
