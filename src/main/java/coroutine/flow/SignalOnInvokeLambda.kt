/*
 * Ignores its o1.q_2 argument and calls signal.P(Unit) on each call; the signal has the same
 * bk.q_2<Unit> type that RetryingPoller calls n() on.
 */
package coroutine.flow

import bk.q_2

class SignalOnInvokeLambda(
    private val signal: q_2<Unit>
) : (o1.q_2) -> Unit {

    override fun invoke(it: o1.q_2) {
        signal.P(Unit)
    }
}
