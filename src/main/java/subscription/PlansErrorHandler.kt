/*
 * Matches the action type of Flow.catch: reports the throwable, then emits an empty plan list, so
 * collectors get a value instead of the error.
 */
package subscription

import jp.nornevik.slo.modules.billpay.models.SubscriptionPlan
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class PlansErrorHandler() : suspend (FlowCollector<List<SubscriptionPlan>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SubscriptionPlan>>, error: Throwable) {
        Logger.reportException(error)
        collector.emit(emptyList())
    }
}
