package jp.nornevik.slo.modules.login.google

import app.core.GoogleSignInActivityInjector
import splash.SplashBaseActivity

/**
 * GoogleSignInActivity's base, as SplashBaseActivity is SplashActivity's: its view model comes from the
 * app's view-model map, and its sign-in client and analytics logger are injected once its context is there.
 */
abstract class GoogleSignInActivityBase : SplashBaseActivity() {
    init {
        addOnContextAvailableListener {
            (generatedComponent() as GoogleSignInActivityInjector).injectGoogleSignInActivity(this as GoogleSignInActivity)
        }
    }
}
