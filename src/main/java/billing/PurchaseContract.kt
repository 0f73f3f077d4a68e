package billing

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.billing.BillPayPurchaseContract
import purchase.PurchaseOutcome
import purchase.Result2

/**
 * Buys one product (its id the input) through BillPayPurchaseActivity, as BillPayPurchaseContract
 * does, and tells the outcome: the purchase, no purchase (Empty), or a failure.
 */
class PurchaseContract : ActivityResultContract<String, PurchaseOutcome>() {
    private val contract = BillPayPurchaseContract()

    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): PurchaseOutcome =
        when (val result = contract.parseResult(resultCode, intent)) {
            is Result2.Success -> PurchaseOutcome.Completed(result.result)
            Result2.Empty -> PurchaseOutcome.Cancelled
            else -> PurchaseOutcome.Failed
        }
}
