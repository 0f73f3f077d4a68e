/*
 * Turns a flow of Subscription values into a flow of Booleans by emitting isActive() for each one
 * as it is collected. Nothing is cached, so every collector collects the upstream again.
 */
package app.chat

import app.data.Subscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureFlagFlow(
    private val upstream: Flow<Subscription>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FeatureFlagEmitter(collector))
    }

    private inner class FeatureFlagEmitter(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Subscription> {

        override suspend fun emit(value: Subscription) {
            val active = value.isActive()
            downstream.emit(active)
        }
    }
}
