/*
 * Saves a purchase under the view model's uid by casting its subscription repository to
 * SubscriptionRepository2, which throws if it is another type.
 */
package app.premium

import app.chat.SubscriptionRepository2
import jp.nornevik.slo.modules.billpay.viewmodels.GetPremiumViewModel
import purchase.PurchaseDetail

suspend fun submitPremiumRequest(viewModel: GetPremiumViewModel, request: PurchaseDetail)  {
    val subRepo = viewModel.saveSubscriptionUseCase.subscriptionRepository as SubscriptionRepository2
    subRepo.saveSubscription(viewModel.saveSubscriptionUseCase.uid, request)
}
