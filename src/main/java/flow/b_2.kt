/*
 * A channel-backed flow built from a producer block that requires the channel to be closed once
 * the block finishes. It can be recreated with a new context, capacity or overflow setting.
 */
package flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.ChannelFlowBuilder
import kotlinx.coroutines.flow.internal.ChannelFlow

class b_2<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    /**
     * Defaults are an empty context, capacity -2, and senders that suspend when the buffer is
     * full.
     */
    constructor(block: suspend ProducerScope<T>.() -> Unit) :
        this(block, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // If the block returned without closing the channel, collection fails with
        // IllegalStateException instead of completing.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details."
            )
        }
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        b_2(block, context, capacity, onBufferOverflow)
}
