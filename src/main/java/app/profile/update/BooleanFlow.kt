package app.profile.update

import app.data.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the dev-auth flag of each preferences value of the source flow.
 */
class BooleanFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Each collect starts a fresh collection of source; completion and errors from source reach
     * downstream.
     */
    override suspend fun collect(downstream: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(event: Preferences) {
                // One flag per preferences value, in source order; repeated equal flags are
                // emitted again.
                downstream.emit(event.isDevAuthEnabled)
            }
        })
    }
}
