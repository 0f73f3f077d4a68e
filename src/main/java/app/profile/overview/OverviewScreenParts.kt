package app.profile.overview

import app.cache.AvatarLoader
import app.cache.clear.AudioPlayerViewModel
import androidx.compose.ui.unit.dp

// The overview screen reaches these members under other names.

/** The play button shows the voice player's state. */
val AudioPlayerViewModel.isProcessing get() = isPlaying

/** The viewed user's avatar by its avatars.json index. */
fun AvatarLoader.getAvatar(index: Int) = execute(index)

/** The overview's photo request; below API 31 the blur level [opacity] (dp) goes into the request, as getImageRequest does it. */
internal fun buildImageRequest(context: android.content.Context, url: String?, opacity: Number): coil.request.ImageRequest =
    app.media.getImageRequest(context, url, opacity.toFloat().dp)

/** The overview's skip (SetProfileUidAndNavigate): the viewed user is passed, a left swipe on them. */
fun app.cache.clear.MatchViewModel2.setProfileUid(uid: String) = swipeLeft(uid)
