/*
 * Gives the pager's tab slot a shared three-argument function that emits nothing of its own.
 * OnboardingPagerComposables wraps instance under key -1218951813, the same key its trace uses.
 */
package onboarding.screens

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Tab の空コンテンツ
 */
class OnboardingPagerTabContent : Lambda<Unit>(3), Function3<v.p_2, j0.j_2, Int, Unit> {
    override operator fun invoke(it: v.p_2, composer: j0.j_2, changed: Int) {
        // Mask 0x51 tests bits 0x1, 0x10 and 0x40. Changed 0x10 reaches composer.s(), while 0x11
        // runs the else branch.
        if (changed and 0x51 == 0x10 &&
            composer.s()
        ) {
            composer.A()
        } else {
            if (j0.t_2.f()) {
                j0.t_2.j(
                    -1218951813,
                    changed,
                    -0x1,
                    "jp.nornevik.slo.modules.onboarding.screens.ComposableSingletons\$OnboardingPagerScreenKt.lambda-1.<anonymous> (OnboardingPagerScreen.kt:184)",
                )
            }
            if (j0.t_2.f()) {
                j0.t_2.i()
            }
        }
    }

    companion object {
        @JvmField
        val instance = OnboardingPagerTabContent()
    }
}
