/*
 * Fills the sheet with UserDetailSheet for chatUser and currentUser, with navController for
 * navigation and a ChatLaunchAction built from scope and the sheet state.
 */
package app.chat.details

import app.profile.UserDetailSheet
import bk.d0_2
import j0.j_2
import j0.t_2
import jp.nornevik.slo.common.models.User
import v.p_2
import androidx.navigation.NavController
import androidx.compose.material.ModalBottomSheetState

class ChatSheetContent(
    private val chatUser: User,
    private val currentUser: User,
    private val navController: NavController,
    private val scope: d0_2,
    private val viewModel: ModalBottomSheetState,
) : (p_2, j_2, Int) -> Unit {
    override fun invoke(sheetScope: p_2, composer: j_2, changed: Int) {
        // Only the bits in 0x51 are tested: changed 0x10 gives 16 and may skip the body, while
        // 0x11 gives 17 and always runs it.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.A()
        } else {
            if (t_2.f()) {
                t_2.j(
                    -2010376426,
                    changed,
                    -1,
                    "jp.nornevik.slo.modules.chat.chatdetails.screens.ChatDetailScreen.<anonymous>.<anonymous> (ChatDetailScreen.kt:187)",
                )
            }
            // A new ChatLaunchAction is built on every run of this body.
            UserDetailSheet(chatUser, currentUser, navController, ChatLaunchAction(scope, viewModel), composer, 584)
            if (t_2.f()) {
                t_2.i()
            }
        }
    }
}
