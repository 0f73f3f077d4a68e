/*
 * Wraps navigateUp as a function value, usable as a no-argument callback.
 */
package app.profile.overview

import androidx.navigation.NavController

/**
 * 前の画面へ戻ります。
 *
 * @param navigator ナビゲーション用
 */
class NavigateBackAction(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
