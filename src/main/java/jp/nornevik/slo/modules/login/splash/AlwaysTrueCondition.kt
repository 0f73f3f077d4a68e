/*
 * Tells the system splash screen to stay on screen at every check.
 */
package jp.nornevik.slo.modules.login.splash

import androidx.core.splashscreen.SplashScreen

object AlwaysTrueCondition : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean {
        return true
    }
}
