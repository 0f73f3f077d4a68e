package jp.nornevik.slo.modules.billpay.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.modules.billpay.models.SubscriptionPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import purchase.PurchaseDetail
import subscription.PlansErrorHandler
import subscription.SubscriptionPlansLoader
import subscription.SubscriptionArgs
import subscription.SubscriptionPlansAsset
import subscription.SubscriptionStatusUseCase

/**
 * checkActiveSubscriptionUseCase is a plain constructor parameter, so no field keeps it.
 */
class GetPremiumViewModel(
    private val getSubscriptionPlansUseCase: SubscriptionPlansAsset,
    checkActiveSubscriptionUseCase: SubscriptionStatusUseCase,
    private val saveSubscriptionUseCase: SubscriptionArgs
) : ViewModel() {
    /** The plans of assets/subscription_plans.json; an unreadable file gives no plans. */
    val subscriptionPlans: StateFlow<List<SubscriptionPlan>> =
        flow(SubscriptionPlansLoader(getSubscriptionPlansUseCase)).catch(PlansErrorHandler())
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Whether the store the subscription sync fills says the user is subscribed. */
    val isSubscribed: Flow<Boolean> = checkActiveSubscriptionUseCase.isSubscribed()

    /** Saves a purchase the store confirmed (a successful purchase result) to the user's subscription history. */
    fun submitPremiumRequest(request: PurchaseDetail) {
        viewModelScope.launch {
            saveSubscriptionUseCase.subscriptionRepository.saveSubscription(saveSubscriptionUseCase.uid, request)
        }
    }
}
