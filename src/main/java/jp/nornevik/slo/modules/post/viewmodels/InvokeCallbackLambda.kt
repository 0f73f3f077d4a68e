package jp.nornevik.slo.modules.post.viewmodels

import bk.d0_2

// Coroutine block that just runs the given callback.
class InvokeCallbackLambda(private val callback: () -> Unit) : suspend (d0_2) -> Unit {
    /**
     * The scope is ignored, and only the callback runs.
     */
    override suspend fun invoke(scope: d0_2) = callback.invoke()
}
