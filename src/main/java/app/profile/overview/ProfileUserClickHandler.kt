/*
 * Navigates to the profile overview destination. The user is read from the state at the moment of
 * the click rather than when the handler is built, so it always sends the latest user.
 */
package app.profile.overview

import androidx.compose.runtime.State
import androidx.navigation.NavController
import destinations.ProfileOverviewScreenDestination
import jp.nornevik.slo.common.models.User
import routing.navigate

/**
 * ログイン中のユーザーを渡して画面遷移します.
 *
 * @param navigator ナビゲーション用
 * @param userState ログイン中のユーザー
 */
class ProfileUserClickHandler(
    private val navigator: NavController,
    private val userState: State<User>,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(ProfileOverviewScreenDestination(userState.value))
    }
}
