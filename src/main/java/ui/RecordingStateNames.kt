package ui

import app.cache.clear.AudioPlayerViewModel

// The voice page's names for the recorder's states: a recording stopped with more than 27 s of
// the 30 s left is too short (isExtended); a kept one shows the warning state (isWarning).
val RecordingViewModel.isTooShort get() = isExtended
val RecordingViewModel.isValidVoice get() = isWarning

/** The agreement page's names for the player: the recording's length, and whether it plays. */
fun AudioPlayerViewModel.indexFor(path: String): Int = prepareAndGetDuration(path)
val AudioPlayerViewModel.isBusy get() = isPlaying
