/*
 * Sets up the timer state from the recording's player duration plus an offset and adds an mm:ss
 * label for it. If formatting throws, the label falls back to 00:00.
 */
package post.screens

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.TimeZone
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import app.media.TimerState

fun RecordingTimerCoroutine(
  viewModel: PostViewModel,
  recorderState: MutableState<TimerState>,
  elapsedSeconds: MutableState<Long>,
) {
  val duration = viewModel.getPlayerDuration(viewModel.getRecordedPath())
  // Player duration plus a 500 ms offset
  elapsedSeconds.value = duration + 500L
  recorderState.value.init(
    elapsedSeconds.value,
    try {
      // The value is formatted as milliseconds in UTC, so 65,500 gives 01:05. Minutes wrap at each
      // hour.
      SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(elapsedSeconds.value)
    } catch (e: Exception) {
      "00:00"
    },
  )
}
