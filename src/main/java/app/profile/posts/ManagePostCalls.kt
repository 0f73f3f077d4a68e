package app.profile.posts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.cache.clear.AudioPlayerViewModel
import app.comment.Post
import app.media.TimerState
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

// Members the manage-posts screen reaches under other names.

/** The delete sheet of the manage-posts screen is ManagePostBottomSheet. */
@Composable
fun DeletePostSheet(onDeleteClicked: () -> Unit) = ManagePostBottomSheet(onDeleteClicked)

/** The profile's player is the edit delegate's audio player. */
val ProfileViewModel.player: AudioPlayerViewModel get() = editProfileDelegateImpl.audioPlayDelegate

/** A row's play button: [play] is the state after the press (true starts, false stops), as TogglePlaybackAction does it. */
fun ProfileViewModel.togglePlayback(post: Post, play: Boolean, timerState: MutableState<TimerState?>) {
    if (play) {
        startPlaying(post.content)
        timerState.value?.start()
    } else {
        timerState.value?.cancel()
        stopPlaying()
    }
}

/** Opens the post's comments (NavigateToProfileAction stops playback first). */
fun ProfileViewModel.openComments(navController: NavController, post: Post, user: User, avatar: Avatar) =
    NavigateToProfileAction(this, navController, post, user, avatar)()

/** A post's category tags. */
val Post.categories: List<Int> get() = categoryTags

/** The comments of [post] (CommentsScreenDestination.createRoute). */
operator fun destinations.CommentsScreenDestination.invoke(post: Post, currentUser: User, creator: User, creatorAvatar: Avatar) =
    createRoute(post, currentUser, creator, creatorAvatar)

/** A user that names someone (an id is set). */
val User.isValid: Boolean get() = id.isNotEmpty()
