package post.screens

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.TimeZone
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import app.media.TimerState

/** Sets the elapsed time to the recorded clip's duration and passes it, formatted as mm:ss, to the timer. */
suspend fun RecordingTimerUpdater(viewModel: PostViewModel, recorderState: MutableState<TimerState>, elapsedMillisState: MutableState<Long>) {
        // 500 ms is added before formatting. For example, a 61,700 ms clip becomes 62,200 ms and
        // shows as "01:02".
        elapsedMillisState.value = viewModel.getPlayerDuration(viewModel.getRecordedPath()) + 500
        recorderState.value.init(
            elapsedMillisState.value,
            try {
                // mm:ss has no hour field, so an hour or more wraps: 3,600,000 ms shows "00:00".
                val sdf = SimpleDateFormat("mm:ss")
                // The value is a duration, so no local offset may be added.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.format(elapsedMillisState.value)
            } catch (e: Exception) {
                "00:00"
            }
        )
}
