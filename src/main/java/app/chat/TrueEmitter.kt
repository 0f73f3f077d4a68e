/*
 * Emits true to the given collector whatever error it receives; the error itself is ignored.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector

class TrueEmitter {

    private lateinit var collector: FlowCollector<Boolean>

    suspend operator fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        this.collector = collector
        this.collector.emit(true)
    }

}
