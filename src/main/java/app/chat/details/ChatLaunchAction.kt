package app.chat.details

import bk.d0_2
import c0.x2_2
import e0.r2_2

/**
 * Click callback for UserDetailSheet. Each call hands a new SheetStateAwaiter for viewModel to
 * x2_2.e with scope.
 */
class ChatLaunchAction(
    private val scope: d0_2,
    private val viewModel: r2_2,
) : () -> Unit {
    override fun invoke() {
        x2_2.e(scope, null, 0, SheetStateAwaiter(viewModel, null), 3)
    }
}
