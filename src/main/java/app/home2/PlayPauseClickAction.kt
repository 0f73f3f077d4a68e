/*
 * Click handler that passes play/pause clicks to onPlayPauseClicked with the playing flag and
 * current cards.
 */
package app.home2

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import app.userstate.UserState
import jp.nornevik.slo.modules.home.HomeViewModel

class PlayPauseClickAction(
    private val playing: MutableState<Boolean>,
    private val viewModel: HomeViewModel,
    private val analytics: AnalyticsLogger,
    private val cards: MutableState<List<UserState>>
) : () -> Unit {
    public override fun invoke() {
        // Cards are read on each click, not when the action is built.
        onPlayPauseClicked(playing, cards.value, viewModel, analytics)
    }
}
