package app.profile.settings

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import destinations.LikesPagerScreenDestination
import destinations.PremiumOnlyDialogScreenDestination
import jp.nornevik.slo.common.models.User

/**
 * The likes row's click: with premium (isLocked holds true, and the row shows no padlock) the likes
 * pager on its first tab, otherwise the premium-only dialog.
 */
internal class LikesItemClickAction(
    private val navController: NavController,
    private val user: User,
    private val isLocked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isLocked.value) navController.navigate(LikesPagerScreenDestination(user, 0))
        else navController.navigate(PremiumOnlyDialogScreenDestination)
    }
}
