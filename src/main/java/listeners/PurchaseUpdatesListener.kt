package listeners

import app.billing.BillingManager
import app.billing.PurchaseUpdateHandler
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

/** The billing client's purchase callback: each update is handled by PurchaseUpdateHandler in the manager's scope. */
class PurchaseUpdatesListener(private val manager: BillingManager) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        manager.scope.launch {
            PurchaseUpdateHandler(billingResult, purchases, manager).handle()
        }
    }
}
