/*
 * A singleton (Long) -> Unit that discards its argument, handed to withFrameNanos so the caller
 * only waits for the next frame.
 */
package coroutine.flow

object IgnoreLongLambda : (Long) -> Unit {

    override fun invoke(p1: Long) = Unit
}
