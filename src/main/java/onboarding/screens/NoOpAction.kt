/*
 * Offers one shared Function0, through instance, whose invoke does nothing.
 */
package onboarding.screens

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 何もしないアクション
 */
class NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke(){}

    companion object {
        @JvmField
        val instance = NoOpAction()
    }
}
