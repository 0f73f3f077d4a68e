package recording

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.slo.SloTheme
import jp.nornevik.slo.R

/** The mic of the recording screens: red while it records. */
@Composable
fun RecordingIndicator(isRecording: Boolean, size: Dp) {
    Icon(
        painter = painterResource(R.drawable.microphone),
        contentDescription = stringResource(R.string.description_record_button),
        modifier = Modifier.size(size),
        tint = if (isRecording) SloTheme.colors.error else SloTheme.colors.primary,
    )
}
