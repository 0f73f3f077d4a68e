/*
 * Shows the users who liked a profile, read live from a query. ProfileLikesScreen maps each query
 * snapshot to a list of ProfileLike objects. For each like it observes the user whose id equals
 * the like's id, that user's avatar, and whether a chat room exists between that user and the
 * current user. It passes these to ProfileLikeRow, which lays out the avatar, a text and a time
 * and makes the avatar open the profile overview. An empty list shows a centered placeholder
 * instead.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ui.components.SloAvatar
import app.ui.components.SloText
import defaults.APP_UNDEFINED_USER
import destinations.ProfileOverviewScreenDestination
import firestore.getSnapshotsFlow
import formatting.FormatHelper
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.modules.profile.tabs.settings.likes.LikesViewModel
import kotlinx.coroutines.flow.map
import app.social.models.ProfileLike
import app.navigation.NavigationHelper

@Composable
fun ProfileLikeRow(
    modifier: Modifier,
    like: ProfileLike,
    likedUser: User,
    likedUserAvatar: Avatar,
    navController: NavController,
    isMutual: Boolean,
) {
    Row(
        modifier = modifier.padding(SloTheme.dimensions.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SloAvatar(
            modifier = Modifier.clickable {
                // The route gets the negation of isMutual, so a mutual like passes false and any
                // other like passes true.
                NavigationHelper.navigate(
                    navController,
                    ProfileOverviewScreenDestination.createRoute(
                        likedUser,
                        !isMutual
                    )
                )
            },
            size = SloTheme.dimensions.avatarMedium,
            avatar = likedUserAvatar
        )
        SloText(
            modifier = modifier.padding(start = SloTheme.dimensions.paddingMedium, end = SloTheme.dimensions.paddingMedium),
            text = stringResource(R.string.profile_liked_by, likedUser.name)
        )
        // A weighted spacer takes the leftover width, pushing the time text to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // The elapsed count is truncated to an Int. A value of 3 shows elapsedDaysText(3), while 0
        // or less falls back to the formatted creation time.
        val elapsedDays = FormatHelper.elapsedDays(like.createdAt).toInt()
        SloText(
            text =
            if (elapsedDays > 0) {
                FormatHelper.elapsedDaysText(elapsedDays)
            } else {
                FormatHelper.formatTime(like.createdAt)
            },
        )
    }
}

@Composable
fun ProfileLikesScreen(
    model: LikesViewModel = viewModel(),
    navController: NavController,
    currentUser: User,
) {
    val profileLikesQuery = model.profileLikesUseCase.fetchProfileLikesQuery()

    // Starting from emptyList means the placeholder branch renders until the first snapshot
    // arrives.
    val likes by profileLikesQuery.getSnapshotsFlow()
        .map { snapshot -> snapshot.toObjects(ProfileLike::class.java) }
        .collectAsState(emptyList())

    if (likes.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each item starts from APP_UNDEFINED_USER, Avatar() and false. Until the user flow
            // emits, the avatar and chat-room flows are built from that undefined user's avatar
            // and id.
            items(likes) { profileLike ->
                val likedUser by model.observeUser(profileLike.id)
                    .collectAsState(APP_UNDEFINED_USER)
                val likedUserAvatar by model.avatarUseCase.observeAvatar(likedUser.avatar)
                    .collectAsState(Avatar())
                val isMutual by model.observeChatRoomExists(currentUser.id, likedUser.id)
                    .collectAsState(false)

                ProfileLikeRow(
                    modifier = Modifier,
                    like = profileLike,
                    likedUser = likedUser,
                    likedUserAvatar = likedUserAvatar,
                    navController = navController,
                    isMutual = isMutual
                )
            }
        }
    } else {
        // The placeholder uses the primary text colour at 70% alpha.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            SloText(
                text = stringResource(id = R.string.no_likes_yet),
                color = SloTheme.colors.textPrimary.copy(
                    alpha = 0.7f
                ),
                style = SloTextStyle.H4
            )
        }
    }

}
