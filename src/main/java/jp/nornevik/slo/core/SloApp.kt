/*
 * Application start-up: after super.onCreate, sets up ComponentRegistry, starts its
 * StartupService, then plants logging trees by session state.
 */
package jp.nornevik.slo.core

import app.core.AppHiltWrapper
import app.core.CrashlyticsTree
import app.core.SloAppBase
import app.core.TimberPlanter
import dagger.hilt.android.HiltAndroidApp
import registry.ComponentRegistry
import app.core.ScopeRunner
import startup.StartupService

@HiltAndroidApp
class SloApp : SloAppBase() {
    override fun onCreate() {
        super.onCreate()

        // Must come before getInstance(), which reads the registry.
        ComponentRegistry.initialize(this)
        val wrapper = ComponentRegistry
            .getInstance()
            .get(StartupService::class.java)
        wrapper.start()
        // Only when neither check holds is a single CrashlyticsTree(false) planted.
        if (!ScopeRunner.isLoggedIn() && !ScopeRunner.hasCompletedOnboarding()) {
            TimberPlanter.plant(CrashlyticsTree(false))
        } else {
            TimberPlanter.plant(AppHiltWrapper(), CrashlyticsTree(true))
        }
    }
}
