/*
 * Reads the duration of an audio file and hands it to AudioPlayer, which advances the shared
 * progress state while the shared playing flag is true.
 */
package audio

import android.media.MediaMetadataRetriever
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.io.File

/** Moves [progress] over the length of [audioFile] while [isPlaying] is true. */
@Composable
fun AudioPlaybackEffect(isPlaying: MutableState<Boolean>, progress: MutableState<Float>, audioFile: File) {
    // Read again only when audioFile changes; if the read throws or the file has no duration tag,
    // the value is 0f.
    val duration = remember(audioFile) {
        runCatching {
            MediaMetadataRetriever().run {
                setDataSource(audioFile.path)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toFloat()
            }
        }.getOrNull() ?: 0f
    }
    // With 0f, step / durationMillis is infinite, so progress hits 1 after the first 100 ms tick
    // and playing stops.
    AudioPlayer(isPlayingState = isPlaying, progressState = progress, durationMillis = duration)
}
