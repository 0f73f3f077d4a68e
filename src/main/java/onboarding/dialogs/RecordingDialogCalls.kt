package onboarding.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import jp.nornevik.slo.R
import app.slo.SloTheme

/** The OK button's label, as the recording dialog names it. */
val recordingButtonContent: @Composable RowScope.() -> Unit = RecordingButtonLambda

/** The grey of the dialogs' sub-headers. */
object DialogColors {
    /** UiHelper.loadFoundationGreyColor: the colour resource slo_foundation_grey. */
    @Composable
    fun loadFoundationGreyColor(): Color = colorResource(R.color.slo_foundation_grey)

    @Composable
    fun textSecondaryColor(): Color = SloTheme.colors.textSecondary
}

/** The dialogs' log line. */
object DialogLog {
    fun logMessage(message: String) = timber.log.Timber.d(message)
}
