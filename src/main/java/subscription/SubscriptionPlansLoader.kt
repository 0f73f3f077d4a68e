/*
 * Flow block that parses the bundled plans JSON into SubscriptionPlan objects with Moshi and emits
 * them once.
 */
package subscription

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.nornevik.slo.modules.billpay.models.SubscriptionPlan
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionPlansLoader(private val plansSource: SubscriptionPlansAsset) :
    suspend (FlowCollector<List<SubscriptionPlan>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SubscriptionPlan>>) {
        // Builds a Moshi adapter for List<SubscriptionPlan> on each call; a JSON null parses to
        // null, which becomes an empty list.
        val plansList = Moshi.Builder().build().adapter<List<SubscriptionPlan>>(
            Types.newParameterizedType(
                List::class.java,
                SubscriptionPlan::class.java
            )
        )
            .fromJson(plansSource.subscriptionPlansJson) ?: emptyList()
        collector.emit(plansList)
    }
}
