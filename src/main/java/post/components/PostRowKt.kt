/*
 * Renders one feed post as a bordered card with a creator header, audio play controls with a
 * waveform and a timer, category tags, the post date, and counters for comments, likes and an
 * emoji reaction. Local UI state lives in remember blocks keyed on the PostWithCreator. Likes,
 * emojis and comments come from view-model flows, collected as Compose state by post id. Playback
 * works by flipping a boolean that is handed to AudioPlayer together with a progress value, and
 * the waveform draws that progress. Taps log an analytics event before they navigate or call the
 * like and emoji helpers.
 */
package post.components

import analytics.AnalyticsProvider
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.comment.Post
import app.comment.PostWithCreator
import app.ui.components.SloAudioWaveformView
import app.ui.components.SloAvatar
import app.ui.components.EmojiView
import app.ui.components.SloText
import app.ui.components.textColor
import app.slo.CardBorder
import app.slo.LikedColor
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.slo.CardSize
import app.media.AudioPlayer
import app.media.TimerState
import androidx.compose.runtime.State
import app.social.models.PostEmoji
import app.social.models.PostLike
import app.comment.Comment
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import dates.daysSince
import dates.formatDate
import dates.formatTime
import java.text.SimpleDateFormat
import java.util.TimeZone
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import destinations.CommentsScreenDestination
import destinations.ProfileOverviewScreenDestination
import audio.AudioPlayer

/**
 * onSafetyToolsClicked gets the post as it is held in postState at tap time, not the
 * postWithCreator argument, and the caller decides what to show for it.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun PostRow(
    postWithCreator: PostWithCreator,
    viewModel: PostViewModel,
    navController: NavController,
    currentUser: User,
    onSafetyToolsClicked: (Post) -> Unit
) {
    // Play/pause flag shared by three readers: the play button flips it, AudioPlayer receives it
    // as isPlayingState, and the button icon switches between pause and play from it.
    val timerState = remember(postWithCreator) { mutableStateOf(false) }
    // These remember calls are keyed on postWithCreator, so a row given another post (a reloaded
    // feed with newer posts on top) shows that post, not the one it first composed.
    val postState = remember(postWithCreator) { mutableStateOf(postWithCreator.post) }
    val userState = remember(postWithCreator) { mutableStateOf(postWithCreator.creator.user) }
    val avatarState = remember(postWithCreator) { mutableStateOf(postWithCreator.creator.avatar) }
    // The State object is kept as well as its delegate, so the like helper gets the live State
    // instead of a list copied at composition. Until the flow emits, the initial empty list shows
    // a count of zero and an unfilled heart.
    val postLikes: State<List<PostLike>> = viewModel.getPostLikes(postState.value.id).collectAsState(emptyList())
    val postLikesState by postLikes
    // Same pattern as likes: the State goes to the emoji click helper, and its delegated value
    // sets the count and the emoji's alpha.
    val postEmojis: State<List<PostEmoji>> = viewModel.getPostEmojisUseCase.getPostEmojis(postState.value.id).collectAsState(emptyList())
    val postEmojisState by postEmojis
    // Only the size of this list is read, to drive the animated comment count.
    val commentsState: List<Comment> by viewModel.getCommentsUseCase.getPostMessages(postState.value.id).collectAsState(emptyList())
    // Read through .current during composition, so the click lambdas below capture this instance.
    val analytics = AnalyticsProvider.analytics.current
    // Starts at 0f for each post. It goes to AudioPlayer as progressState and is drawn by the
    // waveform as progressFraction.
    val amplitudeState = remember(postWithCreator) { mutableStateOf(0.0f) }
    // The timer holds the recording length plus 500 ms, with its text preformatted. For example, a
    // length of 61500 gives 62000 ms, shown as "01:02". Only minutes and seconds are formatted, so
    // an hour is dropped: 3700000 becomes 3700500 ms, shown as "01:40".
    val timerUiState = remember(postWithCreator) {
        mutableStateOf<TimerState?>(
            TimerState(
                (postState.value.recordingLength + 500).toLong(),
                // Recording length shown as minutes and seconds, falling back to zero on failure
                try {
                    // The UTC zone makes format read the number as a plain millisecond span from
                    // the epoch, so the local offset cannot shift the minutes.
                    SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(postState.value.recordingLength + 500)
                } catch (e: Exception) {
                    "00:00"
                }
            )
        )
    }
    // The post_category_tag array is read once per composition and handed to the tag renderer,
    // along with the post state.
    val categoryTags = stringArrayResource(id = R.array.post_category_tag).toList()

    // The duration adds the same 500 ms as the timer, so the progress and the displayed length
    // describe the same span.
    AudioPlayer(
        isPlayingState = timerState,
        progressState = amplitudeState,
        durationMillis = postState.value.recordingLength.toFloat() + 500
    )

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SloTheme.dimensions.paddingMedium)
            .border(1.dp, CardBorder, SloTheme.shapes.card),
        shape = SloTheme.shapes.card,
        color = CardSize.LARGE.value
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
        ) {
            // Header: avatar, name and age on the left, then a weighted spacer that pushes the
            // safety-tools button to the far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloAvatar(
                    modifier = Modifier
                        .padding(end = SloTheme.dimensions.paddingMedium)
                        .clickable {
                            // Opens the profile screen for the creator held in userState, not the
                            // current user.
                            navController.navigate(ProfileOverviewScreenDestination(userState.value).route)
                        },
                    size = SloTheme.dimensions.avatarMedium,
                    avatar = avatarState.value
                )
                SloText(
                    modifier = Modifier.padding(end = SloTheme.dimensions.paddingSmall),
                    text = userState.value.name,
                    style = SloTextStyle.BODY1
                )
                SloText(
                    text = userState.value.age.toString(),
                    style = SloTextStyle.BODY1
                )
                Spacer(modifier = Modifier.weight(1f))
                // The button's icon comes from PostRowSingletons, while the click goes to the
                // caller's callback.
                IconButton(onClick = { onSafetyToolsClicked(postState.value) }) {
                    PostRowSingletons.postRowIcon()
                }
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = SloTheme.dimensions.paddingLarge)
                    .padding(top = SloTheme.dimensions.paddingLarge),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each tap inverts the flag and logs the same event whether it starts or pauses
                // playback.
                FloatingActionButton(
                    onClick = {
                        timerState.value = !timerState.value
                        analytics.postRowAction(postState.value, "Audio playback tapped")
                    },
                    modifier = Modifier.size(SloTheme.dimensions.buttonXSmall),
                    shape = CircleShape,
                    containerColor = SloTheme.colors.accent
                ) {
                    // The contentDescription is an empty string, so this icon gets no spoken
                    // label.
                    Icon(
                        painterResource(if (timerState.value) R.drawable.pause else R.drawable.play_button_arrowhead),
                        contentDescription = ""
                    )
                }
                // The waveform shows only what amplitudeState holds. Its onProgressChange is
                // empty, so touch input on it leaves playback position unchanged.
                SloAudioWaveformView(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = SloTheme.dimensions.paddingXSmall),
                    progressFraction = amplitudeState.value,
                    amplitudes = postState.value.amplitude,
                    onProgressChange = {}
                )
                // Falls back to an empty string when the timer state or its displayState is null.
                SloText(
                    modifier = Modifier.width(SloTheme.dimensions.timeCountWidth),
                    text = timerUiState.value?.displayState?.value ?: "",
                    textAlign = TextAlign.End
                )
            }
            FlowRow(
                modifier = Modifier.padding(SloTheme.dimensions.paddingLarge),
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = SloTheme.dimensions.paddingXSmall,
                crossAxisAlignment = FlowCrossAxisAlignment.Start
            ) {
                // Tags render in category order. Duplicates repeat and an empty list leaves the
                // row blank.
                // Gradient chips, then the weekly-event chip for a weekly-event post.
                PostRowCategoryTags(postState, categoryTags)()
            }
            // Footer row. The date column takes the spare width, and the comment, like and emoji
            // columns follow at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = SloTheme.dimensions.paddingLarge)
                ) {
                    // The date is always shown. The time line below is added only for posts under
                    // a day old.
                    SloText(
                        modifier = Modifier.padding(bottom = SloTheme.dimensions.paddingXXSmall),
                        text = formatDate(postState.value.createdAt),
                        color = SloTheme.textColor(0.7f),
                        textAlign = TextAlign.End
                    )
                    // Posts younger than a day also show the time of day
                    if (daysSince(postState.value.createdAt) < 1L) {
                        SloText(
                            text = formatTime(postState.value.createdAt.time),
                            color = SloTheme.textColor(0.7f),
                            textAlign = TextAlign.End
                        )
                    }
                }
                Column(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.comments),
                        contentDescription = stringResource(R.string.text_top_bar_comment_post),
                        modifier = Modifier
                            .size(SloTheme.dimensions.iconSmall)
                            .clickable {
                                // Opens the comments screen with this post, the viewing user, and
                                // the creator and avatar from this row's state.
                                navController.navigate(CommentsScreenDestination.createRoute(postState.value, currentUser, userState.value, avatarState.value).route)
                            },
                        tint = SloTheme.colors.icon
                    )
                    // Keyed on the comment count, so the number fades out and in only when the
                    // count changes.
                    AnimatedContent(
                        targetState = commentsState.size,
                        transitionSpec = { fadeIn() with fadeOut() }
                    ) { count ->
                        PostRowSingletons.animatedCountText1(this, count)
                    }
                }
                Column(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(
                            if (postLikesState.any { it.uid == currentUser.id }) {
                                R.drawable.heart
                            } else {
                                R.drawable.heart_empty
                            }
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(SloTheme.dimensions.iconSmall)
                            .clickable {
                                analytics.postRowAction(postState.value, "Like button tapped")
                                // The analytics event is logged first. Then a PostRowLikeClick is
                                // built and invoked on the spot with the live likes State, so the
                                // helper works from the latest list rather than one captured at
                                // composition.
                                PostRowLikeClick(viewModel, analytics, postLikes, currentUser, postState)()
                            },
                        tint = if (postLikesState.any { it.uid == currentUser.id }) {
                            LikedColor
                        } else {
                            SloTheme.colors.icon
                        }
                    )
                    // The like count animates the same way as the comment count, keyed on the size
                    // of the likes list.
                    AnimatedContent(
                        targetState = postLikesState.size,
                        transitionSpec = { fadeIn() with fadeOut() }
                    ) { count ->
                        PostRowSingletons.animatedCountText2(this, count)
                    }
                }
                Column(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The reaction is a single fixed emoji. It is tappable and drawn at full alpha
                    // when the current user has reacted, and at half alpha otherwise.
                    EmojiView(
                        "\ud83d\udd25",
                        modifier = Modifier.clickable {
                            analytics.postRowAction(postState.value, "Emoji tapped")
                            // Logs the event before building and invoking a PostRowEmojiClick, in
                            // the same order as the like button.
                            PostRowEmojiClick(viewModel, analytics, postEmojis, currentUser, postState)()
                        },
                        alpha = if (postEmojisState.any { it.uid == currentUser.id }) 1.0f else 0.5f
                    )
                    // The emoji count animates like the other counters, keyed on the number of
                    // emoji entries.
                    AnimatedContent(
                        targetState = postEmojisState.size,
                        transitionSpec = { fadeIn() with fadeOut() }
                    ) { count ->
                        PostRowSingletons.animatedCountText3(this, count)
                    }
                    // Adds space only below the emoji column, after its count.
                    Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerMedium))
                }
            }
        }
    }
}
