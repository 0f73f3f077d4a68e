/*
 * Waits on a signal, lets three frames pass, then calls p() on the bottom sheet session; if
 * cancelled along the way, it instead checks o() once per frame for at most 800 ms. Whatever the
 * outcome, the finally block passes the back stack entry to the current callback when either
 * readiness check succeeds.
 */
package coroutine.flow

import androidx.compose.runtime.withFrameNanos
import bk.q_2
import j0.u2_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout
import androidx.navigation.NavBackStackEntry
import androidx.compose.material.ModalBottomSheetState

class RetryingPoller(
    private val signal: q_2<Unit>,
    private val session: ModalBottomSheetState,
    private val event: NavBackStackEntry,
    private val callback: u2_2<(NavBackStackEntry) -> Unit>
) {

    suspend fun run() {
        // n() runs before the try, so if it throws, the finally block and the callback are
        // skipped.
        signal.n()
        try {
            repeat(3) {
                withFrameNanos(IgnoreLongLambda)
            }
            session.p()
        } catch (e: CancellationException) {
            // after a cancellation, keep polling the session for up to 800 ms
            withTimeout(800L) {
                PollLoop(session).run()
            }
        } finally {
            // Runs after success, cancellation or timeout alike; isReady is not evaluated when o()
            // is already true.
            if (session.o() || PollerSupport.isReady(session)) {
                PollerSupport.currentCallback(callback).invoke(event)
            }
        }
    }

    class PollLoop(private val session: ModalBottomSheetState) {

        // waits one frame at a time until the session reports o()
        suspend fun run() {
            while (!session.o()) {
                withFrameNanos(IgnoreLongLambda)
            }
        }
    }
}
