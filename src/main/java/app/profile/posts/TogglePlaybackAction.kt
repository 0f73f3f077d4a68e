/*
 * Builds a click handler that toggles a post's playback, moving the view model and the optional
 * timer together.
 */
package app.profile.posts

import androidx.compose.runtime.MutableState
import app.comment.Post
import app.media.TimerState
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

fun TogglePlaybackAction(
    isPlaying: MutableState<Boolean>,
    audioPlayer: MutableState<TimerState?>,
    model: ProfileViewModel,
    post: Post
): () -> Unit {
    return {
        if (isPlaying.value) {
            audioPlayer.value?.cancel()
            model.stopPlaying()
        } else {
            model.startPlaying(post.content)
            audioPlayer.value?.start()
        }
        // Flips after either branch, so the next tap takes the other one.
        isPlaying.value = !isPlaying.value
    }
}
