package jp.nornevik.slo.modules.billpay.viewmodels

import androidx.lifecycle.ViewModel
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

}
