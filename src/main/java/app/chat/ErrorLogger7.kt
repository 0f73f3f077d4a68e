/*
 * Passes a caught error to Logger2 and emits nothing to the collector.
 */
package app.chat

import flow.FlowCollector
import logging.Logger2

class ErrorLogger7 {

    private lateinit var error: Throwable

    suspend operator fun invoke(collector: FlowCollector<String?>, error: Throwable) {
        this.error = error
        Logger2.log(this.error)
    }

}
