package app.profile.overview

import app.cache.AvatarLoader
import app.cache.clear.AudioPlayerViewModel

// The overview screen reaches these members under other names.

/** The play button shows the voice player's state. */
val AudioPlayerViewModel.isProcessing get() = isPlaying

/** The viewed user's avatar by its avatars.json index. */
fun AvatarLoader.getAvatar(index: Int) = execute(index)
