/*
 * Holds the weekly-event recording bar's title as one shared composable lambda, built once when
 * the object is first used rather than on every call.
 */
package post.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R

/**
 * topBarTitle is a var, so an assignment replaces the title for every later reader.
 */
internal object PostWeeklyEventRecordingTopAppBarSingletons {
    /** The weekly-event recording screen's title, one lambda for every recomposition. */
    var topBarTitle: @Composable (() -> Unit) = {
        SloText(
            text = stringResource(id = R.string.text_header_weekly_event_post),
            color = SloTheme.colors.onSurface,
            style = SloTextStyle.SUBTITLE1
        )
    }
}
